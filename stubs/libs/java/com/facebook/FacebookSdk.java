/*
 * Stand-in for the Facebook Android SDK's FacebookSdk (facebook-core). It needs no app id, starts
 * no background work and contacts no server; sdkInitialize does nothing.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
