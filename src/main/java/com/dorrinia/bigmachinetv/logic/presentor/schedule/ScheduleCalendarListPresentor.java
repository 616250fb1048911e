/*
 * Schedule list tied to a date the user picks. Nothing is fetched until a date-changed event
 * supplies a non-zero time, and each new date clears the list and reloads from offset zero. Its
 * choose-date button only posts an event so that another presenter shows the date dialog.
 */
package com.dorrinia.bigmachinetv.logic.presentor.schedule;

import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseScheduleListMvpView;
import com.dorrinia.bigmachinetv.utils.events.ScheduleCalendarDateChanged;
import com.dorrinia.bigmachinetv.utils.events.ScheduleShowViewChooseDateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleCalendarListPresentor extends BaseScheduleListPresentor<BaseScheduleListMvpView> {

    public ScheduleCalendarListPresentor(final BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    @Override
    public void loadData() {
        // A time of 0 means no date has been chosen yet, so scrolling or searching before that
        // makes no request.
        if (getTimeForLoading() != 0) {
            super.loadData();
        }
    }

    @Subscribe
    public void onEvent(ScheduleCalendarDateChanged event) {
        setTimeForLoading(event.getTime());
        getData().clear();
        if (isViewAttached()) {
            getView().clearData();
        }
        loadData();
    }

    public void onButtonChooseDateClicked() {
        // Received by ScheduleGeneralPresentor, which opens the date dialog.
        EventBus.getDefault().post(ScheduleShowViewChooseDateEvent.UPDATE);
    }
}
