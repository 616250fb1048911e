/*
 * Request body with an amount, a country id and a destination string, each mapped by
 * SerializedName to a key of the same name.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

import com.google.gson.annotations.SerializedName;

public class RedeemBuyPVCRequest {

    /**
     * Boxed Double, so an amount that was never set is null rather than 0.0, and the country id is
     * likewise null until set.
     */
    @SerializedName("amount")
    private Double amount;

    @SerializedName("country")
    private Integer country;

    @SerializedName("destination")
    private String destination;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getCountry() {
        return country;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
