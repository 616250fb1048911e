/*
 * Gson wrapper that maps the JSON "items" array to a list of VineModel; the getter returns that
 * same list, which is null when the key is missing.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.VineModel;

import java.util.List;

public class VinesResponseModel {
    /**
     * List of vines in response
     */
    @SerializedName("items")
    private List<VineModel> mVines;

    public List<VineModel> getVines() {
        return mVines;
    }

    public void setVines(final List<VineModel> vines) {
        mVines = vines;
    }
}
