/*
 * Stand-in for the Facebook Android SDK's LoginManager (facebook-common). It contacts no server
 * and signs no one in: every sign-in ends at once as cancelled, as if the user had closed it.
 */
package com.facebook.login;

import android.app.Activity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> mCallback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Log.i("LoginManager", "Facebook stand-in: sign-in for " + permissions + " cancelled, no one signed in");
        if (mCallback != null) {
            mCallback.onCancel();
        }
    }
}
