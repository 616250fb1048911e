/*
 * Receives a PrivacyPolicyModel to show, or notice that loading failed.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.PrivacyPolicyModel;

public interface PrivacyPolicyMvpView extends BaseMvpView{
    void showData(PrivacyPolicyModel data);

    void loadFailed();
}
