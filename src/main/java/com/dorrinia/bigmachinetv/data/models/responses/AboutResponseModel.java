/*
 * Response wrapper whose about key holds an AboutModel; the getter returns null when that key is
 * absent.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.AboutModel;

public class AboutResponseModel {

    @SerializedName("about")
    private AboutModel mAboutModel;

    public AboutModel getAboutModel() {
        return mAboutModel;
    }

    public void setAboutModel(AboutModel aboutModel) {
        mAboutModel = aboutModel;
    }
}
