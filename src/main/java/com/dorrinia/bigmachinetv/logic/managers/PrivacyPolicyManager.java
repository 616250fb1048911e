/*
 * Fetches the privacy policy from the REST service asynchronously and reports the outcome through
 * PrivacyPolicyListener. loadData builds the service from the stored context and enqueues the
 * call. When the call completes, the callback either hands the unwrapped PrivacyPolicyModel to
 * onDataLoaded or signals onLoadFailed. With a null listener, both outcomes are silently dropped.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.PrivacyPolicyModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.PrivacyPolicyResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicyManager {

    /**
     * Used only to obtain the REST service each time loadData runs.
     */
    Context mContext;
    PrivacyPolicyListener mPrivacyPolicyListener;

    public PrivacyPolicyManager(Context context, PrivacyPolicyListener privacyPolicyListener) {
        this.mContext = context;
        this.mPrivacyPolicyListener = privacyPolicyListener;
    }

    public void loadData() {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<PrivacyPolicyResponseModel>> call = apiService.getPrivacy();
        call.enqueue(new Callback<BaseResponseModel<PrivacyPolicyResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<PrivacyPolicyResponseModel>> call,
                                   Response<BaseResponseModel<PrivacyPolicyResponseModel>> response) {
                if (mPrivacyPolicyListener != null) {
                    // Retrofit leaves body() null for non-2xx replies. So an HTTP error, an empty
                    // envelope or a missing policy object at any nesting level all end in
                    // onLoadFailed rather than a null model.
                    if (response != null && response.body() != null && response.body().getData() != null
                            && response.body().getData().getPrivacyPolicyModel() != null) {
                        mPrivacyPolicyListener.onDataLoaded(response.body().getData().getPrivacyPolicyModel());
                    } else {
                        mPrivacyPolicyListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<PrivacyPolicyResponseModel>> call, Throwable t) {
                // Transport or parse failures reach the listener without detail, because the
                // Throwable is not forwarded.
                if (mPrivacyPolicyListener != null) {
                    mPrivacyPolicyListener.onLoadFailed();
                }
            }
        });
    }

    /**
     * When a listener is set, exactly one of these fires per loadData call.
     */
    public interface PrivacyPolicyListener {
        void onDataLoaded(PrivacyPolicyModel model);
        void onLoadFailed();
    }
}
