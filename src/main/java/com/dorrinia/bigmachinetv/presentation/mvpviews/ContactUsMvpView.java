/*
 * Receives a ContactUsModel to show, or notice that loading failed.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.ContactUsModel;

public interface ContactUsMvpView extends BaseMvpView {

    void showData(ContactUsModel data);

    void loadFailed();

}
