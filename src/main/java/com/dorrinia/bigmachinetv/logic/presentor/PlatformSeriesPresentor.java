/*
 * Loads a platform's videos page by page and shows them in a series list. A positive platform id
 * from setDataForLoading starts the first page, and each scroll to the end asks for the next. The
 * offset is the number of videos already in getData(). Results come back through onVideosLoaded or
 * onLoadFailed from the manager, and a tapped video opens VideoDetailsActivity.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.content.Intent;

import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.logic.managers.PlatformSeriesManager;
import com.dorrinia.bigmachinetv.logic.managers.SeriesManager;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.VideoDetailsActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.SeriesFragmentMVPView;
import com.dorrinia.bigmachinetv.utils.Constants;

import java.util.List;

public class PlatformSeriesPresentor extends BaseListPresentor<VideoModel, SeriesFragmentMVPView> implements SeriesManager.SeriesManagerListener {

    /**
     * Page size: up to 25 videos per request, so the third page starts at offset 50.
     */
    public static final int COUNT_LOADING_DATA = 25;
    PlatformSeriesManager mPlatformSeriesManager;
    private int mPlatformId;
    /**
     * Fixed to Constants.ALL; no method here changes it, so every request uses the same content
     * type.
     */
    private int mContentType = Constants.ALL;


    public PlatformSeriesPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mPlatformSeriesManager = new PlatformSeriesManager(mContext, this);
    }

    /**
     * Only ids above zero start loading. The field defaults to 0, so nothing loads until a
     * positive id is set.
     */
    public void setDataForLoading(int platformId) {
        this.mPlatformId = platformId;
        if (mPlatformId > 0) loadData();
    }

    @Override
    public void onScrollToEnd() {
        loadData();
    }

    /**
     * Passes the whole model under the "videoModel" key. It then casts mContext to MainActivity,
     * so the presenter must belong to a MainActivity.
     */
    public void onItemClicked(VideoModel model) {
        Intent intent = new Intent(mContext, VideoDetailsActivity.class);
        intent.putExtra("videoModel", model);
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity) mContext).setOpenedOtherActivity(true);
    }

    private void loadData() {
        mPlatformSeriesManager.loadVideos(mPlatformId, mContentType, COUNT_LOADING_DATA, getData().size());
        if (isViewAttached()) {
            // Progress is shown on every page request, including scroll-driven ones.
            getView().showProgress();
        }
    }

    @Override
    public void onVideosLoaded(List<VideoModel> videosList) {
        // Appends first, so the next offset counts this page; the view receives only the new
        // videos.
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
}
