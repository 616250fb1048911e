/*
 * Searches within a channel by text prefix through SearchChannelManager, in pages of 15, using the
 * current list size as the offset. Tapping a series opens its content fragment with the ids and
 * name passed in a Bundle. An integer content type, set to Constants.ALL unless changed, is kept
 * here and forwarded to the manager once it exists.
 */
package com.dorrinia.bigmachinetv.logic.presentor.search;

import android.os.Bundle;

import com.dorrinia.bigmachinetv.data.models.SeriesModel;
import com.dorrinia.bigmachinetv.logic.managers.SearchChannelManager;
import com.dorrinia.bigmachinetv.logic.presentor.BaseSearchPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment.ContentSeriesFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ChannelFragmentMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;

public class SearchChannelPresentor
        extends BaseSearchPresentor<SeriesModel, ChannelFragmentMvpView, SearchChannelManager> {

    public static final int COUNT_LOADING_DATA = 15;

    public SearchChannelPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    @Override
    public SearchChannelManager createManager() {
        return new SearchChannelManager(mContext, this);
    }


    @Override
    public void loadData() {
        // Unlike the combined search, this shows no progress or search text in the view; it only
        // starts the request.
        getSearchListManager().searchWithPrefix(getSearchPrefix(),COUNT_LOADING_DATA,getData().size());
    }


    public void onItemClicked(SeriesModel  model){
        Bundle bundle = new Bundle();
        // The ids come from the tapped SeriesModel itself, so the fragment opens on that series'
        // own platform and channel.
        bundle.putInt("seriesId",model.getId());
        bundle.putInt("channelId",model.getChannelId());
        bundle.putInt("platformId",model.getPlatformId());
        bundle.putString("seriesName",model.getName());
        openFragment(ContentSeriesFragment.class,true,bundle);
    }

    protected int mContentType = Constants.ALL;

    /**
     * The value is kept in mContentType even while the manager is null, but it reaches the manager
     * only when it is set after the manager exists.
     */
    public void setContentType(int contentType) {
        mContentType = contentType;
        if (getSearchListManager() != null)
            getSearchListManager().setContentType(mContentType);
    }

}
