/*
 * Pairs a currency with a balance, from the JSON keys currency and balance. Both nested types
 * implement Serializable and hold only Double and String fields, so the whole object can pass
 * through Java serialization.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfilePvcModel implements Serializable {

    @SerializedName("currency")
    private CurrencyModel mCurrencyModel;

    @SerializedName("balance")
    private BalanceModel mBalanceModel;

    public BalanceModel getBalanceModel() {
        return mBalanceModel;
    }

    public void setBalanceModel(BalanceModel balanceModel) {
        mBalanceModel = balanceModel;
    }

    public CurrencyModel getCurrencyModel() {
        return mCurrencyModel;
    }

    public void setCurrencyModel(CurrencyModel currencyModel) {
        mCurrencyModel = currencyModel;
    }
}
