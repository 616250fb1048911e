/*
 * Presenter for the about screen: it starts the about-data request as soon as it is constructed,
 * and forwards the loaded model or the failure to the view only if one is attached when the answer
 * arrives.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import com.dorrinia.bigmachinetv.data.models.AboutModel;
import com.dorrinia.bigmachinetv.logic.managers.AboutUsManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.AboutUsMvpView;

public class AboutUsPresentor extends BasePresentor<AboutUsMvpView> implements AboutUsManager.AboutUsListener {

    /**
     * Field initializers run after the base constructor, so mContext is already the hosting
     * activity here.
     */
    private AboutUsManager mAboutUsManager = new AboutUsManager(mContext, this);

    public AboutUsPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        // Loading starts before any view can attach; a result arriving with no view attached is
        // dropped, not replayed.
        mAboutUsManager.loadData();
    }

    @Override
    public void onDataLoaded(AboutModel mAboutModel) {
        if (isViewAttached()){
            getView().showText(mAboutModel);
        }
    }

    @Override
    public void onLoadFailed() {
        if (isViewAttached()){
            getView().loadFailed();
        }
    }
}
