/*
 * Sends confirmation-code requests to the REST service and reports the outcome to one listener.
 * The requests confirm a code, confirm a changed phone number, resend a code, and confirm a code
 * in the forgot-password flow. Each public method enqueues its own call and returns at once. The
 * three confirm methods share one pattern: a complete body goes to an onCodeConfirmed overload,
 * and anything else goes through StaticUtils.handleRestError before onLoadFailed. Resend reports
 * onResendSended whether it succeeds or fails, and a null listener turns every callback into a
 * no-op.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.requests.ConfirmCodeRequestModel;
import com.dorrinia.bigmachinetv.data.models.requests.ConfirmCodeUpdateNumberRequestModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ConfirmCodeResponse;
import com.dorrinia.bigmachinetv.data.models.responses.ConfirmCodeUpdateNumberResponse;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmCodeManager {
    private Context mContext;
    private ConfirmCodeManagerListener mConfirmCodeManagerListener;

    public ConfirmCodeManager(Context context, ConfirmCodeManagerListener confirmCodeManagerListener) {
        mContext = context;
        mConfirmCodeManagerListener = confirmCodeManagerListener;
    }

    /**
     * The result arrives as ConfirmCodeUpdateNumberResponse, so the listener's second
     * onCodeConfirmed overload is the one called.
     */
    public void confirmUpdateNumber(ConfirmCodeUpdateNumberRequestModel confirmCodeUpdateNumberRequestModel) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.confirmNumberPhone(confirmCodeUpdateNumberRequestModel).enqueue(new Callback<BaseResponseModel<ConfirmCodeUpdateNumberResponse>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ConfirmCodeUpdateNumberResponse>> call,
                                   Response<BaseResponseModel<ConfirmCodeUpdateNumberResponse>> response) {
                if (mConfirmCodeManagerListener != null) {
                    // Success needs a body with data. An error status leaves the body null and
                    // falls to the else branch.
                    if (response != null
                            && response.body() != null
                            && response.body().getData() != null) {
                        mConfirmCodeManagerListener.onCodeConfirmed(response.body().getData());
                    } else {
                        // The raw response goes to handleRestError before onLoadFailed. onFailure
                        // skips that step because it has no response to pass.
                        StaticUtils.handleRestError(response, mContext);
                        mConfirmCodeManagerListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<ConfirmCodeUpdateNumberResponse>> call, Throwable t) {
                if (mConfirmCodeManagerListener != null) {
                    mConfirmCodeManagerListener.onLoadFailed();
                }
            }
        });
    }

    /**
     * Posts the code for confirmation. Success goes to the ConfirmCodeResponse overload of
     * onCodeConfirmed.
     */
    public void confirm(ConfirmCodeRequestModel confirmCodeRequestModel) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.postConfirmCode(confirmCodeRequestModel).enqueue(new Callback<BaseResponseModel<ConfirmCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ConfirmCodeResponse>> call,
                                   Response<BaseResponseModel<ConfirmCodeResponse>> response) {
                if (mConfirmCodeManagerListener != null) {
                    if (response != null
                            && response.body() != null
                            && response.body().getData() != null) {
                        mConfirmCodeManagerListener.onCodeConfirmed(response.body().getData());
                    } else {
                        StaticUtils.handleRestError(response, mContext);
                        mConfirmCodeManagerListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<ConfirmCodeResponse>> call, Throwable t) {
                if (mConfirmCodeManagerListener != null) {
                    mConfirmCodeManagerListener.onLoadFailed();
                }
            }
        });
    }

    /**
     * Asks the server to send the code again, using the same request model as confirm.
     */
    public void resend(ConfirmCodeRequestModel confirmCodeRequestModel) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.postResendCode(confirmCodeRequestModel).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call,
                                   Response<BaseResponseModel<Void>> response) {
                // The response is not inspected, so even an error status reports onResendSended.
                if (mConfirmCodeManagerListener != null) {

                    mConfirmCodeManagerListener.onResendSended();

                }
            }

            // A transport failure also reports onResendSended, so this callback alone does not
            // tell the listener whether a new code went out.
            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                if (mConfirmCodeManagerListener != null) {
                    mConfirmCodeManagerListener.onResendSended();
                }
            }
        });
    }

    /**
     * Same flow as confirm, but through the forgot-password service call. The listener receives
     * the same ConfirmCodeResponse overload, so a caller that starts both flows must track which
     * one it is waiting on.
     */
    public void confirmForgotPass(ConfirmCodeRequestModel confirmCodeRequestModel) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getForgotConfirmCode(confirmCodeRequestModel).enqueue(new Callback<BaseResponseModel<ConfirmCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ConfirmCodeResponse>> call,
                                   Response<BaseResponseModel<ConfirmCodeResponse>> response) {
                if (mConfirmCodeManagerListener != null) {
                    if (response != null
                            && response.body() != null
                            && response.body().getData() != null) {
                        mConfirmCodeManagerListener.onCodeConfirmed(response.body().getData());
                    } else {
                        StaticUtils.handleRestError(response, mContext);
                        mConfirmCodeManagerListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<ConfirmCodeResponse>> call, Throwable t) {
                if (mConfirmCodeManagerListener != null) {
                    mConfirmCodeManagerListener.onLoadFailed();
                }
            }
        });
    }

    /**
     * Implementers get one onCodeConfirmed per response type. onLoadFailed is shared by all three
     * confirm calls, while resend uses only onResendSended.
     */
    public interface ConfirmCodeManagerListener {
        void onCodeConfirmed(ConfirmCodeResponse response);

        void onCodeConfirmed(ConfirmCodeUpdateNumberResponse response);

        void onResendSended();

        void onLoadFailed();
    }

}
