/*
 * Runs SearchAllFragment's search limited to series by setting the presenter's content type.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.search;

import com.dorrinia.bigmachinetv.logic.managers.SearchAllManager;

public class SearchSeriesFragment extends SearchAllFragment {

    @Override
    protected void initType() {
        getPresenter().setContentType(SearchAllManager.TYPE_SEARCH.SERIES);
    }
}
