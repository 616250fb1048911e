/*
 * Screen contract through which a presenter delivers the list of countries to show when buying
 * PVC.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews.pvc;

import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseMvpView;

import java.util.List;

public interface BuyPVCMvpView extends BaseMvpView {
    void showCountries(List<CountryModel> data);
}
