package com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel;

/**
 * Фрагмент для отображения списка каналов на дату выбранную в календаре
 */
public class ScheduleChannelCalendarFragment extends ScheduleChannelTodayFragment {

  /**
   * Reuses the Today screen and presenter, and switches the presenter to calendar mode with the
   * current time.
   */
  @Override
  protected void initActions() {
    super.initActions();
    getPresenter().setTimeForLoading(System.currentTimeMillis());
    getPresenter().initTitleDate(true);
    getPresenter().setCalendar(true);
  }
}
