/*
 * List screen contract for person items that adds a load-failure callback and a way to hide
 * progress.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;

public interface VinePersonMvp extends BaseListMvpView<VineItemPersonModel>{
    void onVinesFailed();
    void hideProgress();
}
