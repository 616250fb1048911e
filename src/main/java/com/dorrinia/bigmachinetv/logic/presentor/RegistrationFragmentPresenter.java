/*
 * Runs the sign-up form. The user picks a country, then a state within it, then a city within that
 * state, plus a secret question. Each list is fetched through RegManager, cached, and reused on
 * later clicks. RegManager reports each fetch and the sign-up call through the RegLoginListener
 * callbacks here, which clear the shared isLoading flag, update the view and fill the caches. On
 * confirm the selections are copied as ids into the request and RegManager checks the other fields
 * before sign-up is sent. A successful reply opens ConfirmationCodeFragment with the entered phone
 * and password.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.os.Bundle;
import android.util.Log;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CityModel;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.SecretQuestionModel;
import com.dorrinia.bigmachinetv.data.models.StateModel;
import com.dorrinia.bigmachinetv.data.models.requests.SignUpRequestModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CityResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CountriesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SecretQuestionsResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SignUpResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.StateResponseModel;
import com.dorrinia.bigmachinetv.logic.managers.RegManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.ConfirmationCodeFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.RegistrationFragmentMvpView;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.ArrayList;

import retrofit2.Response;

public class RegistrationFragmentPresenter extends BasePresentor<RegistrationFragmentMvpView> implements RegManager.RegLoginListener {

    /**
     * Created with this presenter as its listener, so every result comes back through the
     * onResponse and onFailure callbacks below.
     */
    private RegManager mManager;

    private CountryModel mCountryModel;
    private ArrayList<CountryModel> mCountries;

    private StateModel mStateModel;
    private ArrayList<StateModel> mStates;

    private CityModel mCityModel;
    private ArrayList<CityModel> mCities;

    private ArrayList<SecretQuestionModel> mQuestions;
    private SecretQuestionModel mSecretQuestion;

    /**
     * Kept from the last confirm so the sign-up success callback can pass on its phone and
     * password.
     */
    private SignUpRequestModel mTempSignUpModel;

    /**
     * A single flag covers every list fetch. While any fetch is pending, clicks for another list
     * do not start a new request.
     */
    private boolean isLoading = false;

    public RegistrationFragmentPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mManager = new RegManager(this);
    }

    /**
     * The model is remembered before validation, so even a rejected attempt replaces the stored
     * one. Loading is shown after the sign-up call is issued, and isLoading is not set for this
     * request.
     */
    public void onConfirmClicked(SignUpRequestModel signUpRequestModel) {
        mTempSignUpModel = signUpRequestModel;
        if (checkSignUpRequestModel(signUpRequestModel)) {
            mManager.signUp(mContext, signUpRequestModel);
            if (isViewAttached()) {
                getView().showLoading();
            }
        }
    }

    /**
     * Works through country, state, city and secret question in that order, writing each
     * selection's id into the request as it goes. The first one missing, when a view is attached,
     * shows its toast and returns false. The passed model is changed in place, and the final
     * answer comes from RegManager.checkOtherFields.
     */
    private boolean checkSignUpRequestModel(SignUpRequestModel signUpRequestModel) {
        if (mCountryModel == null && isViewAttached()) {
            getView().showToast(mContext.getString(R.string.req_error_choose_country));
            return false;
        } else {
            signUpRequestModel.setCountryId(mCountryModel.getId());
        }
        if (mStateModel == null && isViewAttached()) {
            getView().showToast(mContext.getString(R.string.req_error_choose_state));
            return false;
        } else {
            signUpRequestModel.setDistrictId(mStateModel.getStateId());
        }
        if (mCityModel == null && isViewAttached()) {
            getView().showToast(mContext.getString(R.string.req_error_choose_city));
            return false;
        } else {
            signUpRequestModel.setCityId(mCityModel.getCityId());
        }
        if (mSecretQuestion == null && isViewAttached()) {
            getView().showToast(mContext.getString(R.string.req_error_choose_question));
            return false;
        } else {
            signUpRequestModel.setSecretQuestionId(mSecretQuestion.getId());
        }
        return mManager.checkOtherFields(getView(), mContext, signUpRequestModel);


    }

    /**
     * With a cached list the loader is hidden and the list shown at once. Otherwise a fetch
     * starts, unless any fetch is already running.
     */
    public void onCountriesClicked() {
        if (mCountries != null && getView() != null) {
            getView().hideLoading();
            getView().showCountries(mCountries);
        } else {
            if (!isLoading) {
                if (getView() != null) {
                    getView().showLoading();
                }
                isLoading = true;

                mManager.getCountries(mContext);
            }
        }
    }

    @Override
    public void onResponseCountries(Response<BaseResponseModel<CountriesResponseModel>> response) {
        // Cleared first, so a new fetch can start whatever the outcome.
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getCountries() != null) {
            Log.i("mTAG", "countries success");
            if (isViewAttached()) {
                getView().hideLoading();
                // Cached only while a view is attached. A late result with no view leaves the
                // cache empty, and the next click fetches again.
                mCountries = (ArrayList<CountryModel>) response.body().getData().getCountries();
                getView().showCountries(response.body().getData().getCountries());
            }
        } else {
            if (isViewAttached()) {
                getView().hideLoading();
            }
            StaticUtils.handleRestError(response, mContext);
        }
    }

    @Override
    public void onFailureCountries() {
        // Failure callbacks test getView() rather than isViewAttached(), show a list-specific
        // toast, and clear the flag last.
        if (getView() != null) {
            getView().hideLoading();
            getView().showToast(mContext.getString(R.string.error_countries));
        }
        isLoading = false;
    }

    @Override
    public void onResponseSecretQuestions(Response<BaseResponseModel<SecretQuestionsResponseModel>> response) {
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getQuestions() != null) {
            if (isViewAttached()) {
                getView().hideLoading();
                // Cached for getSecretQuestions, which shows this list instead of fetching again.
                mQuestions = (ArrayList<SecretQuestionModel>) response.body().getData().getQuestions();
                getView().showQuestions(mQuestions);
            }
        } else {
            if (isViewAttached()) {
                getView().hideLoading();
            }
            StaticUtils.handleRestError(response, mContext);
        }
    }

    @Override
    public void onFailureSecretQuestions() {
        if (getView() != null) {
            getView().hideLoading();
            getView().showToast(mContext.getString(R.string.error_questions));
        }
        isLoading = false;
    }

    @Override
    public void onResponseStates(Response<BaseResponseModel<StateResponseModel>> response) {
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getStates() != null) {
            if (isViewAttached()) {
                getView().hideLoading();
                // Cached until setCountry drops it, so states are fetched once per chosen country.
                mStates = (ArrayList<StateModel>) response.body().getData().getStates();
                getView().showStates(mStates);
            }
        } else {
            Log.i("mTAG", "Login error");
            if (isViewAttached()) {
                getView().hideLoading();
            }
            StaticUtils.handleRestError(response, mContext);
        }
    }

    @Override
    public void onFailureStates() {
        if (getView() != null) {
            getView().hideLoading();
            getView().showToast(mContext.getString(R.string.req_error_states));
        }
        isLoading = false;
    }

    @Override
    public void onResponseCities(Response<BaseResponseModel<CityResponseModel>> response) {
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getCities() != null) {
            if (isViewAttached()) {
                getView().hideLoading();
                // Cached until setStateModel drops it, so cities are fetched once per chosen
                // state.
                mCities = (ArrayList<CityModel>) response.body().getData().getCities();
                getView().showCities(mCities);
            }
        } else {
            if (isViewAttached()) {
                getView().hideLoading();
            }
            StaticUtils.handleRestError(response, mContext);
        }
    }

    @Override
    public void onFailureCities() {
        if (getView() != null) {
            getView().hideLoading();
            getView().showToast(mContext.getString(R.string.req_error_cities));
        }
        isLoading = false;
    }

    @Override
    public void onResponseSignUp(Response<BaseResponseModel<SignUpResponseModel>> response) {
        isLoading = false;
        // Success requires a non-null message in the payload; the message text itself is not
        // shown.
        if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getMessage() != null) {
            if (isViewAttached()) {
                getView().hideLoading();
                Bundle bundle = new Bundle();
                // Bundle keys are used exactly as spelled here, so the receiving fragment must
                // read the same strings.
                bundle.putString("pnoneNumber", mTempSignUpModel.getPhone());
                bundle.putString("password", mTempSignUpModel.getPassword());
                openFragment(ConfirmationCodeFragment.class, true, bundle);

            }
        } else {
            if (isViewAttached()) {
                getView().hideLoading();
            }
            StaticUtils.handleRestError(response, mContext);
        }
    }

    @Override
    public void onFailureSignUp() {
        if (getView() != null) {
            getView().hideLoading();
            getView().showToast(mContext.getString(R.string.req_error_sign_up));
        }
        isLoading = false;
    }

    /**
     * Days below 10 get a leading zero, so 5 prints as 05. The month is shown as month + 1, which
     * is why it is padded below 9: month 8 prints as 09 and month 9 as 10. The result reads
     * day.month.year.
     */
    public void onDateReceived(int year, int month, int day) {
        StringBuilder mDateText = new StringBuilder();
        mDateText.append(day < 10 ? "0" : "").append(day).append(".").append(month < 9 ? "0" : "").append(month + 1).append(".").append(year);
        if (isViewAttached()) {
            getView().showDate(mDateText.toString());
        }
    }

    /**
     * Follows the same cache-or-fetch pattern as the country list, but for secret questions.
     */
    public void getSecretQuestions() {
        if (mQuestions != null && getView() != null) {
            getView().hideLoading();
            getView().showQuestions(mQuestions);
        } else {
            if (!isLoading) {
                if (getView() != null) {
                    getView().showLoading();
                }
                isLoading = true;
                mManager.getSecretQuestion(mContext);
            }
        }
    }

    public void setSecretQuestion(SecretQuestionModel secretQuestion) {
        mSecretQuestion = secretQuestion;
    }

    /**
     * States need a chosen country, and the request sends that country's id as a string. Because
     * setCountry clears the cache, choosing a new country forces a fresh fetch.
     */
    public void onStateClicked() {
        if (mCountryModel == null && isViewAttached()) {
            getView().showToast(mContext.getString(R.string.req_error_choose_country));
        } else if (mStates != null && getView() != null) {
            getView().hideLoading();
            getView().showStates(mStates);
        } else {
            if (!isLoading) {
                if (getView() != null) {
                    getView().showLoading();
                }
                isLoading = true;
                mManager.getStates(String.valueOf(mCountryModel.getId()), mContext);
            }
        }
    }

    /**
     * Cities need a chosen state and are fetched by its state id. Because setStateModel clears the
     * cache, choosing a new state forces a fresh fetch.
     */
    public void onCityClicked() {
        if (mStateModel == null && isViewAttached()) {
            getView().showToast(mContext.getString(R.string.req_error_choose_state));
        } else if (mCities != null && getView() != null) {
            getView().hideLoading();
            getView().showCities(mCities);
        } else {
            if (!isLoading) {
                if (getView() != null) {
                    getView().showLoading();
                }
                isLoading = true;
                mManager.getCities(String.valueOf(mStateModel.getStateId()), mContext);
            }
        }
    }

    /**
     * The cached states belong to the previous country, so they are dropped.
     */
    public void setCountry(CountryModel country) {
        mCountryModel = country;
        mStates = null;
    }

    /**
     * The cached cities belong to the previous state, so they are dropped.
     */
    public void setStateModel(StateModel stateModel) {
        mStateModel = stateModel;
        mCities = null;
    }

    /**
     * Only records the choice; checkSignUpRequestModel reads it on confirm.
     */
    public void setCity(CityModel city) {
        mCityModel = city;
    }
}
