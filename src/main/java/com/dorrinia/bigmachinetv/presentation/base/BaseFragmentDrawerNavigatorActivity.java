/*
 * Navigation activity that adds fragments to R.id.container and refreshes the toolbar logo after
 * restoring, opening or closing them. Opening a single fragment is deferred to a later main-loop
 * message. A chain is committed at once, one transaction per fragment, so a root chain ends with
 * the single fragment added after its chain.
 */
package com.dorrinia.bigmachinetv.presentation.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.MainActivityPresentor;
import com.dorrinia.bigmachinetv.presentation.mvpviews.MainActivityMvpView;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base activity for fragments navigation with controlling drawer menu
 */
public abstract class BaseFragmentDrawerNavigatorActivity extends BaseFragmentNavigatorActivity<MainActivityMvpView, MainActivityPresentor> {

    @Override
    protected void restoreFragments() {
        super.restoreFragments();
        updateDrawer();
    }

    /**
     * Shows the main icon as the toolbar logo; skipped while there is no toolbar.
     */
    protected void updateDrawer() {
        if (mToolbar != null) {
            mToolbar.setLogoView(R.drawable.main_icon);
        }
    }

    @Override
    public void openFragment(final Class<? extends BaseFragment> fragmentClass, final boolean addToBackStack,
                             final Bundle arguments) {
        // new Handler binds to the calling thread's looper, so this must run on a looper thread.
        // Even with a 0 ms delay, doOpenFragment runs only after the current call returns, while
        // the logo is set at once and requires a non-null mToolbar.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doOpenFragment(fragmentClass, addToBackStack, arguments);
            }
        }, 0);
        mToolbar.setLogoView(R.drawable.main_icon);
    }

    @Override
    public void openFragmentsChain(List<Class<? extends BaseFragment>> fragmentClasses, boolean addToBackStack,
                                   Bundle arguments) {
        try {
            // Each class gets its own transaction and the same arguments bundle. All but the last
            // are hidden, so for [A, B, C] only C is visible, and with back stack on each one is a
            // separate back-stack entry.
            for (int i = 0; i < fragmentClasses.size(); i++) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                BaseFragment baseFragment = createFragment(fragmentClasses.get(i), arguments);
                String tag = getTag(baseFragment);

                fragmentTransaction.add(R.id.container, baseFragment, tag);

                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(tag);
                }

                if (i != fragmentClasses.size() - 1) {
                    fragmentTransaction.hide(baseFragment);
                }

                // Allowing state loss lets the commit go through even after the activity state is
                // saved, but such a change is not restored.
                fragmentTransaction.commitAllowingStateLoss();
            }

            // An empty list commits nothing and leaves the logo unchanged.
            if (!fragmentClasses.isEmpty()) {
                updateDrawer();
            }
        } catch (Exception e) {
            Logger.getAnonymousLogger().log(Level.INFO, "open fragment failure", e);
        }
    }

    @Override
    public void openRootFragmentsChain(Class<? extends BaseFragment> fragmentClass,
                                       List<Class<? extends BaseFragment>> fragmentClasses, boolean addToBackStack, Bundle arguments) {
        // The chain is committed first; openFragment then defers the root fragment, always adding
        // it to the back stack, so it is added after the chain.
        openFragmentsChain(fragmentClasses, addToBackStack, arguments);
        openFragment(fragmentClass, true, arguments);
    }

    @Override
    public void closeFragment(final BaseFragment closedFragment) {
        super.closeFragment(closedFragment);
        updateDrawer();
    }
}
