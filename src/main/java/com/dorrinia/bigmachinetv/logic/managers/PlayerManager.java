/*
 * Performs a video player screen's network actions: loading a video's details, loading the list of
 * flag reasons, sending flags, sending a like and recording a view. Results go to the one
 * PlayerManagerListener given at construction, except addVideoView, which ignores its response.
 * Each call is enqueued on its own with no shared state beyond the context and listener. The loads
 * test only that the body has data, while the flag and like calls also require HTTP status 200.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;
import android.util.Log;

import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.data.models.profile.ParameterKeyValueModel;
import com.dorrinia.bigmachinetv.data.models.requests.VideoFlagsRequest;
import com.dorrinia.bigmachinetv.data.models.requests.VideoLikeRequest;
import com.dorrinia.bigmachinetv.data.models.requests.VideoViewRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerManager {
    Context mContext;
    /**
     * The response paths check this for null, but the onFailure paths call it directly, so it must
     * be set while requests may fail.
     */
    PlayerManagerListener mPlayerManagerListener;

    public PlayerManager(Context context, PlayerManagerListener playerManagerListener){
        mContext = context;
        mPlayerManagerListener = playerManagerListener;
    }

    public interface PlayerManagerListener {
        void onVideoInfoLoaded(VideoInfoModel info);

        void onLoadFailed();

        void onReasonsLoaded(List<ParameterKeyValueModel>info);

        void onReasonsLoadFailed();

        void onFlagsSended();

        void onFlagsNotSended();

        void onLiked();

        void onLikeFail();
    }

    /**
     * Success needs only a body with non-null data; no status or body code is checked. Otherwise
     * the response goes to handleRestError before onLoadFailed.
     */
    public void loadVideo(int id){
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.getVideoInfo(id).enqueue(new Callback<BaseResponseModel<VideoInfoModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<VideoInfoModel>> call, Response<BaseResponseModel<VideoInfoModel>> response) {
                if(mPlayerManagerListener != null) {
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        mPlayerManagerListener.onVideoInfoLoaded(response.body().getData());
                    } else {
                        StaticUtils.handleRestError(response,mContext);
                        mPlayerManagerListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<VideoInfoModel>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mPlayerManagerListener.onLoadFailed();
            }
        });

    }

    /**
     * An empty reason list still counts as loaded. This path never reports errors through
     * StaticUtils, on either branch.
     */
    public void loadFlagReasons(){
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.getFlagReasons().enqueue(new Callback<BaseResponseModel<List<ParameterKeyValueModel>>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<List<ParameterKeyValueModel>>> call, Response<BaseResponseModel<List<ParameterKeyValueModel>>> response) {

                if(mPlayerManagerListener != null) {
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        mPlayerManagerListener.onReasonsLoaded(response.body().getData());
                    } else {
                        mPlayerManagerListener.onReasonsLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<List<ParameterKeyValueModel>>> call, Throwable t) {
                mPlayerManagerListener.onReasonsLoadFailed();
            }
        });

    }

    /**
     * values holds the ids of the chosen reasons and is sent with the video id in one request.
     */
    public void putFlags(int videoId, List<Integer>values){
        VideoFlagsRequest videoFlagsRequest = new VideoFlagsRequest();
        videoFlagsRequest.setReasonIds(values);
        videoFlagsRequest.setVideoId(videoId);

        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.putFlags(videoFlagsRequest).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {

                if(mPlayerManagerListener != null) {
                    // Requires both a body with data and HTTP 200, so a 200 response whose body
                    // has null data is reported as not sent.
                    if (response != null && response.body() != null && response.body().getData() != null && response.code() == 200) {
                        mPlayerManagerListener.onFlagsSended();
                    } else {
                        mPlayerManagerListener.onFlagsNotSended();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                mPlayerManagerListener.onFlagsNotSended();
            }
        });

    }

    /**
     * Sends a like for the video. Success uses the same double check as putFlags: body data
     * present and HTTP 200.
     */
    public void putLike(int videoId){
        VideoLikeRequest videoLikeRequest = new VideoLikeRequest();
        videoLikeRequest.setVideoId(videoId);

        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.putLike(videoLikeRequest).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {

                if(mPlayerManagerListener != null) {
                    if (response != null && response.body() != null && response.body().getData() != null  && response.code() == 200) {
                        mPlayerManagerListener.onLiked();
                    } else {
                        mPlayerManagerListener.onLikeFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                mPlayerManagerListener.onLikeFail();
            }
        });

    }

    /**
     * Records a view only for positive ids, so 0 or a negative id sends nothing. Each attempt is
     * logged with the video id.
     */
    public void addVideoView(int id) {
        if (id > 0) {
            Log.d("COUNT_VIDEO", "Count Video View id = " + id);

            VideoViewRequest videoViewRequest = new VideoViewRequest();
            videoViewRequest.setVideoId(id);

            DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

            restService.addViewToVideo(videoViewRequest).enqueue(new Callback<BaseResponseModel<Void>>() {
                // Both callbacks are empty, so the outcome of the view count never reaches the
                // listener or the user.
                @Override
                public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {

                }

                @Override
                public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {

                }
            });
        }
    }

}
