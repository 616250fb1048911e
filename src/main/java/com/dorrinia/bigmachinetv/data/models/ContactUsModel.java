/*
 * Holds the "contentContact" text of a JSON answer, null if the key is missing.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class ContactUsModel {

    @SerializedName("contentContact")
    private String mContentContact;

    public String getContentContact() {
        return mContentContact;
    }
}
