/*
 * Receives an AboutModel to show, or notice that loading failed.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.AboutModel;

public interface AboutUsMvpView extends BaseMvpView {

    void showText(AboutModel am);

    void loadFailed();
}
