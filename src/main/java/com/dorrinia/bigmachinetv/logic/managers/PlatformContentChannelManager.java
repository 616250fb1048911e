/*
 * Fetches one page of series for a platform and content type and reports it through a
 * ChannelManager.ChannelManagerListener. The call runs asynchronously. The series list is
 * delivered only when the body, data and list are all non-null; otherwise onLoadFailed fires, as
 * it also does on transport errors.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SeriesResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlatformContentChannelManager {
    private Context mContext;
    private ChannelManager.ChannelManagerListener mChannelManagerListener;

    public PlatformContentChannelManager(Context mContext, ChannelManager.ChannelManagerListener channelManagerListener) {
        this.mContext = mContext;
        this.mChannelManagerListener = channelManagerListener;
    }

    /**
     * All four arguments go to the server as given, with no bounds check. The manager keeps no
     * page position, so the caller must advance offset itself between calls.
     */
    public void loadSeries(int patformId, int contentType, int count, int offset) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<SeriesResponseModel>> call = restService.getPlatformSeries(patformId, contentType, count, offset);
        call.enqueue(new Callback<BaseResponseModel<SeriesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<SeriesResponseModel>> call, Response<BaseResponseModel<SeriesResponseModel>> response) {
                if (mChannelManagerListener != null) {
                    // An empty list is still non-null, so it reaches onSeriesLoaded and the
                    // listener sees no failure for an empty page.
                    if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getSeries() != null) {
                        mChannelManagerListener.onSeriesLoaded(response.body().getData().getSeries());
                    } else {
                        mChannelManagerListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<SeriesResponseModel>> call, Throwable t) {
                // A network or parse failure gives the listener no details, because the Throwable
                // is dropped.
                if (mChannelManagerListener != null) {
                    mChannelManagerListener.onLoadFailed();
                }
            }
        });
    }
}
