/*
 * Collects the typed credentials and sends them through LoginManager. On success it stores the
 * returned tokens, and the typed values too when asked, then makes the platform screen the root.
 * The country list is fetched once and cached for later clicks. A single isLoading flag stops a
 * second country fetch or login while either request is running, and every listener method clears
 * it first. Facebook sign-in is handed off over EventBus and comes back through onEvent.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.widget.EditText;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.TokenModel;
import com.dorrinia.bigmachinetv.data.models.requests.LoginRequestModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CountriesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.LoginResponseModel;
import com.dorrinia.bigmachinetv.logic.managers.LoginManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.ForgotPasswordFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.LoginFragmentMvpView;
import com.dorrinia.bigmachinetv.utils.PreferencesUtils;
import com.dorrinia.bigmachinetv.utils.StaticUtils;
import com.dorrinia.bigmachinetv.utils.events.OnFacebookLoginClickedEvent;
import com.dorrinia.bigmachinetv.utils.events.OnFacebookSuccessEvent;
import com.dorrinia.bigmachinetv.utils.events.UserStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Login screen presenter: countries, remembered credentials, the login request and the hand-off
 * of the Facebook button. Network calls go through LoginManager and come back through the
 * listener methods.
 */
public class LoginPresenter extends BasePresentor<LoginFragmentMvpView> implements LoginManager.LoginListener {

    /**
     * One guard covers the countries load and the login request.
     */
    private boolean isLoading;
    /**
     * Built with this presenter as its listener, so its results arrive in the overridden methods
     * below.
     */
    private LoginManager mLoginManager = new LoginManager(this);
    /**
     * Null until a countries response arrives with a view attached; after that, every country
     * click reuses it.
     */
    private ArrayList<CountryModel> mCountries;

    /**
     * The typed values of the running login, saved by saveLoginData once it succeeds.
     */
    private boolean mIsRemember;
    private String mCode;
    private String mPhone;
    private String mPass;
    private String mCountry;

    public LoginPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    /**
     * Prefills the fields stored by an earlier login with "remember" checked.
     */
    public void getUserData() {
        if (isViewAttached()) {
            getView().prefillUserData(PreferencesUtils.restoreCode(mContext), PreferencesUtils.restorePhone(mContext),
                    PreferencesUtils.restorePass(mContext), PreferencesUtils.restoreCountry(mContext));
        }
    }

    public void onCountryClicked() {
        // A null view falls through to the fetch branch even when the list is already cached.
        if (mCountries != null && getView() != null) {
            getView().showCountries(mCountries);
        } else if (!isLoading) {
            isLoading = true;
            if (isViewAttached())
                getView().showLoading();
            mLoginManager.getCountries(mContext);
        }
    }

    /**
     * Checks run in order: phone code (set by the country picker), phone, password. The phone
     * sent is the code and the number trimmed and joined, e.g. "+44" and "7700900123".
     */
    public void login(EditText etCode, EditText etPhone, EditText etPass, boolean isRemember, String countryName) {
        // Every field is trimmed first, so a password of only spaces counts as empty, and a padded
        // password is sent without its padding.
        String code = etCode.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        if (code.isEmpty()) {
            if (isViewAttached())
                getView().showToast(mContext.getString(R.string.login_select_country));
        } else if (phone.isEmpty()) {
            if (isViewAttached())
                getView().showToast(mContext.getString(R.string.login_empty_phone));
        } else if (pass.isEmpty()) {
            if (isViewAttached())
                getView().showToast(mContext.getString(R.string.req_error_pass_empty));
        } else if (!isLoading) {
            isLoading = true;
            if (isViewAttached())
                getView().showLoading();
            // Kept so that onResponseLogin can save them; a later login overwrites them only once
            // isLoading has cleared.
            mIsRemember = isRemember;
            mCode = code;
            mPhone = phone;
            mPass = pass;
            // The country name is kept for prefill only; the request does not carry it.
            mCountry = countryName;
            LoginRequestModel loginRequestModel = new LoginRequestModel();
            loginRequestModel.setPhone(code + phone);
            loginRequestModel.setPassword(pass);
            mLoginManager.login(loginRequestModel, mContext);
        }
    }

    public void onForgotPassClicked() {
        openFragment(ForgotPasswordFragment.class, true, null);
    }

    /**
     * The Facebook sign-in itself runs in the activity, which holds the SDK callbacks; its result
     * comes back as OnFacebookSuccessEvent.
     */
    public void onFacebookClicked() {
        EventBus.getDefault().post(OnFacebookLoginClickedEvent.UPDATE);
    }

    /**
     * Runs only while this presenter is registered with the default EventBus; it saves no tokens
     * and only tells the view.
     */
    @Subscribe
    public void onEvent(OnFacebookSuccessEvent event) {
        if (isViewAttached()) {
            getView().loginSuccess();
        }
    }

    @Override
    public void onResponseCountries(Response<BaseResponseModel<CountriesResponseModel>> response) {
        // Cleared before the checks, so a bad response still lets the next click retry.
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null
                && response.body().getData().getCountries() != null) {
            if (isViewAttached()) {
                getView().hideLoading();
                // Cached only when a view is attached, so a response that arrives after detach is
                // refetched on the next click; the cast relies on Gson building an ArrayList for a
                // List field.
                mCountries = (ArrayList<CountryModel>) response.body().getData().getCountries();
                getView().showCountries(response.body().getData().getCountries());
            }
        } else {
            if (isViewAttached())
                getView().hideLoading();
            StaticUtils.handleRestError(response, mContext);
        }
    }

    @Override
    public void onFailureCountries() {
        isLoading = false;
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showToast(mContext.getString(R.string.error_countries));
        }
    }

    /**
     * Saves the user token (which rebuilds the REST service) and the refresh token, stores the
     * typed values when "remember" was checked, and opens the platform screen as the new root.
     */
    @Override
    public void onResponseLogin(Response<BaseResponseModel<LoginResponseModel>> response) {
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null
                && response.body().getData().getAccessToken() != null) {
            LoginResponseModel loginResponseModel = response.body().getData();
            PreferencesUtils.saveUserToken(mContext, loginResponseModel.getAccessToken());
            TokenModel refreshToken = loginResponseModel.getRefreshToken();
            // The refresh token is optional; without it, only the access token is saved, and any
            // earlier refresh values stay as stored.
            if (refreshToken != null) {
                PreferencesUtils.saveRefreshToken(mContext, refreshToken.getToken());
                PreferencesUtils.saveRefreshTokenExpiredDate(mContext, refreshToken.getExpiresIn());
            }
            // Without "remember", earlier saved credentials are left as they were, not cleared.
            if (mIsRemember) {
                PreferencesUtils.saveLoginData(mCode, mPhone, mPass, mCountry, mContext);
            }
            // Posted before the view check, so other subscribers learn of the login even if this
            // screen has detached.
            EventBus.getDefault().post(new UserStateEvent(UserStateEvent.State.Authorized));
            if (isViewAttached()) {
                getView().hideLoading();
                getView().loginSuccess();
                // A detached screen still ends up logged in, but no navigation happens.
                openRootFragment(PlatformFragment.class, null);
            }
        } else {
            if (isViewAttached())
                getView().hideLoading();
            StaticUtils.handleRestError(response, mContext);
        }
    }

    @Override
    public void onResponseLoginFailed() {
        isLoading = false;
        if (isViewAttached()) {
            getView().hideLoading();
        }
        StaticUtils.handleRestError(mContext);
    }
}
