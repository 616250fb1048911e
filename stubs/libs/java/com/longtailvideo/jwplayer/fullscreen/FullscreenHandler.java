/*
 * Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer), which no registry serves.
 * What JWPlayerView.setFullscreen calls when the fullscreen state really changes.
 */
package com.longtailvideo.jwplayer.fullscreen;

public interface FullscreenHandler {
    void onFullscreenRequested();

    void onFullscreenExitRequested();
}
