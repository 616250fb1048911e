/*
 * Loads the featured artists for the current platform through HomeManager and hands them to the
 * view, keeping the last list for getArtistModels. It also forwards tab switches to the view.
 * HomeManager reports back through the listener methods implemented here.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.responses.SettingsResponseModel;
import com.dorrinia.bigmachinetv.logic.managers.HomeManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.GlobalInfoMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;

import java.util.List;

public class GlobalInfoPresentor extends BasePresentor<GlobalInfoMvpView> implements HomeManager.HomeManagerListener {

    List<ArtistModel> mArtistModels;

    /**
     * Initialized after BasePresentor's constructor, so it receives whatever mContext holds once
     * that constructor returns.
     */
    private HomeManager mHomeManager = new HomeManager(mContext, this);

    public GlobalInfoPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    public List<ArtistModel> getArtistModels() {
        return mArtistModels;
    }

    public void loadArtists() {
        mHomeManager.loadFeatureArtists(Constants.getPlatformId());
    }

    @Override
    public void onSettingsLoaded(SettingsResponseModel name) {

    }

    @Override
    public void onArtistsLoaded(List<ArtistModel> artistModels) {
        mArtistModels = artistModels;
        if (isViewAttached()) {
            getView().artistsLoaded(artistModels);
        }
    }

    public void setCurrentFragment(int position) {
        if (isViewAttached())
            getView().onTabSwitch(position);
    }

    /**
     * The failure callbacks do nothing, so mArtistModels keeps its previous list, or stays null if
     * none has loaded.
     */
    @Override
    public void onSettingsFailed() {

    }

    @Override
    public void onLoadArtistsFailed() {

    }
}
