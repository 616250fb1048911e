/*
 * Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer), which no registry serves.
 * A FrameLayout that draws and decodes nothing and needs no licence key. It keeps the player's
 * state (config, playlist, play state, fullscreen) and plays each item on a virtual clock:
 * - load() replaces the playlist and stops; it never starts playback by itself;
 * - play() moves to PLAYING and, on the main looper afterwards, fires onPlay, then onTime every
 *   TICK_DELAY_MS (position advancing TIME_STEP_MS of virtual time per tick up to ITEM_DURATION_MS),
 *   then onComplete and onPlaylistComplete; an item without a file fires onError instead;
 * - pause(), stop(), setFullscreen() act (and fire) only when the state really changes;
 * - setup(null) fires onSetupError and keeps the current config; getConfig() never returns null.
 * Every listener runs on the main looper, never inside the call that caused it. Repeat, stretching,
 * skin and controls are only stored.
 */
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.configuration.Skin;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

public class JWPlayerView extends FrameLayout {
    /** Main-looper delay between two time updates. */
    private static final long TICK_DELAY_MS = 200;
    /** Virtual playback time that passes per time update. */
    private static final long TIME_STEP_MS = 1000;
    /** Virtual length of every item. */
    private static final long ITEM_DURATION_MS = 4000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final List<VideoPlayerEvents.OnFullscreenListener> mFullscreenListeners = new ArrayList<>();
    private final List<VideoPlayerEvents.OnTimeListener> mTimeListeners = new ArrayList<>();
    private final List<VideoPlayerEvents.OnErrorListenerV2> mErrorListeners = new ArrayList<>();
    private final List<VideoPlayerEvents.OnSetupErrorListener> mSetupErrorListeners = new ArrayList<>();
    private final List<VideoPlayerEvents.OnPlaylistCompleteListener> mPlaylistCompleteListeners = new ArrayList<>();
    private final List<VideoPlayerEvents.OnCompleteListener> mCompleteListeners = new ArrayList<>();
    private final List<VideoPlayerEvents.OnPlayListener> mPlayListeners = new ArrayList<>();
    private final List<VideoPlayerEvents.OnPauseListener> mPauseListeners = new ArrayList<>();

    private PlayerConfig mConfig = new PlayerConfig.Builder().build();
    private final List<PlaylistItem> mPlaylist = new ArrayList<>();
    private PlayerState mState = PlayerState.IDLE;
    private long mPosition;
    private boolean mFullscreen;
    private FullscreenHandler mFullscreenHandler;
    private Skin mSkin;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != PlayerState.PLAYING) {
                return;
            }
            mPosition = Math.min(mPosition + TIME_STEP_MS, ITEM_DURATION_MS);
            for (VideoPlayerEvents.OnTimeListener l : new ArrayList<>(mTimeListeners)) {
                l.onTime(mPosition, ITEM_DURATION_MS);
            }
            if (mState != PlayerState.PLAYING) {
                return;
            }
            if (mPosition < ITEM_DURATION_MS) {
                mHandler.postDelayed(this, TICK_DELAY_MS);
            } else {
                mHandler.postDelayed(mEnd, TICK_DELAY_MS);
            }
        }
    };

    private final Runnable mEnd = new Runnable() {
        @Override
        public void run() {
            if (mState != PlayerState.PLAYING) {
                return;
            }
            mState = PlayerState.COMPLETE;
            for (VideoPlayerEvents.OnCompleteListener l : new ArrayList<>(mCompleteListeners)) {
                l.onComplete();
            }
            for (VideoPlayerEvents.OnPlaylistCompleteListener l : new ArrayList<>(mPlaylistCompleteListeners)) {
                l.onPlaylistComplete();
            }
        }
    };

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener listener) {
        mFullscreenListeners.add(listener);
    }

    public void addOnTimeListener(VideoPlayerEvents.OnTimeListener listener) {
        mTimeListeners.add(listener);
    }

    public void addOnErrorListener(VideoPlayerEvents.OnErrorListenerV2 listener) {
        mErrorListeners.add(listener);
    }

    public void addOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener listener) {
        mSetupErrorListeners.add(listener);
    }

    public void addOnPlaylistCompleteListener(VideoPlayerEvents.OnPlaylistCompleteListener listener) {
        mPlaylistCompleteListeners.add(listener);
    }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        mCompleteListeners.add(listener);
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        mPlayListeners.add(listener);
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener listener) {
        mPauseListeners.add(listener);
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
    }

    public void setControls(boolean controls) {
        mConfig.setControls(controls);
    }

    /** Keeps a copy, so later changes to the caller's config object do not reach the player. */
    public void setup(PlayerConfig config) {
        if (config == null) {
            final String message = "No player config";
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (VideoPlayerEvents.OnSetupErrorListener l : new ArrayList<>(mSetupErrorListeners)) {
                        l.onSetupError(message);
                    }
                }
            });
            return;
        }
        mConfig = new PlayerConfig(config);
    }

    public PlayerConfig getConfig() {
        return mConfig;
    }

    /** Replaces the playlist with this one item and stops playback without firing anything. */
    public void load(PlaylistItem item) {
        halt();
        mPlaylist.clear();
        mPlaylist.add(item);
    }

    /** The live playlist; callers may clear it. */
    public List<PlaylistItem> getPlaylist() {
        return mPlaylist;
    }

    /**
     * Starts (or resumes after pause) the first playlist item. Does nothing while already playing
     * or with an empty playlist.
     */
    public void play() {
        if (mState == PlayerState.PLAYING || mPlaylist.isEmpty()) {
            return;
        }
        PlaylistItem item = mPlaylist.get(0);
        if (item == null || item.getFile() == null || item.getFile().isEmpty()) {
            final ErrorEvent event = new ErrorEvent("Playlist item has no file");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (VideoPlayerEvents.OnErrorListenerV2 l : new ArrayList<>(mErrorListeners)) {
                        l.onError(event);
                    }
                }
            });
            return;
        }
        final PlayerState oldState = mState;
        if (oldState != PlayerState.PAUSED) {
            mPosition = 0;
        }
        mState = PlayerState.PLAYING;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (VideoPlayerEvents.OnPlayListener l : new ArrayList<>(mPlayListeners)) {
                    l.onPlay(oldState);
                }
            }
        });
        mHandler.postDelayed(mTick, TICK_DELAY_MS);
    }

    /** Pauses only while playing. */
    public void pause() {
        if (mState != PlayerState.PLAYING) {
            return;
        }
        final PlayerState oldState = mState;
        mState = PlayerState.PAUSED;
        mHandler.removeCallbacks(mTick);
        mHandler.removeCallbacks(mEnd);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (VideoPlayerEvents.OnPauseListener l : new ArrayList<>(mPauseListeners)) {
                    l.onPause(oldState);
                }
            }
        });
    }

    /** Returns to IDLE at position 0; no completion event follows. */
    public void stop() {
        halt();
    }

    public boolean getFullscreen() {
        return mFullscreen;
    }

    /**
     * On a real change only: records the new state, calls the fullscreen handler (if one is set)
     * and then, on the main looper, the fullscreen listeners. allowRotation is not used: rotating
     * is left to the handler.
     */
    public void setFullscreen(final boolean fullscreen, boolean allowRotation) {
        if (fullscreen == mFullscreen) {
            return;
        }
        mFullscreen = fullscreen;
        if (mFullscreenHandler != null) {
            if (fullscreen) {
                mFullscreenHandler.onFullscreenRequested();
            } else {
                mFullscreenHandler.onFullscreenExitRequested();
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (VideoPlayerEvents.OnFullscreenListener l : new ArrayList<>(mFullscreenListeners)) {
                    l.onFullscreen(fullscreen);
                }
            }
        });
    }

    public void setFullscreenHandler(FullscreenHandler handler) {
        mFullscreenHandler = handler;
    }

    public void onResume() {
    }

    /** Pauses playback as pause() does. */
    public void onPause() {
        pause();
    }

    /** Stops playback and drops every event not yet delivered. */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mState = PlayerState.IDLE;
        mPosition = 0;
    }

    /** Nothing is drawn, so there is no surface to release. */
    public void destroySurface() {
    }

    private void halt() {
        mHandler.removeCallbacks(mTick);
        mHandler.removeCallbacks(mEnd);
        mState = PlayerState.IDLE;
        mPosition = 0;
    }
}
