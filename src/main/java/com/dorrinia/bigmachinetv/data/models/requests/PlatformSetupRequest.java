/*
 * Request body with a name, a rating id and a website; each m-prefixed field is written under the
 * JSON key that SerializedName names.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

import com.google.gson.annotations.SerializedName;

public class PlatformSetupRequest {

    /**
     * These fields have package access, so classes in this package can set them directly without
     * going through the setters.
     */
    @SerializedName("name")
    String mName;

    @SerializedName("ratingId")
    Integer mRatingId;

    @SerializedName("website")
    String mWebsite;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Integer getRatingId() {
        return mRatingId;
    }

    public void setRatingId(Integer ratingId) {
        mRatingId = ratingId;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setWebsite(String website) {
        mWebsite = website;
    }
}
