/*
 * Handles the platform screen's menu actions. Schedule opens ScheduleGeneralFragment, and
 * Subscribe and Invite show only a short toast with a fixed word. Search starts SearchActivity and
 * marks the hosting MainActivity as having opened another activity.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.content.Intent;
import android.widget.Toast;

import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.SearchActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.schedule.ScheduleGeneralFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PlatformMvpView;

public class PlatformPresentor extends BasePresentor<PlatformMvpView> {

    public PlatformPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    public void onMenuItemScheduleClicked() {
        mNavigationHandler.openFragment(ScheduleGeneralFragment.class, true, null);
    }

    public void onMenuItemSubscribeClicked() {
        Toast.makeText(mContext, "Subscribe", Toast.LENGTH_SHORT).show();
    }

    public void onMenuItemInviteClicked() {
        Toast.makeText(mContext, "Invite", Toast.LENGTH_SHORT).show();
    }

    /**
     * Casts mContext to MainActivity after opening the search screen, so this presenter must be
     * created with a MainActivity, or the cast throws ClassCastException.
     */
    public void onMenuItemSearchClicked() {
        Intent intent = new Intent(mContext, SearchActivity.class);
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity) mContext).setOpenedOtherActivity(true);
    }
}
