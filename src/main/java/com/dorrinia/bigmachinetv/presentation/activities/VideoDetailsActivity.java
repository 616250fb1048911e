/*
 * Opens the video details fragment as root with the VideoModel from the intent, and on the back
 * key returns the fragment's embedded player from horizontal or vertical full screen before normal
 * back handling runs.
 */
package com.dorrinia.bigmachinetv.presentation.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.presentation.fragment.videodetails.VideoDetailsFragment;

public class VideoDetailsActivity extends MainActivity {

    @Override
    protected void openDefaultFragment() {
        Bundle args = new Bundle();

        if (getIntent() != null) {
            // The literal key matches PlayerActivity.ARG_VIDEO_MODEL's value, so the same intent
            // extras work for both screens.
            VideoModel videoModel = (VideoModel) getIntent().getSerializableExtra("videoModel");
            args.putSerializable("videoModel", videoModel);
        }

        openRootFragment(VideoDetailsFragment.class, args);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The top back-stack entry's name doubles as the fragment tag for the lookup below.
            int last = getSupportFragmentManager().getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(last);
            String tag = backEntry.getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

            // Exact class comparison, unlike the instanceof check in PlayerActivity, so a subclass
            // of VideoDetailsFragment falls through to super.
            if (fragment.getClass() == VideoDetailsFragment.class) {
                VideoDetailsFragment playerFragment = (VideoDetailsFragment) fragment;
                PlayerSwipeModule playerSwipeModule = playerFragment.getPlayerSwipeModule();

                // No swipe module means the press is consumed here without reaching super.
                if (playerSwipeModule == null)
                    return false;

                // Horizontal full screen takes priority; vertical full screen is only left through
                // onScaleOut on a later press.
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
