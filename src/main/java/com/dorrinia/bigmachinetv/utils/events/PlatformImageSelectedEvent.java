/*
 * Carries the Uri of a selected platform image.
 */
package com.dorrinia.bigmachinetv.utils.events;

import android.net.Uri;

public class PlatformImageSelectedEvent {
    Uri mUri;

    public PlatformImageSelectedEvent(Uri mUri) {
        this.mUri = mUri;
    }

    public Uri getUri() {
        return mUri;
    }
}
