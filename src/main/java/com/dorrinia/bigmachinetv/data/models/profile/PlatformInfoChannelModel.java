package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.ChannelModel;

/**
 * The user's channel under "channel" of profiles/platform/info, with its website and rating.
 */
public class PlatformInfoChannelModel extends ChannelModel {

    @SerializedName("website")
    private String mWebsite;

    @SerializedName("rating")
    private PlatformInfoChannelRatingModel mRating;

    public String getWebsite() {
        return mWebsite;
    }

    public PlatformInfoChannelRatingModel getRating() {
        return mRating;
    }
}
