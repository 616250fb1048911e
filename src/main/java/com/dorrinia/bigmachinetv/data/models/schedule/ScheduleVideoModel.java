/*
 * Describes one video inside a schedule entry, filled by Gson from the JSON keys named in each
 * annotation. Dates are held as long numbers and duration as an int, exactly as received, with no
 * conversion or unit handling here. Each getter and setter pair only reads or writes its own
 * field, and absent keys leave numbers at 0 and strings null.
 */
package com.dorrinia.bigmachinetv.data.models.schedule;

import com.google.gson.annotations.SerializedName;

public class ScheduleVideoModel {
    /**
     * End date
     */
    @SerializedName("endDate")
    private long mEndDate;
    /**
     * Artist name
     */
    @SerializedName("artist")
    private String mArtist;
    /**
     * Cover image
     */
    @SerializedName("cover")
    private String mCover;
    /**
     * Video duration
     */
    @SerializedName("duration")
    private int mDuration;
    /**
     * Program type identifier
     */
    @SerializedName("programTypeId")
    private int mProgramTypeId;
    /**
     * Poster url string
     */
    @SerializedName("posterUrl")
    private String mPosterUrl;
    /**
     * Status identifier
     */
    @SerializedName("statusId")
    private int mStatusId;
    /**
     * Price string
     */
    @SerializedName("price")
    private String mPrice;
    /**
     * Video name
     */
    @SerializedName("name")
    private String mName;
    /**
     * Video identifier
     */
    @SerializedName("id")
    private int mId;
    /**
     * Start date
     */
    @SerializedName("startDate")
    private long mStartDate;
    /**
     * Create video date
     */
    @SerializedName("createDate")
    private long mCreateDate;
    /**
     * Collaborating artist name
     */
    @SerializedName("collaboratingArtist")
    private String mCollaboratingArtist;

    /**
     * The end date is not checked against the start date, so an end before the start passes
     * through unchanged.
     */
    public long getEndDate() {
        return mEndDate;
    }

    public void setEndDate(final long endDate) {
        mEndDate = endDate;
    }

    public String getArtist() {
        return mArtist;
    }

    public void setArtist(final String artist) {
        mArtist = artist;
    }

    public String getCover() {
        return mCover;
    }

    public void setCover(final String cover) {
        mCover = cover;
    }

    /**
     * Duration is stored on its own; nothing here derives it from the two dates or keeps the three
     * values in agreement.
     */
    public int getDuration() {
        return mDuration;
    }

    public void setDuration(final int duration) {
        mDuration = duration;
    }

    /**
     * Program type and status are raw integers, and this class attaches no meaning to their
     * values.
     */
    public int getProgramTypeId() {
        return mProgramTypeId;
    }

    public void setProgramTypeId(final int programTypeId) {
        mProgramTypeId = programTypeId;
    }

    public String getPosterUrl() {
        return mPosterUrl;
    }

    public void setPosterUrl(final String posterUrl) {
        mPosterUrl = posterUrl;
    }

    public int getStatusId() {
        return mStatusId;
    }

    public void setStatusId(final int statusId) {
        mStatusId = statusId;
    }

    /**
     * The price arrives as text and stays that way, so any numeric use needs parsing by the
     * caller.
     */
    public String getPrice() {
        return mPrice;
    }

    public void setPrice(final String price) {
        mPrice = price;
    }

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }

    /**
     * Returns 0 when "id" was absent, which cannot be told apart from a real id of 0.
     */
    public int getId() {
        return mId;
    }

    public void setId(final int id) {
        mId = id;
    }

    public long getStartDate() {
        return mStartDate;
    }

    public void setStartDate(final long startDate) {
        mStartDate = startDate;
    }

    public long getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(final long createDate) {
        mCreateDate = createDate;
    }

    /**
     * Null when the response has no "collaboratingArtist"; this value is separate from the main
     * "artist" value.
     */
    public String getCollaboratingArtist() {
        return mCollaboratingArtist;
    }

    public void setCollaboratingArtist(final String collaboratingArtist) {
        mCollaboratingArtist = collaboratingArtist;
    }
}
