/*
 * Extends the JW Player default fullscreen handler. Entering fullscreen first tells an optional
 * listener whether this request will rotate, then applies fullscreen with rotation driven by
 * mRotateScreen. Exiting defers to the parent and then clears the flag, so setRotateScreen(true)
 * must be called again before each request that should rotate.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.player;

import android.app.Activity;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;

public class DorriNiaFullScreenHandler extends DefaultFullscreenHandler {
    FullRequestListener mFullRequestListener;
    boolean mRotateScreen = false;

    public DorriNiaFullScreenHandler(Activity ctx, JWPlayerView player) {
        super(ctx, player);
    }

    public void setFullRequestListener(FullRequestListener fullRequestListener) {
        this.mFullRequestListener = fullRequestListener;
    }

    public boolean isRotateScreen() {
        return mRotateScreen;
    }

    public void setRotateScreen(boolean rotateScreen) {
        this.mRotateScreen = rotateScreen;
    }

    @Override
    public void onFullscreenRequested() {
        if(mFullRequestListener != null) {
            mFullRequestListener.onFullscreenRequested(mRotateScreen);
        }
        applyFullscreen(true);
    }

    @Override
    public void onFullscreenExitRequested() {
        super.onFullscreenExitRequested();
        // Cleared after the parent's exit handling, so the next fullscreen request does not rotate
        // unless the flag is set again.
        mRotateScreen = false;
    }

    /**
     * Records the state in mFullscreen first, then rotates using the stored flag, not the
     * argument. It then applies system UI visibility, the rotation listener and layout changes, in
     * that order.
     */
    private void applyFullscreen(boolean fullscreen) {
        this.mFullscreen = fullscreen;
        doRotation(mRotateScreen);
        doSystemUiVisibility(fullscreen);
        doRotationListener();
        doLayoutChanges(fullscreen);
    }

    public interface FullRequestListener {
        void onFullscreenRequested(boolean needRotate);
    }
}
