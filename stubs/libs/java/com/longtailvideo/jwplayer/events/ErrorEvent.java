/*
 * Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer), which no registry serves.
 * The event the stand-in JWPlayerView hands to OnErrorListenerV2 when an item has no file to play.
 */
package com.longtailvideo.jwplayer.events;

public class ErrorEvent {
    private final String mMessage;

    public ErrorEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
