/*
 * A MainActivity variant whose root screen is InfoSingleGlobalFragment. It passes on the
 * "currentFragment" extra, defaulting to 0. On Back it first leaves horizontal and then vertical
 * player full screen, one per press, before MainActivity handles the key.
 */
package com.dorrinia.bigmachinetv.presentation.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.dorrinia.bigmachinetv.presentation.fragment.info.InfoSingleGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;

public class InfoActivity extends MainActivity {

    @Override
    protected void openDefaultFragment() {
        Bundle args = new Bundle();
        if (getIntent() != null) {
            args.putInt("currentFragment", getIntent().getIntExtra("currentFragment", 0));
        }
        openRootFragment(InfoSingleGlobalFragment.class, args);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Top back stack entry. Its name is looked up as the fragment tag, so fragments must
            // be pushed under their tag.
            int count = getSupportFragmentManager().getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry entry = getSupportFragmentManager()
                    .getBackStackEntryAt(count);
            String tag = entry.getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if(fragment.getClass() == InfoSingleGlobalFragment.class){
                InfoSingleGlobalFragment infoSingleGlobalFragment = (InfoSingleGlobalFragment)fragment;
                PlayerSwipeModule playerSwipeModule = infoSingleGlobalFragment.getPlayerSwipeModule();
                if (playerSwipeModule ==null){
                    // Back is absorbed: returning false skips super.
                    return false;
                }
                if (playerSwipeModule.getPresenter() != null && playerSwipeModule.isPlayerFullScreen()){
                    // The first press only ends horizontal full screen.
                    playerSwipeModule.getPresenter().setFullScreen(false);
                    return false;
                }

                // Vertical full screen is checked after horizontal, so leaving it takes a separate
                // press.
                if (playerSwipeModule.getPresenter() != null && playerSwipeModule.getPresenter().isInVerticalFullScreen()){
                    playerSwipeModule.onScaleOut();
                    return false;
                }
            }
        }
        // Any other key, or a top fragment other than InfoSingleGlobalFragment, uses
        // MainActivity's handling.
        return super.onKeyDown(keyCode, event);
    }
}
