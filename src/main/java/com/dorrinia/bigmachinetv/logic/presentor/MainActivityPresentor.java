/*
 * Loads the current platform's settings and images through HomeManager and PlatformImagesManager,
 * which answer through the listener methods here. The settings name is written to every store
 * before the view is updated and the event is posted, so anything reacting to the event reads the
 * new values. The artist callbacks and both failure callbacks do nothing.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.responses.PlatformImagesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SettingsResponseModel;
import com.dorrinia.bigmachinetv.logic.managers.HomeManager;
import com.dorrinia.bigmachinetv.logic.managers.PlatformImagesManager;
import com.dorrinia.bigmachinetv.presentation.mvpviews.MainActivityMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.PlatformSettings;
import com.dorrinia.bigmachinetv.utils.PlatformSettingsSingleton;
import com.dorrinia.bigmachinetv.utils.events.PlatformSettingsLoadedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the current platform's settings and logo, stores them where the screens read them, and
 * hands the name and the logo to the activity.
 */
public class MainActivityPresentor extends MvpBasePresenter<MainActivityMvpView>
        implements HomeManager.HomeManagerListener, PlatformImagesManager.PlatformImagesManagerListener {

    private Context mContext;
    private HomeManager mHomeManager;
    private PlatformImagesManager mPlatformImagesManager;

    /**
     * Both managers get this presenter as listener; nothing loads until loadPlatformSettings is
     * called.
     */
    public MainActivityPresentor(Context context) {
        mContext = context;
        mHomeManager = new HomeManager(context, this);
        mPlatformImagesManager = new PlatformImagesManager(context, this);
    }

    public void loadPlatformSettings() {
        // Each request reports through its own listener method: settings go to onSettingsLoaded
        // and images to onImagesLoaded.
        mHomeManager.loadPlatformSettings(Constants.getPlatformId());
        mPlatformImagesManager.loadImages(Constants.getPlatformId());
    }

    /**
     * Stored even with no view attached, because fragments and the toolbar read the stored values.
     * Subscribers of PlatformSettingsLoadedEvent are told once everything is stored.
     */
    @Override
    public void onSettingsLoaded(SettingsResponseModel settingsResponseModel) {
        PlatformSettingsSingleton.getInstance().setSettingsResponseModel(settingsResponseModel);
        PlatformSettings.setPlatformName(settingsResponseModel.getName(), mContext);
        Constants.setPlatformName(settingsResponseModel.getName());
        // The native name changes only when the current platform is the native one, so another
        // platform's name never overwrites it.
        if (Constants.PLATFORM_ID_NATIVE.equals(Constants.getPlatformId())) {
            Constants.setPlatformNameNative(settingsResponseModel.getName());
        }
        if (isViewAttached()) {
            getView().setPlatformName(settingsResponseModel.getName());
        }
        EventBus.getDefault().post(PlatformSettingsLoadedEvent.UPDATE);
    }

    @Override
    public void onSettingsFailed() {
    }

    @Override
    public void onImagesLoaded(PlatformImagesResponseModel platformImagesResponseModel) {
        // A null logo URL leaves the stored one in place, yet the view is still handed the null.
        if (platformImagesResponseModel.getLogoImageUrl() != null) {
            Constants.setPlatformLogoUrl(platformImagesResponseModel.getLogoImageUrl());
        }
        if (isViewAttached()) {
            getView().onLogoPathLoaded(platformImagesResponseModel.getLogoImageUrl());
        }
    }

    @Override
    public void onLoadImagesFailed() {
    }

    /**
     * Artists are loaded by the home screen's presenter, not here.
     */
    @Override
    public void onArtistsLoaded(List<ArtistModel> artistModelList) {
    }

    @Override
    public void onLoadArtistsFailed() {
    }
}
