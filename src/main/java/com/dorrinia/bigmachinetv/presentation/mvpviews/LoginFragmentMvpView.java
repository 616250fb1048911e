package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.CountryModel;

import java.util.List;

/**
 * prefillUserData takes phone code, phone, password and country in that order, all as strings. The
 * loading and toast methods are only redeclared.
 */
public interface LoginFragmentMvpView extends BaseMvpView {

    @Override
    void showLoading();

    @Override
    void hideLoading();

    @Override
    void showToast(String message);

    void loginSuccess();

    void showCountries(List<CountryModel> countries);

    void prefillUserData(String code, String phone, String pass, String country);
}
