/*
 * List screen contract for person items in the gift flow, with a callback that asks the view to
 * close its fragment.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews.pvc;

import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseListMvpView;

public interface GiftPvcVinersMvpView extends BaseListMvpView<VineItemPersonModel> {
    void closeFragment();
}
