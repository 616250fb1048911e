/*
 * Carries a video id and a list of reason ids; with Gson defaults, a null list is omitted.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

import java.util.List;

public class VideoFlagsRequest {

    private int videoId;

    private List<Integer> reasonIds;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setReasonIds(List<Integer> reasonIds) {
        this.reasonIds = reasonIds;
    }
}
