/*
 * Loads the vines list from the REST service and delivers it to the listener given at
 * construction. loadVines enqueues the call. A response goes to handleVinesResponse, which unwraps
 * body, data and list, while a transport failure goes straight to onLoadFailed. Both paths do
 * nothing when the listener is null. Each loadVines call sends a new request, and nothing tracks
 * one already in flight.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.VineModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.VinesResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manager for getting list of /vines
 */
public class VinesListManager {

    public interface VinesListManagerListener {

        /**
         * For each loadVines request with a listener set, exactly one of these two methods is
         * called, from Retrofit's callback.
         */
        void onVinesLoaded(List<VineModel> vineModels);

        void onLoadFailed();
    }

    Context mContext;
    VinesListManagerListener mVinesListManagerListener;

    public VinesListManager(Context mContext, VinesListManagerListener vinesListManagerListener) {
        this.mContext = mContext;
        mVinesListManagerListener = vinesListManagerListener;
    }

    public void loadVines(){
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getVines().enqueue(new Callback<BaseResponseModel<VinesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<VinesResponseModel>> call, Response<BaseResponseModel<VinesResponseModel>> response) {
                handleVinesResponse(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<VinesResponseModel>> call, Throwable t) {
                if (mVinesListManagerListener != null){
                    mVinesListManagerListener.onLoadFailed();
                }
            }
        });
    }

    /**
     * The list is handed over as returned, so an empty but non-null list arrives through
     * onVinesLoaded, not as a failure. Only a null at some level triggers onLoadFailed, including
     * an error status where Retrofit leaves body null.
     */
    private void handleVinesResponse(Response<BaseResponseModel<VinesResponseModel>> response){
        if (mVinesListManagerListener != null){
            if (response != null
                    && response.body() != null
                    && response.body().getData() != null
                    && response.body().getData().getVines() != null ){
                mVinesListManagerListener.onVinesLoaded(response.body().getData().getVines());
            }else{
                mVinesListManagerListener.onLoadFailed();
            }
        }
    }
}
