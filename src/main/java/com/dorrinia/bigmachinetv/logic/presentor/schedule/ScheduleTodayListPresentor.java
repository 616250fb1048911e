/*
 * Schedule list for the current day that, after each page arrives, also shows the loading time as
 * a date header on its view.
 */
package com.dorrinia.bigmachinetv.logic.presentor.schedule;

import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleModel;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ScheduleTodayListPresentorMvpView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleTodayListPresentor extends BaseScheduleListPresentor<ScheduleTodayListPresentorMvpView> {


    public ScheduleTodayListPresentor(final BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    @Override
    public void onSchedulesLoaded(List<ScheduleModel> scheduleModels) {
        // The base appends and shows the page first; the header is then refreshed for every page,
        // not only the first.
        super.onSchedulesLoaded(scheduleModels);
        if (isViewAttached()) {
            DateFormat formatter = new SimpleDateFormat("yyyyMMMdd", Locale.ENGLISH);
            Date date = new Date();
            // Uses the time stored in the base presenter, formatted as year, English short month
            // and day with no separators.
            date.setTime(getTimeForLoading());
            String strTime = formatter.format(date);
            getView().showTodayDate(strTime);
        }
    }
}
