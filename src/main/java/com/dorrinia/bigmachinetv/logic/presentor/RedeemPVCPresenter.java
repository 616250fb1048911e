/*
 * Runs the redeem-PVC screen. It loads the user's PVC balance through GlobalProfileManager and
 * shows redeem previews in both PVC and money. It also lets the user pick a country from a list
 * fetched once over the REST API and cached, then posts the redeem request. One isLoading flag is
 * shared by the country fetch and the redeem request, so while either is in flight the click
 * handlers start neither. A successful redeem reloads the PVC data, and that callback resets the
 * preview to a zero amount.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.util.Log;
import android.widget.EditText;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.profile.BalanceModel;
import com.dorrinia.bigmachinetv.data.models.profile.CurrencyModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.data.models.requests.RedeemBuyPVCRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BalanceAmounts;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CountriesResponseModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.logic.managers.GlobalProfileManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.pvc.RedeemPVCMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemPVCPresenter extends BasePresentor<RedeemPVCMvpView> implements GlobalProfileManager.GlobalProfileManagerListener {
    GlobalProfileManager mGlobalProfileManager;
    ProfilePvcModel mProfilePvcModel;
    /**
     * Guards against overlapping requests. It is set before each network call here and cleared in
     * every response, failure and parse-error path of those calls.
     */
    private boolean isLoading = false;
    /**
     * Chosen by the view through setCountry. Its id goes into the redeem request, and redeemPvcBuy
     * refuses to send while it is null.
     */
    private CountryModel country;
    /**
     * Countries from the last successful fetch that arrived with a view attached. onCountryClicked
     * reuses them instead of calling the API again.
     */
    private ArrayList<CountryModel> mCountries;

    public RedeemPVCPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mGlobalProfileManager = new GlobalProfileManager(mContext, this);
    }

    public void loadPvc() {
        mGlobalProfileManager.loadUserPvc();
    }


    @Override
    public void onUserPvcloaded(ProfilePvcModel profilePvcModel) {
        // Stored even when no view is attached, so later updateAmounts calls can still compute
        // from it.
        mProfilePvcModel = profilePvcModel;
        if (isViewAttached()) {
            getView().showUserPvcData(profilePvcModel);
            // A zero redeem amount makes the new balance equal the current one, which resets the
            // preview.
            updateAmounts(0.0d);
        }
    }


    /**
     * Builds seven display strings from the held balance and exchange rate. PVC values are
     * formatted as given, and each money value is the PVC value times the rate. For example, a
     * redeem of 10 at a rate of 2.5 shows 10 PVC and 25 in money. Nothing happens until a PVC
     * model has been loaded.
     */
    public void updateAmounts(Double redeemAmount) {

        if (mProfilePvcModel != null) {
            BalanceModel balanceModel = mProfilePvcModel.getBalanceModel();
            CurrencyModel currencyModel = mProfilePvcModel.getCurrencyModel();
            NumberFormat decimalFormat = new DecimalFormat(Constants.MONEY_FORMAT);
            String money = mContext.getString(R.string.slide_value_clear, decimalFormat.format(redeemAmount * currencyModel.getExcangeRate()));
            String pvc = mContext.getString(R.string.slide_value_clear, decimalFormat.format(redeemAmount));
            String balanceAmountMoney = mContext.getString(R.string.slide_value_clear, decimalFormat.format(balanceModel.getBalanceAmount() * currencyModel.getExcangeRate()));
            String balanceAmountPVC = mContext.getString(R.string.slide_value_clear, decimalFormat.format(balanceModel.getBalanceAmount()));
            // The new balance is the current balance less the redeem amount. For example, a
            // balance of 40 and a redeem of 12.5 give "27.50" PVC.
            String newBalanceAmountMoney = mContext.getString(R.string.slide_value_clear, decimalFormat.format((balanceModel.getBalanceAmount() - redeemAmount) * currencyModel.getExcangeRate()));
            String newBalanceAmountPVC = mContext.getString(R.string.slide_value_clear, decimalFormat.format(balanceModel.getBalanceAmount() - redeemAmount));
            // The button label carries both the money and the PVC figure for the current redeem
            // value.
            String btntext = mContext.getString(R.string.redeem_btn_text_upd, decimalFormat.format(redeemAmount * currencyModel.getExcangeRate()), decimalFormat.format(redeemAmount));
            if (isViewAttached()) {
                getView().updateAmounts(money, pvc, balanceAmountMoney, balanceAmountPVC, newBalanceAmountMoney, newBalanceAmountPVC, btntext);
            }

        }

    }


    /**
     * Checks country, then amount, then destination. The first one missing shows a toast and stops
     * the call. Only after all three pass does the isLoading guard decide whether to send, so a
     * call made while a request is pending passes validation and then does nothing.
     */
    public void redeemPvcBuy(EditText amount, EditText phoneOrEmail) {
        if (country == null) {
            if (isViewAttached()) {
                getView().showToast(mContext.getString(R.string.login_select_country));
            }
            return;
        }
        // Emptiness is tested on the untrimmed text. An amount of only spaces gets past here and
        // is rejected by the parse below with the same toast.
        if (amount.getText().toString().isEmpty()) {
            if (isViewAttached()) {
                getView().showToast(mContext.getString(R.string.edit_number_empty_redeem));
            }
            return;
        }
        if (phoneOrEmail.getText().toString().isEmpty()) {
            if (isViewAttached()) {
                getView().showToast(mContext.getString(R.string.edit_number_empty_phone_or_email));
            }
            return;
        }
        if (!isLoading) {
            isLoading = true;
            if (isViewAttached()) {
                getView().showLoading();
            }
            // The trimmed text must parse as a double. Anything else is reported as a missing amount.
            Double amountTemp;
            try {
                amountTemp = Double.valueOf(amount.getText().toString().trim());
            } catch (NumberFormatException e) {
                isLoading = false;
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showToast(mContext.getString(R.string.edit_number_empty_redeem));
                }
                return;
            }
            getRequestBuyPVC(phoneOrEmail.getText().toString().trim(), amountTemp);
        }
    }


    /**
     * Relies on country being non-null, which redeemPvcBuy checks first. Any HTTP response goes to
     * handleResponseAmount. A transport failure clears the loading state and reports a generic
     * REST error.
     */
    protected void getRequestBuyPVC(String destination, Double amount) {
        RedeemBuyPVCRequest request = new RedeemBuyPVCRequest();
        request.setCountry(country.getId());
        request.setDestination(destination);
        request.setAmount(amount);
        RestServiceFactory.getApiService(mContext).redeemBuyPVC(request)
                .enqueue(new Callback<BaseResponseModel<List<BalanceAmounts>>>() {
                    @Override
                    public void onResponse(Call<BaseResponseModel<List<BalanceAmounts>>> call, Response<BaseResponseModel<List<BalanceAmounts>>> response) {
                        handleResponseAmount(response);
                    }

                    @Override
                    public void onFailure(Call<BaseResponseModel<List<BalanceAmounts>>> call, Throwable t) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        isLoading = false;
                        StaticUtils.handleRestError(mContext);
                    }
                });

    }

    /**
     * Success means a body with a non-null data payload. Anything else, including an error status,
     * goes to the shared REST error handler. On success the PVC data is reloaded only when a view
     * is attached, and that reload refreshes the balance and resets the preview.
     */
    private void handleResponseAmount(Response<BaseResponseModel<List<BalanceAmounts>>> response) {
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null) {
            if (isViewAttached()) {
                getView().hideLoading();
                mGlobalProfileManager.loadUserPvc();
            }
        } else {
            if (isViewAttached()) {
                getView().hideLoading();
            }
            StaticUtils.handleRestError(response, mContext);
        }
    }


    /**
     * Shows the cached list when there is one and a view exists. Otherwise it starts a fetch,
     * unless a request is already running.
     */
    public void onCountryClicked() {
        if (mCountries != null && getView() != null) {
            getView().showCountries(mCountries);
        } else {
            if (!isLoading) {
                getCountries();
            }
        }
    }

    /**
     * Sets isLoading without testing it first; onCountryClicked is the caller that does the test.
     */
    public void getCountries() {
        isLoading = true;
        if (isViewAttached()) {
            getView().showLoading();
        }
        RestServiceFactory.getApiService(mContext).getCountries().enqueue(new Callback<BaseResponseModel<CountriesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<CountriesResponseModel>> call, Response<BaseResponseModel<CountriesResponseModel>> response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<CountriesResponseModel>> call, Throwable t) {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
                StaticUtils.handleRestError(mContext);
                isLoading = false;
            }
        });

    }


    /**
     * Success needs every level down to the country list to be non-null. The list is cached only
     * while a view is attached, so a result arriving after the view is gone is dropped and the
     * next click fetches again.
     */
    private void handleResponse(Response<BaseResponseModel<CountriesResponseModel>> response) {
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getCountries() != null) {
            if (isViewAttached()) {
                getView().hideLoading();
                mCountries = (ArrayList<CountryModel>) response.body().getData().getCountries();
                getView().showCountries(response.body().getData().getCountries());
            }
        } else {
            Log.i("mTAG", "Login error");
            if (isViewAttached()) {
                getView().hideLoading();
            }
            StaticUtils.handleRestError(response, mContext);
        }
    }

    public void setCountry(CountryModel country) {
        this.country = country;
    }


    @Override
    public void onProfileInfoLoaded(ProfileModel profileModel) {

    }

    /**
     * A failed profile load only hides the loading indicator, and no message is shown.
     */
    @Override
    public void onProfileLoadFailed() {
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    /**
     * A failed PVC load likewise only hides the loader, leaving the previous amounts on screen.
     */
    @Override
    public void onUserPvcLoadFailed() {
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }
}
