/*
 * Drives the side navigation menu: it picks authorized or unauthorized mode, loads profile and PVC
 * data into the header, and turns item taps into navigation. onViewCreated sets the mode from the
 * stored token, then asks SideMenuManager for profile and PVC data, which come back through its
 * listener callbacks. Tap handlers close the menu and then either replace the root fragment, start
 * an activity, or do nothing more. A UserStateEvent from greenrobot EventBus switches the mode
 * later and reloads user data on login.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.content.Intent;

import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.logic.SideMenuManager;
import com.dorrinia.bigmachinetv.presentation.activities.AboutUsActivity;
import com.dorrinia.bigmachinetv.presentation.activities.ArtistGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentDrawerNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseMenuPresentor;
import com.dorrinia.bigmachinetv.presentation.fragment.ContactUsFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.HomeFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.LeaderSheepFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PartnersFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PrivacyPolicyFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.ProfileFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.TermOfUseFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.VinesListFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.artist.ArtistsGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.SlideMenuMvpView;
import com.dorrinia.bigmachinetv.utils.TokenValidator;
import com.dorrinia.bigmachinetv.utils.events.UserStateEvent;

import org.greenrobot.eventbus.Subscribe;

public class SlideMenuPresentor extends BaseMenuPresentor<SlideMenuMvpView> implements SideMenuManager.SideMenuManagerListener {

    SideMenuManager mSideMenuManager = new SideMenuManager(mContext, this);

    public SlideMenuPresentor(BaseFragmentDrawerNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    @Override
    protected void closeSlideMenu() {
        ((MainActivity) mContext).closeSlideMenu();
    }

    public void onViewCreated() {
        // Sets the mode first, then starts both loads, whose results reach the header only if a
        // view is still attached.
        checkAuthApp();
        loadDataForUser();
    }

    /**
     * Does nothing without a view. Unless registration is required by default, the menu always
     * shows unauthorized mode; otherwise only a user token gives authorized mode.
     */
    private void checkAuthApp() {
        if (isViewAttached()) {
            if (TokenValidator.needRegistrationByDefault(mContext)) {
                switch (TokenValidator.checkToken(mContext)) {
                    case TokenValidator.APP_TOKEN: {
                        getView().showUnauthorizedMode();
                        break;
                    }
                    case TokenValidator.USER_TOKEN: {
                        getView().showAuthorizedMode();
                        break;
                    }
                    // Any other code is treated as unauthorized.
                    default: {
                        getView().showUnauthorizedMode();
                        break;
                    }
                }
            } else {
                getView().showUnauthorizedMode();
            }
        }
    }

    private void loadDataForUser() {
        // Both requests start at once, and each result is handled by its own callback.
        mSideMenuManager.loadProfileData();
        mSideMenuManager.loadUserPvc();
    }

    public void onAvatarClicked() {
        closeSlideMenu();
        openRootFragment(ProfileFragment.class, null);
    }

    public void onPlatformNameClicked() {
        openRootFragment(PlatformFragment.class, null);
        closeSlideMenu();
    }

    /**
     * Several items below only close the menu and open no screen.
     */
    public void onContestClicked() {
        closeSlideMenu();
    }

    public void onVinesClicked() {
        closeSlideMenu();
        openRootFragment(VinesListFragment.class, null);
    }

    public void onLibraryClicked() {
        closeSlideMenu();
    }

    public void onChatClicked() {
        closeSlideMenu();
    }

    public void onTextClicked() {
        closeSlideMenu();
    }

    public void onCallClicked() {
        closeSlideMenu();
    }

    public void onMailClicked() {
        closeSlideMenu();
    }

    public void onInviteClicked() {
        closeSlideMenu();
    }

    public void onSettingsClicked() {
        closeSlideMenu();
    }

    public void onOtherPlatformsClicked() {
        closeSlideMenu();
        // Opens the artists screen with the flag that makes it list other platforms.
        mNavigationHandler.openActivity(new Intent(mContext, ArtistGlobalActivity.class)
                .putExtra(ArtistsGlobalFragment.ARG_FLAG_TO_SHOW_OTHER_PLATFORMS, true), true);
    }

    public void onAboutUsClicked() {
        closeSlideMenu();
        Intent intent = new Intent(mContext, AboutUsActivity.class);
        // Unlike the other launches here, this passes false as the second openActivity argument,
        // and it also marks MainActivity as having opened another activity.
        mNavigationHandler.openActivity(intent, false);
        ((MainActivity) mContext).setOpenedOtherActivity(true);

    }

    public void onLeadershipClicked() {
        openRootFragment(LeaderSheepFragment.class, null);
        closeSlideMenu();
    }

    public void onPartnersClicked() {
        closeSlideMenu();
        openRootFragment(PartnersFragment.class, null);
    }

    public void onContactUsClicked() {
        closeSlideMenu();
        openRootFragment(ContactUsFragment.class, null);
    }

    public void onReportConcernClicked() {
        closeSlideMenu();
    }

    public void onTermOfUseClicked() {
        closeSlideMenu();
        openRootFragment(TermOfUseFragment.class, null);
    }

    public void onPrivacyPolicyClicked() {
        closeSlideMenu();
        openRootFragment(PrivacyPolicyFragment.class, null);
    }

    public void onLogoClicked() {
        closeSlideMenu();
        openRootFragment(HomeFragment.class, null);
    }

    @Override
    public void onProfileInfoLoaded(ProfileModel profileModel) {
        if (isViewAttached()) {
            getView().updateProfileData(profileModel);
        }
    }

    @Override
    public void onProfileLoadFailed() {

    }

    @Override
    public void onUserPvcloaded(ProfilePvcModel profilePvcModel) {
        if(isViewAttached()) {
            getView().updatePvcData(profilePvcModel);
        }
    }

    @Override
    public void onUserPvcLoadFailed() {

    }

    @Subscribe
    public void onEvent(UserStateEvent userStateEvent) {
        switch (userStateEvent.getState()) {
            case Authorized: {
                // Reloads profile and PVC before the view check, so the fetch runs even while
                // detached; the callbacks then drop the results if no view is there.
                loadDataForUser();
                if (isViewAttached()) {
                    getView().showAuthorizedMode();
                }
                break;
            }
            case Unauthorized: {
                // Only the mode changes here; the header data already shown is not reset by this
                // code.
                if (isViewAttached()) {
                    getView().showUnauthorizedMode();
                }
                break;
            }
            // Any other state is ignored.
            default: {
                break;
            }
        }
    }
}
