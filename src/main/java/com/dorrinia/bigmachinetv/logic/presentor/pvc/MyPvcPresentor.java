/*
 * Shows the user's PVC wallet, either from a model given through setPvc or from a fresh load
 * through GlobalProfileManager that ends in the same setPvc. Its click methods only open the buy,
 * redeem and gift screens.
 */
package com.dorrinia.bigmachinetv.logic.presentor.pvc;

import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.logic.managers.GlobalProfileManager;
import com.dorrinia.bigmachinetv.logic.presentor.BasePresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.pvc.BuyPVCFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.pvc.GiftPvcTotalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.pvc.RedeemPVCFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.MyPvcMvpView;

/**
 * Presenter for the user's PVC wallet. It shows the balance handed over by the profile screen,
 * reloads it on request and opens the buy, redeem and gift screens.
 */
public class MyPvcPresentor extends BasePresentor<MyPvcMvpView> implements GlobalProfileManager.GlobalProfileManagerListener {

    private GlobalProfileManager mGlobalProfileManager;
    /**
     * The last model shown; it is not read again elsewhere in this class.
     */
    private ProfilePvcModel mProfilePvcModel;

    public MyPvcPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mGlobalProfileManager = new GlobalProfileManager(mContext, this);
    }

    public void setPvc(ProfilePvcModel profilePvcModel) {
        // Stored even when no view is attached; the view gets it only if it is attached at this
        // moment.
        mProfilePvcModel = profilePvcModel;
        if (isViewAttached()) {
            getView().setDataPvc(mProfilePvcModel);
        }
    }

    public void loadPvc() {
        mGlobalProfileManager.loadUserPvc();
    }

    public void onBuyPVCClicked() {
        openFragment(BuyPVCFragment.class, true, null);
    }

    public void onRedeemClicked() {
        openFragment(RedeemPVCFragment.class, true, null);
    }

    public void onGiftPvcClicked() {
        openFragment(GiftPvcTotalFragment.class, true, null);
    }

    @Override
    public void onUserPvcloaded(ProfilePvcModel profilePvcModel) {
        // A reload takes the same path as data handed over from outside.
        setPvc(profilePvcModel);
    }

    /**
     * A failed reload leaves the balance already shown unchanged.
     */
    @Override
    public void onUserPvcLoadFailed() {

    }

    @Override
    public void onProfileInfoLoaded(ProfileModel profileModel) {

    }

    @Override
    public void onProfileLoadFailed() {

    }
}
