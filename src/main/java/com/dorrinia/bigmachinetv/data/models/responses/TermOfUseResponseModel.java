/*
 * Gson response wrapper whose only field takes the JSON "terms" object; the getter and setter
 * expose it directly, and it stays null when the response has no such key.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.TermOfUseModel;

public class TermOfUseResponseModel {
    /**
     * Term of use model
     */
    @SerializedName("terms")
    private TermOfUseModel mTermOfUseModel;

    public TermOfUseModel getTermOfUseModel() {
        return mTermOfUseModel;
    }

    public void setTermOfUseModel(final TermOfUseModel termOfUseModel) {
        mTermOfUseModel = termOfUseModel;
    }
}
