/*
 * Request body for profile details: a birthday and a height as strings plus nine Integer ids, each
 * written under the JSON key that SerializedName gives it. There are no getters, so the values are
 * read back only by reflection, as a serializer does.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

import com.google.gson.annotations.SerializedName;

public class ProfileInfoUpdateRequest {

    /**
     * Every field is a reference type, so an unset field stays null; with Gson's default settings
     * null fields are left out of the JSON, letting a caller send only the fields it sets.
     */
    @SerializedName("birthday")
    private String mBirthday;

    @SerializedName("height")
    private String mHeight;

    /**
     * The field and setter say metric, but the key written is heightUnitId, so match that key, not
     * the field name, when reading the output.
     */
    @SerializedName("heightUnitId")
    private Integer mHeightMetricId;

    /**
     * Weight is sent as an id, while height above is a free string.
     */
    @SerializedName("weightId")
    private Integer mWeightId;

    @SerializedName("socialCauseId")
    private Integer mSocialCauseId;

    @SerializedName("genderId")
    private Integer mGenderId;

    @SerializedName("hairColorId")
    private Integer mHairColorId;

    @SerializedName("eyeColorId")
    private Integer mEyeColorId;

    @SerializedName("astrologicalSignId")
    private Integer mAstrologicalSignId;

    @SerializedName("politicalId")
    private Integer mPoliticalId;

    @SerializedName("religiousId")
    private Integer mReligiousId;

    public void setBirthday(String birthday) {
        mBirthday = birthday;
    }

    public void setHeight(String height) {
        mHeight = height;
    }

    public void setHeightMetricId(Integer heightMetricId) {
        mHeightMetricId = heightMetricId;
    }

    public void setWeightId(Integer weightId) {
        mWeightId = weightId;
    }

    public void setSocialCauseId(Integer socialCauseId) {
        mSocialCauseId = socialCauseId;
    }

    public void setGenderId(Integer genderId) {
        mGenderId = genderId;
    }

    public void setHairColorId(Integer hairColorId) {
        mHairColorId = hairColorId;
    }

    public void setEyeColorId(Integer eyeColorId) {
        mEyeColorId = eyeColorId;
    }

    public void setAstrologicalSignId(Integer astrologicalSignId) {
        mAstrologicalSignId = astrologicalSignId;
    }

    public void setPoliticalId(Integer politicalId) {
        mPoliticalId = politicalId;
    }

    public void setReligiousId(Integer religiousId) {
        mReligiousId = religiousId;
    }
}
