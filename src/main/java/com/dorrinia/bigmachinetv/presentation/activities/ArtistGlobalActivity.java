/*
 * A MainActivity variant that opens ArtistsGlobalFragment with the artist, platform and "show
 * other platforms" extras. On Back it unwinds one layer per press, in this order: full screen,
 * then vertical full screen, then the other-platforms panel, then a switch away from a non-native
 * platform. Only after all of these does it fall back to MainActivity's handling.
 */
package com.dorrinia.bigmachinetv.presentation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.dorrinia.bigmachinetv.presentation.fragment.artist.ArtistsGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.utils.Constants;

public class ArtistGlobalActivity extends MainActivity {

    @Override
    protected void openDefaultFragment() {
        Bundle args = new Bundle();

        if (getIntent() != null) {
            // A missing platformId extra falls back to the global platform from Constants. The
            // same value is set on the activity and put into the fragment args.
            setCurrentPlatformId(getIntent().getIntExtra("platformId", Constants.getPlatformId()));
            args.putInt("current_artist", getIntent().getIntExtra("current_artist", 0));
            args.putBoolean("arg_flag_to_show_other_platforms",
                    getIntent().getBooleanExtra("arg_flag_to_show_other_platforms", false));
            args.putInt("platformId", getIntent().getIntExtra("platformId", Constants.getPlatformId()));
        }

        openRootFragment(ArtistsGlobalFragment.class, args);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Top back stack entry. Its name must equal the fragment tag for the lookup below.
            int count = getSupportFragmentManager().getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry entry = getSupportFragmentManager()
                    .getBackStackEntryAt(count);
            String tag = entry.getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if(fragment.getClass() == ArtistsGlobalFragment.class){
                ArtistsGlobalFragment artistsGlobalFragment = (ArtistsGlobalFragment)fragment;
                PlayerSwipeModule playerSwipeModule =artistsGlobalFragment.getPlayerSwipeModule();
                if (playerSwipeModule ==null){
                    // Returning false without super means this press is not passed to
                    // MainActivity.
                    return false;
                }
                if (playerSwipeModule.getPresenter() != null && playerSwipeModule.isPlayerFullScreen()){
                    playerSwipeModule.getPresenter().setFullScreen(false);
                    return false;
                }

                // Checked only after horizontal full screen, so each press leaves one mode at a
                // time.
                if (playerSwipeModule.getPresenter() != null && playerSwipeModule.getPresenter().isInVerticalFullScreen()){
                    playerSwipeModule.onScaleOut();
                    return false;
                }

                // An open other-platforms panel is hidden before any platform reset.
                if (artistsGlobalFragment.isOtherPlatformsOpened()){
                    artistsGlobalFragment.animHideOtherPlatformFragment();
                    return false;
                } else {
                    // Going back from another platform reopens the screen on the native one
                    if (Constants.getPlatformId() != Constants.PLATFORM_ID_NATIVE) {
                        // The global platform is reset to native before relaunching. The new
                        // activity has no extras, so openDefaultFragment falls back to this native
                        // id and to artist 0.
                        Constants.setPlatformId(Constants.PLATFORM_ID_NATIVE);
                        Constants.setPlatformName(Constants.getPlatformNameNative());
                        Intent intent = new Intent(this,ArtistGlobalActivity.class);
                        openActivity(intent,false);
                        return false;
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
