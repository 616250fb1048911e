/*
 * List view for ItemSearch items adding search text, search failure, adapter refresh and hiding
 * the empty text; the loading overrides only redeclare inherited methods.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.responses.ItemSearch;

public interface SearchAllMvpView extends BaseListMvpView<ItemSearch> {

    void showSearch(String searchText);

    void searchFailed();

    void updateAdapter();

    void hideEmptyText();

    @Override
    void showLoading();

    @Override
    void hideLoading();
}
