/*
 * Runs a paged channel search. loadData asks SearchListChannelsManager for the next page of up to
 * 15 channels that match the current search prefix, starting after the items already held. The
 * manager is built with this presentor as its callback. A click on a channel opens
 * ChannelGlobalActivity for that channel.
 */
package com.dorrinia.bigmachinetv.logic.presentor.search;

import android.content.Intent;

import com.dorrinia.bigmachinetv.data.models.ChannelModel;
import com.dorrinia.bigmachinetv.logic.managers.SearchListChannelsManager;
import com.dorrinia.bigmachinetv.logic.presentor.BaseSearchPresentor;
import com.dorrinia.bigmachinetv.presentation.activities.ChannelGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ListChannelMvp;

public class SearchListChannelsPresentor extends BaseSearchPresentor<ChannelModel,ListChannelMvp,SearchListChannelsManager> {

    /**
     * Page size of each search request.
     */
    public static final int COUNT_LOADING_DATA = 15;


    public SearchListChannelsPresentor(BaseFragmentNavigatorActivity navigator) {
        super(navigator);
    }



    @Override
    public SearchListChannelsManager createManager() {
        return new SearchListChannelsManager(mContext, this);
    }

    @Override
    public void loadData() {
        // The offset is the number of items already loaded. With 30 channels held, this call asks
        // for items 30 to 44.
        getSearchListManager().searchWithPrefix(getSearchPrefix(), COUNT_LOADING_DATA, getData().size());
    }

    public void onChannelClicked(ChannelModel channelModel) {
        // The extra keys "channelId", "channelName" and "platformId" are the ones
        // ChannelGlobalActivity.openDefaultFragment reads back.
        Intent intent = new Intent(mContext, ChannelGlobalActivity.class);
        intent.putExtra("channelId",channelModel.getId());
        intent.putExtra("channelName",channelModel.getName());
        intent.putExtra("platformId",channelModel.getPlatformId());
        // The cast on the next line requires mContext to be a MainActivity. It flags that another
        // activity is now open.
        mNavigationHandler.openActivity(intent,true);
        ((MainActivity)mContext).setOpenedOtherActivity(true);
    }
}
