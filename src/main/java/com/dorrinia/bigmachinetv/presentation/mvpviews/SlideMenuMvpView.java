/*
 * Defines the calls a presenter uses to push profile and PVC data into a slide menu and to switch
 * it between authorized and unauthorized layouts.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;

public interface SlideMenuMvpView extends BaseMvpView {
    void updateProfileData(ProfileModel data);

    void updatePvcData(ProfilePvcModel data);

    void showAuthorizedMode();

    void showUnauthorizedMode();
}
