/*
 * Presents a channel's series list page by page. setDataForLoading stores the platform and channel
 * ids and asks ChannelManager for the first page. Each later request uses the number of items
 * already held as its offset. Loaded batches are appended to the presenter's data and handed to
 * the view. Clicking a series or search navigates onward with the stored ids.
 */
package com.dorrinia.bigmachinetv.logic.presentor.channel;

import android.content.Intent;
import android.os.Bundle;

import com.dorrinia.bigmachinetv.data.models.SeriesModel;
import com.dorrinia.bigmachinetv.logic.managers.ChannelManager;
import com.dorrinia.bigmachinetv.logic.presentor.BaseListPresentor;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.SearchActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment.ContentSeriesFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ChannelFragmentMvpView;

import java.util.List;

public class ChannelFragmentPresentor extends BaseListPresentor<SeriesModel, ChannelFragmentMvpView> implements ChannelManager.ChannelManagerListener{

    private int mPlatformId = -1;
    private int mChannelId = -1;
    private ChannelManager mChannelManager;
    public final static int COUNT_OF_LOADED_ITEMS = 10;

    public ChannelFragmentPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mChannelManager = new ChannelManager(mContext, this);
    }

    public void setDataForLoading(int platformId, int channelId){
        mPlatformId = platformId;
        mChannelId = channelId;
        // Both ids must be positive; with the default -1 or zero nothing is requested and no
        // progress is shown.
        if(mPlatformId > 0 && mChannelId > 0) {
            loadData();
            if(isViewAttached()){
                getView().showProgress();
            }
        }
    }

    public void onSeriesClicked(SeriesModel seriesModel){
        Bundle bundle = new Bundle();
        // ContentSeriesFragment receives the series id and name plus the current platform and
        // channel ids under these keys.
        bundle.putInt("seriesId", seriesModel.getId());
        bundle.putInt("channelId", mChannelId);
        bundle.putInt("platformId", mPlatformId);
        bundle.putString("seriesName", seriesModel.getName());
        openFragment(ContentSeriesFragment.class, true, bundle);
    }


    @Override
    public void onSeriesLoaded(List<SeriesModel> series) {
        // Appending before showing keeps getData().size() equal to the next offset, but the view
        // receives only the new batch, not the whole list.
        getData().addAll(series);
        if(isViewAttached()){
            getView().showData(series);
        }
    }

    @Override
    public void onLoadFailed() {
        if(isViewAttached()){
            getView().loadDataFailed();
        }
    }

    private void loadData(){
        // Pages are 10 items: after two pages getData().size() is 20, so the next request asks for
        // 10 items starting at 20.
        mChannelManager.loadSeries(mPlatformId, mChannelId, COUNT_OF_LOADED_ITEMS , getData().size());
    }

    @Override
    public void onScrollToEnd() {
        loadData();
    }

    public void onSearchClicked() {
        // The next line casts mContext to MainActivity, so this presenter must live in a
        // MainActivity or the cast throws.
        Intent intent = new Intent(mContext, SearchActivity.class);
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity)mContext).setOpenedOtherActivity(true);
    }
}
