/*
 * Loads partner information from the REST service and reports a single PartnerModel, or a failure,
 * to its listener. loadData enqueues the call asynchronously, and onResponse unwraps
 * BaseResponseModel and then PartnersResponseModel. A null at any level, including the null body
 * of an HTTP error, becomes onLoadFailed, just like a transport failure.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.PartnerModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.PartnersResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartnersManager {

    Context mContext;
    /**
     * Package-private and assigned only in the constructor. With a null listener, loadData still
     * sends the request but reports nothing.
     */
    PartnersManagerListener mManagerListener;

    public PartnersManager(Context mContext, PartnersManagerListener partnersManagerListener) {

        this.mContext = mContext;
        this.mManagerListener = partnersManagerListener;
    }

    public void loadData() {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<PartnersResponseModel>> call = restService.getPartners();

        call.enqueue(new Callback<BaseResponseModel<PartnersResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<PartnersResponseModel>> call, Response<BaseResponseModel<PartnersResponseModel>> response) {
                if (mManagerListener != null) {
                    // Checks four levels in order: response, body, data and partner model. A
                    // Retrofit error reply has a null body, so it fails at the second check.
                    if (response != null && response.body() != null
                            && response.body().getData() != null
                            && response.body().getData().getPartnerModel() != null
                            ) {
                        mManagerListener.onDataLoaded(response.body().getData().getPartnerModel());
                    } else {
                        mManagerListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<PartnersResponseModel>> call, Throwable t) {
                if (mManagerListener != null) {
                    mManagerListener.onLoadFailed();
                }
            }
        });
    }

    public interface PartnersManagerListener {
        void onDataLoaded(PartnerModel model);

        void onLoadFailed();
    }
}
