/*
 * One entry of a LeaderShipModel list: an image link, a name, a position and a list of
 * LeaderShipLocalItem key and description pairs.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LeaderSheepItem {

    @SerializedName("imgSrc")
    private String mImgSrc;

    @SerializedName("name")
    private String mName;

    @SerializedName("position")
    private String mPosition;

    /**
     * Null, not empty, when "activities" is absent, so check it before iterating.
     */
    @SerializedName("activities")
    private List<LeaderShipLocalItem> mActivities;

    public String getImgSrc() {
        return mImgSrc;
    }

    public String getName() {
        return mName;
    }

    public String getPosition() {
        return mPosition;
    }

    public List<LeaderShipLocalItem> getActivities() {
        return mActivities;
    }
}
