/*
 * Base view plus two callbacks, one for the ProfileModel and one for the ProfilePvcModel,
 * delivered as separate calls.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;

public interface ProfileFragmentMvpView extends BaseMvpView {
    void showUserData(ProfileModel data);
    void showUserPvcData(ProfilePvcModel pvcData);
}
