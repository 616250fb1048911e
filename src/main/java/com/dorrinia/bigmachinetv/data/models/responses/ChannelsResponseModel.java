/*
 * Maps the "items" list to ChannelModel entries, the same shape as BaseListResponse<ChannelModel>;
 * a missing key gives null.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.ChannelModel;

import java.util.List;

public class ChannelsResponseModel {

    @SerializedName("items")
    private List<ChannelModel> mChannels;

    public List<ChannelModel> getChannels() {
        return mChannels;
    }
}
