/*
 * Login response with access and refresh tokens as TokenModel objects and an int group id, each
 * under the key that SerializedName gives it.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.TokenModel;

public class LoginResponseModel {

    @SerializedName("accessToken")
    TokenModel mAccessToken;

    @SerializedName("refreshToken")
    TokenModel mRefreshToken;

    /**
     * Primitive int, so a response without groupId yields 0 rather than null; these fields are
     * package-private and can be set directly within this package.
     */
    @SerializedName("groupId")
    int groupId;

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

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
