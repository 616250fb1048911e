/*
 * A series as Gson reads it: ids for itself, its channel and its platform, a name, an image link,
 * a content count, two flags and the channel's name.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class SeriesModel {

    @SerializedName("id")
    private int mId;

    @SerializedName("channelId")
    private int mChannelId;

    @SerializedName("platformId")
    private int mPlatformId;

    @SerializedName("name")
    private String mName;

    @SerializedName("imageUrl")
    private String mImageUrl;

    /**
     * Zero when the key is missing, the same as a real count of zero.
     */
    @SerializedName("countContent")
    private int mCountContent;

    /**
     * A primitive boolean, unlike ChannelModel's Boolean, so a missing key reads as false rather
     * than null and needs no null check.
     */
    @SerializedName("isMixed")
    private boolean mMixed;

    @SerializedName("isAudio")
    private boolean mAudio;

    @SerializedName("channelName")
    private String mChannelName;

    public int getId() {
        return mId;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public int getPlatformId() {
        return mPlatformId;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public int getCountContent() {
        return mCountContent;
    }

    public boolean getMixed() {
        return mMixed;
    }

    public boolean getAudio() {
        return mAudio;
    }

    public String getChannelName() {
        return mChannelName;
    }
}
