/*
 * Loads a platform's series in pages and shows them in a channel list. A positive platform id
 * passed to setDataForLoading starts the first request, and each scroll to the end asks for the
 * next page. The manager reports back through onSeriesLoaded or onLoadFailed. Loaded series build
 * up in getData(), and its size is the offset for the next page. A tapped series opens its detail
 * fragment.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.os.Bundle;

import com.dorrinia.bigmachinetv.data.models.SeriesModel;
import com.dorrinia.bigmachinetv.logic.managers.ChannelManager;
import com.dorrinia.bigmachinetv.logic.managers.PlatformContentChannelManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment.ContentSeriesFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ChannelFragmentMvpView;

import java.util.List;

public class PlatformContentChannelPresentor extends BaseListPresentor<SeriesModel, ChannelFragmentMvpView> implements ChannelManager.ChannelManagerListener {

    /**
     * Page size: each request asks the manager for up to 15 series.
     */
    public static final int COUNT_OF_LOADED_ITEMS = 15;
    PlatformContentChannelManager mPlatformContentChannelManager;
    /**
     * Starts at -1, so the list stays empty until setDataForLoading receives an id above zero.
     */
    private int mPlatformId = -1;
    private int mContentType;

    public PlatformContentChannelPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mPlatformContentChannelManager = new PlatformContentChannelManager(mContext, this);
    }

    /**
     * Stores the id, then starts the first page only when the id is positive; for 0 or a negative
     * id it stores the value and loads nothing.
     */
    public void setDataForLoading(int platformId) {
        this.mPlatformId = platformId;
        if (mPlatformId > 0) loadData();
    }

    public void onSeriesClicked(SeriesModel seriesModel) {
        // Passes the series, channel and platform ids and the series name to ContentSeriesFragment
        // under these exact keys, so the fragment must read the same key strings.
        Bundle bundle = new Bundle();
        bundle.putInt("seriesId", seriesModel.getId());
        bundle.putInt("channelId", seriesModel.getChannelId());
        bundle.putInt("platformId", seriesModel.getPlatformId());
        bundle.putString("seriesName", seriesModel.getName());
        openFragment(ContentSeriesFragment.class, true, bundle);
    }

    public int getContentType() {
        return mContentType;
    }

    /**
     * Content type is sent with every later page request, so set it before setDataForLoading to
     * have it apply to the first page.
     */
    public void setContentType(int contentType) {
        this.mContentType = contentType;
    }

    @Override
    public void onSeriesLoaded(List<SeriesModel> series) {
        // Appends to the stored data before showing, so the offset for the next page stays correct
        // even while the view is detached; only the new page is handed to the view.
        getData().addAll(series);
        if (isViewAttached()) {
            getView().showData(series);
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
        loadData();
    }

    private void loadData() {
        // The offset is the number of series already held: after two full pages it is 30, so the
        // third request asks for items 30 to 44.
        mPlatformContentChannelManager.loadSeries(mPlatformId, mContentType, COUNT_OF_LOADED_ITEMS, getData().size());
    }
}
