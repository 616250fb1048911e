/*
 * Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer), which no registry serves.
 * A small fullscreen handler: entering turns the activity to landscape (when asked to rotate),
 * hides the system bars and lets the player view fill its parent; leaving undoes each of these.
 * It listens to no orientation sensor (doRotationListener does nothing).
 */
package com.longtailvideo.jwplayer.fullscreen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.longtailvideo.jwplayer.JWPlayerView;

public class DefaultFullscreenHandler implements FullscreenHandler {
    private final Activity mActivity;
    private final JWPlayerView mPlayerView;
    protected boolean mFullscreen;

    private boolean mRotated;
    private int mOrientationBefore;
    private int mWidthBefore;
    private int mHeightBefore;
    private boolean mLayoutChanged;

    public DefaultFullscreenHandler(Activity activity, JWPlayerView playerView) {
        mActivity = activity;
        mPlayerView = playerView;
    }

    @Override
    public void onFullscreenRequested() {
        mFullscreen = true;
        doRotation(true);
        doSystemUiVisibility(true);
        doRotationListener();
        doLayoutChanges(true);
    }

    @Override
    public void onFullscreenExitRequested() {
        mFullscreen = false;
        doRotation(false);
        doSystemUiVisibility(false);
        doRotationListener();
        doLayoutChanges(false);
    }

    /**
     * true turns the activity to landscape and remembers the orientation it had; false gives that
     * orientation back if this handler turned it, and otherwise leaves the orientation alone.
     */
    protected void doRotation(boolean landscape) {
        if (landscape) {
            if (!mRotated) {
                mOrientationBefore = mActivity.getRequestedOrientation();
                mRotated = true;
            }
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (mRotated) {
            mRotated = false;
            mActivity.setRequestedOrientation(mOrientationBefore);
        }
    }

    protected void doSystemUiVisibility(boolean fullscreen) {
        View decorView = mActivity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(fullscreen
                ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /** No orientation sensor is watched in this stand-in. */
    protected void doRotationListener() {
    }

    /** Lets the player view fill its parent in fullscreen and gives back its old size afterwards. */
    protected void doLayoutChanges(boolean fullscreen) {
        ViewGroup.LayoutParams params = mPlayerView.getLayoutParams();
        if (params == null) {
            return;
        }
        if (fullscreen) {
            if (!mLayoutChanged) {
                mWidthBefore = params.width;
                mHeightBefore = params.height;
                mLayoutChanged = true;
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (mLayoutChanged) {
            mLayoutChanged = false;
            params.width = mWidthBefore;
            params.height = mHeightBefore;
        }
        mPlayerView.setLayoutParams(params);
    }
}
