/*
 * Base view plus progress show and hide and a message callback.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

public interface ConfirmationMvpView extends BaseMvpView {

    void hideProgress();

    void showProgress();

    void showMessage(String message);
}
