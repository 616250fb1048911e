/*
 * Performs two requests of a login flow: loading the country list and sending a login request
 * model. The listener is fixed in the constructor, but a Context is passed into each call, so the
 * manager holds no context between requests. Both success callbacks forward the raw Retrofit
 * Response without checking its status or body, which leaves interpretation to the listener.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.requests.LoginRequestModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CountriesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.LoginResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginManager {

    /**
     * This is the only state the manager keeps. If it is null, replies are dropped without notice.
     */
    private LoginListener mListener;

    public LoginManager(LoginListener listener){
        mListener = listener;
    }

    public interface LoginListener {
        void onResponseCountries(Response<BaseResponseModel<CountriesResponseModel>> response);
        void onFailureCountries();
        void onResponseLogin(Response<BaseResponseModel<LoginResponseModel>> response);
        void onResponseLoginFailed();
    }

    public void getCountries(Context mContext) {

        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<CountriesResponseModel>> getCountries = restService.getCountries();
        getCountries.enqueue(new Callback<BaseResponseModel<CountriesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<CountriesResponseModel>> call, Response<BaseResponseModel<CountriesResponseModel>> response) {
                // HTTP error statuses also land here, because Retrofit uses onFailure only for
                // transport and conversion errors.
                if (mListener != null) {
                    mListener.onResponseCountries(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<CountriesResponseModel>> call, Throwable t) {
                if(mListener != null) {
                    mListener.onFailureCountries();
                }
            }
        });
    }


    /**
     * Sends the request model unchanged. The context is used only to obtain the service and is not
     * stored.
     */
    public void login(LoginRequestModel loginRequestModel, Context mContext) {

        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<LoginResponseModel>> login = restService.login(loginRequestModel);
        login.enqueue(new Callback<BaseResponseModel<LoginResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<LoginResponseModel>> call, Response<BaseResponseModel<LoginResponseModel>> response) {
                if (mListener != null) {
                    mListener.onResponseLogin(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<LoginResponseModel>> call, Throwable t) {
                // A transport failure reaches the listener without details, because the Throwable
                // is dropped.
                if (mListener != null) {
                    mListener.onResponseLoginFailed();
                }
            }
        });
    }

}
