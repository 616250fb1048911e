/*
 * Backs the edit-phone screen. It fetches and caches a country list for a picker, keeps the chosen
 * country, checks the entered number and sends a change-phone request. On success it opens
 * ConfirmationCodeFragment. Both calls are enqueued through Retrofit, and their callbacks go into
 * the handle methods, which clear the loading indicator and then either update the view or report
 * the error through StaticUtils. One isLoading flag covers both requests, so a confirm tap is
 * ignored while countries load, and the reverse. setCountry must be called before onConfirmClicked
 * can send anything.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.os.Bundle;
import android.widget.EditText;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.requests.ChangePhoneRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CountriesResponseModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.ConfirmationCodeFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.EditPhoneMvpView;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPhonePresenter extends BasePresentor<EditPhoneMvpView> {

    /**
     * Holds the chosen country. Its id goes into the request and into the success bundle, and
     * while it is null confirmation is refused.
     */
    private CountryModel country;
    /**
     * Set when either request starts and cleared in every response and failure path, so a second
     * tap does nothing until the first call finishes.
     */
    private boolean isLoading = false;
    /**
     * Holds the list from the last successful fetch. Once it is filled, picker taps reuse it
     * without a new request.
     */
    private ArrayList<CountryModel> mCountries;

    public EditPhonePresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    /**
     * Shows the cache when there is one and a view to show it in. Otherwise it starts a fetch,
     * unless one is already running.
     */
    public void onCountryClicked() {
        if (mCountries != null && getView() != null){
            getView().showCountries(mCountries);
        } else if (!isLoading) {
            getCountries();
        }
    }

    public void getCountries(){
        isLoading = true;
        if(isViewAttached())
            getView().showLoading();

        RestServiceFactory.getApiService(mContext).getCountries()
                .enqueue(new Callback<BaseResponseModel<CountriesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<CountriesResponseModel>> call, Response<BaseResponseModel<CountriesResponseModel>> response) {
                handleResponseCountries(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<CountriesResponseModel>> call, Throwable t) {
                if(isViewAttached())
                    getView().hideLoading();
                StaticUtils.handleRestError(mContext);
                isLoading = false;
            }
        });
    }

    private void handleResponseCountries(Response<BaseResponseModel<CountriesResponseModel>> response){
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getCountries() != null) {
            if(isViewAttached()) {
                getView().hideLoading();
                // The cache is filled only while a view is attached. A response that arrives with
                // no view leaves mCountries null, so the next tap fetches again. The cast requires
                // the model to return an ArrayList.
                mCountries = (ArrayList<CountryModel>) response.body().getData().getCountries();
                getView().showCountries(response.body().getData().getCountries());
            }
        } else {
            if(isViewAttached())
                getView().hideLoading();
            StaticUtils.handleRestError(response, mContext);
        }
    }

    public void setCountry(CountryModel country) {
        this.country = country;
    }

    public void onConfirmClicked(EditText etPhoneCode, EditText etPhoneNumber) {
        if (country == null) {
            if(isViewAttached())
                getView().showToast(mContext.getString(R.string.login_select_country));
        } else if (etPhoneNumber.getText().toString().isEmpty()) {
            if(isViewAttached())
                getView().showToast(mContext.getString(R.string.edit_number_empty_phone));
        }  else if (!isLoading) {
            isLoading = true;
            if(isViewAttached())
                getView().showLoading();
            // Code and number are trimmed and joined with no separator, e.g. " +1 " and "5551234 "
            // give "+15551234".
            String fullNumber = etPhoneCode.getText().toString().trim() + etPhoneNumber.getText().toString().trim();
            getRequestChangeNumber(fullNumber);
        }
    }

    /**
     * Needs country to be set, which onConfirmClicked checks before calling. fullNumber is final
     * so that the callback can pass it on to the handler.
     */
    protected void getRequestChangeNumber(final String fullNumber) {
        ChangePhoneRequest request = new ChangePhoneRequest();
        request.setCountryId(country.getId());
        request.setPhone(fullNumber);
        RestServiceFactory.getApiService(mContext).changePhone(request).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                handleChangeNumberResponse(response, fullNumber);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                if(isViewAttached())
                    getView().hideLoading();
                isLoading = false;
                StaticUtils.handleRestError(mContext);
            }
        });
    }

    private void handleChangeNumberResponse(Response<BaseResponseModel<Void>> response, final String fullNumber){
        isLoading = false;
        if (response != null && response.body() != null && response.body().getData() != null ) {
            if(isViewAttached()) {
                getView().hideLoading();
                Bundle bundle = new Bundle();
                // The bundle carries the joined number, the country id and a flag marking this as
                // a number update.
                bundle.putString("pnoneNumber", fullNumber);
                bundle.putInt("idCountry", country.getId());
                bundle.putBoolean("is_update_number", true);
                openFragment(ConfirmationCodeFragment.class, true, bundle);
            }
        } else {
            if(isViewAttached())
                getView().hideLoading();
            StaticUtils.handleRestError(response, mContext);
        }
    }
}
