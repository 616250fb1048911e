/*
 * Base view plus callbacks for a logo path and a platform name; MvpView is also inherited through
 * BaseMvpView.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MainActivityMvpView extends MvpView, BaseMvpView{
    void onLogoPathLoaded(String logoPath);
    void setPlatformName(String name);
}
