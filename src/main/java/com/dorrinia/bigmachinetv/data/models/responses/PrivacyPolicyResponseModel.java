/*
 * Response wrapper whose privacy key holds a PrivacyPolicyModel; a response without that key
 * leaves the getter returning null for callers to check.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.PrivacyPolicyModel;

public class PrivacyPolicyResponseModel {

    @SerializedName("privacy")
    private PrivacyPolicyModel mPrivacyPolicyModel;

    public PrivacyPolicyModel getPrivacyPolicyModel() {
        return mPrivacyPolicyModel;
    }

    public void setPrivacyPolicyModel(PrivacyPolicyModel privacyPolicyModel) {
        mPrivacyPolicyModel = privacyPolicyModel;
    }
}
