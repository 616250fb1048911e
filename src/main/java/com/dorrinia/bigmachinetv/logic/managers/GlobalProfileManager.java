/*
 * Loads profile data and a separate PVC record from the REST service and hands each to one
 * listener. Both methods follow the same path: they enqueue an asynchronous call, then onResponse
 * unwraps the BaseResponseModel and delivers only its data object. A null at any level falls back
 * to the failure callback, so transport failures and empty or error replies end in the same method
 * and the listener cannot tell them apart. The two loads are independent and can run in either
 * order or at the same time.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalProfileManager {

    /**
     * Package-private fields set in the constructor. With a null listener, both loads still send
     * their requests but report nothing.
     */
    Context mContext;
    GlobalProfileManagerListener mGlobalProfileManagerListener;

    public GlobalProfileManager(Context mContext, GlobalProfileManagerListener globalProfileManagerListener) {
        this.mContext = mContext;
        this.mGlobalProfileManagerListener = globalProfileManagerListener;
    }

    public void loadProfileData() {

        final DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<ProfileModel>> call = restService.getProfile();

        call.enqueue(new Callback<BaseResponseModel<ProfileModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ProfileModel>> call, Response<BaseResponseModel<ProfileModel>> response) {
                if (mGlobalProfileManagerListener != null){
                    // Retrofit leaves body() null for a non-2xx reply, so an HTTP error takes the
                    // failure branch, just like a successful reply whose data field is null.
                    if ( response != null && response.body() != null && response.body().getData() != null)
                        mGlobalProfileManagerListener.onProfileInfoLoaded(response.body().getData());
                    else
                        mGlobalProfileManagerListener.onProfileLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<ProfileModel>> call, Throwable t) {
                if (mGlobalProfileManagerListener != null) {
                    mGlobalProfileManagerListener.onProfileLoadFailed();
                }
            }
        });

    }

    public void loadUserPvc(){

        final DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<ProfilePvcModel>> call = restService.getUserPvc();

        call.enqueue(new Callback<BaseResponseModel<ProfilePvcModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ProfilePvcModel>> call, Response<BaseResponseModel<ProfilePvcModel>> response) {
                if (mGlobalProfileManagerListener != null){
                    // Uses the same null chain as the profile load: only a non-null data object
                    // counts as success, and its fields are not inspected.
                    if ( response != null && response.body() != null && response.body().getData() != null) {
                        mGlobalProfileManagerListener.onUserPvcloaded(response.body().getData());
                    } else {
                        mGlobalProfileManagerListener.onUserPvcLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<ProfilePvcModel>> call, Throwable t) {

                // A network or parse failure reports the same way as an empty reply, with the
                // Throwable dropped.
                if (mGlobalProfileManagerListener != null) {
                    mGlobalProfileManagerListener.onUserPvcLoadFailed();
                }
            }
        });
    }

    public interface GlobalProfileManagerListener{

        void onProfileInfoLoaded(ProfileModel profileModel);
        void onProfileLoadFailed();
        void onUserPvcloaded(ProfilePvcModel profilePvcModel);
        void onUserPvcLoadFailed();

    }

}
