/*
 * Describes a channel as Gson reads it: numeric ids, a name, an image link, a subgroup name and
 * two flags. It is Serializable and is extended by PlatformInfoChannelModel.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChannelModel implements Serializable {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("imageUrl")
    private String mImageUrl;

    @SerializedName("platformId")
    private int mPlatformId;

    @SerializedName("subgroupName")
    private String mSubgroupName;

    /**
     * Boxed Boolean, as is mAudio: null when the key is missing, so a condition that unboxes it
     * without a null check throws.
     */
    @SerializedName("isMixed")
    private Boolean mMixed;

    @SerializedName("isAudio")
    private Boolean mAudio;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public int getPlatformId() {
        return mPlatformId;
    }

    public String getSubgroupName() {
        return mSubgroupName;
    }

    public Boolean getMixed() {
        return mMixed;
    }

    public Boolean getAudio() {
        return mAudio;
    }
}
