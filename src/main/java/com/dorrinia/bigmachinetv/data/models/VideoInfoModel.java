/*
 * Detailed video data as Gson reads it: text fields, a view count, a like flag, two
 * VideoInfoPvcModel values and a nested VideoUrl holding an HLS link. It is Serializable, so every
 * field type, nested ones included, must stay serializable.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoInfoModel implements Serializable {

    @SerializedName("name")
    private String mName;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("artist")
    private String mArtist;

    @SerializedName("tag")
    private String mTag;

    @SerializedName("budget")
    private String mBudget;

    @SerializedName("series")
    private String mSeries;

    /**
     * The JSON key is spelled "postrerImageUrl" and must match the server exactly, or the field
     * stays null.
     */
    @SerializedName("postrerImageUrl")
    private String mPostrerImageUrl;

    /**
     * Boxed Integer, like the Boolean below: null when the key is missing, so unboxing it without
     * a check throws.
     */
    @SerializedName("videoViewsCount")
    private Integer mVideoViewsCount;

    @SerializedName("likedUser")
    private Boolean mLikedUser;

    @SerializedName("ppr")
    private VideoInfoPvcModel mPpr;

    @SerializedName("ppb")
    private VideoInfoPvcModel mPpb;

    @SerializedName("videoUrl")
    private VideoUrl mVideoUrl;

    public String getName() {
        return mName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getArtist() {
        return mArtist;
    }

    public String getTag() {
        return mTag;
    }

    public String getBudget() {
        return mBudget;
    }

    public String getSeries() {
        return mSeries;
    }

    public String getPostrerImageUrl() {
        return mPostrerImageUrl;
    }

    public Integer getVideoViewsCount() {
        return mVideoViewsCount;
    }

    public Boolean getLikedUser() {
        return mLikedUser;
    }

    public VideoInfoPvcModel getPpr() {
        return mPpr;
    }

    public VideoInfoPvcModel getPpb() {
        return mPpb;
    }

    public VideoUrl getVideoUrl() {
        return mVideoUrl;
    }

    /**
     * Static nested, so serializing it writes no outer reference; it must be Serializable because
     * VideoInfoModel holds one.
     */
    public static class VideoUrl implements Serializable {

        @SerializedName("hlsUrl")
        private String mHlsUrl;

        public String getHlsUrl() {
            return mHlsUrl;
        }
    }
}
