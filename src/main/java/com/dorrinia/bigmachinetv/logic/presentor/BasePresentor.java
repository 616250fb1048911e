/*
 * Base for the app's presenters. It keeps the hosting activity both as Context and as navigation
 * handler, offers navigation helpers, and registers the presenter with the default EventBus while
 * a view is attached. Subclasses can use mContext in their field initializers, because those run
 * after this constructor. clickTouchSearchMenu and enableMenu cast mContext to MainActivity, so
 * they need that host.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.SearchActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseMvpView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base presenter class
 */
public class BasePresentor<V extends BaseMvpView> extends MvpBasePresenter<V>{

    protected Context mContext;
    protected BaseFragment.NavigationHandler mNavigationHandler;

    public BasePresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity){
        mContext = drawerNavigatorActivity;
        mNavigationHandler = drawerNavigatorActivity;
    }

    /**
     * The null check only matters if a null activity was passed to the constructor; then the call
     * does nothing.
     */
    protected void openFragment(Class<? extends BaseFragment> fragmentCls, boolean isRoot, Bundle params){
        if (mNavigationHandler != null){
            mNavigationHandler.openFragment(fragmentCls, isRoot, params);
        }
    }

    protected void openRootFragment(Class<? extends BaseFragment> fragmentCls, Bundle params){
        if (mNavigationHandler != null){
            mNavigationHandler.openRootFragment(fragmentCls, params);
        }
    }

    /**
     * Opens the search activity through the navigation handler and marks the MainActivity as
     * having opened another activity. It then re-enables the swipe layout through
     * enableMenu(true).
     */
    public void clickTouchSearchMenu(){
        Intent intent = new Intent(mContext, SearchActivity.class);
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity)mContext).setOpenedOtherActivity(true);

        enableMenu(true);
    }

    public void enableMenu(boolean isEnable){
        ((MainActivity)mContext).initSwipelayout(isEnable);
    }

    @Override
    public void attachView(V view) {
        EventBus.getDefault().register(this);
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Attach and detach must come in pairs: EventBus throws when the same object is registered
        // twice.
        EventBus.getDefault().unregister(this);
        super.detachView(retainInstance);
    }

    @Subscribe
    public void onEvent(Object anyEvent){}

}
