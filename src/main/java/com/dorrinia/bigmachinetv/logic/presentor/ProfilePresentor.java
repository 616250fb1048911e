/*
 * Drives the profile screen. The two loaders ask a GlobalProfileManager for data, and the manager
 * reports back through the listener callbacks this class implements. Loaded data is pushed to the
 * view whenever one is attached. The last PVC model received is kept so onPvcClicked can hand it
 * to MyPvcFragment.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.os.Bundle;

import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.logic.managers.GlobalProfileManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.pvc.MyPvcFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ProfileFragmentMvpView;

public class ProfilePresentor extends BasePresentor<ProfileFragmentMvpView> implements GlobalProfileManager.GlobalProfileManagerListener {
    /**
     * Set only by onUserPvcloaded, so it stays null until a PVC load succeeds.
     */
    ProfilePvcModel mProfilePvcModel;
    GlobalProfileManager mGlobalProfileManager;

    public ProfilePresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        // The presenter registers itself as the manager's listener, so results arrive in the
        // callbacks below.
        mGlobalProfileManager = new GlobalProfileManager(mContext, this);
    }

    public void loadProfileInfo() {
        mGlobalProfileManager.loadProfileData();
    }

    public void loadPvc() {
        mGlobalProfileManager.loadUserPvc();
    }

    public void onPvcClicked() {
        Bundle bundle = new Bundle();
        // Passes whatever model is held, which is null if loadPvc has not yet returned data.
        bundle.putSerializable("pvc", mProfilePvcModel);
        openFragment(MyPvcFragment.class, true, bundle);
    }

    @Override
    public void onProfileInfoLoaded(ProfileModel profileModel) {
        if (isViewAttached()) {
            getView().showUserData(profileModel);
        }
    }

    @Override
    public void onProfileLoadFailed() {

    }

    @Override
    public void onUserPvcloaded(ProfilePvcModel profilePvcModel) {
        mProfilePvcModel = profilePvcModel;
        if (isViewAttached()) {
            getView().showUserPvcData(profilePvcModel);
        }
    }

    @Override
    public void onUserPvcLoadFailed() {

    }
}
