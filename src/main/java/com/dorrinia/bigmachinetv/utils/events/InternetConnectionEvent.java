/*
 * Carries one connectivity flag, set once at construction.
 */
package com.dorrinia.bigmachinetv.utils.events;

public class InternetConnectionEvent {

    private boolean mIsConnected;

    public InternetConnectionEvent(boolean isConnected) {
        mIsConnected = isConnected;
    }

    public boolean isConnected() {return mIsConnected; }
}
