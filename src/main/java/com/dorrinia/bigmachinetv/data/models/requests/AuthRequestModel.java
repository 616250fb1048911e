/*
 * Request body pairing a platform id with a client secret; both fields are references, so each
 * stays null until its setter is called.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class AuthRequestModel {

    private Integer platformId;
    private String clientSecret;

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }


    public Integer getPlatformId() {
        return platformId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
