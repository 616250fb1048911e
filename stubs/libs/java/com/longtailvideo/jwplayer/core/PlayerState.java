/*
 * Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer), which no registry serves.
 * The states the stand-in JWPlayerView moves through; listeners receive the state left behind.
 */
package com.longtailvideo.jwplayer.core;

public enum PlayerState {
    IDLE,
    PLAYING,
    PAUSED,
    COMPLETE
}
