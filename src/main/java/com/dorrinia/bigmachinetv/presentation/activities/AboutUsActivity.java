/*
 * A MainActivity variant whose root screen is InfoGlobalFragment. It passes on the
 * "currentFragment" intent extra, defaulting to 0. Back is intercepted so the player leaves full
 * screen before any navigation happens.
 */
package com.dorrinia.bigmachinetv.presentation.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.dorrinia.bigmachinetv.presentation.fragment.info.InfoGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;

public class AboutUsActivity extends MainActivity {

    @Override
    protected void openDefaultFragment() {
        Bundle args = new Bundle();
        if (getIntent() != null) {
            args.putInt("currentFragment", getIntent().getIntExtra("currentFragment", 0));
        }
        openRootFragment(InfoGlobalFragment.class, args);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Index of the top back stack entry. Its name is used as the fragment tag, so
            // fragments must be pushed with their tag as the back stack name.
            int count = getSupportFragmentManager().getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry entry = getSupportFragmentManager()
                    .getBackStackEntryAt(count);
            String tag = entry.getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            // The interception applies only when InfoGlobalFragment is on top; any other fragment
            // goes straight to MainActivity's handling.
            if(fragment.getClass() == InfoGlobalFragment.class){
                InfoGlobalFragment infoGlobalFragment = (InfoGlobalFragment)fragment;
                PlayerSwipeModule playerSwipeModule =infoGlobalFragment.getPlayerSwipeModule();
                if (playerSwipeModule ==null){
                    // Returning false without calling super skips MainActivity's Back handling
                    // entirely.
                    return false;
                }
                if (playerSwipeModule.getPresenter() != null && playerSwipeModule.isPlayerFullScreen()){
                    // Back only exits full screen here and does not navigate.
                    playerSwipeModule.getPresenter().setFullScreen(false);
                    return false;
                }
            }
        }



        return super.onKeyDown(keyCode, event);
    }
}
