/*
 * Pages the videos of one series into a list screen and opens video details or search from it.
 * setDataForLoading stores the platform, channel and series ids, and loading starts only once all
 * three are zero or more. Each request asks SeriesManager for 25 videos, starting at the count
 * already held in getData(). onScrollToEnd repeats this to fetch the next page.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.content.Intent;
import android.widget.Toast;

import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.logic.managers.SeriesManager;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.SearchActivity;
import com.dorrinia.bigmachinetv.presentation.activities.VideoDetailsActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.SeriesFragmentMVPView;

import java.util.List;

public class SeriesPresentor extends BaseListPresentor<VideoModel, SeriesFragmentMVPView> implements SeriesManager.SeriesManagerListener {

    /**
     * Page size passed to every loadVideos request.
     */
    public static final int COUNT_LOADING_DATA = 25;
    /**
     * -1 means not set; these values block loading until setDataForLoading supplies real ids.
     */
    private int mPlatformId = -1;
    private int mChannelId = -1;
    private int mSeriesId = -1;
    private SeriesManager mSeriesManager = new SeriesManager(mContext, this);

    public SeriesPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    public void setDataForLoading(int platformId, int channelId, int seriesId) {
        mPlatformId = platformId;
        mChannelId = channelId;
        mSeriesId = seriesId;

        if (mPlatformId >= 0 && mChannelId >= 0 && mSeriesId >= 0) {
            loadData();
        }
    }

    private void loadData() {
        // The offset is the number of items held so far, e.g. after two full pages it is 50, so
        // the next request asks for items 50 onward.
        mSeriesManager.loadVideos(mPlatformId, mChannelId, mSeriesId, COUNT_LOADING_DATA, getData().size());
    }

    public void onItemClicked(VideoModel videoModel) {
        Intent intent = new Intent(mContext, VideoDetailsActivity.class);
        // The details screen receives the model under the "videoModel" key, so the receiving side
        // must read that exact key.
        intent.putExtra("videoModel", videoModel);
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity) mContext).setOpenedOtherActivity(true);

    }


    public void onMenuItemSubscribeClicked() {
        Toast.makeText(mContext, "Subscribe", Toast.LENGTH_SHORT).show();

    }

    public void onMenuItemSearchClicked() {
        Intent intent = new Intent(mContext, SearchActivity.class);
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity) mContext).setOpenedOtherActivity(true);
    }

    @Override
    public void onVideosLoaded(List<VideoModel> videosList) {
        // New items are appended to the held list, which moves the next offset, while the view is
        // given only this page.
        getData().addAll(videosList);
        if (isViewAttached()) {
            getView().showData(videosList);
        }
    }

    @Override
    public void onLoadFailed() {
        if (isViewAttached()) {
            getView().loadDataFailed();
        }
    }

    @Override
    public void onScrollToEnd() {
        // Scrolling loads more only when all three ids are zero or more.
        if (mPlatformId >= 0 && mChannelId >= 0 && mSeriesId >= 0) {
            loadData();
        }
    }

}
