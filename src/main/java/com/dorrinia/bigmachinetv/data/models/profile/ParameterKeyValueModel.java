/*
 * A plain id and name pair read by Gson; a missing id reads as 0 and a missing name as null.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;

public class ParameterKeyValueModel {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
