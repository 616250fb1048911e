/*
 * Registration form callbacks for a date string, country, state and city lists, and secret
 * questions. The loading and toast overrides only redeclare BaseMvpView methods, and the toast
 * override's parameter is named toast rather than message without changing the contract.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.CityModel;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.SecretQuestionModel;
import com.dorrinia.bigmachinetv.data.models.StateModel;

import java.util.List;

public interface RegistrationFragmentMvpView extends BaseMvpView {

    @Override
    void showLoading();

    @Override
    void hideLoading();

    void showDate(String date);

    void showCountries(List<CountryModel> countryList);

    void showStates(List<StateModel> stateList);

    void showCities(List<CityModel> cityList);

    void showQuestions(List<SecretQuestionModel> questions);

    @Override
    void showToast(String toast);
}
