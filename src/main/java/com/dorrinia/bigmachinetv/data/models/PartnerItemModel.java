/*
 * One partner in a PartnerModel list, with an image link and description text read by Gson; either
 * may be null.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class PartnerItemModel {

    @SerializedName("imageUrl")
    private String mImageUrl;

    @SerializedName("description")
    private String mDescription;

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getDescription() {
        return mDescription;
    }
}
