/*
 * Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer), which no registry serves.
 * The listener types the app registers on JWPlayerView. The stand-in player calls them on the
 * main looper, never from inside the call that caused them.
 */
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.ErrorEvent;

public interface VideoPlayerEvents {

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    /** Position and duration in milliseconds; the last call of an item has position == duration. */
    interface OnTimeListener {
        void onTime(long position, long duration);
    }

    interface OnErrorListenerV2 {
        void onError(ErrorEvent errorEvent);
    }

    interface OnSetupErrorListener {
        void onSetupError(String message);
    }

    /** Called when the loaded item has played to its end (the playlist holds one item). */
    interface OnPlaylistCompleteListener {
        void onPlaylistComplete();
    }

    /** Called when the item has played to its end, just before OnPlaylistCompleteListener. */
    interface OnCompleteListener {
        void onComplete();
    }

    /** Receives the state the player left to start playing. */
    interface OnPlayListener {
        void onPlay(PlayerState oldState);
    }

    /** Receives the state the player left to pause. */
    interface OnPauseListener {
        void onPause(PlayerState oldState);
    }
}
