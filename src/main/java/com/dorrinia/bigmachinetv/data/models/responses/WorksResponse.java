/*
 * Gson wrapper that maps the JSON "items" array to a list of WorkModel objects.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.profile.WorkModel;

import java.util.List;

public class WorksResponse {
    /**
     * List of works in response
     */
    @SerializedName("items")
    private List<WorkModel> mWorkModelList;

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller show here;
     * null if the response had no "items".
     */
    public List<WorkModel> getWorkModelList() {
        return mWorkModelList;
    }

    public void setWorkModelList(final List<WorkModel> workModelList) {
        mWorkModelList = workModelList;
    }
}
