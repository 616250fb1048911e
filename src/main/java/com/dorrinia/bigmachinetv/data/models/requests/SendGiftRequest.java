/*
 * Request body with a float amount and a list of integer ids.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

import java.util.ArrayList;
import java.util.List;

public class SendGiftRequest {
    private float amount;

    private ArrayList<Integer> vinersIds;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * The argument must be an ArrayList or a subclass of it, or the cast throws
     * ClassCastException; a null passes the cast and is stored.
     */
    public void setVinersIds(List<Integer> vinersIds) {
        this.vinersIds = (ArrayList<Integer>) vinersIds;
    }

    public float getAmount() {
        return amount;
    }

    public List<Integer> getVinersIds() {
        return vinersIds;
    }
}
