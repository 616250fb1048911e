/*
 * Screen contract for redeeming PVC, supplied with the user's PVC profile data, selectable
 * countries and amount strings.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews.pvc;

import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseMvpView;

import java.util.List;

public interface RedeemPVCMvpView extends BaseMvpView {
    void showUserPvcData(ProfilePvcModel data);

    void showCountries(List<CountryModel> data);

    /**
     * Seven strings are passed by position, so argument order must match what the implementing
     * view expects.
     */
    void updateAmounts(String s1, String s2, String s3, String s4, String s5, String s6, String s7);
}
