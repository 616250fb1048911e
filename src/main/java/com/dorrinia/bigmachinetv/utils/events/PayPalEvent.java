/*
 * Carries a payment id and a correctness flag that defaults to true when the one-argument
 * constructor is used.
 */
package com.dorrinia.bigmachinetv.utils.events;

public class PayPalEvent {

    private String paymentId;
    /**
     * Boxed, so the two-argument constructor can store null and getCorrect may then return null.
     */
    private Boolean isCorrect = true;

    public PayPalEvent(String paymentId) {
        this.paymentId = paymentId;
    }

    public PayPalEvent(String paymentId, Boolean isCorrect) {
        this.paymentId = paymentId;
        this.isCorrect = isCorrect;
    }

    public Boolean getCorrect() {
        return isCorrect;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
