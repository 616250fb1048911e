/*
 * Response wrapper whose items array maps to a list of SeriesModel; the setter keeps the caller's
 * list itself.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.SeriesModel;

import java.util.List;

public class SeriesResponseModel {

    @SerializedName("items")
    private List<SeriesModel> mSeries;

    public List<SeriesModel> getSeries() {
        return mSeries;
    }

    public void setSeries(List<SeriesModel> series) {
        mSeries = series;
    }
}
