/*
 * With Gson, this is written as "name" and "channelId"; an unset id goes out as 0.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

public class ChangeChannelNameRequest {

    private String name;

    private int channelId;

    public void setName(String name) {
        this.name = name;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
