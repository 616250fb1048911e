/*
 * Abstract presenter base for screens hosted by the drawer navigator activity; it passes that
 * activity up to BasePresentor and offers a closeSlideMenu hook.
 */
package com.dorrinia.bigmachinetv.presentation.base;

import com.dorrinia.bigmachinetv.logic.presentor.BasePresentor;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseMvpView;

public abstract class BaseMenuPresentor<V extends BaseMvpView> extends BasePresentor<V> {

    public BaseMenuPresentor(BaseFragmentDrawerNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    /**
     * Does nothing here, so calling it has no effect unless a subclass overrides it.
     */
    protected void closeSlideMenu() {
    }
}
