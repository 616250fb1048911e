/*
 * List view contract fixed to ChannelModel items, adding no methods.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.ChannelModel;

public interface ListChannelMvp extends BaseListMvpView<ChannelModel> {
}
