/*
 * Pairs a currency code with its exchange rate, mapped from the JSON keys code and exchangeRate;
 * Serializable like its holder ProfilePvcModel.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrencyModel implements Serializable {

    @SerializedName("exchangeRate")
    private Double mExcangeRate;

    @SerializedName("code")
    private String mCode;

    public Double getExcangeRate() {
        return mExcangeRate;
    }

    public void setExcangeRate(Double excangeRate) {
        mExcangeRate = excangeRate;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }
}
