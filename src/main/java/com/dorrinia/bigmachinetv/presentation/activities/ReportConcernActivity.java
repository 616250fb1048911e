/*
 * Shows the report-concern screen on top of the MainActivity navigation, and on the back key steps
 * the embedded player out of horizontal full screen, then out of vertical full screen, before
 * normal back handling applies.
 */
package com.dorrinia.bigmachinetv.presentation.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.dorrinia.bigmachinetv.presentation.fragment.ReportConcernFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;

public class ReportConcernActivity  extends MainActivity {

    @Override
    protected void openDefaultFragment() {
        // The fragment is opened as root with no arguments.
        openRootFragment(ReportConcernFragment.class, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The top back-stack entry's name is used as the tag to find the visible fragment.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int last = getSupportFragmentManager().getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(last);
            String tag = backEntry.getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

            if (fragment instanceof ReportConcernFragment) {
                ReportConcernFragment playerFragment = (ReportConcernFragment) fragment;
                PlayerSwipeModule playerSwipeModule = playerFragment.getPlayerSwipeModule();

                // With no swipe module the press ends here and never reaches super.
                if (playerSwipeModule == null)
                    return false;

                // Horizontal full screen is checked first, so a player in both states leaves
                // horizontal full screen on this press and needs another press to scale out of
                // vertical full screen.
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
