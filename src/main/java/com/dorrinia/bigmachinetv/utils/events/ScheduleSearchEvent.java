/*
 * Carries a schedule search query string.
 */
package com.dorrinia.bigmachinetv.utils.events;

public class ScheduleSearchEvent {

    String mQuery;

    public ScheduleSearchEvent(String query) {
        mQuery = query;
    }

    public String getQuery() {
        return mQuery;
    }
}
