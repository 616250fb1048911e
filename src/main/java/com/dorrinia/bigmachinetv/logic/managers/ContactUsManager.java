/*
 * Fetches contact-us details asynchronously through the REST service and reports them to the
 * listener passed in at construction. loadData enqueues the call and returns. The callback then
 * passes the ContactUsModel to onDataLoaded, or calls onLoadFailed when the request fails or any
 * part of the response is missing.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.ContactUsModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ContactUsResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsManager {
    Context mContext;
    ContactManagerListener mContactManagerListener;

    public ContactUsManager(Context context, ContactManagerListener contactManagerListener) {
        mContext = context;
        mContactManagerListener = contactManagerListener;
    }

    /**
     * Each call starts a new request, and nothing is cached, so repeated calls each produce their
     * own callback.
     */
    public void loadData() {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getContactUs().enqueue(new Callback<BaseResponseModel<ContactUsResponseModel>>() {

            @Override
            public void onResponse(Call<BaseResponseModel
                    <ContactUsResponseModel>> call, Response<BaseResponseModel<ContactUsResponseModel>> response) {
                if (mContactManagerListener != null) {
                    // A non-successful status leaves the body null, so it is treated the same as a
                    // reply missing its data or model.
                    if (response != null
                            && response.body() != null
                            && response.body().getData() != null
                            && response.body().getData().getContactUsModel() != null) {
                        mContactManagerListener.onDataLoaded(response.body().getData().getContactUsModel());
                    } else {
                        mContactManagerListener.onLoadFailed();
                    }
                }
            }

            // Network errors end here, and with no listener set nothing is reported.
            @Override
            public void onFailure(Call<BaseResponseModel
                    <ContactUsResponseModel>> call, Throwable t) {
                if (mContactManagerListener != null) {
                    mContactManagerListener.onLoadFailed();
                }
            }
        });
    }

    public interface ContactManagerListener {
        void onDataLoaded(ContactUsModel contactUsModel);

        void onLoadFailed();
    }
}
