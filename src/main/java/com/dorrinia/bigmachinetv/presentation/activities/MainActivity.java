package com.dorrinia.bigmachinetv.presentation.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.broadcasts.InternetConnectionBroadcast;
import com.dorrinia.bigmachinetv.logic.presentor.MainActivityPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentDrawerNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.HomeFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.SlideMenuFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.search.SearchGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.MainActivityMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.events.OnFacebookLoginClickedEvent;
import com.dorrinia.bigmachinetv.utils.events.OnFacebookSuccessEvent;
import com.dorrinia.bigmachinetv.utils.events.OnStartNewActivityEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;

/**
 * The launcher. It opens the home screen, hosts the side menu in the bottom slide view, runs the
 * top and bottom search fields and reports connectivity changes. The other screens' activities
 * extend it and replace only the first fragment.
 */
public class MainActivity extends BaseFragmentDrawerNavigatorActivity implements MainActivityMvpView {

    /**
     * Turns connectivity broadcasts into InternetConnectionEvent while the activity is started,
     * the same span in which the base activity listens for that event.
     */
    private InternetConnectionBroadcast mInternetConnectionBroadcast = new InternetConnectionBroadcast();

    /**
     * Set whenever another activity is opened from here; the player replays its video on return.
     */
    private boolean mOpenedOtherActivity;

    /**
     * The home screen turns the menu gestures off; every other screen turns them back on.
     */
    private boolean mSwipeMenuEnabled = true;

    private int mCurrentPlatformId = Constants.getPlatformId();

    /**
     * Hands the Facebook sign-in's outcome to its callback.
     */
    private CallbackManager mFacebookCallbackManager = CallbackManager.Factory.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the menu itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.slideView, new SlideMenuFragment())
                    .commitAllowingStateLoss();
        }
        initSearchField(mEtSearchTop);
        initSearchField(mEtSearchBottom);
        getPresenter().loadPlatformSettings();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerReceiver(mInternetConnectionBroadcast, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop() {
        unregisterReceiver(mInternetConnectionBroadcast);
        super.onStop();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void openDefaultFragment() {
        openRootFragment(HomeFragment.class, null);
    }

    @NonNull
    @Override
    public MainActivityPresentor createPresenter() {
        return new MainActivityPresentor(this);
    }

    /**
     * The search action of the keyboard opens the search screen with the typed text.
     */
    private void initSearchField(EditText searchField) {
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    openSearch(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    private void openSearch(String search) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra(SearchGlobalFragment.TAG_SEARCH, search);
        openActivity(intent, true);
        setOpenedOtherActivity(true);
    }

    /**
     * Posted by the toolbar logo.
     */
    @Subscribe
    public void onEvent(OnStartNewActivityEvent event) {
        openActivity(new Intent(this, event.getActivityClass()), true);
        setOpenedOtherActivity(true);
    }

    /**
     * Posted by the login screen's Facebook button. A signed-in user goes back to the login
     * presenter as OnFacebookSuccessEvent.
     */
    @Subscribe
    public void onEvent(OnFacebookLoginClickedEvent event) {
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                EventBus.getDefault().post(new OnFacebookSuccessEvent(loginResult));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }

    public boolean isOpenedOtherActivity() {
        return mOpenedOtherActivity;
    }

    public void setOpenedOtherActivity(boolean openedOtherActivity) {
        mOpenedOtherActivity = openedOtherActivity;
    }

    public void setShowTopSearch(boolean showTopSearch) {
        searchTopLayout.setVisibility(showTopSearch ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the top search bar on screens that offer search.
     */
    @Override
    public void showHideSearch(boolean isShowHide) {
        setShowTopSearch(isShowHide);
    }

    /**
     * A tap on the top search bar (outside its field) goes to the screen's own search handler;
     * null removes it.
     */
    @Override
    public void setListenerSearch(View.OnClickListener l) {
        searchTopLayout.setOnClickListener(l);
    }

    public int getCurrentPlatformId() {
        return mCurrentPlatformId;
    }

    public void setCurrentPlatformId(int currentPlatformId) {
        mCurrentPlatformId = currentPlatformId;
    }

    public boolean isPlatformDefault() {
        return mCurrentPlatformId == Constants.PLATFORM_ID_NATIVE;
    }

    /**
     * Turning the menu off also closes it.
     */
    public void initSwipelayout(boolean enable) {
        mSwipeMenuEnabled = enable;
        if (!enable) {
            closeSlideMenu();
        }
    }

    public void closeSlideMenu() {
        slideView.setVisibility(View.GONE);
    }

    public void onTap() {
        closeSlideMenu();
    }

    /**
     * Horizontal swipes do not move the menu.
     */
    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    /**
     * A swipe up opens the menu from the bottom, a swipe down closes it.
     */
    public void onSwipeTop() {
        if (mSwipeMenuEnabled) {
            slideView.setVisibility(View.VISIBLE);
        }
    }

    public void onSwipeBottom() {
        closeSlideMenu();
    }

    @Override
    public void onLogoPathLoaded(String logoPath) {
        mToolbar.loadLogoView(logoPath);
    }

    /**
     * The search fields name the platform they search, and the toolbar re-reads the new settings.
     */
    @Override
    public void setPlatformName(String name) {
        String hint = String.format(getString(R.string.search_hint), name);
        mEtSearchTop.setHint(hint);
        mEtSearchBottom.setHint(hint);
        mToolbar.updateToolbar();
    }

    /**
     * Loading is shown by the fragments, not by the activity.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setToolbarTitle(String title) {
        mToolbar.setTitleText(title);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
