/*
 * Base contract on Mosby's MvpView adding loading, toolbar title and toast callbacks.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BaseMvpView extends MvpView {

    void showLoading();

    void hideLoading();

    void setToolbarTitle(String title);

    void showToast(String message);
}
