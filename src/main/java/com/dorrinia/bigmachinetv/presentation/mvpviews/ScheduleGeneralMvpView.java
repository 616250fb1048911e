/*
 * Base view plus two no-argument dialog calls and a calendar tab text setter.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

public interface ScheduleGeneralMvpView extends BaseMvpView {

    void showTimeDialog();

    void setCurrentCalendarTabText(String text);

    void showDateDialog();
}
