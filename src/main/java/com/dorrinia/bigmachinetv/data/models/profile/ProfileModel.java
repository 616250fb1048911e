/*
 * Combines a user name, contact info and channel, and derives two display strings from them: an
 * avatar from the channel logo and a country-and-city label from the contact info.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.ContactInfoModel;

public class ProfileModel {

    @SerializedName("name")
    private String mUserName;

    @SerializedName("contactInfo")
    private ContactInfoModel mContactInfoModel;

    @SerializedName("channel")
    private ProfileChannelModel mProfileChannelModel;

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public ContactInfoModel getContactInfoModel() {
        return mContactInfoModel;
    }

    public void setContactInfoModel(ContactInfoModel contactInfoModel) {
        mContactInfoModel = contactInfoModel;
    }

    public ProfileChannelModel getProfileChannelModel() {
        return mProfileChannelModel;
    }

    public void setProfileChannelModel(ProfileChannelModel profileChannelModel) {
        mProfileChannelModel = profileChannelModel;
    }

    /**
     * Returns the first non-null of original, photo44 and photo300, so the original wins even when
     * both smaller ones exist; a logo with only photo300 set yields photo300. Null when the
     * channel, its logo or all three strings are null.
     */
    public String getAvatar() {
        if ((getProfileChannelModel() != null) && (getProfileChannelModel().getProfileLogo() != null)) {
            if (getProfileChannelModel().getProfileLogo().getPhotoOriginal() != null)
                return getProfileChannelModel().getProfileLogo().getPhotoOriginal();
            else if (getProfileChannelModel().getProfileLogo().getPhoto44() != null)
                return getProfileChannelModel().getProfileLogo().getPhoto44();
            else if (getProfileChannelModel().getProfileLogo().getPhoto300() != null)
                return getProfileChannelModel().getProfileLogo().getPhoto300();
        }
        return null;
    }

    public String getUserFrom() {
        // Null only when contact info is absent; otherwise string concatenation renders a missing
        // country or city as the text null, so country France with city null gives "France, null".
        return (getContactInfoModel() != null) ?
                (getContactInfoModel().getCountry() + ", " + getContactInfoModel().getCity()) : null;
    }

}
