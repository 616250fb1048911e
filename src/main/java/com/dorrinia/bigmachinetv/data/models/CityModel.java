/*
 * A city entry whose id and name Gson maps from "cityId" and "cityName"; a missing id reads as 0.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class CityModel {

    @SerializedName("cityId")
    private int mCityId;

    @SerializedName("cityName")
    private String mCityName;

    public int getCityId() {
        return mCityId;
    }

    public String getCityName() {
        return mCityName;
    }
}
