/*
 * Describes a channel by its id and logo, mapped from the JSON keys id and logo;
 * ProfileModel.getAvatar reads the logo to pick an image.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileChannelModel {

    @SerializedName("id")
    private Integer mId;

    @SerializedName("logo")
    private ProfileLogo mProfileLogo;

    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        mId = id;
    }

    public ProfileLogo getProfileLogo() {
        return mProfileLogo;
    }

    public void setProfileLogo(ProfileLogo profileLogo) {
        mProfileLogo = profileLogo;
    }

}
