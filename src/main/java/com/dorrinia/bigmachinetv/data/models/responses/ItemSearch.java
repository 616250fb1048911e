/*
 * A single search hit read by Gson, holding ids for itself and for its platform, channel and
 * series, along with names, image links, counts, a media type and three flags. Most fields have
 * setters, so code can change a hit after reading it.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One search hit. type is "channel", "series" or "video" and decides its row and its click.
 */
public class ItemSearch {

    /**
     * Ids are long here, while ChannelModel, SeriesModel and VideoModel use int, so handing one
     * over needs a narrowing cast; for example, 4294967297 casts to the int 1.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("platformId")
    @Expose
    private long platformId;

    @SerializedName("platformName")
    @Expose
    private String platformName;

    @SerializedName("platformMiniLogoUrl")
    @Expose
    private String platformMiniLogoUrl;

    @SerializedName("channelId")
    @Expose
    private long channelId;

    @SerializedName("channelName")
    @Expose
    private String channelName;

    @SerializedName("seriesId")
    @Expose
    private long seriesId;

    /**
     * countContent and videoCount are separate keys; a missing one reads as 0.
     */
    @SerializedName("countContent")
    @Expose
    private int countContent;

    @SerializedName("videoCount")
    @Expose
    private int videoCount;

    @SerializedName("mediaType")
    @Expose
    private String mediaType;

    /**
     * Primitive flags: a missing key reads as false. The getters isIsAudio and isIsMixed repeat
     * the field prefix, but Gson uses the annotation, not these names.
     */
    @SerializedName("isAudio")
    @Expose
    private boolean isAudio;

    @SerializedName("isMixed")
    @Expose
    private boolean isMixed;

    @SerializedName("aggregated")
    @Expose
    private boolean aggregated;

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    /**
     * Compared as text, so case and spelling must match exactly.
     */
    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(final String img) {
        this.img = img;
    }

    public long getPlatformId() {
        return platformId;
    }

    public void setPlatformId(final long platformId) {
        this.platformId = platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformMiniLogoUrl() {
        return platformMiniLogoUrl;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(final long channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(final String channelName) {
        this.channelName = channelName;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(final long seriesId) {
        this.seriesId = seriesId;
    }

    public int getCountContent() {
        return countContent;
    }

    public void setCountContent(final int countContent) {
        this.countContent = countContent;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(final String mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isIsAudio() {
        return isAudio;
    }

    public boolean isIsMixed() {
        return isMixed;
    }

    public boolean isAggregated() {
        return aggregated;
    }
}
