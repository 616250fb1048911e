/*
 * Receives a PartnerModel to show, or notice that loading failed.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.PartnerModel;

public interface PartnersMvpView extends BaseMvpView {

    void showPartners(PartnerModel am);

    void loadFailed();
}
