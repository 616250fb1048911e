/*
 * Starts the partners request as soon as the presenter is built and passes its result, partner
 * data or a failure, to the view if one is attached.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import com.dorrinia.bigmachinetv.data.models.PartnerModel;
import com.dorrinia.bigmachinetv.logic.managers.PartnersManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PartnersMvpView;

/**
 * Presenter for the partners page. The fragment never asks for data, so loading starts in the
 * constructor, as in AboutUsPresentor.
 */
public class PartnersPresentor extends BasePresentor<PartnersMvpView> implements PartnersManager.PartnersManagerListener {

    /**
     * Initialized before the constructor body runs, so loadData finds it ready.
     */
    private PartnersManager mPartnersManager = new PartnersManager(mContext, this);

    public PartnersPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mPartnersManager.loadData();
    }

    @Override
    public void onDataLoaded(PartnerModel model) {
        // A result that arrives before the view attaches is dropped, not kept.
        if (isViewAttached()) {
            getView().showPartners(model);
        }
    }

    @Override
    public void onLoadFailed() {
        if (isViewAttached()) {
            getView().loadFailed();
        }
    }
}
