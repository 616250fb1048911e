/*
 * The today tab is a schedule list with its own layout. Its presenter gets the current time before
 * the base initActions starts loading, and it sends back a date string that is shown in
 * mTodayDate.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.schedule.ScheduleTodayListPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ScheduleTodayListPresentorMvpView;

public class ScheduleTodayFragment extends BaseScheduleListFragment<ScheduleTodayListPresentorMvpView, ScheduleTodayListPresentor>
    implements ScheduleTodayListPresentorMvpView {

  @BindView(R.id.schedule_list_tv_date_screen) TextView mTodayDate;

  /**
   * This layout must contain both list_schedule_rv and schedule_list_tv_date_screen, because both
   * are bound as required.
   */
  @Override protected int getLayoutResourceId() {
    return R.layout.fragment_schedule_list_today;
  }

  @Override protected void initActions() {
    // Set before super.initActions so the first load uses the current moment in milliseconds since
    // the epoch.
    getPresenter().setTimeForLoading(System.currentTimeMillis());
    super.initActions();
  }

  @Override public ScheduleTodayListPresentor createPresenter() {
    return new ScheduleTodayListPresentor((BaseFragmentNavigatorActivity) getActivity());
  }

  @Override public void showTodayDate(String date) {
    mTodayDate.setText(date);
  }
}
