/*
 * A key and description pair, read by Gson, that fills the activities list of each
 * LeaderSheepItem.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class LeaderShipLocalItem {

    @SerializedName("key")
    private String mKey;

    @SerializedName("description")
    private String mDescription;

    public String getKey() {
        return mKey;
    }

    public String getDescription() {
        return mDescription;
    }
}
