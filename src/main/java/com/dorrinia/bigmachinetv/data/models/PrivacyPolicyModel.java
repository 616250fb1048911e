/*
 * Holds a title and content text read by Gson; TermOfUseModel reads the same two keys.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class PrivacyPolicyModel {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("content")
    private String mContent;

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }
}
