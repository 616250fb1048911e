/*
 * Loads a page of videos for a platform and channel, optionally narrowed to one series. Results go
 * through its own SeriesManagerListener instead of the base class's search listener, which it sets
 * to null. From the base it uses the Context, and its searchWithPrefix override does nothing. The
 * request is held in a local variable, so earlier loads are never canceled and overlapping loads
 * each report back.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.SeriesModel;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.VideoResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesManager extends BaseSearchListManager<SeriesModel> {

    public interface SeriesManagerListener {
        void onVideosLoaded(List<VideoModel> videoModels);

        void onLoadFailed();
    }

    private SeriesManagerListener mSeriesManagerListener;

    public SeriesManager(Context context, SeriesManagerListener seriesManagerListener) {
        super(context, null);
        this.mSeriesManagerListener = seriesManagerListener;
    }

    /**
     * A seriesId of zero or below picks the overload without a series id. For example, seriesId 0
     * calls getVideos(platformId, channelId, count, offset), while seriesId 5 passes 5 before
     * count.
     */
    public void loadVideos(int platformId, int channelId, int seriesId, int count, int offset) {
        Call<BaseResponseModel<VideoResponseModel>> call;
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        if (seriesId <= 0) {
            call = restService.getVideos(platformId, channelId, count, offset);
        } else {
            call = restService.getVideos(platformId, channelId, seriesId, count, offset);
        }
        call.enqueue(new Callback<BaseResponseModel<VideoResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<VideoResponseModel>> call, Response<BaseResponseModel<VideoResponseModel>> response) {
                handleResponseVideos(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<VideoResponseModel>> call, Throwable t) {
                if (mSeriesManagerListener != null) {
                    mSeriesManagerListener.onLoadFailed();
                }
            }
        });
    }

    /**
     * Any missing link in the body, data and videos chain, including an HTTP error status where
     * body() is null, becomes onLoadFailed. An empty list is delivered as loaded.
     */
    private void handleResponseVideos(Response<BaseResponseModel<VideoResponseModel>> response) {
        if (mSeriesManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getVideos() != null) {
                mSeriesManagerListener.onVideosLoaded(response.body().getData().getVideos());
            } else {
                mSeriesManagerListener.onLoadFailed();
            }
        }
    }

    /**
     * Empty override: a search on this manager sends no request and triggers no callback.
     */
    @Override
    public void searchWithPrefix(String prefix, int count, int offset) {

    }
}
