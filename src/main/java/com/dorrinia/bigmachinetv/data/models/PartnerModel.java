/*
 * Wraps the "partners" list of PartnerItemModel; a missing key leaves the list null, not empty.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PartnerModel {

    @SerializedName("partners")
    private List<PartnerItemModel> mPartners;

    public List<PartnerItemModel> getPartners() {
        return mPartners;
    }
}
