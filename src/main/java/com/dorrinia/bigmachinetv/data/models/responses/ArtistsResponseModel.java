/*
 * Response wrapper whose items array becomes a list of ArtistModel; with no setter, the private
 * field is filled only by reflection.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;

import java.util.List;

public class ArtistsResponseModel {

    @SerializedName("items")
    private List<ArtistModel> mArtists;

    public List<ArtistModel> getArtists() {
        return mArtists;
    }
}
