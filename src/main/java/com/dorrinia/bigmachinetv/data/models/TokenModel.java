/*
 * Holds a token and its expiry time; the setters let code fill it outside Gson.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class TokenModel {

    @SerializedName("token")
    private String mToken;

    /**
     * The absolute expiry time in epoch milliseconds (-1 when nothing is stored).
     */
    @SerializedName("expiresIn")
    private long mExpiresIn;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public long getExpiresIn() {
        return mExpiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        mExpiresIn = expiresIn;
    }

    /**
     * Returns true only for a non-empty token whose expiry lies after now; an expiresIn of -1
     * always gives false.
     */
    public boolean isValid() {
        return mToken != null && !mToken.isEmpty() && mExpiresIn > System.currentTimeMillis();
    }
}
