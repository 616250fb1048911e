/*
 * Reports which stored token is usable: a valid user token wins over a valid app token, and
 * EMPTY_TOKEN is returned when neither is valid. It also reads the default registration mode from
 * a boolean resource.
 */
package com.dorrinia.bigmachinetv.utils;

import android.content.Context;
import android.util.Log;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.TokenModel;

public class TokenValidator {

    /**
     * Throwing here keeps the class from being instantiated, even through reflection.
     */
    private TokenValidator() {
        throw new IllegalAccessError("Static class!");
    }

    public static final int EMPTY_TOKEN = 0;
    public static final int APP_TOKEN = 1;
    public static final int USER_TOKEN = 2;

    public static int checkToken(Context context) {
        TokenModel token = PreferencesUtils.restoreUserToken(context);
        if (token.isValid()) {
            return USER_TOKEN;
        } else if (PreferencesUtils.restoreAppToken(context).isValid()) {
            return APP_TOKEN;
        } else {
            return EMPTY_TOKEN;
        }
    }

    /**
     * The resource is read twice, once for the log line and once for the return value.
     */
    public static boolean needRegistrationByDefault(Context context) {
        Log.i("mTAG", "Reg mode: "+context.getResources().getBoolean(R.bool.need_user_registration));
        return context.getResources().getBoolean(R.bool.need_user_registration);
    }
}
