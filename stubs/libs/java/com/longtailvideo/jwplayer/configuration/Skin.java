/*
 * Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer), which no registry serves.
 * Skin names only; the stand-in player draws nothing, so a skin has no visible effect.
 */
package com.longtailvideo.jwplayer.configuration;

public enum Skin {
    SEVEN,
    GLOW
}
