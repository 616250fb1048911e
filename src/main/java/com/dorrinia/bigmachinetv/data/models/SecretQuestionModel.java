/*
 * A question entry with a numeric id and display text, read by Gson from "id" and "text".
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class SecretQuestionModel {

    @SerializedName("id")
    private int mId;

    @SerializedName("text")
    private String mText;

    public int getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }
}
