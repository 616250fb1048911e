/*
 * Mobile screen for importing contacts. It supplies the mobile layout and builds its presenter
 * from the hosting activity, which must be a BaseFragmentNavigatorActivity.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.invites;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.invites.ImportContactsMobilePresenter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ImportContactsMobileMvpView;

public class ImportContactsMobile extends BaseFragment<ImportContactsMobileMvpView, ImportContactsMobilePresenter> implements ImportContactsMobileMvpView {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.import_contacts_mobile;
    }

    @Override
    public ImportContactsMobilePresenter createPresenter() {
        // The cast needs an attached activity of that type; a drawer-only host that is not a
        // BaseFragmentNavigatorActivity fails here with ClassCastException.
        return new ImportContactsMobilePresenter((BaseFragmentNavigatorActivity) getActivity());
    }
}
