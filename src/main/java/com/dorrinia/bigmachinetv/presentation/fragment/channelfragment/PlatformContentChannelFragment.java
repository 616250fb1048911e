/*
 * Shows the series of the current platform, filtered by a content type taken from the arguments,
 * and loads fifteen items per step.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.channelfragment;

import com.dorrinia.bigmachinetv.logic.presentor.PlatformContentChannelPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.utils.Constants;

public class PlatformContentChannelFragment extends BaseChannelFragment<PlatformContentChannelPresentor> {

    @Override
    public void onItemClick(int position) {
        getPresenter().onSeriesClicked(getAlbumsAdapter().getModel(position));
    }

    @Override
    protected void initActions() {
        super.initActions();
        // Without arguments neither call is made; the content type defaults to Constants.ALL, and
        // the platform id always comes from Constants, never from the arguments.
        if (getArguments() != null) {
            getPresenter().setContentType(getArguments().getInt(ARG_CONTENT_TYPE, Constants.ALL));
            getPresenter().setDataForLoading(com.dorrinia.bigmachinetv.utils.Constants.getPlatformId());
        }
    }

    @Override
    protected int countLoadingItemsInTheStep() {
        return 15;
    }

    @Override
    public PlatformContentChannelPresentor createPresenter() {
        // The host must be a BaseFragmentNavigatorActivity, or the cast throws ClassCastException.
        return new PlatformContentChannelPresentor((BaseFragmentNavigatorActivity) getActivity());
    }
}
