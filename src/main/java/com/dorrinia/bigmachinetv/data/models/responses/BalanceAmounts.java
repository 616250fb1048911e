/*
 * Response part giving the balance and the held amount as floats and a blocked value as an int.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;

public class BalanceAmounts {
    @SerializedName("balance")
    private float balance;
    /**
     * The JSON key is spelled holded, matching the field name.
     */
    @SerializedName("holded")
    private float holded;
    /**
     * All three fields are primitives, so any key missing from the JSON leaves 0 rather than null.
     */
    @SerializedName("blocked")
    private int blocked;

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getHolded() {
        return holded;
    }

    public void setHolded(float holded) {
        this.holded = holded;
    }

    public int getBlocked() {
        return blocked;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }
}
