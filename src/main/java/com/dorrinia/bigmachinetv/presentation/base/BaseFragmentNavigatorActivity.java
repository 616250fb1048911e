/*
 * Base activity that hosts BaseFragment screens in one container and acts as their
 * NavigationHandler, stacking fragments instead of replacing them. Opening a fragment adds it
 * under a tag that is also its back-stack entry name, then hides the fragment beneath it. Closing
 * resumes and reshows the entry below before popping the top one. Every created or restored
 * fragment gets this activity as its handler and the shared toolbar. Alongside navigation it shows
 * a no-internet dialog driven by a startup check and EventBus events, toggles the bottom menu's
 * scroll hints, and hides the keyboard before transitions.
 */
package com.dorrinia.bigmachinetv.presentation.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.utils.ConnectionUtil;
import com.dorrinia.bigmachinetv.utils.events.InternetConnectionEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses supply the layout and the first fragment. The layout must contain every required view
 * bound below; the two dots views and the bottom menu scroller may be absent.
 */
public abstract class BaseFragmentNavigatorActivity<V extends MvpView, P extends MvpBasePresenter<V>>
        extends MvpActivity<V, P>
        implements BaseFragment.NavigationHandler {
    @BindView(R.id.container)
    protected ViewGroup mContentContainer;

    @BindView(R.id.activity_root_container)
    protected ViewGroup mRootContainer;

    @Nullable
    @BindView(R.id.main_three_dots_left)
    protected View mIvSwipeLeftDots;

    @Nullable
    @BindView(R.id.main_three_dots_right)
    protected View mIvSwipeRightDots;

    @Nullable
    @BindView(R.id.bottom_menu_horizontal)
    protected HorizontalScrollView bottomScroll;

    @BindView(R.id.search_et_bottom)
    protected EditText mEtSearchBottom;

    @BindView(R.id.text_search_icon_close)
    protected ImageView mCloseSearchTop;

    @BindView(R.id.text_search_icon_close_bottom)
    protected ImageView mCloseSearchBottom;

    @BindView(R.id.search_et_top)
    protected EditText mEtSearchTop;

    @BindView(R.id.btnTips)
    protected ImageView btnTips;

    @BindView(R.id.search_top_layout)
    protected View searchTopLayout;

    @BindView(R.id.slideView)
    protected View slideView;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolbar;

    @BindView(R.id.llMainMenu)
    protected LinearLayout llMainMenu;

    /**
     * Holds the no-internet dialog currently shown, or null; closeDialogInternetConnectionFailed
     * dismisses it and sets it back to null.
     */
    MaterialDialog mConnectionfailDialog;

    public ViewGroup getContentContainer() {
        return mContentContainer;
    }

    public ViewGroup getRootContainer() {
        return mRootContainer;
    }

    /**
     * Resolved per instance from the runtime class, so log lines carry the concrete subclass name.
     */
    protected String mTAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before mapViews binds views from it.
        setContentView(getActivityLayout());

        mapViews();
        // A null bundle means a fresh start. Otherwise the fragment manager has already recreated
        // the fragments, so only their references are rewired instead of adding a second default
        // fragment.
        if (savedInstanceState == null) {
            openDefaultFragment();
        } else {
            // restore fragment reference
            restoreFragments();
        }
        // Checked once at creation; later changes arrive as InternetConnectionEvent.
        if (!ConnectionUtil.isConnected(getApplicationContext())) {
            showDialogInternrtConnectionFailed();
        }
    }

    protected abstract int getActivityLayout();

    protected abstract void openDefaultFragment();

    protected void mapViews() {
        ButterKnife.bind(this);
        // Without the bottom scroller there is nothing to scroll, so both hint views are hidden.
        if (bottomScroll == null) {
            mIvSwipeLeftDots.setVisibility(View.GONE);
            mIvSwipeRightDots.setVisibility(View.GONE);
        } else {
            bottomScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override public void onScrollChanged() {
                    if (bottomScroll != null) {
                        // At the left edge only the left hint is hidden. The right edge is reached
                        // when the content's right equals width plus scroll: content right 1500,
                        // width 1080 and scrollX 420 give 1500 <= 1500, which hides the right
                        // hint. Any position in between shows both hints.
                        if (bottomScroll.getScrollX() == 0) {
                            mIvSwipeLeftDots.setVisibility(View.GONE);
                        } else if (bottomScroll.getChildAt(0).getRight() <= bottomScroll.getWidth() + bottomScroll.getScrollX()) {
                            mIvSwipeRightDots.setVisibility(View.GONE);
                        } else {
                            mIvSwipeRightDots.setVisibility(View.VISIBLE);
                            mIvSwipeLeftDots.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs after recreation, when the fragments exist again but have not received the handler and
     * toolbar that createFragment sets.
     */
    protected void restoreFragments() {
        FragmentManager fm = getSupportFragmentManager();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                baseFragment.setNavigationHandler(this);
                baseFragment.setToolbar(mToolbar);
            }
        }

        // hide fragments in the back stack
        FragmentTransaction ft = fm.beginTransaction();
        // Stops before the last entry, so only the top back-stack fragment stays visible; with
        // three entries, indexes 0 and 1 are hidden. Entry names work as fragment tags because
        // doOpenFragment uses the same string for both.
        for (int i = 0; i < fm.getBackStackEntryCount() - 1; i++) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
            ft.hide(fm.findFragmentByTag(entry.getName()));
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void openFragment(final Class<? extends BaseFragment> fragmentClass, boolean addToBackStack, Bundle args) {
        doOpenFragment(fragmentClass, addToBackStack, args);
    }

    /**
     * Returns the name, which is also the tag, of the top back-stack entry, or an empty string
     * when the stack is empty.
     */
    private String getLastFragmentName() {
        FragmentManager fragMan = getSupportFragmentManager();
        return fragMan.getBackStackEntryCount() > 0 ? fragMan.getBackStackEntryAt(fragMan.getBackStackEntryCount() - 1).getName() : "";
    }

    /**
     * The current top fragment is told it is going to the background before the new one is added,
     * and the one below is hidden only after the commit. A failure before the commit, such as a
     * fragment class that cannot be instantiated, is logged at INFO level and no fragment is
     * added.
     */
    protected void doOpenFragment(final Class<? extends BaseFragment> fragmentClass, boolean addToBackStack, Bundle args) {
        try {
            callOnPauseToBackStackAll();
            hideKeyboard();
            BaseFragment fragment = createFragment(fragmentClass, args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment sets its own enter and exit animations on the transaction before the
            // add.
            fragment.initTransactionAnimation(transaction);
            String tag = getTag(fragment);
            // Added on top of the existing fragments rather than replacing them, which is why the
            // previous one is hidden afterwards.
            transaction.add(R.id.container, fragment, tag);
            if (addToBackStack) {
                // Using the tag as the entry name lets later code find a fragment from its
                // back-stack entry with findFragmentByTag.
                transaction.addToBackStack(tag);
            }
            transaction.commitAllowingStateLoss();
            // Delay 0 still posts to the main looper, so the hide runs after this method returns
            // and reads the back stack as it is at that time.
            hideLastFragment(0);
        } catch (Exception e) {
            Logger.getAnonymousLogger().log(Level.INFO, "doOpenFragment", e);
        }
    }

    /**
     * Despite the name, only the fragment of the top back-stack entry is notified, and it is also
     * given the toolbar again. Errors are logged and swallowed, so opening continues.
     */
    private void callOnPauseToBackStackAll() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                String tag = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
                Fragment fragment = fm.findFragmentByTag(tag);
                if (fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    baseFragment.onPauseInBackStack();
                    baseFragment.setToolbar(mToolbar);
                }
            }
        } catch (Exception e) {
            Log.e(mTAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void openRootFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {
        // Emptying the stack first and then adding with the back stack makes the new fragment the
        // only entry, so a later back press finishes the activity.
        clearBackStack();
        openFragment(fragmentClass, true, args);
    }


    @Override
    public void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        // Each pop is requested by entry id with POP_BACK_STACK_INCLUSIVE, which removes that
        // entry and every entry above it.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            int backStackId = getSupportFragmentManager().getBackStackEntryAt(i).getId();
            fm.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public int getBackStackSize() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * newInstance needs a public no-argument constructor, and its exceptions go to the caller.
     * Args may be null. The handler and toolbar are set before the fragment is attached.
     */
    protected BaseFragment createFragment(final Class<? extends BaseFragment> fragmentClass, Bundle args) throws Exception {
        BaseFragment fragment = fragmentClass.newInstance();
        fragment.setHasOptionsMenu(true);
        fragment.setArguments(args);
        fragment.setNavigationHandler(this);
        fragment.setToolbar(mToolbar);
        return fragment;
    }

    @Override
    public void closeFragment(BaseFragment closedFragment) {
        hideKeyboard();
        updateFromBackPressed(true);
        if (!isFinishing()){
            try {
                super.onBackPressed();
            } catch (Exception e) {
                Logger.getAnonymousLogger().log(Level.INFO, "closeFragment", e);
            }
        }
    }


    /**
     * Like closeFragment, but the fragment below stays hidden, and there is no isFinishing check.
     */
    protected void closeFragmentWithoutShowLast() {
        hideKeyboard();
        updateFromBackPressed(false);
        try {
            super.onBackPressed();
        } catch (Exception e) {
            Logger.getAnonymousLogger().log(Level.INFO, "closeFragmentWithoutShowLast", e);
        }
    }

    @Override
    public void closeAndOpenFragment(BaseFragment closedFragment, Class<? extends BaseFragment> fragmentClass, boolean addToBackStack, Bundle args) {
        // Closing runs before opening, so the fragment under the closed one is resumed but stays
        // hidden beneath the new one.
        closeFragmentWithoutShowLast();
        openFragment(fragmentClass, addToBackStack, args);
    }

    @Override
    public void openActivity(Intent intent, boolean saveCurrentActivity) {
        startActivity(intent);
        // With saveCurrentActivity false this activity finishes right after starting the next one.
        if (!saveCurrentActivity) {
            finish();
        }
    }

    @Override
    public void openActivityAnimated(Intent intent, boolean saveCurrentActivity) {
        // ActivityOptions.makeCustomAnimation exists from API 16, so older devices start the
        // activity without the fade. A launch failure on the animated path is only logged, yet the
        // activity still finishes if asked to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Bundle translateBundle =
                    ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle();
            try {
                startActivity(intent, translateBundle);
            } catch (Exception e) {
                Logger.getAnonymousLogger().log(Level.INFO, "openActivityAnimated", e);
            }
        } else {
            startActivity(intent);
        }
        if (!saveCurrentActivity) {
            finish();
        }
    }

    protected String getTag(final Fragment fragment) {
        // The simple class name, an underscore and the hash code, so two instances of the same
        // class normally get different tags.
        return fragment.getClass().getSimpleName() + "_" + fragment.hashCode();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // With one entry or none there is nothing to go back to, so the activity finishes.
        // Otherwise the top fragment decides how to close through onClose, and a non-BaseFragment
        // on top makes the press do nothing.
        if (fm.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            String tag = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onClose();
            }
        }
    }

    @Override
    public void hideToolBar() {
        // Slides the toolbar up by its bottom coordinate so it leaves the screen, and removes the
        // content's top margin so the content takes the freed space. The container's parent must
        // be a CoordinatorLayout, or the cast fails.
        mToolbar.animate()
                .translationY(-mToolbar.getBottom())
                .setInterpolator(new AccelerateInterpolator())
                .start();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mContentContainer.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        mContentContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void showToolBar() {
        // Reverses hideToolBar. The top margin equals the toolbar height, so a 56 px toolbar gives
        // a 56 px margin and the content starts below it.
        mToolbar.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mContentContainer.getLayoutParams();
        layoutParams.setMargins(0, mToolbar.getHeight(), 0, 0);
        mContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Hides the fragment of the second-to-top entry, which after an open is the previous screen.
     * With fewer than two entries at run time, nothing is hidden or committed.
     */
    protected void hideLastFragment(long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentManager fragMan = getSupportFragmentManager();
                FragmentTransaction transaction = fragMan.beginTransaction();
                if (fragMan.getBackStackEntryCount() > 1) {
                    Fragment hideFragment = fragMan.findFragmentByTag(getSupportFragmentManager()
                            .getBackStackEntryAt(fragMan.getBackStackEntryCount() - 2).getName());
                    transaction.hide(hideFragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        }, delay);
    }


    /**
     * Gets the entry below the top ready to become visible: it is resumed from the back stack and
     * given the toolbar, and it is shown only when show is true. The caller does the pop itself.
     */
    private void updateFromBackPressed(boolean show) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 1) {
                String tag = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 2).getName();
                Fragment fragment = fm.findFragmentByTag(tag);
                if (fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    baseFragment.onResumeFromBackStack();
                    baseFragment.setToolbar(mToolbar);
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (show) {
                    transaction.show(fragment);
                }
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Log.e(mTAG, Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment receives each result, whichever one started the request; null slots in
        // the list are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so connection events are not received while
        // the activity is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away.
        closeDialogInternetConnectionFailed();
        super.onDestroy();
    }

    @OnClick(R.id.main_three_dots_left)
    public void onLeftSwipeMenuClicked() {
        if (bottomScroll != null) {
            // fullScroll jumps to the matching end of the bottom menu.
            bottomScroll.fullScroll(View.FOCUS_LEFT);
        }
    }

    @OnClick(R.id.main_three_dots_right)
    public void onRightSwipeMenuClicked() {
        if (bottomScroll != null) {
            bottomScroll.fullScroll(View.FOCUS_RIGHT);
        }
    }

    @Subscribe
    public void onEvent(Object event) {
        // Do nothing
    }

    @Subscribe()
    public void onEvent(InternetConnectionEvent connectionEvent) {
        // The old dialog is dismissed first, so at most one dialog is held. A new one is shown
        // only when the event reports no connection.
        closeDialogInternetConnectionFailed();
        if (!connectionEvent.isConnected()) {
            showDialogInternrtConnectionFailed();
        }
    }

    @Override
    public void setListenerSearch(View.OnClickListener l) {
        // Do nothing
    }

    @Override public void showHideSearch(boolean isShowHide) {
        // Do nothing
    }

    protected void showDialogInternrtConnectionFailed() {
        // Built and shown at once; the field keeps it so it can be dismissed later.
        mConnectionfailDialog = new MaterialDialog.Builder(this)
                .content(R.string.no_internet)
                .positiveText("Ok")
                .show();
    }

    private void closeDialogInternetConnectionFailed() {
        if (mConnectionfailDialog != null) {
            mConnectionfailDialog.dismiss();
            mConnectionfailDialog = null;
        }
    }

    protected void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token; with no focused view or
        // no token, nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            IBinder binder = getCurrentFocus().getWindowToken();
            if (binder != null) {
                imm.hideSoftInputFromWindow(binder, 0);
            }
        }
    }
}
