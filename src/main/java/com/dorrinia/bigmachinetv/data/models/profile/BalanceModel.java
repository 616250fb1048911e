/*
 * Holds four money figures read through Gson's @SerializedName keys. Each is a boxed Double, so a
 * key missing from the payload stays null rather than 0, and callers must null-check before
 * unboxing. Serializable, so the ProfilePvcModel that holds it can be serialized whole.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceModel implements Serializable {

    @SerializedName("balanceAmount")
    private Double mBalanceAmount;

    @SerializedName("virtualAmount")
    private Double mVirtualAmount;

    @SerializedName("holdedAmount")
    private Double mHolderAmount;

    @SerializedName("onCurrency")
    private Double mOnCurrency;

    public Double getBalanceAmount() {
        return mBalanceAmount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        mBalanceAmount = balanceAmount;
    }

    public Double getVirtualAmount() {
        return mVirtualAmount;
    }

    public void setVirtualAmount(Double virtualAmount) {
        mVirtualAmount = virtualAmount;
    }

    public Double getHolderAmount() {
        return mHolderAmount;
    }

    public void setHolderAmount(Double holderAmount) {
        mHolderAmount = holderAmount;
    }

    public Double getOnCurrency() {
        return mOnCurrency;
    }

    public void setOnCurrency(Double onCurrency) {
        mOnCurrency = onCurrency;
    }

}
