/*
 * Schedule list view plus a callback receiving today's date as a string.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

public interface ScheduleTodayListPresentorMvpView extends BaseScheduleListMvpView {
    void showTodayDate(String dateString);
}
