/*
 * Wraps the "items" list of LeaderSheepItem entries; the list is null when the key is missing.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LeaderShipModel {

    @SerializedName("items")
    private List<LeaderSheepItem> mItems;

    public List<LeaderSheepItem> getItems() {
        return mItems;
    }
}
