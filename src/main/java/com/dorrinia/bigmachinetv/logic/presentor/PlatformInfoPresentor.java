/*
 * Backs the platform profile screen, where the owner views and edits the platform name, channel
 * name, website and rating. The constructor loads the rating list, and loadInfo loads the platform
 * and channel details. Every edit request uses an id taken from the stored PlatformInfoResponse,
 * so the info should be loaded first. Each request shows progress, and each success or failure
 * callback hides it again; successes also push the new value to the view. A
 * MobileNumberChangedEvent updates the shown number, and the mobile, password and secret question
 * entries open their own edit fragments.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import com.dorrinia.bigmachinetv.data.models.RatingModel;
import com.dorrinia.bigmachinetv.data.models.profile.PlatformInfoResponse;
import com.dorrinia.bigmachinetv.logic.managers.PlatformInfoManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.EditNumberFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.EditPasswordFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.EditSecretQuestionFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PlatformInfoMvpView;
import com.dorrinia.bigmachinetv.utils.events.MobileNumberChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PlatformInfoPresentor extends BasePresentor<PlatformInfoMvpView> implements PlatformInfoManager.PlatformInfoManagerListener {

    PlatformInfoManager mPlatformInfoManager;
    /**
     * Last loaded platform info, or null until onPlatformInfoLoaded runs; the change methods read
     * the platform and channel ids from it.
     */
    PlatformInfoResponse mPlatformInfoResponse;
    /**
     * Rating options from the server, in the order the dialog shows them, so a dialog index maps
     * straight back to an entry here.
     */
    List<RatingModel> mRatingModels;

    public PlatformInfoPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mPlatformInfoManager = new PlatformInfoManager(mContext, this);
        // Ratings are requested once, at construction, and are not requested again after a
        // failure.
        mPlatformInfoManager.loadRating();
    }

    public void loadInfo() {
        mPlatformInfoManager.loadPlatformInfo();
        if (isViewAttached()) {
            getView().showProgress();
        }
    }

    public void onMobileNumberClicked() {
        mNavigationHandler.openFragment(EditNumberFragment.class, true, null);
    }

    public void onChangePasswordClicked() {
        mNavigationHandler.openFragment(EditPasswordFragment.class, true, null);
    }

    public void onChangeQuestionClicked() {
        mNavigationHandler.openFragment(EditSecretQuestionFragment.class, true, null);
    }

    public void onClickPlatformName(String oldPlatformName) {
        if (isViewAttached()) {
            getView().showDialogChangePlatformName(oldPlatformName);
        }
    }

    public void onClickChannelName(String oldChannelName) {
        if (isViewAttached()) {
            getView().showDialogChangeChannel(oldChannelName);
        }
    }

    public void onClickRating() {
        if (isViewAttached()) {
            // If ratings have not arrived, this passes an empty list, so the dialog offers no
            // choices.
            getView().showDialogChangeRating(ratingModelsToStrings(mRatingModels));
        }
    }

    /**
     * Keeps the order of the models, so position i in the returned names is mRatingModels.get(i);
     * a null or empty list gives an empty list.
     */
    private List<String> ratingModelsToStrings(List<RatingModel> ratingModels) {
        List<String> result;
        if (ratingModels == null || ratingModels.isEmpty()) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>();
            for (RatingModel rating : ratingModels) {
                result.add(rating.getName());
            }
        }
        return result;
    }

    public void onClickWebSite(String oldWebSiteName) {
        if (isViewAttached()) {
            getView().showDialogChangeWebSite(oldWebSiteName);
        }
    }

    /**
     * A null or empty name is ignored without a message. If the info has not loaded, the request
     * goes out with platform id 0.
     */
    public void changePlatformName(String newName) {
        if (newName != null && !newName.isEmpty()) {
            int id = 0;
            if (mPlatformInfoResponse != null && mPlatformInfoResponse.getPlatform() != null) {
                id = mPlatformInfoResponse.getPlatform().getId();
            }
            mPlatformInfoManager.changePlatformName(newName, id);
            if (isViewAttached()) {
                getView().showProgress();
            }
        }
    }

    /**
     * Same flow as changePlatformName, but the id comes from the response's channel; it is 0 when
     * no channel is loaded.
     */
    public void changeChannelName(String newChannelName) {
        if (newChannelName != null && !newChannelName.isEmpty()) {
            int id = 0;
            if (mPlatformInfoResponse != null && mPlatformInfoResponse.getChannel() != null) {
                id = mPlatformInfoResponse.getChannel().getId();
            }
            mPlatformInfoManager.changeChannelName(newChannelName, id);
            if (isViewAttached()) {
                getView().showProgress();
            }
        }
    }

    /**
     * The website change is sent with the channel's id, not the platform's.
     */
    public void changeWebsite(String newWebSite) {
        if (newWebSite != null && !newWebSite.isEmpty()) {
            int id = 0;
            if (mPlatformInfoResponse != null && mPlatformInfoResponse.getChannel() != null) {
                id = mPlatformInfoResponse.getChannel().getId();
            }
            mPlatformInfoManager.changeWebSite(newWebSite, id);
            if (isViewAttached()) {
                getView().showProgress();
            }
        }
    }

    /**
     * selected is an index into the names shown by onClickRating. When the ratings are missing or
     * the index is too large (3 with only 3 ratings), it goes through the failure path, which only
     * hides progress.
     */
    public void onRatingSelected(int selected) {
        if (mRatingModels != null && selected < mRatingModels.size()) {
            if (isViewAttached()) {
                getView().showProgress();
            }
            int id = 0;
            if (mPlatformInfoResponse != null && mPlatformInfoResponse.getChannel() != null) {
                id = mPlatformInfoResponse.getChannel().getId();
            }
            mPlatformInfoManager.changeRating(mRatingModels.get(selected), id);
        } else {
            onRatingChangeFailed();
        }
    }

    /**
     * Invoked by EventBus, not by the view, with the number from the edit screen; the shown mobile
     * updates only while a view is attached.
     */
    @Subscribe
    public void onNumberChanged(MobileNumberChangedEvent mobileNumberChangedEvent) {
        if (isViewAttached()) {
            getView().setMobile(mobileNumberChangedEvent.getNewNumber());
        }
    }

    @Override
    public void onPlatformInfoLoaded(PlatformInfoResponse platformInfoResponse) {
        // Stored even when no view is attached, so later edits still find the ids.
        this.mPlatformInfoResponse = platformInfoResponse;
        if (isViewAttached()) {
            getView().showData(platformInfoResponse);
            getView().hideProgress();
        }
    }

    @Override
    public void onPlatformInfoFailed() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void onPlatformNameChanged(String newPlatformName) {
        if (isViewAttached()) {
            getView().setNewPlatformName(newPlatformName);
            getView().hideProgress();
        }
    }

    @Override
    public void onPlatformNameChangeFailed() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void onChannelNameChanged(String newChannelName) {
        if (isViewAttached()) {
            getView().setNewChannelName(newChannelName);
            getView().hideProgress();
        }
    }

    @Override
    public void onChannelNameChangeFailed() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void onWebSiteChanged(String newCWebSite) {
        if (isViewAttached()) {
            getView().setNewCWebSite(newCWebSite);
            getView().hideProgress();
        }
    }

    @Override
    public void onWebSiteChangeFailed() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void onRatingChanged(RatingModel ratingModel) {
        if (isViewAttached()) {
            getView().setNewRating(ratingModel.getName());
            getView().hideProgress();
        }
    }

    @Override
    public void onRatingChangeFailed() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void ratingsLoaded(List<RatingModel> ratingModel) {
        // The list is kept as given and is used for both the dialog names and the index lookup in
        // onRatingSelected.
        this.mRatingModels = ratingModel;
    }

    @Override
    public void ratingsLoadFail() {

    }
}
