/*
 * Written as "ratingId" and "channelId"; both are ints, so any left unset goes out as 0.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

public class ChangeRatingRequest {

    private int ratingId;

    private int channelId;

    public void setRatingId(int ratingId) {
        this.ratingId = ratingId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
