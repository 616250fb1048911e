/*
 * Channel grid for general content. It loads 15 channels per step for the current platform and
 * sends a tapped channel to the presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.listchannels;

import com.dorrinia.bigmachinetv.logic.presentor.ContentListChannelPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.utils.Constants;

public class ContentListChannelsFragment extends BaseListChannelsFragment<ContentListChannelPresentor> {

    private static final int COUNT_ITEMS_IN_STEP = 15;


    @Override
    public void onItemClick(int position) {
        // The position is an adapter index; the matching model is passed to the presenter.
        getPresenter().onChannelModelClicked(mChannelsAdapter.getModel(position));
    }

    @Override
    public ContentListChannelPresentor createPresenter() {
        return new ContentListChannelPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    protected int countLoadingItemsInTheStep() {
        return COUNT_ITEMS_IN_STEP;
    }

    @Override
    protected void initActions() {
        // The super call must come first, since it creates mChannelsRecycler's layout manager and
        // adapter used below.
        super.initActions();
        // The presenter is given the platform id to load channels for.
        getPresenter().setDataForLoading(Constants.getPlatformId());
        // A scroll listener for the player is attached only when one is provided; null means no
        // listener is added.
        if (getScrollListenerForPlayer() != null) {
            mChannelsRecycler.addOnScrollListener(getScrollListenerForPlayer());
        }
    }
}
