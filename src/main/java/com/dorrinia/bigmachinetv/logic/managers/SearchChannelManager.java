/*
 * Runs a prefix search through getSeriesByPrefix, filtered by an int content type, and hands the
 * returned series list to the base class's search listener. Each new search cancels the previous
 * request held in call before enqueuing the next. The canceled request may still reach the
 * listener as onLoadFailed, because Retrofit reports cancellation through onFailure.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.SeriesModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SeriesResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchChannelManager extends BaseSearchListManager<SeriesModel> {
    Call<BaseResponseModel<SeriesResponseModel>> call;
    /**
     * Defaults to Constants.ALL and is passed unchanged into the request, so a change takes effect
     * from the next search on.
     */
    private int mContentType = Constants.ALL;

    public SearchChannelManager(Context context, BaseSearchListManager.SearchListListener searchListChannelsListener) {
        super(context, searchListChannelsListener);
    }

    public void setContentType(int contentType) {
        mContentType = contentType;
    }

    @Override
    public void searchWithPrefix(String prefix, int count, int offset) {
        if (call != null) {
            call.cancel();
        }
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        call = restService.getSeriesByPrefix(0, prefix, mContentType, count, offset);
        call.enqueue(new Callback<BaseResponseModel<SeriesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<SeriesResponseModel>> call, Response<BaseResponseModel<SeriesResponseModel>> response) {
                if (getSearchListListener() != null) {
                    // A null body, null data or null series list counts as failure; Retrofit's
                    // body() is null on HTTP error statuses. An empty list is delivered as loaded.
                    if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getSeries() != null) {
                        getSearchListListener().onDataLoaded(response.body().getData().getSeries());
                    } else {
                        getSearchListListener().onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<SeriesResponseModel>> call, Throwable t) {
                if (getSearchListListener() != null) {
                    getSearchListListener().onLoadFailed();
                }
            }
        });
    }
}
