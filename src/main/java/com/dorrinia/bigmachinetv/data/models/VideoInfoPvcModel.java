/*
 * A pair of Double values under "pvc" and "currency", boxed so that either is null when its key is
 * absent.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoInfoPvcModel implements Serializable {

    @SerializedName("pvc")
    private Double mPvc;

    @SerializedName("currency")
    private Double mCurrency;

    public Double getPvc() {
        return mPvc;
    }

    public Double getCurrency() {
        return mCurrency;
    }
}
