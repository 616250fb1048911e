/*
 * Fetches the terms-of-use content from the REST service asynchronously and reports the result to
 * the listener given at construction. loadData enqueues the request, and Retrofit's callback then
 * passes the nested TermOfUseModel to onDataLoaded when every level of the response is present. A
 * missing level or a transport failure calls onLoadFailed instead. A null listener makes both
 * outcomes silent.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.TermOfUseModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.TermOfUseResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermOfUseManager {

    public interface TermOfUseListener{

        void onDataLoaded(TermOfUseModel termOfUseModel);

        void onLoadFailed();

    }

    Context mContext;
    TermOfUseListener mTermOfUseListener;

    public TermOfUseManager(Context mContext, TermOfUseListener mTermOfUseListener) {
        this.mContext = mContext;
        this.mTermOfUseListener = mTermOfUseListener;
    }

    public void loadData() {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getTermOfUse().enqueue(new Callback<BaseResponseModel<TermOfUseResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<TermOfUseResponseModel>> call, Response<BaseResponseModel<TermOfUseResponseModel>> response) {
                if (mTermOfUseListener != null){
                    // Any null level (response, body, data or model) counts as failure; Retrofit
                    // leaves body null for an HTTP error status, so such replies also end in
                    // onLoadFailed.
                    if(response != null
                            && response.body() != null
                            && response.body().getData() != null
                            && response.body().getData().getTermOfUseModel() != null){
                        mTermOfUseListener.onDataLoaded(response.body().getData().getTermOfUseModel());
                    }else{
                        mTermOfUseListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<TermOfUseResponseModel>> call, Throwable t) {
                if (mTermOfUseListener != null) {
                    mTermOfUseListener.onLoadFailed();
                }
            }
        });
    }
}
