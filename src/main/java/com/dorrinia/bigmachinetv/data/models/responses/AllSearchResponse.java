/*
 * Response for a search across content kinds, holding one result group each for channels, series,
 * albums, videos and audios under keys of those names. Each group has its own object type except
 * audios, which is read into SearchVideos just like the videos group. Any group missing from the
 * JSON stays null, so callers check each getter before use.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.SearchAlbums;
import com.dorrinia.bigmachinetv.data.models.SearchChannels;
import com.dorrinia.bigmachinetv.data.models.SearchSeries;
import com.dorrinia.bigmachinetv.data.models.SearchVideos;

public class AllSearchResponse {

    @SerializedName("channels")
    private SearchChannels mSearchChannels;

    @SerializedName("series")
    private SearchSeries mSearchSeries;

    @SerializedName("albums")
    private SearchAlbums mSearchAlbums;

    @SerializedName("videos")
    private SearchVideos mSearchVideos;

    /**
     * Audio results share the SearchVideos type, so that type's fields must also fit the audios
     * payload.
     */
    @SerializedName("audios")
    private SearchVideos mSearchAudios;

    public SearchChannels getSearchChannels() {
        return mSearchChannels;
    }

    public void setSearchChannels(SearchChannels searchChannels) {
        mSearchChannels = searchChannels;
    }

    public SearchSeries getSearchSeries() {
        return mSearchSeries;
    }

    public void setSearchSeries(SearchSeries searchSeries) {
        mSearchSeries = searchSeries;
    }

    public SearchAlbums getSearchAlbums() {
        return mSearchAlbums;
    }

    public void setSearchAlbums(SearchAlbums searchAlbums) {
        mSearchAlbums = searchAlbums;
    }

    public SearchVideos getSearchVideos() {
        return mSearchVideos;
    }

    public void setSearchVideos(SearchVideos searchVideos) {
        mSearchVideos = searchVideos;
    }

    public SearchVideos getSearchAudios() {
        return mSearchAudios;
    }

    public void setSearchAudios(SearchVideos searchAudios) {
        mSearchAudios = searchAudios;
    }
}
