/*
 * Supports sign-up: it loads the pick-lists a registration form needs (countries, states, cities,
 * secret questions), checks the form locally, and submits it. Each network method takes the
 * context per call, enqueues one Retrofit request, and forwards the raw Retrofit Response to
 * RegLoginListener without inspecting it. Status and body checks are therefore left to the
 * listener, and only transport failures are translated into the onFailureX callbacks.
 * checkOtherFields runs synchronously and reports the first invalid field as a toast on the given
 * view.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.requests.SignUpRequestModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CityResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CountriesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SecretQuestionsResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SignUpResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.StateResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.presentation.mvpviews.RegistrationFragmentMvpView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegManager {

    /**
     * May be null. Every callback checks it first, so replies to a null listener are dropped.
     */
    private RegLoginListener mListener;

    public RegManager(RegLoginListener listener) {
        mListener = listener;
    }

    /**
     * Context is taken per call rather than stored, so the manager keeps no reference to it
     * between requests.
     */
    public void getCountries(Context context) {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(context);
        Call<BaseResponseModel<CountriesResponseModel>> call = apiService.getCountries();
        call.enqueue(new Callback<BaseResponseModel<CountriesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<CountriesResponseModel>> call, Response<BaseResponseModel<CountriesResponseModel>> response) {
                if (mListener != null) {
                    // The response may be a non-2xx reply with a null body. Retrofit routes those
                    // here rather than to onFailure, so the listener must check it.
                    mListener.onResponseCountries(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<CountriesResponseModel>> call, Throwable t) {
                if (mListener != null) {
                    mListener.onFailureCountries();
                }
            }
        });
    }

    public void getSecretQuestion(Context context) {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(context);
        Call<BaseResponseModel<SecretQuestionsResponseModel>> call = apiService.getSecretQuestions();
        call.enqueue(new Callback<BaseResponseModel<SecretQuestionsResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<SecretQuestionsResponseModel>> call, Response<BaseResponseModel<SecretQuestionsResponseModel>> response) {
                if (mListener != null) {
                    mListener.onResponseSecretQuestions(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<SecretQuestionsResponseModel>> call, Throwable t) {
                if (mListener != null) {
                    mListener.onFailureSecretQuestions();
                }
            }
        });
    }

    /**
     * Forwards countryId unchanged to the states endpoint, so it must be in whatever form that
     * endpoint expects.
     */
    public void getStates(String countryId, Context context) {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(context);
        Call<BaseResponseModel<StateResponseModel>> call = apiService.getStates(countryId);
        call.enqueue(new Callback<BaseResponseModel<StateResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<StateResponseModel>> call, Response<BaseResponseModel<StateResponseModel>> response) {
                if (mListener != null) {
                    mListener.onResponseStates(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<StateResponseModel>> call, Throwable t) {
                if (mListener != null) {
                    mListener.onFailureStates();
                }
            }
        });
    }

    /**
     * Same pattern as getStates, keyed by the state id string.
     */
    public void getCities(String stateId, Context context) {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(context);
        Call<BaseResponseModel<CityResponseModel>> call = apiService.getCities(stateId);
        call.enqueue(new Callback<BaseResponseModel<CityResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<CityResponseModel>> call, Response<BaseResponseModel<CityResponseModel>> response) {
                if (mListener != null) {
                    mListener.onResponseCities(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<CityResponseModel>> call, Throwable t) {
                if (mListener != null) {
                    mListener.onFailureCities();
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: personal fields, then contact and date fields, then the secret
     * answer. Only the first failure is shown as a toast, and the rest are skipped. A null view
     * returns false with no toast.
     */
    public boolean checkOtherFields(RegistrationFragmentMvpView view, Context mContext,
                                    SignUpRequestModel signUpRequestModel) {
        boolean result = false;
        if (view != null) {
            if (checkPersonalityFields(signUpRequestModel, view, mContext)) {
                if (checkDataFields(signUpRequestModel, view, mContext)) {
                    // Reached only after both groups pass, so a missing answer is reported last.
                    // Like the other getters, the answer is dereferenced, so it must be an empty
                    // string rather than null when unset.
                    if (signUpRequestModel.getSecretAnswer().isEmpty()) {
                        view.showToast(mContext.getString(R.string.req_error_answer));
                    } else {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Order is phone, email, birth date, then zip. Each empty value shows its own message, and the
     * first hit ends the check.
     */
    private boolean checkDataFields(SignUpRequestModel signUpRequestModel, RegistrationFragmentMvpView view, Context mContext) {
        boolean result = false;
        if (signUpRequestModel.getPhone().isEmpty()) {
            view.showToast(mContext.getString(R.string.req_error_phone));
        } else {
            // One message covers both an empty email and one that isEmailValid on the request
            // model rejects.
            if (signUpRequestModel.getEmail().isEmpty() || !signUpRequestModel.isEmailValid()) {
                view.showToast(mContext.getString(R.string.req_error_email));
            } else {
                if (signUpRequestModel.getbDate().isEmpty()) {
                    view.showToast(mContext.getString(R.string.req_error_date));
                } else {
                    if (signUpRequestModel.getZipCode().isEmpty()) {
                        view.showToast(mContext.getString(R.string.req_error_zip));
                    } else {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Order is password present, password length, first name, then last name. Password problems
     * are therefore reported before any name problem.
     */
    private boolean checkPersonalityFields(SignUpRequestModel signUpRequestModel, RegistrationFragmentMvpView view, Context mContext) {
        boolean result = false;
        if (signUpRequestModel.getPassword().isEmpty()) {
            view.showToast(mContext.getString(R.string.req_error_pass_empty));
        } else {
            // The minimum length is 8. For example, a 7-character password shows
            // req_error_pass_short, while an 8-character one passes on to the name checks.
            if (signUpRequestModel.getPassword().length() < 8) {
                view.showToast(mContext.getString(R.string.req_error_pass_short));
            } else {
                if (signUpRequestModel.getFirstName().isEmpty()) {
                    view.showToast(mContext.getString(R.string.req_error_first_name));
                } else {
                    if (signUpRequestModel.getLastName().isEmpty()) {
                        view.showToast(mContext.getString(R.string.req_error_last_name));
                    } else {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Submits the request unchanged. Callers are expected to gate this on checkOtherFields
     * returning true, since signUp itself does no validation.
     */
    public void signUp(Context context, SignUpRequestModel signUpRequestModel) {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(context);
        Call<BaseResponseModel<SignUpResponseModel>> call = apiService.signUp(signUpRequestModel);
        call.enqueue(new Callback<BaseResponseModel<SignUpResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<SignUpResponseModel>> call, Response<BaseResponseModel<SignUpResponseModel>> response) {
                if (mListener != null) {
                    mListener.onResponseSignUp(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<SignUpResponseModel>> call, Throwable t) {
                if (mListener != null) {
                    mListener.onFailureSignUp();
                }
            }
        });
    }

    /**
     * Each request has a response/failure pair. The response methods receive the full Retrofit
     * Response, so HTTP status and error-body handling happen in the listener.
     */
    public interface RegLoginListener {
        void onResponseCountries(Response<BaseResponseModel<CountriesResponseModel>> response);

        void onFailureCountries();

        void onResponseSecretQuestions(Response<BaseResponseModel<SecretQuestionsResponseModel>> response);

        void onFailureSecretQuestions();

        void onResponseStates(Response<BaseResponseModel<StateResponseModel>> response);

        void onFailureStates();

        void onResponseCities(Response<BaseResponseModel<CityResponseModel>> response);

        void onFailureCities();

        void onResponseSignUp(Response<BaseResponseModel<SignUpResponseModel>> response);

        void onFailureSignUp();
    }
}
