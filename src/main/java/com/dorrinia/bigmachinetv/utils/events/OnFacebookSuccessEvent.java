/*
 * Wraps a Facebook SDK LoginResult; unlike most events here, the setter lets a receiver replace
 * the carried result.
 */
package com.dorrinia.bigmachinetv.utils.events;

import com.facebook.login.LoginResult;

public class OnFacebookSuccessEvent {

    private LoginResult mLoginResult;

    public OnFacebookSuccessEvent(LoginResult mLoginResult) {
        this.mLoginResult = mLoginResult;
    }

    public LoginResult getLoginResult() {
        return mLoginResult;
    }

    public void setLoginResult(LoginResult mLoginResult) {
        this.mLoginResult = mLoginResult;
    }
}
