/*
 * Channel grid for search results. It loads 15 channels per step, uses its own no-results text as
 * the empty title, and sends a tapped channel to the presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.listchannels;

import android.view.View;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.search.SearchListChannelsPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;

public class SearchListChannelsFragment extends BaseListChannelsFragment<SearchListChannelsPresentor> {

    private static final int COUNT_ITEMS_IN_STEP = 15;

    @Override
    public void onItemClick(int position) {
        // The position is an adapter index into the search results.
        getPresenter().onChannelClicked(getChannelsAdapter().getModel(position));
    }

    @Override
    protected void initActions() {
        super.initActions();
        // Runs after super.initActions, so the grid is set up and the progress bar starts hidden;
        // showProgress makes it visible again.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected String getEmptyText() {
        // Read by the base class for both the initial and the post-load empty title.
        return getString(R.string.no_search_results);
    }

    @Override
    protected int countLoadingItemsInTheStep() {
        return COUNT_ITEMS_IN_STEP;
    }

    @Override
    public SearchListChannelsPresentor createPresenter() {
        return new SearchListChannelsPresentor((BaseFragmentNavigatorActivity)getActivity());
    }
}
