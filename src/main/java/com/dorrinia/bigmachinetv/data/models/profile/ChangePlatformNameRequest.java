/*
 * With Gson, this is written as "name" and "platformId"; an unset platformId goes out as 0.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

public class ChangePlatformNameRequest {

    private String name;

    private int platformId;

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
}
