/*
 * Drives a password-recovery flow over the REST service: it loads the country list, fetches a
 * secret question for an account, and submits a secret answer with a phone number. Each public
 * method builds a request, enqueues it asynchronously and later reports to the single
 * ForgotPassListener given at construction. Success callbacks pass the raw Retrofit Response
 * through without checking it, so the listener must inspect the status and body itself. The
 * manager keeps no state between calls and enforces no order among getCountries, requestForgotPass
 * and confirmCode.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.requests.ConfirmForgotRequestModel;
import com.dorrinia.bigmachinetv.data.models.requests.SecretQuestionRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ConfirmCodeResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CountriesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SecretQuestionResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassManager {
    private Context mContext;

    /**
     * Receives every outcome. If it is null, each callback skips it, so all results are silently
     * dropped.
     */
    private ForgotPassListener mListener;

    public ForgotPassManager(ForgotPassListener forgotPassListener, Context context){
        mListener = forgotPassListener;
        mContext = context;
    }

    public void getCountries() {

        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<CountriesResponseModel>> getCountries = restService.getCountries();
        getCountries.enqueue(new Callback<BaseResponseModel<CountriesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<CountriesResponseModel>> call, Response<BaseResponseModel<CountriesResponseModel>> response) {
                // Retrofit calls onResponse for any HTTP reply, including 4xx and 5xx statuses, so
                // a server error arrives here rather than in onFailure.
                if (mListener != null) {
                    mListener.onResponseCountries(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<CountriesResponseModel>> call, Throwable t) {
                // onFailure covers transport and conversion errors, such as no network or an
                // unparsable body. The Throwable is discarded, so the listener learns only that
                // the call failed.
                if(mListener != null) {
                    mListener.onFailureCountries();
                }
            }
        });
    }

    /**
     * Sends the model unchanged to the secret-question endpoint; the reply arrives in
     * onResponseSecretQuestion.
     */
    public void requestForgotPass(SecretQuestionRequest model){

        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<SecretQuestionResponseModel>> requestForgot = restService.getSecretQuestion(model);
        requestForgot.enqueue(new Callback<BaseResponseModel<SecretQuestionResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<SecretQuestionResponseModel>> call, Response<BaseResponseModel<SecretQuestionResponseModel>> response) {
                if (mListener != null) {
                    mListener.onResponseSecretQuestion(response);
                }
            }
            @Override
            public void onFailure(Call<BaseResponseModel<SecretQuestionResponseModel>> call, Throwable t) {
                if (mListener != null) {
                    // A transport failure of the question request is reported through
                    // onFailureConfirmation, because the interface has no failure method specific
                    // to this step.
                    mListener.onFailureConfirmation();
                }
            }
        });

    }
    /**
     * Packs the phone string and the answer into a new ConfirmForgotRequestModel as given, with no
     * formatting, validation or null check here.
     */
    public void confirmCode(String fullPhone, final String answer){
        ConfirmForgotRequestModel confirmForgotRequestModel = new ConfirmForgotRequestModel();
        confirmForgotRequestModel.setPhone(fullPhone);
        confirmForgotRequestModel.setSecretAnswer(answer);
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<ConfirmCodeResponseModel>> requestForgot = restService.getForgotConfirm(confirmForgotRequestModel);
        requestForgot.enqueue(new Callback<BaseResponseModel<ConfirmCodeResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ConfirmCodeResponseModel>> call, Response<BaseResponseModel<ConfirmCodeResponseModel>> response) {
                if (mListener != null) {
                    mListener.onResponseForgotCode(response);
                }
            }
            @Override
            public void onFailure(Call<BaseResponseModel<ConfirmCodeResponseModel>> call, Throwable t) {
                if (mListener != null) {
                    mListener.onFailureForgotCode();
                }
            }
        });
    }

    /**
     * Callbacks for the three requests, each a response method paired with a failure method. The
     * response methods receive the undecoded Response, error statuses included.
     */
    public interface ForgotPassListener {
        void onResponseCountries(Response<BaseResponseModel<CountriesResponseModel>> response);
        void onFailureCountries();
        void onResponseSecretQuestion(Response<BaseResponseModel<SecretQuestionResponseModel>> response);
        void onFailureConfirmation();
        void onResponseForgotCode(Response<BaseResponseModel<ConfirmCodeResponseModel>> response);
        void onFailureForgotCode();
    }
}
