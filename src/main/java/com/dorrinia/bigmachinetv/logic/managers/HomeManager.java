/*
 * Fetches a featured artist list and platform settings from the REST service, each optionally
 * scoped to one platform by id. Both loads enqueue an asynchronous call and report to one
 * HomeManagerListener. Artist replies are checked in handleOnResponse and settings replies are
 * checked inline. A reply succeeds only when every level down to the needed field is non-null;
 * otherwise the matching failure callback fires. The two requests share only the context and the
 * listener, so they can run in parallel.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.responses.ArtistsResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SettingsResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeManager {
    private Context mContext;
    /**
     * If this is null, results are discarded, and for artists the StaticUtils error handling in
     * handleOnResponse is skipped as well.
     */
    private HomeManagerListener mHomeManagerListener;

    public HomeManager(Context context, HomeManagerListener homeManagerListener) {
        this.mContext = context;
        this.mHomeManagerListener = homeManagerListener;
    }

    /**
     * A platformId above zero selects the filtered endpoint. For example, 3 requests artists of
     * platform 3, while 0 or -1 requests the unfiltered list.
     */
    public void loadFeatureArtists(int platformId) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<ArtistsResponseModel>> call;
        if (platformId > 0)
            call = restService.getArtists(platformId);
        else
            call = restService.getArtists();

        call.enqueue(new Callback<BaseResponseModel<ArtistsResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ArtistsResponseModel>> call, Response<BaseResponseModel<ArtistsResponseModel>> response) {
                handleOnResponse(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<ArtistsResponseModel>> call, Throwable t) {
                if (mHomeManagerListener != null) {
                    mHomeManagerListener.onLoadArtistsFailed();
                }
            }
        });
    }

    /**
     * Success needs the response, its body, the data and the artist list all non-null. An empty
     * but non-null list still counts as success and reaches onArtistsLoaded.
     */
    private void handleOnResponse(Response<BaseResponseModel<ArtistsResponseModel>> response) {
        if (mHomeManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getArtists() != null) {
                mHomeManagerListener.onArtistsLoaded(response.body().getData().getArtists());
            } else {
                // The listener is told first. StaticUtils.handleRestError then receives the same
                // response, which here holds either an HTTP error reply or a body without an
                // artist list.
                mHomeManagerListener.onLoadArtistsFailed();
                StaticUtils.handleRestError(response, mContext);
            }

        }
    }

    /**
     * Same rule as for artists: a positive id fetches settings for that platform, and 0 or
     * below fetches the general platform settings.
     */
    public void loadPlatformSettings(int platformId) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<SettingsResponseModel>> callSettings;

        if (platformId > 0)
            callSettings = restService.getPlatformSettingsWithId(platformId);
        else
            callSettings = restService.getPlatformSettings();

        callSettings.enqueue(new Callback<BaseResponseModel<SettingsResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<SettingsResponseModel>> call, Response<BaseResponseModel<SettingsResponseModel>> response) {
                if (mHomeManagerListener != null) {
                    // A settings object whose name is null counts as a failure even if its other
                    // fields are filled. Unlike the artist path, no StaticUtils error handler is
                    // called on this branch.
                    if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getName() != null) {
                        mHomeManagerListener.onSettingsLoaded(response.body().getData());
                    } else {
                        mHomeManagerListener.onSettingsFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<SettingsResponseModel>> call, Throwable t) {
                // Transport failures of the settings call end in the same onSettingsFailed as an
                // incomplete reply, with the Throwable dropped.
                if (mHomeManagerListener != null) {
                    mHomeManagerListener.onSettingsFailed();
                }
            }
        });

    }

    public interface HomeManagerListener {
        void onArtistsLoaded(List<ArtistModel> artistModelList);

        void onLoadArtistsFailed();

        void onSettingsLoaded(SettingsResponseModel settingsResponseModel);

        void onSettingsFailed();
    }
}
