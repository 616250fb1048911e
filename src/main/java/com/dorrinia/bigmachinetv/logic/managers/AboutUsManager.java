/*
 * Fetches the about-us content asynchronously through the REST service and hands the result to the
 * single listener supplied at construction. loadData enqueues the call and returns at once.
 * Retrofit later answers with either a response or a failure. Each of those paths ends in one
 * listener call, either onDataLoaded or onLoadFailed, unless the listener is null, in which case
 * the result is dropped.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.AboutModel;
import com.dorrinia.bigmachinetv.data.models.responses.AboutResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsManager {
    Context mContext;
    AboutUsListener mAboutUsListener;

    public AboutUsManager(Context context, AboutUsListener aboutUsListener) {
        mContext = context;
        mAboutUsListener = aboutUsListener;
    }

    public void loadData() {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getAboutUs().enqueue(new Callback<BaseResponseModel<AboutResponseModel>>() {

            @Override
            public void onResponse(Call<BaseResponseModel
                    <AboutResponseModel>> call, Response<BaseResponseModel<AboutResponseModel>> response) {
                if (mAboutUsListener != null) {
                    // Every link from the response to the AboutModel is checked. An error status,
                    // which leaves the body null, or a reply without data or model is reported as
                    // a failure instead of throwing.
                    if (response != null
                            && response.body() != null
                            && response.body().getData() != null
                            && response.body().getData().getAboutModel() != null) {
                        mAboutUsListener.onDataLoaded(response.body().getData().getAboutModel());
                    } else {
                        mAboutUsListener.onLoadFailed();
                    }
                }
            }

            // Network or conversion errors arrive here rather than in onResponse, and they are
            // reported the same way as an incomplete response.
            @Override
            public void onFailure(Call<BaseResponseModel
                    <AboutResponseModel>> call, Throwable t) {
                if (mAboutUsListener != null) {
                    mAboutUsListener.onLoadFailed();
                }
            }
        });
    }

    public interface AboutUsListener {
        void onDataLoaded(AboutModel aboutModel);

        void onLoadFailed();
    }
}
