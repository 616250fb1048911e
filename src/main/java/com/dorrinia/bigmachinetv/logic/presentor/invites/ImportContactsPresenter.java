/*
 * Presenter that adds nothing to BasePresentor; it only ties an ImportContactsMvpView to the
 * navigator activity passed in.
 */
package com.dorrinia.bigmachinetv.logic.presentor.invites;

import com.dorrinia.bigmachinetv.logic.presentor.BasePresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ImportContactsMvpView;

public class ImportContactsPresenter extends BasePresentor<ImportContactsMvpView> {

    public ImportContactsPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }
}
