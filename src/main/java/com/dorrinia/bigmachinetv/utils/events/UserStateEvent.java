package com.dorrinia.bigmachinetv.utils.events;

/**
 * Tells subscribers that the user has signed in or out.
 */
public class UserStateEvent {

    public enum State {
        Authorized,
        Unauthorized
    }

    private State mState;

    public UserStateEvent(State state) {
        mState = state;
    }

    public State getState() {
        return mState;
    }
}
