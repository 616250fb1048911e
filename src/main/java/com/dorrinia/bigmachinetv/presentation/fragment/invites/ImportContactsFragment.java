/*
 * Screen for importing contacts. It supplies the layout to inflate and builds its presenter from
 * the hosting activity, which must be a BaseFragmentDrawerNavigatorActivity.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.invites;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.invites.ImportContactsPresenter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentDrawerNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ImportContactsMvpView;

public class ImportContactsFragment extends BaseFragment<ImportContactsMvpView, ImportContactsPresenter> implements ImportContactsMvpView {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.import_contacts_layout;
    }

    @Override
    public ImportContactsPresenter createPresenter() {
        // getActivity() is cast directly, so this runs only while attached to that activity type;
        // any other host throws ClassCastException here.
        return new ImportContactsPresenter((BaseFragmentDrawerNavigatorActivity) getActivity());
    }
}
