/*
 * Response wrapper holding one app token as a TokenModel, read from the appToken key under default
 * field naming.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.dorrinia.bigmachinetv.data.models.TokenModel;

public class AuthResponseModel {

    private TokenModel appToken;

    public TokenModel getAppToken() {
        return appToken;
    }

    public void setAppToken(TokenModel appToken) {
        this.appToken = appToken;
    }
}
