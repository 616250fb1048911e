/*
 * A platform with a numeric id, a name and logo text read by Gson. PlatformInfoPlatformModel
 * extends it unchanged, and VineItemPersonModel holds one under "platform".
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class PlatformModel {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("logo")
    private String mLogo;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getLogo() {
        return mLogo;
    }
}
