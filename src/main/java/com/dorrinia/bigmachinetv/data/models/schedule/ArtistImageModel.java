/*
 * Holds one artist image link that Gson reads from the JSON key "url"; implementing Serializable
 * lets it pass through Java object serialization.
 */
package com.dorrinia.bigmachinetv.data.models.schedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArtistImageModel implements Serializable {
    /**
     * Artist image url
     */
    @SerializedName("url")
    String mImage;

    public String getImage() {
        return mImage;
    }

    public void setImage(final String image) {
        mImage = image;
    }
}
