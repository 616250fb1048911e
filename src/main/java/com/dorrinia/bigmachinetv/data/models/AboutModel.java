/*
 * Gson fills mContent from the JSON key "content"; it stays null when the key is absent.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class AboutModel {

    @SerializedName("content")
    private String mContent;

    public String getContent() {
        return mContent;
    }
}
