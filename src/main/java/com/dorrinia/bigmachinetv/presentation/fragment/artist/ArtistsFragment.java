/*
 * Reuses the search-all screen to show channel content instead of a search. It sets the content
 * type to CHANNEL and hides the search bar. It gives the presenter a platform id and a channel id
 * taken from the arguments, and turns on the top search in MainActivity. The column count and item
 * spacing come from resources.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.artist;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.managers.SearchAllManager;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.search.SearchAllFragment;
import com.dorrinia.bigmachinetv.utils.Constants;

public class ArtistsFragment extends SearchAllFragment {

    @Override
    protected void initType() {
        getPresenter().setContentType(SearchAllManager.TYPE_SEARCH.CHANNEL);
    }

    @Override
    protected void initActions() {
        super.initActions();

        // The inherited search bar is hidden, because this screen shows content without a query.
        mSearchLl.setVisibility(View.GONE);

        if (getArguments() != null) {
            // Without a platformId argument the current platform is used, and without a channelId
            // argument the value is 0. Nothing is passed when there is no arguments bundle at all.
            presenter.setDataForLoading(getArguments().getInt("platformId", Constants.getPlatformId()),
                    getArguments().getInt("channelId", 0));
        }

        ((MainActivity) getActivity()).setShowTopSearch(true);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_artist;
    }

    @Override
    protected void initLayoutManager() {
        // The column count is read from a resource, so it can change with the device
        // configuration.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.count_row_artist), StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected int getSpaceSizeForInnerDecoration() {
        return (int) getResources().getDimension(R.dimen.artist_inner_list_padding);
    }
}
