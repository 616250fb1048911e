/*
 * Adds calendar mode to the channel schedule list: only while setCalendar(true) is in force does a
 * calendar date-change event replace the load time, empty the list, reset the title and reload
 * from the first page.
 */
package com.dorrinia.bigmachinetv.logic.presentor.schedule.channel;

import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.schedule.channel.ScheduleChannelTodayView;
import com.dorrinia.bigmachinetv.utils.events.ScheduleCalendarDateChanged;

import org.greenrobot.eventbus.Subscribe;

public class ScheduleChannelTodayPresenter extends BaseScheduleChannelListPresentor<ScheduleChannelTodayView> {

    public ScheduleChannelTodayPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    public void setCalendar(boolean calendar) {
        isCalendar = calendar;
    }

    private boolean isCalendar = false;

    @Subscribe
    public void onEvent(ScheduleCalendarDateChanged event) {
        // With calendar mode off, date-change events are ignored.
        if (isCalendar) {
            setTimeForLoading(event.getTime());
            getData().clear();
            if (isViewAttached())
                getView().clearData();
            // The time is set before the title and the load because both read it, and clearing
            // before loadData makes the offset 0.
            initTitleDate(isCalendar);
            loadData();
        }
    }
}
