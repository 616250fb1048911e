package com.dorrinia.bigmachinetv.presentation.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.dorrinia.bigmachinetv.presentation.fragment.channel.ChannelGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;

public class ChannelGlobalActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void openDefaultFragment() {
        Bundle args = new Bundle();
        if (getIntent() != null) {
            // A missing channelId or platformId becomes 0, and a missing channelName becomes null.
            args.putInt("channelId", getIntent().getIntExtra("channelId", 0));
            args.putString("channelName", getIntent().getStringExtra("channelName"));
            args.putInt("platformId", getIntent().getIntExtra("platformId", 0));
        }
        openRootFragment(ChannelGlobalFragment.class, args);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int count = getSupportFragmentManager().getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry entry = getSupportFragmentManager()
                    .getBackStackEntryAt(count);
            String tag = entry.getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            // Only ChannelGlobalFragment on top gets the player checks; otherwise Back goes to
            // MainActivity.
            if (fragment.getClass() == ChannelGlobalFragment.class) {
                ChannelGlobalFragment channelGlobalFragment = (ChannelGlobalFragment) fragment;
                PlayerSwipeModule playerSwipeModule = channelGlobalFragment.getPlayerSwipeModule();
                if (playerSwipeModule == null) {
                    // With no player module, Back is absorbed and super is not called.
                    return false;
                }
                if (playerSwipeModule.getPresenter() != null && playerSwipeModule.isPlayerFullScreen()) {
                    // Exits horizontal full screen and consumes this press.
                    playerSwipeModule.getPresenter().setFullScreen(false);
                    return false;
                }

                // Reached only when not in horizontal full screen, so a second press is needed to
                // leave vertical full screen.
                if (playerSwipeModule.getPresenter() != null
                        && playerSwipeModule.getPresenter().isInVerticalFullScreen()) {
                    playerSwipeModule.onScaleOut();
                    return false;
                }

            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
