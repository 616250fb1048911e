/*
 * List view contract fixed to VideoModel items, adding no methods.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.VideoModel;

public interface SeriesFragmentMVPView extends BaseListMvpView<VideoModel> {
}
