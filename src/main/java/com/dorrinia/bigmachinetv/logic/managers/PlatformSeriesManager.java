/*
 * Loads videos for a platform and reports the result through a
 * SeriesManager.SeriesManagerListener. loadVideos enqueues the request, and onSuccess turns each
 * HTTP response into either onVideosLoaded or onLoadFailed. Every callback path checks for a null
 * listener, so the manager can outlive its listener being cleared.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.VideoResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlatformSeriesManager {

    private Context mContext;
    private SeriesManager.SeriesManagerListener mSeriesManagerListener;

    public PlatformSeriesManager(Context context, SeriesManager.SeriesManagerListener seriesManagerListener){
        mContext = context;
        mSeriesManagerListener = seriesManagerListener;
    }

    /**
     * All four arguments go unchanged to getPlatformVideos; the manager keeps no paging state
     * between calls.
     */
    public void loadVideos(int platformId, int contentType, int count, int offset){


        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.getPlatformVideos(platformId, contentType, count, offset).enqueue(new Callback<BaseResponseModel<VideoResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<VideoResponseModel>> call, Response<BaseResponseModel<VideoResponseModel>> response) {
                onSuccess(response);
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
     * Despite its name, this runs for every HTTP response. It reports success only when the body,
     * its data and the video list are all non-null, and it checks no status code, so an empty list
     * is still delivered as loaded.
     */
    private void onSuccess(Response<BaseResponseModel<VideoResponseModel>> response) {
        if(mSeriesManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getVideos() != null) {
                mSeriesManagerListener.onVideosLoaded(response.body().getData().getVideos());
            } else {
                mSeriesManagerListener.onLoadFailed();
            }
        }
    }

}
