/*
 * Presenter for the contact screen: constructing it starts the contact-data request, and the
 * loaded model or the failure reaches the view only if one is attached when the answer arrives.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import com.dorrinia.bigmachinetv.data.models.ContactUsModel;
import com.dorrinia.bigmachinetv.logic.managers.ContactUsManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ContactUsMvpView;

public class ContactUsPresentor extends BasePresentor<ContactUsMvpView> implements ContactUsManager.ContactManagerListener{

    ContactUsManager mContactUsManager = new ContactUsManager(mContext, this);

    public ContactUsPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        // The request is sent from the constructor and nothing is cached, so each new presenter
        // sends its own request.
        mContactUsManager.loadData();
    }

    @Override
    public void onDataLoaded(ContactUsModel contactUsModel) {
        if (isViewAttached()){
            getView().showData(contactUsModel);
        }
    }

    @Override
    public void onLoadFailed() {
        if (isViewAttached()){
            getView().loadFailed();
        }
    }
}
