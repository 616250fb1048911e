/*
 * Describes one schedule entry for Gson to fill from JSON: a channel or group with its type flags,
 * counts, images and a nested list of ScheduleVideoModel items. Each field maps to the JSON key
 * named in its annotation, and each getter and setter pair only reads or writes that one field.
 * Keys missing from the response leave booleans false, numbers 0, and strings or the list null, so
 * callers must check for null.
 */
package com.dorrinia.bigmachinetv.data.models.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleModel {
    /**
     * Is a mixed type
     */
    @SerializedName("isMixed")
    private boolean mIsMixed;
    /**
     * Is a video type
     */
    @SerializedName("isVideo")
    private boolean mIsVideo;
    /**
     * Is an audio type
     */
    @SerializedName("isAudio")
    private boolean mIsAudio;
    /**
     * Radio broadcasts count number
     */
    @SerializedName("radioBroadcastsCount")
    private int mRadioBroadcastsCount;
    /**
     * Allowed age number
     */
    @SerializedName("allowedAge")
    private int mAllowedAge;
    /**
     * The group id value
     */
    @SerializedName("groupId")
    private int mGroupId;
    /**
     * The rating value
     */
    @SerializedName("rating")
    private String mRating;
    /**
     * The videos model list
     */
    @SerializedName("videos")
    private List<ScheduleVideoModel> mVideos;
    /**
     * The group name
     */
    @SerializedName("groupName")
    private String mGroupName;
    /**
     * TV broadcasts count
     */
    @SerializedName("tvBroadcastsCount")
    private int mTvBroadcastsCount;
    /**
     * Live streams count
     */
    @SerializedName("liveStreamsCount")
    private int mLiveStreamsCount;
    /**
     * Logo link
     */
    @SerializedName("logo")
    private String mLogo;
    /**
     * Channel name
     */
    @SerializedName("channelName")
    private String mChannelName;
    /**
     * Item identifier
     */
    @SerializedName("id")
    private int mId;
    /**
     * The poster
     */
    @SerializedName("poster")
    private String mPoster;
    /**
     * Channel identifier
     */
    @SerializedName("channelId")
    private int mChannelId;

    /**
     * Reads JSON "isMixed"; nothing here keeps this flag exclusive with isVideo and isAudio, so
     * any combination of the three can arrive.
     */
    public boolean isMixed() {
        return mIsMixed;
    }

    public void setMixed(final boolean mixed) {
        mIsMixed = mixed;
    }

    public boolean isVideo() {
        return mIsVideo;
    }

    public void setVideo(final boolean video) {
        mIsVideo = video;
    }

    public boolean isAudio() {
        return mIsAudio;
    }

    public void setAudio(final boolean audio) {
        mIsAudio = audio;
    }

    /**
     * Counts come straight from the response; nothing here checks that they are non-negative or
     * that they match the number of entries in the videos list.
     */
    public int getRadioBroadcastsCount() {
        return mRadioBroadcastsCount;
    }

    public void setRadioBroadcastsCount(final int radioBroadcastsCount) {
        mRadioBroadcastsCount = radioBroadcastsCount;
    }

    /**
     * Returns 0 both when the response says 0 and when "allowedAge" is absent, since 0 is the int
     * default.
     */
    public int getAllowedAge() {
        return mAllowedAge;
    }

    public void setAllowedAge(final int allowedAge) {
        mAllowedAge = allowedAge;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public void setGroupId(final int groupId) {
        mGroupId = groupId;
    }

    /**
     * The rating is kept as the string received; this class does no parsing or range check.
     */
    public String getRating() {
        return mRating;
    }

    public void setRating(final String rating) {
        mRating = rating;
    }

    /**
     * Returns the list object itself, not a copy, so a caller's changes affect this model; null
     * when "videos" was absent, and empty only if the JSON gave an empty array.
     */
    public List<ScheduleVideoModel> getVideos() {
        return mVideos;
    }

    /**
     * Stores the passed reference as is, so later changes to that list show through getVideos.
     */
    public void setVideos(final List<ScheduleVideoModel> videos) {
        mVideos = videos;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public void setGroupName(final String groupName) {
        mGroupName = groupName;
    }

    public int getTvBroadcastsCount() {
        return mTvBroadcastsCount;
    }

    public void setTvBroadcastsCount(final int tvBroadcastsCount) {
        mTvBroadcastsCount = tvBroadcastsCount;
    }

    public int getLiveStreamsCount() {
        return mLiveStreamsCount;
    }

    public void setLiveStreamsCount(final int liveStreamsCount) {
        mLiveStreamsCount = liveStreamsCount;
    }

    /**
     * Logo and poster are kept as the strings received; nothing here checks them as links.
     */
    public String getLogo() {
        return mLogo;
    }

    public void setLogo(final String logo) {
        mLogo = logo;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(final String channelName) {
        mChannelName = channelName;
    }

    /**
     * The entry id from "id" is separate from the "channelId" and "groupId" values, and each reads
     * 0 when its key is missing.
     */
    public int getId() {
        return mId;
    }

    public void setId(final int id) {
        mId = id;
    }

    public String getPoster() {
        return mPoster;
    }

    public void setPoster(final String poster) {
        mPoster = poster;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public void setChannelId(final int channelId) {
        mChannelId = channelId;
    }
}
