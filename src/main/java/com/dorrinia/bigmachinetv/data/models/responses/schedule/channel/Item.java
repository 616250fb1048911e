package com.dorrinia.bigmachinetv.data.models.responses.schedule.channel;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleVideoModel;

/**
 * A video of one channel's schedule. Unlike the videos of a schedule row, it comes with a poster,
 * and its start and end dates are epoch seconds.
 */
public class Item extends ScheduleVideoModel {

    @SerializedName("poster")
    private String mPoster;

    public String getPoster() {
        return mPoster;
    }
}
