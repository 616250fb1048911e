/*
 * Groups a channel, a video and an image that Gson reads from "channel", "video" and "image"; any
 * absent key leaves its field null.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.schedule.ArtistImageModel;

import java.io.Serializable;

/**
 * Serializable, so each field type must be serializable too, or writing the object throws
 * NotSerializableException.
 */
public class ArtistModel implements Serializable {

    @SerializedName("channel")
    private ChannelModel mChannelModel;

    @SerializedName("video")
    private VideoInfoModel mVideo;

    @SerializedName("image")
    private ArtistImageModel mArtistImageModel;

    public ChannelModel getChannelModel() {
        return mChannelModel;
    }

    public VideoInfoModel getVideo() {
        return mVideo;
    }

    public ArtistImageModel getArtistImageModel() {
        return mArtistImageModel;
    }
}
