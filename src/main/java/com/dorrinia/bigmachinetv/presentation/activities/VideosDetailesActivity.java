/*
 * Shows the videos list of one series: the series id, name, platform id and channel id are copied
 * from the intent into the fragment's arguments, and the back key first takes the fragment's
 * embedded player out of horizontal or vertical full screen.
 */
package com.dorrinia.bigmachinetv.presentation.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.presentation.fragment.videodetails.VideosDetailsFragment;

public class VideosDetailesActivity extends MainActivity {

    @Override
    protected void openDefaultFragment() {
        Bundle args = new Bundle();

        if (getIntent() != null) {
            // Missing int extras default to 0 and a missing name to null, so the fragment always
            // receives all four keys when an intent exists.
            args.putInt("seriesId", getIntent().getIntExtra("seriesId", 0));
            args.putString("seriesName", getIntent().getStringExtra("seriesName"));
            args.putInt("platformId", getIntent().getIntExtra("platformId", 0));
            args.putInt("channelId", getIntent().getIntExtra("channelId", 0));
        }

        // Unlike the sibling activities this uses openFragment with true instead of
        // openRootFragment.
        openFragment(VideosDetailsFragment.class, true, args);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int last = getSupportFragmentManager().getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(last);
            String tag = backEntry.getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

            // Only an exact VideosDetailsFragment matches; any other top fragment goes straight to
            // super.
            if (fragment.getClass() == VideosDetailsFragment.class) {
                VideosDetailsFragment playerFragment = (VideosDetailsFragment) fragment;
                PlayerSwipeModule playerSwipeModule = playerFragment.getPlayerSwipeModule();

                // Without a swipe module the press stops here and never reaches super.
                if (playerSwipeModule == null)
                    return false;

                // Horizontal full screen is handled before vertical, one state per back press.
                if (playerSwipeModule.getPresenter() != null && playerSwipeModule.isPlayerFullScreen()) {
                    playerSwipeModule.getPresenter().setFullScreen(false);
                    return false;
                }
                else if (playerSwipeModule.getPresenter() != null && playerSwipeModule.getPresenter().isInVerticalFullScreen()) {
                    playerSwipeModule.onScaleOut();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
