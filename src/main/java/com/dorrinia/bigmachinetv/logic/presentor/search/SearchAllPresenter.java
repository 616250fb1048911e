/*
 * Drives a combined search list with two modes. If no platform and channel ids are set, the typed
 * prefix is searched through SearchAllManager. Once both ids are above -1, the channel, series or
 * channel-list manager loads the selected content type instead. Series, videos and channels coming
 * back through the listener callbacks are each mapped to ItemSearch and passed to the inherited
 * onDataLoaded. A click routes on the item's type string. If the item belongs to a platform other
 * than the global one, the presenter first switches the global platform, rebuilds a back stack of
 * screens and finishes MainActivity.
 */
package com.dorrinia.bigmachinetv.logic.presentor.search;

import android.content.Intent;

import com.dorrinia.bigmachinetv.data.models.ChannelModel;
import com.dorrinia.bigmachinetv.data.models.SeriesModel;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.data.models.responses.ItemSearch;
import com.dorrinia.bigmachinetv.logic.managers.ChannelListManager;
import com.dorrinia.bigmachinetv.logic.managers.ChannelManager;
import com.dorrinia.bigmachinetv.logic.managers.SearchAllManager;
import com.dorrinia.bigmachinetv.logic.managers.SeriesManager;
import com.dorrinia.bigmachinetv.logic.presentor.BaseSearchPresentor;
import com.dorrinia.bigmachinetv.presentation.activities.ArtistGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.ChannelGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.VideoDetailsActivity;
import com.dorrinia.bigmachinetv.presentation.activities.VideosDetailesActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.SearchAllMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.events.OnClearPrevItems;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBus;

public class SearchAllPresenter
        extends BaseSearchPresentor<ItemSearch, SearchAllMvpView, SearchAllManager>
        implements ChannelManager.ChannelManagerListener,
        SeriesManager.SeriesManagerListener,
        ChannelListManager.PlatformManagerListener{

    public static final int COUNT_LOADING_DATA = 15;
    private SearchAllManager.TYPE_SEARCH mContentType = SearchAllManager.TYPE_SEARCH.ALL;

    public SearchAllPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    @Override
    public void onLoadFailed() {
        if (isViewAttached())
            getView().searchFailed();
    }

    @Override
    public SearchAllManager createManager() {
        return new SearchAllManager(mContext, this);
    }

    public ChannelManager createChannelManager() {
        return new ChannelManager(mContext, this);
    }

    public SeriesManager createSeriesManager() {
        return new SeriesManager(mContext, this);
    }

    public ChannelListManager createChannelListManager() {
        return new ChannelListManager(mContext, this);
    }

    /**
     * The value -1 means unset. Only when both the platform and channel ids are above -1 does
     * loading use the content managers; the series id is optional.
     */
    private int mPlatformId = -1;
    private int mChannelId = -1;
    private int mSeriesId = -1;
    /**
     * Like the other field initializers, these are built after the superclass constructor and
     * register this presenter as their listener.
     */
    private ChannelManager mChannelManager = createChannelManager();
    private SeriesManager mSeriesManager = createSeriesManager();
    private ChannelListManager mChannelListManager = createChannelListManager();

    @Override
    public void loadData() {
        // loadContentType returns true when it has taken over the load, so the text search and its
        // UI updates are skipped.
        if (!loadContentType()) {
            if (isViewAttached()) {
                getView().showSearch(mSearchPrefix);
                getView().showLoading();
                getView().hideEmptyText();
            }
            // The offset is the number of items already listed, so each call fetches the next 15.
            getSearchListManager().searchWithPrefix(getSearchPrefix(), COUNT_LOADING_DATA, getData().size());
        }
    }

    private boolean loadContentType() {
        if (mPlatformId > -1 && mChannelId > -1) {
            // Exactly one of the three types starts a request. With any other type, such as ALL,
            // no manager is called, yet progress is still shown and true is returned.
            if (mContentType.equals(SearchAllManager.TYPE_SEARCH.SERIES)) {
                mChannelManager.loadSeries(mPlatformId, mChannelId, COUNT_LOADING_DATA, getData().size());
            }
            if (mContentType.equals(SearchAllManager.TYPE_SEARCH.VIDEO)) {
                // An unset series id (-1) is sent as 0.
                mSeriesManager.loadVideos(mPlatformId, mChannelId, mSeriesId !=-1?mSeriesId:0, COUNT_LOADING_DATA, getData().size());
            }
            if (mContentType.equals(SearchAllManager.TYPE_SEARCH.CHANNEL)){
                // Channels are listed by platform only. The channel id takes part only in the
                // check above, and 0 is passed as the second argument.
                mChannelListManager.loadChannels(mPlatformId,0,COUNT_LOADING_DATA,getData().size());
            }
            if (isViewAttached())
                getView().showProgress();
            return true;
        }else {
            return false;
        }
    }

    /**
     * Setting the ids starts a load at once, with the current content type and list size.
     */
    public void setDataForLoading(int platformId, int channelId) {
        mPlatformId = platformId;
        mChannelId = channelId;
        loadContentType();
    }

    /**
     * The series id is stored before the two-id overload runs, so the load it triggers already
     * uses it.
     */
    public void setDataForLoading(int platformId, int channelId, int seriasId) {
        mSeriesId = seriasId;
        setDataForLoading(platformId, channelId);
    }



    public void onClicked(ItemSearch model) {
        boolean otherPlatfrom = false;
        // A null global platform counts as 0. For example, if the global platform is 3 and the
        // item's is 5, the item is marked as other-platform and the global id and name become 5
        // before any screen opens, so the screens opened next see the new platform.
        if (model.getPlatformId() != (Constants.getPlatformId() == null ? 0 : Constants.getPlatformId())) {
            otherPlatfrom = true;
            Constants.setPlatformId((int) model.getPlatformId());
            Constants.setPlatformName(model.getPlatformName());
        }
        // Anything that is not "channel" or "series", including unknown types, is handled as a
        // video.
        switch (model.getType()) {
            case "channel":
                onChannelClicked(model,otherPlatfrom);
                break;
            case "series":
                onSeriesClicked(model,otherPlatfrom);
                break;
            case "video":
            default:
                onVideoClicked(model,otherPlatfrom);
                break;
        }

    }


    /**
     * NEW_TASK together with CLEAR_TASK empties the current task, making the artist screen its
     * root; the screens opened after it stack above it. A null global platform id falls back to
     * the native platform id.
     */
    private void openArtistScreen() {
        Intent intentMain = new Intent(mContext, ArtistGlobalActivity.class);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentMain.putExtra("platformId", Constants.getPlatformId() == null ? Constants.PLATFORM_ID_NATIVE : (int) Constants.getPlatformId());
        mNavigationHandler.openActivity(intentMain, false);
    }

    /**
     * For an item on another platform the stack becomes artist screen, then channel screen, and
     * MainActivity is finished afterwards. mContext is cast to MainActivity, so this path needs
     * the presenter to run inside MainActivity.
     */
    private void onChannelClicked(ItemSearch itemSearch,boolean otherPlatform) {
        if (otherPlatform){
            openArtistScreen();
        }
        Intent intent = new Intent(mContext,ChannelGlobalActivity.class);
        intent.putExtra("channelId",(int)itemSearch.getId());
        intent.putExtra("channelName",itemSearch.getName());
        intent.putExtra("platformId",(int)itemSearch.getPlatformId());
        if (otherPlatform)
            intent.putExtra("platformId", Constants.getPlatformId() == null ? Constants.PLATFORM_ID_NATIVE : (int) Constants.getPlatformId());
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity)mContext).setOpenedOtherActivity(true);
        if (otherPlatform)
            ((MainActivity)mContext).finish();
    }

    private void onSeriesClicked(ItemSearch itemSearch,boolean otherPlatform) {
        if (otherPlatform){
            openArtistScreen();
            // For another platform, the channel screen is opened above the artist screen so that
            // going back from the series details leads through the channel.
            Intent intentCahnnel = new Intent(mContext,ChannelGlobalActivity.class);
            intentCahnnel.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intentCahnnel.putExtra("channelId",(int)itemSearch.getChannelId());
            intentCahnnel.putExtra("channelName",itemSearch.getChannelName());
            intentCahnnel.putExtra("platformId", Constants.getPlatformId() == null ? Constants.PLATFORM_ID_NATIVE : (int) Constants.getPlatformId());
            // This putExtra replaces the value put on the line above under the same key, so the
            // channel screen receives the item's own platform id.
            intentCahnnel.putExtra("platformId",(int)itemSearch.getPlatformId());
            mNavigationHandler.openActivity(intentCahnnel, true);
            ((MainActivity)mContext).setOpenedOtherActivity(true);
        }
        Intent intent = new Intent(mContext,VideosDetailesActivity.class);
        intent.putExtra("seriesId",(int)itemSearch.getId());
        intent.putExtra("channelId",(int)itemSearch.getChannelId());
        intent.putExtra("platformId",(int)itemSearch.getPlatformId());
        // For another platform, the global id replaces the item's platformId put just above.
        if (otherPlatform)
            intent.putExtra("platformId", Constants.getPlatformId() == null ? Constants.PLATFORM_ID_NATIVE : (int) Constants.getPlatformId());
        intent.putExtra("seriesName", itemSearch.getName());
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity)mContext).setOpenedOtherActivity(true);
        if (otherPlatform)
            ((MainActivity)mContext).finish();

    }

    /**
     * For another platform, three screens are stacked below the video: artist, then channel, then
     * series details built from the item's series id.
     */
    private void onVideoClicked(ItemSearch itemSearch,boolean otherPlatform) {

        if (otherPlatform){
            openArtistScreen();
            Intent intentCahnnel = new Intent(mContext,ChannelGlobalActivity.class);
            intentCahnnel.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intentCahnnel.putExtra("channelId",(int)itemSearch.getChannelId());
            intentCahnnel.putExtra("channelName",itemSearch.getChannelName());
            intentCahnnel.putExtra("platformId", Constants.getPlatformId() == null ? Constants.PLATFORM_ID_NATIVE : (int) Constants.getPlatformId());
            intentCahnnel.putExtra("platformId",(int)itemSearch.getPlatformId());
            mNavigationHandler.openActivity(intentCahnnel, true);
            ((MainActivity)mContext).setOpenedOtherActivity(true);

            Intent intentSeriesDetails = new Intent(mContext,VideosDetailesActivity.class);
            intentSeriesDetails.putExtra("seriesId",(int)itemSearch.getSeriesId());
            intentSeriesDetails.putExtra("channelId",(int)itemSearch.getChannelId());
            intentSeriesDetails.putExtra("platformId",(int)itemSearch.getPlatformId());
            // Here the global platform id is put last, so it replaces the item's id from the line
            // above.
            intentSeriesDetails.putExtra("platformId", Constants.getPlatformId() == null ? Constants.PLATFORM_ID_NATIVE : (int) Constants.getPlatformId());
            intentSeriesDetails.putExtra("seriesName", itemSearch.getName());
            mNavigationHandler.openActivity(intentSeriesDetails, true);
            ((MainActivity)mContext).setOpenedOtherActivity(true);
        }

        // The video goes as a single VideoModel extra and not as separate id extras.
        Intent intent = new Intent(mContext,VideoDetailsActivity.class);
        VideoModel videoData = new VideoModel();
        videoData.setId((int) itemSearch.getId());
        videoData.setName(itemSearch.getName());
        // The clicked item's own ids: the presenter's are -1 in text search and on the platform's lists.
        videoData.setPlatformId((int) itemSearch.getPlatformId());
        videoData.setChannelId((int) itemSearch.getChannelId());
        videoData.setSeriesId((int) itemSearch.getSeriesId());
        intent.putExtra("videoModel", videoData);
        // The platformId extra is added only for another platform, and alongside the model's own
        // platform id.
        if (otherPlatform)
            intent.putExtra("platformId", Constants.getPlatformId() == null ? Constants.PLATFORM_ID_NATIVE : (int) Constants.getPlatformId());
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity)mContext).setOpenedOtherActivity(true);
        if (otherPlatform)
            ((MainActivity)mContext).finish();

    }

    /**
     * The type is always kept here for loadContentType, but it is forwarded to the search manager
     * only once that manager exists.
     */
    public void setContentType(SearchAllManager.TYPE_SEARCH contentType) {
        mContentType = contentType;
        if (getSearchListManager() != null)
            getSearchListManager().setContentType(mContentType);
    }

    @Override
    public void setSearchPrefixAndStartSearch(String searchedString) {
        // A null string does not search; it only asks the view to refresh its adapter.
        if (searchedString == null) {
            getView().updateAdapter();
        } else {
            // OnClearPrevItems is posted before the new prefix is stored and loaded, so
            // subscribers can drop the old items first.
            EventBus.getDefault().post(OnClearPrevItems.UPDATE);
            mSearchPrefix = searchedString;
            loadData();
        }
    }

    @Override
    public void onSeriesLoaded(List<SeriesModel> series) {
        // A series fills both id and seriesId with its own id, because a "series" click reads
        // getId() as the series id.
        List<ItemSearch> list = new ArrayList<>();
        for (SeriesModel model : series) {
            ItemSearch item = new ItemSearch();
            item.setId(model.getId());
            item.setSeriesId(model.getId());
            item.setPlatformId(model.getPlatformId());
            item.setChannelId(model.getChannelId());
            item.setCountContent(model.getCountContent());
            item.setType("series");
            item.setMediaType(getType(model));
            item.setImg(model.getImageUrl());
            item.setName(model.getName());
            item.setChannelName(model.getChannelName());
            list.add(item);
        }
        onDataLoaded(list);
    }

    /**
     * Audio takes precedence over mixed: a series flagged as both maps to "audio", and one flagged
     * as neither maps to "video".
     */
    private String getType(SeriesModel item) {
        return item.getAudio() ? "audio" : item.getMixed() ? "mixed" : "video";
    }


    @Override
    public void onVideosLoaded(List<VideoModel> videosList) {
        List<ItemSearch> list = new ArrayList<>();
        for (VideoModel model : videosList) {
            ItemSearch item = new ItemSearch();
            item.setId(model.getId());
            // If reading or storing the video's platform id throws, the exception is logged at
            // INFO and the global platform id is used, so one bad video does not drop the page.
            try {
                item.setPlatformId(model.getPlatformId());
            } catch (Exception e) {
                Logger.getAnonymousLogger().log(Level.INFO, "set default platform id", e);
                item.setPlatformId(Constants.getPlatformId());
            }
            item.setChannelId(model.getChannelId());
            item.setSeriesId(model.getSeriesId());
            item.setType("video");
            item.setImg(model.getImageUrl());
            item.setName(model.getName());
            item.setChannelName(model.getChannelName());
            list.add(item);
        }
        onDataLoaded(list);
    }

    /**
     * A channel item carries no channelId; a click on it uses getId() as the channel id.
     */
    @Override
    public void onChannelsLoaded(List<ChannelModel> channelModelList) {
        List<ItemSearch> list = new ArrayList<>();
        for (ChannelModel model : channelModelList) {
            ItemSearch item = new ItemSearch();
            item.setId(model.getId());
            item.setType("channel");
            item.setImg(model.getImageUrl());
            item.setName(model.getName());
            item.setPlatformId(model.getPlatformId());
            list.add(item);
        }
        onDataLoaded(list);
    }

    /**
     * Emptying the data also resets the offset for the next load. The view is told that the search
     * failed so that it shows its empty state.
     */
    public void clearData() {
        getData().clear();
        getView().searchFailed();
    }
}
