/*
 * Base view plus a callback receiving the list of CountryModel entries.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.CountryModel;

import java.util.List;

public interface EditPhoneMvpView extends BaseMvpView {

    void showCountries(List<CountryModel> countryList);
}
