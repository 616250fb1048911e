/*
 * List view contract fixed to ScheduleModel items, adding no methods.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleModel;

public interface BaseScheduleListMvpView extends BaseListMvpView<ScheduleModel> {
}
