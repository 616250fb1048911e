/*
 * The calendar tab is a schedule list that starts with no empty title and no loading or progress
 * indicators, and shows a choose-date button instead. A tap on the button goes to the presenter.
 * Once data, a failure or progress is shown, the button is hidden, and only initActions shows it
 * again.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleModel;
import com.dorrinia.bigmachinetv.logic.presentor.schedule.ScheduleCalendarListPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseScheduleListMvpView;

import java.util.List;

public class ScheduleCalendarFragment extends BaseScheduleListFragment<BaseScheduleListMvpView, ScheduleCalendarListPresentor> {

  @BindView(R.id.schedule_calendar_choose_date) Button mChooseDateButton;

  @Override protected void initActions() {
    super.initActions();
    // These run after super.initActions and undo the empty title and loading state the base set up
    // there.
    hideEmptyTitle();
    hideLoading();
    // mProgressBar comes from a base class and is checked for null before it is hidden.
    if (mProgressBar != null) {
      mProgressBar.setVisibility(View.GONE);
    }
    mChooseDateButton.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.schedule_calendar_choose_date) protected void onChooseDateClicked() {
    getPresenter().onButtonChooseDateClicked();
  }

  @Override public ScheduleCalendarListPresentor createPresenter() {
    return new ScheduleCalendarListPresentor((BaseFragmentNavigatorActivity) getActivity());
  }

  /**
   * The button is hidden before super so it is gone whatever state the base then shows.
   */
  @Override public void showData(List<ScheduleModel> data) {
    mChooseDateButton.setVisibility(View.GONE);
    super.showData(data);
  }

  @Override public void loadDataFailed() {
    mChooseDateButton.setVisibility(View.GONE);
    super.loadDataFailed();
  }

  @Override public void showProgress() {
    mChooseDateButton.setVisibility(View.GONE);
    super.showProgress();
  }
}
