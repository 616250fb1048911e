/*
 * List view contract fixed to SeriesModel items, adding no methods.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.SeriesModel;

public interface ChannelFragmentMvpView extends BaseListMvpView<SeriesModel> {
}
