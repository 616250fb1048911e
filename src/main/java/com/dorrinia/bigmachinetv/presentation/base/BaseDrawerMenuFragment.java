/*
 * Fragment base that acts as a toolbar menu-item click listener. By default it sets up the toolbar
 * the same way BaseFragment does and reports every menu click as unhandled.
 */
package com.dorrinia.bigmachinetv.presentation.base;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

/**
 * Base fragment with menu support
 */
public abstract class BaseDrawerMenuFragment<V extends BaseMvpView, P extends MvpPresenter<V>> extends BaseFragment<V, P>
        implements Toolbar.OnMenuItemClickListener {


    @Override
    public void initToolbar(CustomToolBar toolBar) {
        super.initToolbar(toolBar);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves the click unhandled; an override that consumes an item should
        // return true.
        return false;
    }
}
