/*
 * Groups a mobile number with channel and platform sub-models. With no @SerializedName, a Gson
 * mapping matches keys to the field names mobileNumber, channel and platform, so renaming a field
 * changes the key it reads.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

public class PlatformInfoResponse {

    private String mobileNumber;

    private PlatformInfoChannelModel channel;

    private PlatformInfoPlatformModel platform;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public PlatformInfoChannelModel getChannel() {
        return channel;
    }

    public void setChannel(PlatformInfoChannelModel channel) {
        this.channel = channel;
    }

    public PlatformInfoPlatformModel getPlatform() {
        return platform;
    }

    public void setPlatform(PlatformInfoPlatformModel platform) {
        this.platform = platform;
    }
}
