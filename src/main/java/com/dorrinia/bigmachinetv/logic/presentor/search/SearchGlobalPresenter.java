/*
 * Backs the global search screen without holding a result list of its own. It loads featured
 * artists for the current global platform and caches them, loads up to 1000 videos of a channel
 * for the player, and passes each loaded list to the view when one is attached. It also forwards
 * tab-switch events from the event bus, opens the store page, starts an app version check, and can
 * reset the global platform to the native one. The failure and settings callbacks do nothing.
 */
package com.dorrinia.bigmachinetv.logic.presentor.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.data.models.responses.SettingsResponseModel;
import com.dorrinia.bigmachinetv.logic.managers.ArtistsGlobalManager;
import com.dorrinia.bigmachinetv.logic.managers.HomeManager;
import com.dorrinia.bigmachinetv.logic.managers.SeriesManager;
import com.dorrinia.bigmachinetv.logic.presentor.BasePresentor;
import com.dorrinia.bigmachinetv.presentation.activities.ArtistGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.SearchGlobalMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.events.SearchViewAllEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SearchGlobalPresenter
        extends BasePresentor<SearchGlobalMvpView>
        implements HomeManager.HomeManagerListener,
        SeriesManager.SeriesManagerListener,
        ArtistsGlobalManager.ArtistsManagerListener{

    List<ArtistModel> mArtistModels;

    private HomeManager mHomeManager = new HomeManager(mContext,this);
    private SeriesManager mSeriesManager = new SeriesManager(mContext,this);
    private ArtistsGlobalManager mArtistsManager = new ArtistsGlobalManager(mContext,this);

    public SearchGlobalPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    @Override
    public void openPlayMarket(){
        final String pName = "com.dorrinia.bigmachinetv";
        try {
            // The market: scheme is tried first. The web page is opened only if an
            // ActivityNotFoundException escapes from openActivity.
            mNavigationHandler.openActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pName)), true);
        } catch (ActivityNotFoundException e) {
            mNavigationHandler.openActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pName)), true);
        }
    }

    /**
     * Stays null until onArtistsLoaded has run.
     */
    public List<ArtistModel> getArtistsModelList() {
        return mArtistModels;
    }

    @Subscribe
    public void onTabClicked(SearchViewAllEvent searchViewAllEvent){
        if (isViewAttached())
            getView().onTabSwitch(searchViewAllEvent.getCurrentType());
    }

    public void loadArtists(){
        mHomeManager.loadFeatureArtists(Constants.getPlatformId());
    }

    public void loadVideosForPlayer(int platformId,int channelId){
        // Series id 0, count 1000 and offset 0 fetch the channel's videos as one page for the
        // player.
        mSeriesManager.loadVideos(platformId,channelId,0,1000,0);
    }

    @Override
    public void onArtistsLoaded(List<ArtistModel> artistsModelList) {
        mArtistModels = artistsModelList;
        if (isViewAttached())
            getView().artistsLoaded(artistsModelList);
    }

    @Override
    public void onLoadArtistsFailed() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onVideosLoaded(List<VideoModel> videosList) {
        if (isViewAttached())
            getView().videosLoaded(videosList);
    }

    @Override
    public void onSettingsLoaded(SettingsResponseModel name) {

    }

    @Override
    public void onSettingsFailed() {

    }

    public void onChangePlatformClicked() {
        if (isViewAttached())
            getView().showPlatformsFragment();
    }

    public void onBackToHomePlatformClicked() {
        // The global platform id and name are reset before the artist screen opens, so that screen
        // reads native values.
        Constants.setPlatformId(Constants.PLATFORM_ID_NATIVE);
        Constants.setPlatformName(Constants.getPlatformNameNative());
        Intent intent = new Intent(mContext,ArtistGlobalActivity.class);
        mNavigationHandler.openActivity(intent, false);
    }

    public void checkApiVersion() {
        mArtistsManager.checkAppVersion();
    }
}
