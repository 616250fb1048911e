/*
 * Gson reads a response's "items" array into the list getVideos returns; a missing array leaves it
 * null.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.VideoModel;

import java.util.List;

public class VideoResponseModel {

    @SerializedName("items")
    private List<VideoModel> mVideos;

    public List<VideoModel> getVideos() {
        return mVideos;
    }
}
