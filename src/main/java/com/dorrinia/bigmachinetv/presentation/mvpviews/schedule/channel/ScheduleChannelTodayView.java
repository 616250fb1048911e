/*
 * Marker contract for today's channel schedule that adds nothing to the shared schedule list
 * callbacks.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews.schedule.channel;

public interface ScheduleChannelTodayView extends BaseScheduleChannelListMvpView {
}
