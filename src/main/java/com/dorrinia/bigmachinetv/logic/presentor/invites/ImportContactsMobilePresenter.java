/*
 * Presenter that adds nothing to BasePresentor; it only binds an ImportContactsMobileMvpView to
 * the navigator activity given to it.
 */
package com.dorrinia.bigmachinetv.logic.presentor.invites;

import com.dorrinia.bigmachinetv.logic.presentor.BasePresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ImportContactsMobileMvpView;

public class ImportContactsMobilePresenter extends BasePresentor<ImportContactsMobileMvpView> {

    public ImportContactsMobilePresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }
}
