/*
 * Holds one video id, written as "videoId", or 0 if never set.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class VideoLikeRequest {

    private int videoId;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
