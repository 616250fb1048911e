/*
 * Settings response with a name, a master-platform flag and a master platform id, each under its
 * own key.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;

public class SettingsResponseModel {

    @SerializedName("name")
    private String mName;

    /**
     * Primitive boolean, so a missing isMasterPlatform reads false, while a missing
     * masterPlatformId stays null; the name field has no setter.
     */
    @SerializedName("isMasterPlatform")
    private boolean mMasterPlatform;

    @SerializedName("masterPlatformId")
    private Integer masterPlatformId;

    public String getName() {
        return mName;
    }

    public boolean isMasterPlatform() {
        return mMasterPlatform;
    }

    public void setMasterPlatform(boolean masterPlatform) {
        mMasterPlatform = masterPlatform;
    }

    public Integer getMasterPlatformId() {
        return masterPlatformId;
    }

    public void setMasterPlatformId(Integer masterPlatformId) {
        this.masterPlatformId = masterPlatformId;
    }
}
