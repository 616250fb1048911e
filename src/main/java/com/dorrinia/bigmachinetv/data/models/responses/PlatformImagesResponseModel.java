/*
 * Response with a logo image address and a list of background images, read from logoImageSrc and
 * backgroundImages.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.PlatformBackgroundImage;

import java.util.List;

public class PlatformImagesResponseModel {

    /**
     * The JSON key is logoImageSrc, while the field and its accessors say Url.
     */
    @SerializedName("logoImageSrc")
    private String mLogoImageUrl;

    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("backgroundImages")
    private List<PlatformBackgroundImage> mBackgroundImages;

    public String getLogoImageUrl() {
        return mLogoImageUrl;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        mLogoImageUrl = logoImageUrl;
    }

    public List<PlatformBackgroundImage> getBackgroundImages() {
        return mBackgroundImages;
    }

    public void setBackgroundImages(List<PlatformBackgroundImage> backgroundImages) {
        mBackgroundImages = backgroundImages;
    }
}
