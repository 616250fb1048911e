/*
 * List screen contract for vine items that adds nothing to the generic list view.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.VineModel;

public interface VinesListMvpView extends BaseListMvpView<VineModel>{
}
