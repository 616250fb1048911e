/*
 * Runs a paged series search. loadData asks SearchSeriesManager for up to 15 more videos that
 * match the search prefix, starting after the ones already held. A click on a video opens
 * VideoDetailsActivity with the whole model.
 */
package com.dorrinia.bigmachinetv.logic.presentor.search;

import android.content.Intent;

import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.logic.managers.SearchSeriesManager;
import com.dorrinia.bigmachinetv.logic.presentor.BaseSearchPresentor;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.VideoDetailsActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.SeriesFragmentMVPView;

public class SearchSeriesPresentor extends BaseSearchPresentor<VideoModel,SeriesFragmentMVPView,SearchSeriesManager> {

    /**
     * Page size of each search request.
     */
    public static final int COUNT_LOADING_DATA = 15;


    public SearchSeriesPresentor(BaseFragmentNavigatorActivity navigator) {
        super(navigator);
    }



    @Override
    public SearchSeriesManager createManager() {
        return new SearchSeriesManager(mContext, this);
    }

    @Override
    public void loadData() {
        // Offset equals the current list size. After two pages (30 items), the next request starts
        // at 30.
        getSearchListManager().searchWithPrefix(getSearchPrefix(), COUNT_LOADING_DATA, getData().size());
    }

    public void onItemClicked(VideoModel videoModel) {
        Intent intent = new Intent(mContext, VideoDetailsActivity.class);
        // The key "videoModel" matches VideoDetailsPresentor.ARG_VIDEO_MODEL.
        intent.putExtra("videoModel",videoModel);
        // The cast that follows requires mContext to be a MainActivity.
        mNavigationHandler.openActivity(intent,true);
        ((MainActivity)mContext).setOpenedOtherActivity(true);

    }
}
