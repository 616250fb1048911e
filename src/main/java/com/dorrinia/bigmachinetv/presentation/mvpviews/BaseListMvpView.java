/*
 * Generic list view: receives items of type T, failure, progress and clearing.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import java.util.List;

public interface BaseListMvpView<T> extends  BaseMvpView {
    void showData(List<T> data);

    void loadDataFailed();

    void showProgress();

    void clearData();
}
