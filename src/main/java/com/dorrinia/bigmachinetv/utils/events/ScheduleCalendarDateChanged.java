/*
 * Carries a new long time value for the schedule calendar.
 */
package com.dorrinia.bigmachinetv.utils.events;

public class ScheduleCalendarDateChanged {

    long mTime;

    public ScheduleCalendarDateChanged(long newTime) {
        mTime = newTime;
    }

    public long getTime() {
        return mTime;
    }
}
