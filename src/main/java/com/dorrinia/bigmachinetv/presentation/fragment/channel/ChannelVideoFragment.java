/*
 * Uses the same channel loading as the series page, but for videos and with tighter top list
 * spacing.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.channel;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.managers.SearchAllManager;

public class ChannelVideoFragment extends ChannelSeriesFragment {

    @Override
    protected void initType() {
        getPresenter().setContentType(SearchAllManager.TYPE_SEARCH.VIDEO);
    }

    @Override
    protected int getSpaceSizeForTopDecoration() {
        // Two thirds of the padding, truncated; for example, 12 px gives 8.
        return (int) (getResources().getDimension(R.dimen.search_all_inner_list_padding) / 1.5F);
    }

}
