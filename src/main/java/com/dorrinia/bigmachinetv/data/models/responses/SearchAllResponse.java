/*
 * Search response holding five result groups under the keys channels, series, albums, videos and
 * audios, each as its own object. It has the same keys and types as AllSearchResponse, so either
 * class reads the same JSON. A group missing from the response leaves its field null.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.SearchAlbums;
import com.dorrinia.bigmachinetv.data.models.SearchChannels;
import com.dorrinia.bigmachinetv.data.models.SearchSeries;
import com.dorrinia.bigmachinetv.data.models.SearchVideos;

public class SearchAllResponse {

    @SerializedName("channels")
    private SearchChannels mSearchChannels;

    @SerializedName("series")
    private SearchSeries mSearchSeries;

    @SerializedName("albums")
    private SearchAlbums mSearchAlbums;

    @SerializedName("videos")
    private SearchVideos mSearchVideos;

    /**
     * Audios are typed as SearchVideos, so any change to SearchVideos affects both the video and
     * the audio groups here.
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
