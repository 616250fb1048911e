/*
 * Loads a page of series either for one channel or, when no channel is given, for a whole
 * platform, and reports the list or a failure to the listener given at construction. loadSeries
 * chooses which service call to make and enqueues it. One shared callback then validates the
 * response whichever request was sent.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.SeriesModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SeriesResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelManager {
    private Context mContext;
    private ChannelManagerListener mChannelManagerListener;

    public ChannelManager(Context context, ChannelManagerListener channelManagerListener) {
        mContext = context;
        mChannelManagerListener = channelManagerListener;
    }

    public void loadSeries(int platformId, int channelId, int limit, int offset) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<SeriesResponseModel>> call;
        // A channelId of zero or below selects the platform-wide request, so 0 and -1 behave
        // alike. Both requests pass a fixed 0 before limit and offset.
        if (channelId <= 0) {
            call = restService.getPlatformSeries(platformId, 0, limit, offset);
        } else {
            call = restService.getSeries(platformId, channelId, 0, limit, offset);
        }
        call.enqueue(new Callback<BaseResponseModel<SeriesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<SeriesResponseModel>> call,
                                   Response<BaseResponseModel<SeriesResponseModel>> response) {
                if (mChannelManagerListener != null) {
                    // The series list reaches onSeriesLoaded only when body, data and list are all
                    // present; otherwise onLoadFailed is called.
                    if (response != null
                            && response.body() != null
                            && response.body().getData() != null
                            && response.body().getData().getSeries() != null) {
                        mChannelManagerListener.onSeriesLoaded(response.body().getData().getSeries());
                    } else {
                        mChannelManagerListener.onLoadFailed();
                    }
                }
            }

            // Errors with no response at all, such as a failed connection, are also reported
            // through onLoadFailed.
            @Override
            public void onFailure(Call<BaseResponseModel<SeriesResponseModel>> call, Throwable t) {
                if (mChannelManagerListener != null) {
                    mChannelManagerListener.onLoadFailed();
                }
            }
        });

    }

    public interface ChannelManagerListener {
        void onSeriesLoaded(List<SeriesModel> channelsList);

        void onLoadFailed();
    }
}
