/*
 * Response wrapper whose partner key holds a single PartnerModel, not a list, despite the plural
 * class name.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.PartnerModel;

public class PartnersResponseModel {

    @SerializedName("partner")
    private PartnerModel mPartnerModel;

    public PartnerModel getPartnerModel() {
        return mPartnerModel;
    }

    public void setPartnerModel(PartnerModel partnerModel) {
        mPartnerModel = partnerModel;
    }
}
