/*
 * Shows the terms-of-use text. The fetch starts in the constructor, so if the result arrives
 * before a view attaches, onDataLoaded or onLoadFailed drops it.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import com.dorrinia.bigmachinetv.data.models.TermOfUseModel;
import com.dorrinia.bigmachinetv.logic.managers.TermOfUseManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.TermOfUseMvpView;

public class TermOfUsePresenter extends BasePresentor<TermOfUseMvpView> implements TermOfUseManager.TermOfUseListener {

    TermOfUseManager mTermOfUseManager = new TermOfUseManager(mContext, this);

    public TermOfUsePresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);

        mTermOfUseManager.loadData();
    }

    @Override
    public void onDataLoaded(TermOfUseModel termOfUseModel) {
        if(isViewAttached()) {
            getView().showData(termOfUseModel);
        }
    }

    @Override
    public void onLoadFailed() {
        if(isViewAttached()) {
            getView().loadFailed();
        }
    }
}
