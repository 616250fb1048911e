/*
 * Lists the series of the platform given by Constants.getPlatformId through a
 * PlatformSeriesPresentor, 25 items per step. Clicks pass the tapped model to the presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment;

import com.dorrinia.bigmachinetv.logic.presentor.PlatformSeriesPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.utils.Constants;

public class PlatformContentSeriesFragment extends BaseSeriesFragment<PlatformSeriesPresentor> {

    @Override
    public void onItemClick(int position) {

        getPresenter().onItemClicked(getSeriesAdapter().getModel(position));
    }

    /**
     * Sets up the list, then hands the platform id to the presenter. The player scroll listener is
     * attached only when getScrollListenerForPlayer returns one.
     */
    @Override
    protected void initActions() {

        super.initActions();
        getPresenter().setDataForLoading(Constants.getPlatformId());

        if (null != getScrollListenerForPlayer()) {
            mChannelsRecycler.addOnScrollListener(getScrollListenerForPlayer());
        }
    }

    @Override
    protected int countLoadingItemsInTheStep() {
        return 25;
    }

    @Override
    public PlatformSeriesPresentor createPresenter() {
        return new PlatformSeriesPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

}
