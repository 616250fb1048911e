/*
 * Hosts the full-screen video player: on start it hides the toolbar, passes the VideoModel from
 * the launching intent to a root PlayerFragment, and on the back key first leaves the player's
 * full-screen mode before allowing normal back handling. Its presenter is a MainActivityPresentor
 * bound to this activity.
 */
package com.dorrinia.bigmachinetv.presentation.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.logic.presentor.MainActivityPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.MainActivityMvpView;

import java.util.List;

public class PlayerActivity
        extends BaseFragmentNavigatorActivity<MainActivityMvpView, MainActivityPresentor> {

    /**
     * The same key is used to read the intent extra and to store it in the fragment arguments, so
     * callers must put the VideoModel under exactly this name.
     */
    public static final String ARG_VIDEO_MODEL = "videoModel";

    @Override
    public void openFragmentsChain(List<Class<? extends BaseFragment>> fragments,
                                   boolean animation, Bundle bundleArgs) {

    }

    @Override
    public void openRootFragmentsChain(Class<? extends BaseFragment> rootClass,
                                       List<Class<? extends BaseFragment>> fragments, boolean animation, Bundle bundleArgs) {

    }

    @NonNull
    @Override
    public MainActivityPresentor createPresenter() {
        return new MainActivityPresentor(this);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_player;
    }

    /**
     * Called by the base navigator activity to fill the screen when nothing is open yet.
     */
    @Override
    protected void openDefaultFragment() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
            hideToolBar();
        }

        // If the extra is absent this is null and the fragment receives a null model under the
        // key.
        VideoModel videoModel =
                (VideoModel) getIntent().getSerializableExtra(ARG_VIDEO_MODEL);

        Bundle args = new Bundle();
        args.putSerializable(ARG_VIDEO_MODEL, videoModel);

        openRootFragment(PlayerFragment.class, args);
    }

    /**
     * Back is intercepted only when the top back-stack fragment is a PlayerFragment in full-screen
     * mode; every other key or state falls through to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Index of the top entry, e.g. 3 entries on the stack give index 2; its name is used
            // as the fragment tag for the lookup.
            int last = getSupportFragmentManager().getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(last);
            String tag = backEntry.getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

            if (fragment instanceof PlayerFragment) {
                PlayerFragment playerFragment = (PlayerFragment) fragment;
                if (playerFragment.getPresenter() != null && playerFragment.getPresenter().isFullScreen()) {
                    playerFragment.getPresenter().setFullScreen(false);
                    // Returning without calling super skips the default back handling for this
                    // press, so the first back only exits full screen and a second one navigates
                    // back.
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
