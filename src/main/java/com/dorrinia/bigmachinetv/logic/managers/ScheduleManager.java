/*
 * Loads program schedules, either across all channels or for one channel, and reports them through
 * a ScheduleManagerListener. Each load enqueues one Retrofit request. The two kinds of request
 * have separate success and failure callbacks, so both can run at once and their results stay
 * apart. A response counts as loaded only when the body, its data and its item list are all
 * present; an empty item list is still delivered as success. Nothing is canceled or cached, so
 * overlapping loads each report back on their own.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.responses.BaseListResponse;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.schedule.channel.Item;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleManager {
    /**
     * May be null; every callback checks it first and discards the result when it is.
     */
    ScheduleManagerListener mScheduleManagerListener;
    Context mContext;

    public interface ScheduleManagerListener {
        void onSchedulesLoaded(List<ScheduleModel> scheduleModels);

        void onLoadScheduleFailed();

        void onSchedulesChannelLoaded(List<Item> scheduleModels);

        void onLoadScheduleChannelFailed();
    }

    public ScheduleManager(Context context, ScheduleManagerListener scheduleManagerListener) {
        mContext = context;
        mScheduleManagerListener = scheduleManagerListener;
    }

    /**
     * date, limit, offset and search go to the request unchanged. Results arrive through
     * onSchedulesLoaded or onLoadScheduleFailed.
     */
    public void loadSchedules(long date, int limit, int offset, String search) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getSchedules(date, limit, offset, search).enqueue(new Callback<BaseResponseModel<BaseListResponse<ScheduleModel>>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<BaseListResponse<ScheduleModel>>> call, Response<BaseResponseModel<BaseListResponse<ScheduleModel>>> response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<BaseListResponse<ScheduleModel>>> call, Throwable t) {
                if (mScheduleManagerListener != null) {
                    mScheduleManagerListener.onLoadScheduleFailed();
                }
            }
        });
    }

    /**
     * Any missing link in the body, data and items chain becomes onLoadScheduleFailed. That
     * includes an HTTP error status, for which Retrofit's body() is null.
     */
    private void handleResponse(Response<BaseResponseModel<BaseListResponse<ScheduleModel>>> response) {
        if (mScheduleManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getItems() != null) {
                mScheduleManagerListener.onSchedulesLoaded(response.body().getData().getItems());
            } else {
                mScheduleManagerListener.onLoadScheduleFailed();
            }
        }
    }

    /**
     * Same flow as loadSchedules but narrowed to channelId. Its outcome goes only to the channel
     * callbacks, never to onSchedulesLoaded or onLoadScheduleFailed.
     */
    public void loadSchedulesChannels(int channelId, long date, int limit, int offset, String search) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getChannelSchedules(channelId, date, limit, offset, search).enqueue(new Callback<BaseResponseModel<BaseListResponse<Item>>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<BaseListResponse<Item>>> call, Response<BaseResponseModel<BaseListResponse<Item>>> response) {
                handleResponseChannels(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<BaseListResponse<Item>>> call, Throwable t) {
                if (mScheduleManagerListener != null) {
                    mScheduleManagerListener.onLoadScheduleChannelFailed();
                }
            }
        });
    }

    /**
     * Mirrors handleResponse for channel items. Keeping it separate means channel results never
     * reach the all-channel callbacks.
     */
    private void handleResponseChannels(Response<BaseResponseModel<BaseListResponse<Item>>> response) {
        if (mScheduleManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getItems() != null) {
                mScheduleManagerListener.onSchedulesChannelLoaded(response.body().getData().getItems());
            } else {
                mScheduleManagerListener.onLoadScheduleChannelFailed();
            }
        }
    }
}
