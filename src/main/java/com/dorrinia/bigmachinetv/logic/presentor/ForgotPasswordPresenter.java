/*
 * Runs the forgot-password flow through ForgotPassManager, which makes the network calls and
 * reports back through the ForgotPassListener methods implemented here. The user picks a country
 * from a cached list and enters a phone number and a new password. After the checks pass, the
 * presenter builds the full number and sends it to ask for the secret question, whose text is then
 * shown. The typed answer is sent with the same stored number. On success,
 * ConfirmationCodeFragment opens with the number, the new password and a forgot-password flag.
 * mFullPhone and mPassword carry values between these steps, and one isLoading flag blocks
 * overlapping requests.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.requests.SecretQuestionRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ConfirmCodeResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CountriesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SecretQuestionResponseModel;
import com.dorrinia.bigmachinetv.logic.managers.ForgotPassManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.ConfirmationCodeFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ForgotPassMvpView;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.ArrayList;

import retrofit2.Response;

public class ForgotPasswordPresenter  extends BasePresentor<ForgotPassMvpView> implements ForgotPassManager.ForgotPassListener{

    private boolean isLoading;
    /**
     * Field initializers run after BasePresentor's constructor returns, so the manager receives
     * whatever mContext that constructor left.
     */
    private ForgotPassManager mManager = new ForgotPassManager(this, mContext);
    private ArrayList<CountryModel> mCountries;
    private CountryModel mCountryModel;
    /**
     * Set in callRequestForgot and reused by setAnswer and by the success bundle, so the answer
     * step depends on an earlier confirm.
     */
    private String mFullPhone;
    /**
     * Stored before the question request is sent, but placed in a bundle only after the code step
     * succeeds.
     */
    private String mPassword;


    public ForgotPasswordPresenter(BaseFragmentNavigatorActivity fragmentNavigatorActivity) {
        super(fragmentNavigatorActivity);
    }

    /**
     * A cache hit also hides any loading indicator before showing the list.
     */
    public void onCountriesClicked() {
        if (mCountries != null && getView() != null){
            getView().hideLoading();
            getView().showCountries(mCountries);
        } else if (!isLoading) {
            if(getView() != null)
                getView().showLoading();
            isLoading = true;
            mManager.getCountries();
        }
    }

    @Override
    public void onResponseCountries(Response<BaseResponseModel<CountriesResponseModel>> response) {
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null
                && response.body().getData().getCountries() != null) {
            Log.i("mTAG", "countries success");
            if(isViewAttached()) {
                getView().hideLoading();
                mCountries = (ArrayList<CountryModel>) response.body().getData().getCountries();
                getView().showCountries(response.body().getData().getCountries());
            }
        } else {
            Log.i("mTAG", "Login error");
            if(isViewAttached())
                getView().hideLoading();
            StaticUtils.handleRestError(response, mContext);
        }
    }

    @Override
    public void onFailureCountries() {
        if(getView() != null) {
            getView().hideLoading();
            getView().showToast(mContext.getString(R.string.error_countries));
        }
        isLoading = false;
    }

    @Override
    public void onResponseSecretQuestion(Response<BaseResponseModel<SecretQuestionResponseModel>> response) {
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null
                && response.body().getData().getSecretQuestion() != null) {
            if(isViewAttached()) {
                getView().hideLoading();
                getView().showQuestion(response.body().getData().getSecretQuestion().getText());
            }
        } else {
            if(isViewAttached())
                getView().hideLoading();
            StaticUtils.handleRestError(response, mContext);
        }
    }

    /**
     * Shared failure handling: onFailureForgotCode delegates here, so both steps show the same
     * error_common toast.
     */
    @Override
    public void onFailureConfirmation() {
        if(getView() != null) {
            getView().hideLoading();
            getView().showToast(mContext.getString(R.string.error_common));
        }
        isLoading = false;
    }

    @Override
    public void onResponseForgotCode(Response<BaseResponseModel<ConfirmCodeResponseModel>> response) {
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null
                && response.body().getData().getMessage() != null) {
            Log.i("mTAG", "confirm success");
            if(isViewAttached()) {
                getView().hideLoading();
                Bundle bundle = new Bundle();
                bundle.putString("pnoneNumber", mFullPhone);
                bundle.putString("password", mPassword);
                bundle.putBoolean("is_forgot_pass", true);
                openFragment(ConfirmationCodeFragment.class, true, bundle);
            }
        } else {
            Log.i("mTAG", "question error");
            if(isViewAttached())
                getView().hideLoading();
            StaticUtils.handleRestError(response, mContext);
        }
    }

    @Override
    public void onFailureForgotCode() {
        onFailureConfirmation();
    }

    public void setCountry(CountryModel country) {
        mCountryModel = country;
    }

    /**
     * Checks run in order: country, then phone, then password. A request starts only when all
     * three pass and none is running. The trimmed password is what gets stored, so leading and
     * trailing spaces are dropped.
     */
    public void onConfirmClicked(EditText etPhoneNumber, EditText etPass) {
        if (mCountryModel == null && isViewAttached()) {
            getView().showToast(mContext.getString(R.string.req_error_choose_country));
        } else if (etPhoneNumber.getText().toString().trim().isEmpty() && isViewAttached()) {
            getView().showToast(mContext.getString(R.string.login_empty_phone));
        } else if (checkPass(etPass) && !isLoading) {
            mPassword = etPass.getText().toString().trim();
            callRequestForgot(etPhoneNumber);
        }
    }

    /**
     * The trimmed length must be at least 8. "abc1234" (7 characters) is rejected as too short,
     * while " abcdefgh " trims to 8 and passes. Each kind of failure shows its own toast.
     */
    private boolean checkPass(EditText etPass) {
        boolean isPass = true;
        if (etPass.getText().toString().trim().isEmpty()) {
            getView().showToast(mContext.getString(R.string.req_error_pass_empty));
            isPass = false;
        } else if (etPass.getText().toString().trim().length() < 8) {
            getView().showToast(mContext.getString(R.string.req_error_pass_short));
            isPass = false;
        }
        return isPass;
    }

    private void callRequestForgot(EditText etPhoneNumber) {
        isLoading = true;
        if(isViewAttached())
            getView().showLoading();
        // The number is built as "+", then the region code, then the trimmed input, e.g. code 44
        // and " 7700900 " give "+447700900". The same string is kept in mFullPhone for the answer
        // step.
        StringBuilder finalPhone = new StringBuilder("+");
        finalPhone.append(mCountryModel.getRegionPhoneCode()).append(etPhoneNumber.getText().toString().trim());
        mFullPhone = finalPhone.toString();
        SecretQuestionRequest secretQuestionRequest = new SecretQuestionRequest(finalPhone.toString());
        mManager.requestForgotPass(secretQuestionRequest);
    }

    /**
     * Emptiness is checked on the trimmed answer, but the answer is sent untrimmed. The request
     * uses mFullPhone from an earlier confirm.
     */
    public void setAnswer(String answer) {
        if (answer.trim().isEmpty() && isViewAttached()) {
            getView().showToast(mContext.getString(R.string.req_error_answer));
        } else if (!isLoading) {
            isLoading = true;
            if (isViewAttached())
                getView().showLoading();
            mManager.confirmCode(mFullPhone, answer);
        }
    }
}
