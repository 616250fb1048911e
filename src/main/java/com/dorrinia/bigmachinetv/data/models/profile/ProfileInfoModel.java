/*
 * Holds a user's personal details read from JSON. Birthday is a plain string, and height is a
 * UserHeightModel carrying its own unit. Every other trait is a ParameterKeyValueModel, the same
 * item type that ProfileListsData offers as option lists. All fields are references, so any key
 * absent from the payload leaves its field null.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileInfoModel {

    @SerializedName("gender")
    private ParameterKeyValueModel mGender;

    /**
     * Kept as the raw string from the payload; nothing here parses it as a date, so its format is
     * whatever the server sends.
     */
    @SerializedName("birthday")
    private String mBirthday;

    /**
     * Unlike the other traits this is a UserHeightModel, which pairs a value string with a unit
     * item.
     */
    @SerializedName("height")
    private UserHeightModel mHeight;

    /**
     * Weight is a key-value item, not a number, matching the weights list in ProfileListsData.
     */
    @SerializedName("weight")
    private ParameterKeyValueModel mWeight;

    /**
     * Hair and eye colour use the same item type as the hairColors and eyeColors lists in
     * ProfileListsData.
     */
    @SerializedName("hairColor")
    private ParameterKeyValueModel mHairColor;

    @SerializedName("eyeColor")
    private ParameterKeyValueModel mEyeColor;

    /**
     * Astrological sign, political and religious affiliation each map one JSON key to one
     * ParameterKeyValueModel.
     */
    @SerializedName("astrologicalSign")
    private ParameterKeyValueModel mAstrologicalSign;

    @SerializedName("politicalAffiliation")
    private ParameterKeyValueModel mPoliticalAffiliation;

    @SerializedName("religiousAffiliation")
    private ParameterKeyValueModel mReligiousAffiliation;

    /**
     * Read from the key socialCause; ProfileListsData holds a list of the same item type under
     * socialCauses.
     */
    @SerializedName("socialCause")
    private ParameterKeyValueModel mSocialCause;

    public ParameterKeyValueModel getSocialCause() {
        return mSocialCause;
    }

    public void setSocialCause(ParameterKeyValueModel socialCause) {
        mSocialCause = socialCause;
    }

    public ParameterKeyValueModel getGender() {
        return mGender;
    }

    public void setGender(ParameterKeyValueModel gender) {
        mGender = gender;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public void setBirthday(String birthday) {
        mBirthday = birthday;
    }

    public UserHeightModel getHeight() {
        return mHeight;
    }

    public void setHeight(UserHeightModel height) {
        mHeight = height;
    }

    public ParameterKeyValueModel getWeight() {
        return mWeight;
    }

    public void setWeight(ParameterKeyValueModel weight) {
        mWeight = weight;
    }

    public ParameterKeyValueModel getHairColor() {
        return mHairColor;
    }

    public void setHairColor(ParameterKeyValueModel hairColor) {
        mHairColor = hairColor;
    }

    public ParameterKeyValueModel getEyeColor() {
        return mEyeColor;
    }

    public void setEyeColor(ParameterKeyValueModel eyeColor) {
        mEyeColor = eyeColor;
    }

    public ParameterKeyValueModel getAstrologicalSign() {
        return mAstrologicalSign;
    }

    public void setAstrologicalSign(ParameterKeyValueModel astrologicalSign) {
        mAstrologicalSign = astrologicalSign;
    }

    public ParameterKeyValueModel getPoliticalAffiliation() {
        return mPoliticalAffiliation;
    }

    public void setPoliticalAffiliation(ParameterKeyValueModel politicalAffiliation) {
        mPoliticalAffiliation = politicalAffiliation;
    }

    public ParameterKeyValueModel getReligiousAffiliation() {
        return mReligiousAffiliation;
    }

    public void setReligiousAffiliation(ParameterKeyValueModel religiousAffiliation) {
        mReligiousAffiliation = religiousAffiliation;
    }
}
