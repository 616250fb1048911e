/*
 * Holds country and city text that Gson reads from "country" and "city"; each is null when its key
 * is absent.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class ContactInfoModel {

    @SerializedName("country")
    private String mCountry;

    @SerializedName("city")
    private String mCity;

    public String getCountry() {
        return mCountry;
    }

    public String getCity() {
        return mCity;
    }
}
