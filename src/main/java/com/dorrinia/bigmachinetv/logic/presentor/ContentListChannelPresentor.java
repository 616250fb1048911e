/*
 * Pages through a platform's channels, 15 per request, and opens the channel screen when one is
 * clicked. setDataForLoading fixes the platform and requests the first page, and onScrollToEnd
 * requests the next. Each page that arrives is appended to the list held by the base class, and
 * only the new page is passed to the view.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.content.Intent;

import com.dorrinia.bigmachinetv.data.models.ChannelModel;
import com.dorrinia.bigmachinetv.logic.managers.ChannelListManager;
import com.dorrinia.bigmachinetv.presentation.activities.ChannelGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ListChannelMvp;

import java.util.List;

/**
 * Presenter for the paged channel list of a platform
 */
public class ContentListChannelPresentor extends BaseListPresentor<ChannelModel, ListChannelMvp> implements ChannelListManager.PlatformManagerListener {

    public static final int COUNT_LOADING_DATA = 15;
    /**
     * -1 means no platform is set. Any id of zero or less blocks loading, both in
     * setDataForLoading and in onScrollToEnd.
     */
    private int mPlatformId = -1;

    private ChannelListManager mChannelListManager = new ChannelListManager(mContext, this);

    public ContentListChannelPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    public void setDataForLoading(int platformId) {
        mPlatformId = platformId;

        if (mPlatformId > 0) {
            loadData();
        }
    }

    private void loadData() {
        // The last argument is the number of channels already held, so it moves 0, 15, 30 as full
        // pages arrive.
        mChannelListManager.loadChannels(mPlatformId, 0, COUNT_LOADING_DATA, getData().size());
    }

    /**
     * Passes channelId, channelName and platformId as extras. The cast below requires the host to
     * be MainActivity.
     */
    public void onChannelModelClicked(ChannelModel channelModel) {
        Intent intent = new Intent(mContext, ChannelGlobalActivity.class);
        intent.putExtra("channelId", channelModel.getId());
        intent.putExtra("channelName", channelModel.getName());
        intent.putExtra("platformId", mPlatformId);
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity)mContext).setOpenedOtherActivity(true);
    }

    @Override
    public void onScrollToEnd() {
        if (mPlatformId > 0) {
            loadData();
        }
    }

    @Override
    public void onChannelsLoaded(List<ChannelModel> channelModelList) {
        // Pages are appended in the order their replies arrive; an empty page adds nothing but is
        // still passed to showData.
        getData().addAll(channelModelList);
        if (isViewAttached()){
            getView().showData(channelModelList);
        }
    }

    @Override
    public void onLoadFailed() {
        if (isViewAttached()) {
            getView().loadDataFailed();
        }
    }
}
