/*
 * Response wrapper whose contact key holds a ContactUsModel; the getter returns null when that key
 * is missing, so callers check before reading its fields.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.ContactUsModel;

public class ContactUsResponseModel {

    @SerializedName("contact")
    private ContactUsModel mContactUsModel;

    public ContactUsModel getContactUsModel() {
        return mContactUsModel;
    }

    public void setContactUsModel(ContactUsModel contactUsModel) {
        mContactUsModel = contactUsModel;
    }
}
