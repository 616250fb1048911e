/*
 * Program list of a channel in "today" mode. Before the base class starts loading, it tells the
 * presenter to load from the current time with calendar mode off. The presenter reports the date
 * heading back through updateDateTitle.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.schedule.channel.ScheduleChannelTodayPresenter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.schedule.channel.ScheduleChannelTodayView;

/**
 * Фрагмент для отображения списка програм канала на режиме "Сегодня"
 */
public class ScheduleChannelTodayFragment extends
    BaseScheduleChannelListFragment<ScheduleChannelTodayView, ScheduleChannelTodayPresenter>
    implements ScheduleChannelTodayView {

  @BindView(R.id.schedule_list_tv_date_screen)
  TextView mTodayDate;

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_schedule_list_today;
  }

  @Override
  protected void initActions() {
    // These settings come before super.initActions because the base's initActions ends with
    // loadData.
    getPresenter().setCalendar(false);
    getPresenter().setTimeForLoading(System.currentTimeMillis());
    getPresenter().initTitleDate(false);
    super.initActions();
  }

  @Override
  public ScheduleChannelTodayPresenter createPresenter() {
    // The host activity must be a BaseFragmentNavigatorActivity, or this cast throws
    // ClassCastException.
    return new ScheduleChannelTodayPresenter((BaseFragmentNavigatorActivity) getActivity());
  }

  @Override public void updateDateTitle(String title) {
    // mTodayDate is bound from the layout, so this works only while the view is bound.
    mTodayDate.setText(title);
  }
}
