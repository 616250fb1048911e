/*
 * Common base for the app's MVP fragments: it inflates the subclass layout, binds views, and ties
 * toolbar setup, EventBus registration and gesture handling to the fragment lifecycle. The order
 * is onCreateView inflating getLayoutResourceId, then onViewCreated binding views and building the
 * gesture detector, then onActivityCreated running initActions, initToolbar and startServices.
 * onDestroyView undoes the registration and drops the navigation handler. Touches passed to
 * mTouchListener feed GestureListener, whose scrolls become swipe callbacks forwarded to
 * MainActivity and to an optional player-resize listener, while navigation goes through the
 * NavigationHandler the host supplies.
 */
package com.dorrinia.bigmachinetv.presentation.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.listeners.SwipeForResizePlayerListener;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

import java.lang.reflect.Field;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base fragment with common functionality
 */
public abstract class BaseFragment<V extends BaseMvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> implements BaseMvpView {


    /**
     * The color argument is a color resource id resolved through the context. A null drawable is
     * ignored, and the tint is applied to the DrawableCompat wrapper of the drawable.
     */
    public static void tintBackgroundColor(Context context, Drawable drawable, int color) {
        if (drawable != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            if (wrapDrawable != null) {
                DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, color));
            }
        }
    }

    /**
     * Darkens a solid-color background by up to 30 per RGB channel, clamped at 0. For example,
     * (200, 20, 100) gives (170, 0, 70), which is applied as a DARKEN color filter. Backgrounds
     * that are not ColorDrawable are left unchanged.
     */
    public static void darkenBy30(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            int value = ((ColorDrawable) background).getColor();

            final int step = 30;

            final int r = Math.max(0, Color.red(value) - step);
            final int g = Math.max(0, Color.green(value) - step);
            final int b = Math.max(0, Color.blue(value) - step);

            background.setColorFilter(Color.rgb(r, g, b), PorterDuff.Mode.DARKEN);
        }
    }

    /**
     * Unchecked wrapper that lets onDetach rethrow a checked reflection exception.
     */
    public static class MyRuntimeException extends RuntimeException {
        public MyRuntimeException(Exception e) {
            super(e);
        }
    }

    /**
     * Callbacks a fragment uses through mNavigationHandler to open or close fragments and
     * activities and to control the host's toolbar, search and back stack.
     */
    public interface NavigationHandler {

        public void openFragment(Class<? extends BaseFragment> fragmentClass, boolean addToBackStack, Bundle arguments);

        public void openFragmentsChain(List<Class<? extends BaseFragment>> fragmentClasses, boolean addToBackStack, Bundle arguments);

        public void openRootFragment(Class<? extends BaseFragment> fragmentClass, Bundle arguments);

        public void openRootFragmentsChain(Class<? extends BaseFragment> fragmentClass, List<Class<? extends BaseFragment>> fragmentClasses, boolean addToBackStack, Bundle arguments);

        public void closeAndOpenFragment(BaseFragment closedFragment, Class<? extends BaseFragment> fragmentClassToOpen, boolean addToBackStack, Bundle arguments);

        public void closeFragment(BaseFragment closedFragment);

        public void openActivity(Intent intent, boolean saveCurrentActivity);

        public void openActivityAnimated(Intent intent, boolean saveCurrentActivity);

        public void setListenerSearch(View.OnClickListener listener);

        public void showHideSearch(boolean visible);

        public void showToolBar();

        public void hideToolBar();

        public int getBackStackSize();

        public void clearBackStack();
    }

    /**
     * Nullable because a layout may have no progress_bar view; showLoading and hideLoading do
     * nothing when it is absent.
     */
    @Nullable
    @BindView(R.id.progress_bar)
    ProgressBar mBaseProgressBar;

    /**
     * Simple name of the runtime subclass, so log lines name the concrete fragment.
     */
    protected final String TAG = getClass().getSimpleName();
    protected NavigationHandler mNavigationHandler;

    protected CustomToolBar mToolbar;
    /**
     * Optional; when it is set, vertical swipes also resize the player.
     */
    protected SwipeForResizePlayerListener mSwipeForResizePlayerListener;

    /**
     * Passes every event to gestureDetector and hides the keyboard on each ACTION_DOWN. It returns
     * false so the event is not consumed. gestureDetector is created in mapViews, so this listener
     * must not receive events before onViewCreated.
     */
    protected View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            Log.d("SWIPE_TEST", "MotionEvent - y = " + event.getY());
            gestureDetector.onTouchEvent(event);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyBoard();
            }

            return false;
        }
    };

    protected GestureDetector gestureDetector;

    public void setSwipeForResizePlayerListener(SwipeForResizePlayerListener listener) {
        mSwipeForResizePlayerListener = listener;
    }

    @Override
    public void showLoading() {
        if (mBaseProgressBar != null) {
            mBaseProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mBaseProgressBar != null) {
            mBaseProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the activity as Glide's lifecycle owner and caches both the source and the transformed
     * image on disk.
     */
    protected void loadImage(String url, ImageView imageView) {
        Glide.with(getActivity()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapViews(view);
    }

    /**
     * An override of this method must call super, or the fields stay unbound and mTouchListener
     * has no detector.
     */
    protected void mapViews(View root) {
        ButterKnife.bind(this, root);
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    protected abstract int getLayoutResourceId();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs once the view exists: subclass actions first, then toolbar setup, then EventBus
        // registration. This order means a toolbar set through setToolbar in initActions is
        // already in place when initToolbar reads mToolbar.
        super.onActivityCreated(savedInstanceState);
        initActions();
        initToolbar(mToolbar);
        startServices();
    }

    protected void initActions() {

    }

    public void setToolbar(CustomToolBar toolBar) {
        mToolbar = toolBar;
    }

    public void initToolbar(CustomToolBar toolBar) {
        // With a null toolbar nothing changes, so any mToolbar set earlier is kept.
        if (toolBar == null) {
            return;
        }

        mToolbar = toolBar;

        // Each setup clears the title, so a title must be set after this call or it is lost.
        mToolbar.setTitleText("");

        mToolbar.setVisibility(View.VISIBLE);
        showHideSearch();
    }

    /**
     * Hides search by default; does nothing if no handler has been set.
     */
    protected void showHideSearch() {
        if (mNavigationHandler != null) {
            mNavigationHandler.showHideSearch(false);
        }
    }

    public void setToolbarTitle(String title) {
        if (mToolbar != null) {
            mToolbar.setTitleText(title);
        }
    }

    protected void startServices() {
        EventBus.getDefault().register(this);
    }

    protected void stopServices() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requires a navigation handler; the handler is cleared in onDestroyView, and after that this
     * call throws NullPointerException.
     */
    public void onClose() {
        mNavigationHandler.closeFragment(this);
    }

    /**
     * Runs the toolbar setup again when the fragment returns from the back stack, resetting the
     * title, visibility and search for this fragment.
     */
    public void onResumeFromBackStack() {
        initToolbar(mToolbar);
    }

    public void onPauseInBackStack() {

    }

    public void setNavigationHandler(NavigationHandler navigationHandler) {
        mNavigationHandler = navigationHandler;
    }

    @Subscribe
    public void onEvent(Object anyEvent) {
    }

    protected void hideKeyBoard() {
        // Skipped when there is no view, because the view's window token is needed to hide the
        // keyboard.
        if (getView() == null) {
            return;
        }

        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus before super so no event reaches a fragment whose view is
        // gone; the handler reference is released here.
        stopServices();
        mNavigationHandler = null;

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, the support Fragment's private child fragment manager is set to null by
        // reflection. A missing field is rethrown as MyRuntimeException, while an access failure
        // is only logged.
        try {
            Field mChildFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            mChildFragmentManager.setAccessible(true);
            mChildFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new MyRuntimeException(e);
        } catch (IllegalAccessException e) {
            Logger.getAnonymousLogger().log(Level.INFO, "onDetachFailed", e);
        }
    }

    /**
     * Turns scroll events from gestureDetector into swipe callbacks on the enclosing fragment.
     */
    protected final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Pixel distance and velocity limits for a horizontal swipe.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        /**
         * Each vertical direction must be seen on two onScroll calls before its swipe fires; these
         * flags record the first time each direction is seen.
         */
        private boolean wasFirstDown;
        private boolean wasFirstUp;

        @Override
        public boolean onDown(MotionEvent e) {
            Log.i("mTAG", "onDown. " + e.getY());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float diffX, float diffY) {
            boolean result = false;
            if (e1 == null) Log.i(TAG, "onScroll: e1: null");
            else Log.i(TAG, "onScroll: e1: " + e1.toString());

            if (e2 == null) Log.i(TAG, "onScroll: e2: null");
            else Log.i(TAG, "onScroll: e2: " + e2.toString());
            Log.i(TAG, "onScroll: diffY: " + diffY);

            try {
                // diffX and diffY are GestureDetector's distance since the previous onScroll,
                // computed as previous minus current. The larger magnitude picks the axis, and
                // equal magnitudes handle neither axis and return false.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    handleHorisontalFling(diffX, 0);
                    result = true;
                }

                if (Math.abs(diffY) > Math.abs(diffX)) {
                    Log.d("SWIPE_TEST", "MotionEvent - diffY = " + diffY);
                    handleVerticalFling(diffY);
                    result = true;
                }

            } catch (Exception exception) {
                Logger.getAnonymousLogger().log(Level.INFO, "Math error", exception);
            }

            return result;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            ((MainActivity) getActivity()).onTap();
            return super.onSingleTapUp(e);
        }

        void handleHorisontalFling(float diffX, float velocityX) {
            if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
            }
        }

        void handleVerticalFling(float diffY) {
            // Negative diffY means the finger moved down. The first downward scroll only sets
            // wasFirstDown; the next one calls onSwipeBottom and clears wasFirstUp. Because
            // wasFirstDown stays set, each later downward scroll fires again, and upward scrolls
            // mirror this with onSwipeTop.
            if (diffY < 0) {
                if (wasFirstDown) {
                    onSwipeBottom();
                    wasFirstUp = false;
                } else {
                    wasFirstDown = true;
                }
            } else {
                if (wasFirstUp) {
                    onSwipeTop();
                    wasFirstDown = false;
                } else {
                    wasFirstUp = true;
                }
            }
        }
    }

    /**
     * Hook for setting enter and exit animations on a transaction; does nothing by default.
     */
    public void initTransactionAnimation(FragmentTransaction transaction) {

    }

    /**
     * Each swipe callback requires the host activity to be MainActivity.
     */
    public void onSwipeRight() {
        ((MainActivity) getActivity()).onSwipeRight();
    }

    public void onSwipeLeft() {
        ((MainActivity) getActivity()).onSwipeLeft();
    }

    public void onSwipeTop() {
        ((MainActivity) getActivity()).onSwipeTop();
        // An upward swipe also shrinks the player when a resize listener is set.
        if (mSwipeForResizePlayerListener != null)
            mSwipeForResizePlayerListener.decreasePlayer();
    }

    public void onSwipeBottom() {
        ((MainActivity) getActivity()).onSwipeBottom();
        // A downward swipe also enlarges the player when a resize listener is set.
        if (mSwipeForResizePlayerListener != null)
            mSwipeForResizePlayerListener.increasePlayer();
    }
}
