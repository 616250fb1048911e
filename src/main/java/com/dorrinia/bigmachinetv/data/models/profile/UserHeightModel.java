/*
 * Holds a height as the raw string from the key value plus its unit from the key heightUnit; the
 * value is never parsed here, so numeric use needs a conversion by the caller.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;

public class UserHeightModel {

    @SerializedName("heightUnit")
    private ParameterKeyValueModel mMetric;

    @SerializedName("value")
    private String mHeightValue;

    public ParameterKeyValueModel getMetric() {
        return mMetric;
    }

    public void setMetric(ParameterKeyValueModel metric) {
        mMetric = metric;
    }

    public String getHeightValue() {
        return mHeightValue;
    }

    public void setHeightValue(String heightValue) {
        mHeightValue = heightValue;
    }
}
