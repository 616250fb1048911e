package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.ChannelModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ChannelsResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelListManager  {
    PlatformManagerListener mPlatformManagerListener;
    private Context mContext;

    public ChannelListManager(Context context, PlatformManagerListener platformManagerListener) {
        mContext = context;
        mPlatformManagerListener = platformManagerListener;
    }

    /**
     * Loads one page of channels for a platform and content type from the REST service and reports
     * it to the listener given at construction. loadChannels enqueues the request and returns at
     * once. The callback later calls onChannelsLoaded with the channel list, or onLoadFailed when
     * the request fails or the response lacks channels.
     */
    public void loadChannels(int platformId, int contentType, int limit, int offset) {
        // limit and offset are passed through unchanged, and this class keeps no paging state
        // between calls.
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getChannels(platformId, contentType, limit, offset).enqueue(new Callback<BaseResponseModel<ChannelsResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ChannelsResponseModel>> call,
                                   Response<BaseResponseModel<ChannelsResponseModel>> response) {
                if (mPlatformManagerListener != null) {
                    // A missing body, data or channel list counts as failure, so the listener
                    // never receives a null list. An empty list still goes to onChannelsLoaded.
                    if (response != null
                            && response.body() != null
                            && response.body().getData() != null
                            && response.body().getData().getChannels() != null) {
                        mPlatformManagerListener.onChannelsLoaded(response.body().getData().getChannels());
                    } else {
                        mPlatformManagerListener.onLoadFailed();
                    }
                }
            }

            // Transport or parsing errors take this path. As in onResponse, a null listener
            // silently drops the result.
            @Override
            public void onFailure(Call<BaseResponseModel<ChannelsResponseModel>> call, Throwable t) {
                if (mPlatformManagerListener != null) {
                    mPlatformManagerListener.onLoadFailed();
                }
            }
        });
    }

    public interface PlatformManagerListener {
        void onChannelsLoaded(List<ChannelModel> contentList);

        void onLoadFailed();
    }
}
