/*
 * Reuses the SearchAll list screen for one channel's series. It sets the series content type,
 * hides the search bar, and after the base setup hands the channel's platform and channel IDs to
 * the presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.channel;

import android.view.View;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.managers.SearchAllManager;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.search.SearchAllFragment;
import com.dorrinia.bigmachinetv.utils.Constants;

public class ChannelSeriesFragment extends SearchAllFragment {

    @Override
    protected void initType() {
        getPresenter().setContentType(SearchAllManager.TYPE_SEARCH.SERIES);
    }

    @Override
    protected void initActions() {
        super.initActions();
        startLoad();
        ((MainActivity) getActivity()).setShowTopSearch(true);
    }

    @Override
    protected int getSpaceSizeForInnerDecoration() {
        return (int) getResources().getDimension(R.dimen.series_inner_list_padding);
    }

    protected void startLoad() {
        mSearchLl.setVisibility(View.GONE);
        if (getArguments() != null) {
            // platformId falls back to Constants.getPlatformId() and channelId to 0; without
            // arguments nothing is requested here.
            presenter.setDataForLoading(getArguments().getInt("platformId", Constants.getPlatformId()),
                    getArguments().getInt("channelId", 0));
        }
    }
}
