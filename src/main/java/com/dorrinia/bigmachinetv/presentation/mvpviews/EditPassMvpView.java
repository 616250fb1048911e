/*
 * Adds changedPassSuccess; the three overrides only redeclare BaseMvpView methods without changing
 * them.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

public interface EditPassMvpView extends BaseMvpView {

    @Override
    void showLoading();

    @Override
    void hideLoading();

    @Override
    void showToast(String message);

    void changedPassSuccess();
}
