/*
 * Request body holding one video id, written under the key videoId; an id that was never set is 0.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

import com.google.gson.annotations.SerializedName;

public class VideoViewRequest {

    @SerializedName("videoId")
    private int mVideoId;

    public int getVideoId() {
        return mVideoId;
    }

    public void setVideoId(int videoId) {
        mVideoId = videoId;
    }
}
