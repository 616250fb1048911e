/*
 * Base view plus callbacks for a question string and a country list; the loading and toast
 * overrides only redeclare the inherited methods.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.CountryModel;

import java.util.List;

public interface ForgotPassMvpView extends BaseMvpView {

    @Override
    void showLoading();

    @Override
    void hideLoading();

    @Override
    void showToast(String message);

    void showQuestion(String question);

    void showCountries(List<CountryModel> countryList);
}
