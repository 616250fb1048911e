/*
 * A video entry read by Gson, with ids for itself, its channel, its platform and its series, a
 * name, an image link, a channel name and an audio flag. Its setters let code build or change one,
 * and it is Serializable.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoModel implements Serializable {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("imageUrl")
    private String mImageUrl;

    @SerializedName("channelName")
    private String mChannelName;

    /**
     * Boxed: null when the key is missing, and unboxing it then throws.
     */
    @SerializedName("platformId")
    private Integer mPlatformId;

    /**
     * Primitive ints: a missing channelId or seriesId reads as 0, which cannot be told apart from
     * a real 0.
     */
    @SerializedName("channelId")
    private int mChannelId;

    @SerializedName("seriesId")
    private int mSeriesId;

    @SerializedName("isAudio")
    private Boolean mAudio;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public Integer getPlatformId() {
        return mPlatformId;
    }

    /**
     * Takes an int and autoboxes it, so after this call getPlatformId no longer returns null.
     */
    public void setPlatformId(int platformId) {
        mPlatformId = platformId;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public void setChannelId(int channelId) {
        mChannelId = channelId;
    }

    public int getSeriesId() {
        return mSeriesId;
    }

    public void setSeriesId(int seriesId) {
        mSeriesId = seriesId;
    }

    public Boolean getAudio() {
        return mAudio;
    }
}
