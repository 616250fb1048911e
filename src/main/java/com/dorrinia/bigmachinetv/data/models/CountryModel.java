/*
 * A country with an id, a name and a region phone code, as Gson reads it.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class CountryModel {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    /**
     * Kept as text, so leading zeros are not lost as they would be in an int.
     */
    @SerializedName("regionPhoneCode")
    private String mRegionPhoneCode;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getRegionPhoneCode() {
        return mRegionPhoneCode;
    }
}
