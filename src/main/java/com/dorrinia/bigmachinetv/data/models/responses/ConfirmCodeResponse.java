/*
 * Response with a cid and separate access and refresh tokens as TokenModel objects, each under the
 * key that SerializedName gives it.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.TokenModel;

public class ConfirmCodeResponse {

    /**
     * Boxed Integer, so a response without cid leaves it null, unlike the int groupId in the login
     * response, which falls back to 0.
     */
    @SerializedName("cid")
    private Integer mCid;

    @SerializedName("accessToken")
    private TokenModel mAccessToken;

    @SerializedName("refreshToken")
    private TokenModel mRefreshToken;

    public Integer getCid() {
        return mCid;
    }

    public void setCid(Integer cid) {
        mCid = cid;
    }

    public TokenModel getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(TokenModel accessToken) {
        mAccessToken = accessToken;
    }

    public TokenModel getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(TokenModel refreshToken) {
        mRefreshToken = refreshToken;
    }
}
