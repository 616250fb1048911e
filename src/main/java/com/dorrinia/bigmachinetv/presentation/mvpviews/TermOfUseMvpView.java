/*
 * Screen contract for showing loaded terms-of-use data or reporting that loading failed.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.TermOfUseModel;

public interface TermOfUseMvpView extends BaseMvpView {
    void showData(TermOfUseModel data);

    void loadFailed();
}
