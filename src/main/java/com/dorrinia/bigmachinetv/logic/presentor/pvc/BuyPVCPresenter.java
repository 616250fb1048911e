/*
 * Calls the API through RestServiceFactory directly, with no manager. The country list is fetched
 * once and cached, and later clicks show the cache. The picked country comes in through setCountry
 * and is read by onBuyClicked, which checks the form, builds a BuyPVCRequest and sends it. Each
 * callback clears isLoading before anything else, so the next click can retry after success or
 * failure.
 */
package com.dorrinia.bigmachinetv.logic.presentor.pvc;

import android.widget.EditText;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.requests.BuyPVCRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.BuyPVCResponse;
import com.dorrinia.bigmachinetv.data.models.responses.CountriesResponseModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.logic.presentor.BasePresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.pvc.BuyPVCMvpView;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the buy credit screen: loads the countries, checks the form and sends the
 * purchase. The answer's message is shown either way; the balance is reloaded by the wallet
 * screen when it comes back.
 */
public class BuyPVCPresenter extends BasePresentor<BuyPVCMvpView> {

    /**
     * One flag covers both the purchase and the country request.
     */
    private boolean isLoading = false;
    /**
     * Set by the view through setCountry; while it is null, a purchase cannot start.
     */
    private CountryModel mCountry;
    /**
     * Null until a countries response arrives with a view attached.
     */
    private ArrayList<CountryModel> mCountries;

    public BuyPVCPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    public void onCountryClicked() {
        // A null view falls through to a fetch even when the list is already cached.
        if (mCountries != null && getView() != null) {
            getView().showCountries(mCountries);
        } else if (!isLoading) {
            getCountries();
        }
    }

    private void getCountries() {
        // Set before the request goes out, so a repeated click during the call cannot start a
        // second one.
        isLoading = true;
        if (isViewAttached()) {
            getView().showLoading();
        }
        RestServiceFactory.getApiService(mContext).getCountries().enqueue(new Callback<BaseResponseModel<CountriesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<CountriesResponseModel>> call, Response<BaseResponseModel<CountriesResponseModel>> response) {
                handleResponseCountries(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<CountriesResponseModel>> call, Throwable t) {
                isLoading = false;
                if (isViewAttached()) {
                    getView().hideLoading();
                }
                // The throwable is dropped; only the context reaches the shared error handler.
                StaticUtils.handleRestError(mContext);
            }
        });
    }

    private void handleResponseCountries(Response<BaseResponseModel<CountriesResponseModel>> response) {
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getCountries() != null) {
            if (isViewAttached()) {
                getView().hideLoading();
                // Cached only with a view attached; the cast relies on Gson building an ArrayList
                // for a List field.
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

    public void setCountry(CountryModel country) {
        mCountry = country;
    }

    /**
     * Checks run in order: country, then amount. The amount is the whole number the screen shows.
     */
    public void onBuyClicked(EditText amount) {
        if (mCountry == null) {
            if (isViewAttached()) {
                getView().showToast(mContext.getString(R.string.login_select_country));
            }
        } else if (amount.getText().toString().trim().isEmpty()) {
            if (isViewAttached()) {
                getView().showToast(mContext.getString(R.string.check_empty_fields));
            }
        } else if (!isLoading) {
            isLoading = true;
            if (isViewAttached()) {
                getView().showLoading();
            }
            BuyPVCRequest request = new BuyPVCRequest();
            request.setCountry(mCountry.getId());
            // e.g. a trimmed "25" is sent as 25.0 together with the chosen country's id.
            request.setAmount(Double.valueOf(amount.getText().toString().trim()));
            buyPvc(request);
        }
    }

    private void buyPvc(BuyPVCRequest request) {
        RestServiceFactory.getApiService(mContext).buyPVC(request).enqueue(new Callback<BaseResponseModel<BuyPVCResponse>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<BuyPVCResponse>> call, Response<BaseResponseModel<BuyPVCResponse>> response) {
                handleResponseBuy(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<BuyPVCResponse>> call, Throwable t) {
                isLoading = false;
                if (isViewAttached()) {
                    getView().hideLoading();
                }
                // As with countries, only the context reaches the error handler here.
                StaticUtils.handleRestError(mContext);
            }
        });
    }

    /**
     * Success shows only the server's message as a toast; the balance is not reloaded here.
     */
    private void handleResponseBuy(Response<BaseResponseModel<BuyPVCResponse>> response) {
        isLoading = false;
        // Only the presence of data is checked, not its content; e.g. an empty data object still
        // shows the message.
        if (response != null && response.body() != null && response.body().getData() != null) {
            if (isViewAttached()) {
                getView().hideLoading();
                getView().showToast(response.body().getMessage());
            }
        } else {
            if (isViewAttached()) {
                getView().hideLoading();
            }
            // HTTP errors and bodies without data both end up here.
            StaticUtils.handleRestError(response, mContext);
        }
    }
}
