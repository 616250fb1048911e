/*
 * Searches videos by prefix through getVideosByPrefix and hands the video list to the base class's
 * search listener. Like the other search managers, it cancels the previous request held in call
 * before enqueuing a new one. A canceled request can still surface as onLoadFailed through
 * Retrofit's onFailure.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.VideoResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchSeriesManager extends BaseSearchListManager<VideoModel> {

    Call<BaseResponseModel<VideoResponseModel>> call;

    public SearchSeriesManager(Context context, BaseSearchListManager.SearchListListener searchListChannelsListener) {
        super(context, searchListChannelsListener);
    }

    @Override
    public void searchWithPrefix(String prefix, int count, int offset) {
        if (call != null) {
            call.cancel();
        }
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        // The first argument is fixed at 0 for every search, and only prefix, count and offset
        // vary.
        call = restService.getVideosByPrefix(0, prefix, count, offset);
        call.enqueue(new Callback<BaseResponseModel<VideoResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<VideoResponseModel>> call, Response<BaseResponseModel<VideoResponseModel>> response) {
                if (getSearchListListener() != null) {
                    // A null body, null data or null video list counts as failure, while an empty
                    // list is delivered as loaded.
                    if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getVideos() != null) {
                        getSearchListListener().onDataLoaded(response.body().getData().getVideos());
                    } else {
                        getSearchListListener().onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<VideoResponseModel>> call, Throwable t) {
                if (getSearchListListener() != null) {
                    getSearchListListener().onLoadFailed();
                }
            }
        });
    }
}
