/*
 * Searches channels by prefix, passing count and offset through for paging, and delivers the
 * channel list to the base class's search listener. The request is kept in call so that a new
 * search cancels one still running. Retrofit then reports the canceled call through onFailure,
 * which becomes onLoadFailed.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.ChannelModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ChannelsResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchListChannelsManager extends BaseSearchListManager<ChannelModel>{

    /**
     * Starts null, so the first search skips cancellation.
     */
    Call<BaseResponseModel<ChannelsResponseModel>> call = null;

    public SearchListChannelsManager(Context context, BaseSearchListManager.SearchListListener searchListChannelsListener) {
        super(context, searchListChannelsListener);
    }

    @Override
    public void searchWithPrefix(String prefix, int count, int offset) {
        if (call != null) {
            call.cancel();
        }
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        call = restService.getChannelsByPrefix(prefix, count, offset);
        call.enqueue(new Callback<BaseResponseModel<ChannelsResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ChannelsResponseModel>> call, Response<BaseResponseModel<ChannelsResponseModel>> response) {
                if (getSearchListListener() != null) {
                    // Success requires the whole chain of body, data and channels; an empty
                    // channel list still counts as loaded.
                    if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getChannels() != null) {
                        getSearchListListener().onDataLoaded(response.body().getData().getChannels());
                    } else {
                        getSearchListListener().onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<ChannelsResponseModel>> call, Throwable t) {
                if (getSearchListListener() != null) {
                    getSearchListListener().onLoadFailed();
                }
            }
        });
    }
}
