/*
 * Written as "website" and "channelId"; with Gson defaults, a null website is left out of the
 * JSON.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

public class ChangeWebSiteRequest {

    private String website;

    private int channelId;

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
