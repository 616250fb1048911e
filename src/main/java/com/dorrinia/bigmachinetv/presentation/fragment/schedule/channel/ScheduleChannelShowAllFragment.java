/*
 * Full program list of a channel. It uses its own layout, and its adapter is built with the extra
 * true flag. Unlike the base, it adds no spacing decoration.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.schedule.channel.Item;
import com.dorrinia.bigmachinetv.presentation.adapters.ScheduleChannelAdapter;

import java.util.ArrayList;

/**
 * Фрагмент для отображения полного списка програм канала
 */
public class ScheduleChannelShowAllFragment extends ScheduleChannelTodayFragment {

  @Override protected void initActions() {
    // These presenter settings are made before super.initActions, which applies the same values
    // again and then starts loading.
    getPresenter().setCalendar(false);
    getPresenter().setTimeForLoading(System.currentTimeMillis());
    getPresenter().initTitleDate(false);
    super.initActions();
  }

  @Override protected int getLayoutResourceId() {
    return R.layout.fragment_schedule_list_show_all;
  }

  @Override protected void initAdapter() {
    // The base initAdapter is replaced entirely, so no GridInnerSpaceDecoration is added here.
    mScheduleAdapter = new ScheduleChannelAdapter(this, new ArrayList<Item>(), true);
    mScheduleRecycler.setAdapter(mScheduleAdapter);
  }
}
