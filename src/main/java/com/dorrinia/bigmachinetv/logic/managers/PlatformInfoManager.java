/*
 * Sends profile requests for a platform (load its info and the rating list, rename the platform or
 * a channel, change a channel's web site or rating) through the service from RestServiceFactory,
 * and reports each outcome to the one listener given at construction. Each public method builds a
 * request object where needed and enqueues the call asynchronously. The response then goes to a
 * private handler or an inline check, which picks the matching success or failure callback. The
 * success callbacks for the change calls hand back the value the caller passed in, not anything
 * read from the response. Transport failures go through StaticUtils.handleRestError before the
 * listener hears of them, except in loadRating.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.RatingModel;
import com.dorrinia.bigmachinetv.data.models.profile.ChangeChannelNameRequest;
import com.dorrinia.bigmachinetv.data.models.profile.ChangePlatformNameRequest;
import com.dorrinia.bigmachinetv.data.models.profile.ChangeRatingRequest;
import com.dorrinia.bigmachinetv.data.models.profile.ChangeWebSiteRequest;
import com.dorrinia.bigmachinetv.data.models.profile.PlatformInfoResponse;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.RatingResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlatformInfoManager {

    /**
     * Used only to obtain the REST service and to pass to StaticUtils when reporting errors; it is
     * held for the whole life of the manager.
     */
    Context mContext;
    /**
     * The response paths skip all callbacks when this is null, but the onFailure paths call it
     * without a check, so it must be non-null whenever a call can fail at transport level.
     */
    PlatformInfoManagerListener mPlatformInfoManagerListener;

    public PlatformInfoManager(Context context, PlatformInfoManagerListener platformInfoManagerListener){
        mContext = context;
        mPlatformInfoManagerListener = platformInfoManagerListener;
    }

    /**
     * One success and one failure callback per request. Each enqueued call ends in exactly one of
     * its pair, provided the listener is non-null when the response arrives.
     */
    public interface PlatformInfoManagerListener {
        void onPlatformInfoLoaded(PlatformInfoResponse response);

        void onPlatformInfoFailed();

        void ratingsLoaded(List<RatingModel> list);

        void ratingsLoadFail();

        void onPlatformNameChanged(String name);

        void onPlatformNameChangeFailed();
        
        void onChannelNameChanged(String name);

        void onChannelNameChangeFailed();
        
        void onWebSiteChanged(String name);

        void onWebSiteChangeFailed();

        void onRatingChanged(RatingModel model);

        void onRatingChangeFailed();
    }

    /**
     * Fetches the rating choices. Success needs a body with data and a non-null item list, so an
     * empty list still counts as loaded. Unlike the other loads it checks no code and never calls
     * handleRestError.
     */
    public void loadRating() {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.getRatings().enqueue(new Callback<BaseResponseModel<RatingResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<RatingResponseModel>> call, Response<BaseResponseModel<RatingResponseModel>> response) {
                if(mPlatformInfoManagerListener != null) {
                    if(response != null && response.body() != null && response.body().getData() != null && response.body().getData().getItems() != null){
                        mPlatformInfoManagerListener.ratingsLoaded(response.body().getData().getItems());
                    }else{
                        mPlatformInfoManagerListener.ratingsLoadFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<RatingResponseModel>> call, Throwable t) {
                mPlatformInfoManagerListener.ratingsLoadFail();
            }
        });
    }

    /**
     * Fetches the current platform profile; handleInfoResponse decides between the loaded and
     * failed callbacks.
     */
    public void loadPlatformInfo(){
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.getPlatformInfo().enqueue(new Callback<BaseResponseModel<PlatformInfoResponse>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<PlatformInfoResponse>> call, Response<BaseResponseModel<PlatformInfoResponse>> response) {
                handleInfoResponse(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<PlatformInfoResponse>> call, Throwable t) {
                // The context-only overload is used here because a transport failure has no
                // Response to inspect.
                StaticUtils.handleRestError(mContext);
                mPlatformInfoManagerListener.onPlatformInfoFailed();
            }
        });

    }

    /**
     * Success needs a body, non-null data and a code of 200 read from the body, not the HTTP
     * status. For example, HTTP 200 carrying a body code of 400 takes the else branch: the error
     * is reported through StaticUtils, then onPlatformInfoFailed is called.
     */
    private void handleInfoResponse(Response<BaseResponseModel<PlatformInfoResponse>>response) {

        if(mPlatformInfoManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null && response.body().getCode()==200) {
                mPlatformInfoManagerListener.onPlatformInfoLoaded(response.body().getData());
            } else {
                StaticUtils.handleRestError(response, mContext);
                mPlatformInfoManagerListener.onPlatformInfoFailed();
            }
        }
    }


    /**
     * The anonymous callback captures name so the same string can be handed to
     * onPlatformNameChanged on success; id is sent as the platform id.
     */
    public void changePlatformName(final String name, int id){
        ChangePlatformNameRequest  changePlatformNameRequest = new ChangePlatformNameRequest();
        changePlatformNameRequest.setName(name);
        changePlatformNameRequest.setPlatformId(id);
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.changePlatformName(changePlatformNameRequest).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
               handleNameResponse(response, name);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mPlatformInfoManagerListener.onPlatformNameChangeFailed();
            }
        });
    }

    /**
     * Uses the same acceptance rule as handleInfoResponse: a body, non-null data and body code
     * 200. On success the listener gets back the name the caller sent, since the response carries
     * no value for it.
     */
    private void handleNameResponse(Response<BaseResponseModel<Void>> response, String name) {

        if(mPlatformInfoManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null && response.body().getCode() == 200) {
                mPlatformInfoManagerListener.onPlatformNameChanged(name);
            } else {
                StaticUtils.handleRestError(response, mContext);
                mPlatformInfoManagerListener.onPlatformNameChangeFailed();
            }
        }
    }

    /**
     * Follows the same flow as changePlatformName, but id is sent as a channel id and the result
     * goes to the channel callbacks.
     */
    public void changeChannelName(final String name, int id){
        ChangeChannelNameRequest changeChannelNameRequest = new ChangeChannelNameRequest();
        changeChannelNameRequest.setName(name);
        changeChannelNameRequest.setChannelId(id);
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.changeChannelName(changeChannelNameRequest).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                handleChannelNameResponse(response, name);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mPlatformInfoManagerListener.onChannelNameChangeFailed();
            }
        });
    }

    /**
     * Mirrors handleNameResponse for channel renames, passing back the name the caller submitted.
     */
    private void handleChannelNameResponse(Response<BaseResponseModel<Void>>response, String channelName) {

        if(mPlatformInfoManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null && response.body().getCode() == 200) {
                mPlatformInfoManagerListener.onChannelNameChanged(channelName);
            } else {
                StaticUtils.handleRestError(response, mContext);
                mPlatformInfoManagerListener.onChannelNameChangeFailed();
            }
        }
    }

    /**
     * The name parameter holds the web site text. It is sent as the website field with id as the
     * channel id, and passed to onWebSiteChanged on success.
     */
    public void changeWebSite(final String name, int id){
        ChangeWebSiteRequest changeWebSiteRequest = new ChangeWebSiteRequest();
        changeWebSiteRequest.setWebsite(name);
        changeWebSiteRequest.setChannelId(id);
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.changeWebSite(changeWebSiteRequest).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                handleSiteResponse(response, name);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mPlatformInfoManagerListener.onWebSiteChangeFailed();
            }
        });
    }

    /**
     * Same acceptance rule as the other handlers; a rejected change is reported through
     * StaticUtils before onWebSiteChangeFailed.
     */
    private void handleSiteResponse(Response<BaseResponseModel<Void>>response, String siteName) {

        if(mPlatformInfoManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null && response.body().getCode() == 200) {
                mPlatformInfoManagerListener.onWebSiteChanged(siteName);
            } else {
                StaticUtils.handleRestError(response, mContext);
                mPlatformInfoManagerListener.onWebSiteChangeFailed();
            }
        }
    }

    /**
     * Only the rating's id goes into the request, but the callback keeps the whole RatingModel so
     * onRatingChanged can return it. A null ratingModel throws here, before any request is built
     * or sent.
     */
    public void changeRating(final RatingModel ratingModel, int id){
        ChangeRatingRequest changeRatingRequest = new ChangeRatingRequest();
        changeRatingRequest.setRatingId(ratingModel.getId());
        changeRatingRequest.setChannelId(id);
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.changeRating(changeRatingRequest).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                handleRatingResponse(response, ratingModel);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mPlatformInfoManagerListener.onRatingChangeFailed();
            }
        });
    }

    /**
     * Same success rule as the other handlers; on success the listener receives the very model the
     * caller passed to changeRating.
     */
    private void handleRatingResponse(Response<BaseResponseModel<Void>>response, RatingModel rating) {

        if(mPlatformInfoManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null && response.body().getCode() == 200) {
                mPlatformInfoManagerListener.onRatingChanged(rating);
            } else {
                StaticUtils.handleRestError(response, mContext);
                mPlatformInfoManagerListener.onRatingChangeFailed();
            }
        }
    }

}
