/*
 * Shared list contract for channel schedule screens. Items arrive through the generic list view,
 * along with a date title update.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews.schedule.channel;

import com.dorrinia.bigmachinetv.data.models.responses.schedule.channel.Item;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseListMvpView;

public interface BaseScheduleChannelListMvpView extends BaseListMvpView<Item> {
    void updateDateTitle(String title);
}
