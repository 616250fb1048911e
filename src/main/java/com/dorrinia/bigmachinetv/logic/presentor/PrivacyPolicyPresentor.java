/*
 * Fetches the privacy policy as soon as the presenter is built and shows it, or a failure state,
 * through the view. The loaded model is not kept. A result that arrives while no view is attached
 * is dropped, and loading starts again only when a new presenter is created.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import com.dorrinia.bigmachinetv.data.models.PrivacyPolicyModel;
import com.dorrinia.bigmachinetv.logic.managers.PrivacyPolicyManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PrivacyPolicyMvpView;

public class PrivacyPolicyPresentor extends BasePresentor<PrivacyPolicyMvpView> implements PrivacyPolicyManager.PrivacyPolicyListener {

    PrivacyPolicyManager mPrivacyPolicyManager;

    public PrivacyPolicyPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mPrivacyPolicyManager = new PrivacyPolicyManager(mContext, this);
        // Loading starts in the constructor, so the request may finish before a view attaches, and
        // then the result is lost.
        mPrivacyPolicyManager.loadData();
    }

    @Override
    public void onDataLoaded(PrivacyPolicyModel privacyPolicyModel) {
        if (isViewAttached()) {
            getView().showData(privacyPolicyModel);
        }
    }

    @Override
    public void onLoadFailed() {
        if (isViewAttached()) {
            getView().loadFailed();
        }
    }
}
