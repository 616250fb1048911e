/*
 * Shows series search results through a SearchSeriesPresentor, loading 15 per step, with the
 * no-results text as its empty title.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment;

import android.view.View;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.search.SearchSeriesPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;

public class SearchSeriesFragment extends BaseSeriesFragment<SearchSeriesPresentor> {

    @Override
    public void onItemClick(int position) {

        getPresenter().onItemClicked(getSeriesAdapter().getModel(position));
    }

    /**
     * Hides the progress bar right after setup, so the list opens without a spinner before any
     * search.
     */
    @Override
    protected void initActions() {

        super.initActions();
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected String getEmptyText() {

        return getString(R.string.no_search_results);
    }

    @Override
    public SearchSeriesPresentor createPresenter() {
        return new SearchSeriesPresentor((BaseFragmentNavigatorActivity)getActivity());
    }


    @Override
    protected int countLoadingItemsInTheStep() {
        return 15;
    }

}
