/*
 * Carries the new mobile number string, set once at construction.
 */
package com.dorrinia.bigmachinetv.utils.events;

public class MobileNumberChangedEvent {

    private String mNewNumber;

    public MobileNumberChangedEvent(String number) {
        this.mNewNumber = number;
    }

    public String getNewNumber() {
        return mNewNumber;
    }
}
