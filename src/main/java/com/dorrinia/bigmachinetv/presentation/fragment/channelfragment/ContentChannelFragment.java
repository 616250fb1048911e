/*
 * Shows the series of one channel: it reads the platform and channel ids from its arguments and
 * passes them to a ChannelFragmentPresentor. It loads ten items per step and sends a tapped series
 * to the presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.channelfragment;

import com.dorrinia.bigmachinetv.logic.presentor.channel.ChannelFragmentPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentDrawerNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

public class ContentChannelFragment extends BaseChannelFragment<ChannelFragmentPresentor> {

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
    }


    @Override
    protected void initActions() {
        super.initActions();
        // Without arguments the presenter gets no loading data; a missing platform id falls back
        // to Constants.getPlatformId() and a missing channel id to 0.
        if (getArguments() != null) {
            presenter.setDataForLoading(
                    getArguments().getInt(ARG_PLATFORM_ID, Constants.getPlatformId()),
                    getArguments().getInt(ARG_CHANNEL_ID, 0)
            );
        }
    }

    @Override
    public ChannelFragmentPresentor createPresenter() {
        // The host must be a BaseFragmentDrawerNavigatorActivity, or the cast throws
        // ClassCastException.
        return new ChannelFragmentPresentor((BaseFragmentDrawerNavigatorActivity) getActivity());
    }

    @Override
    public void onItemClick(int position) {
        getPresenter().onSeriesClicked(mAlbumsAdapter.getModel(position));
    }

    @Override
    protected int countLoadingItemsInTheStep() {
        return 10;
    }

    /**
     * The animation starts at the right edge of the transmit view with 0 as the second value, and
     * the presenter opens search only once it finishes.
     */
    protected void onSearchClicked() {
        StaticUtils.showMaterialOpenAnimation(mTransmitView.getRight(),
                0, mTransmitView, new StaticUtils.OnMaterialOpenFinished() {
                    @Override
                    public void onFinishedAnimation() {
                        getPresenter().onSearchClicked();
                    }
                });
    }
}
