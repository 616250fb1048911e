/*
 * List view contract fixed to PlatformModel items, adding no methods.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.PlatformModel;

public interface PlatformsMvpView extends BaseListMvpView<PlatformModel> {
}
