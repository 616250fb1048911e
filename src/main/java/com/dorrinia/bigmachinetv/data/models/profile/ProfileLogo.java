/*
 * Holds up to three image strings for a logo, from the JSON keys photo44, photo300 and original;
 * any may be null, and ProfileModel.getAvatar tries original, then photo44, then photo300.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileLogo {

    @SerializedName("photo44")
    private String mPhoto44;

    @SerializedName("photo300")
    private String mPhoto300;

    /**
     * Read from the key original, not photoOriginal.
     */
    @SerializedName("original")
    private String mPhotoOriginal;

    public String getPhoto44() {
        return mPhoto44;
    }

    public void setPhoto44(String photo44) {
        mPhoto44 = photo44;
    }

    public String getPhoto300() {
        return mPhoto300;
    }

    public void setPhoto300(String photo300) {
        mPhoto300 = photo300;
    }

    public String getPhotoOriginal() {
        return mPhotoOriginal;
    }

    public void setPhotoOriginal(String photoOriginal) {
        mPhotoOriginal = photoOriginal;
    }
}
