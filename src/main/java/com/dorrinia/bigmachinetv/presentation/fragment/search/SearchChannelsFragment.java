/*
 * Search results limited to channels, set as the presenter's content type.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.search;

import com.dorrinia.bigmachinetv.logic.managers.SearchAllManager;

/**
 * Fragment is for showing only channels
 */
public class SearchChannelsFragment extends SearchAllFragment {

  @Override protected void initType() {
    // Runs at the start of initActions, before the adapter is built.
    getPresenter().setContentType(SearchAllManager.TYPE_SEARCH.CHANNEL);
  }
}
