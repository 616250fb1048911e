/*
 * Contract for a swipeable player screen. Through it a presenter drives playback readiness, the
 * swipe animation, orientation, the outcome of loading a video, series and artist labels, the
 * previous/next buttons, the ad countdown and showing or hiding ads.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews.player;

import android.view.SurfaceView;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseMvpView;

import tv.freewheel.ad.interfaces.ISlot;

public interface PlayerSwipeModuleMvpView extends BaseMvpView {
    void setPlayerReadyPlay(boolean val);
    void animateSwipe(boolean isLiked);

    void setPlayerFullScreen(boolean val);
    boolean isPlayerFullScreen();
    void setActivityPortrait();
    void pausePlayer();
    void playPlayerAfterResume();

    void showVideo(VideoInfoModel data);
    void loadVideoFailed();

    void hideAds();
    /**
     * The view hands out both the JW Player view and a separate ad SurfaceView, so the presenter
     * can reach the player and the ad surface directly.
     */
    JWPlayerView getPlayerView();
    SurfaceView getSurfaceForAds();

    void allowActivityRotating();

    void setSeriesName(String name);
    void setArtistName(String name);
    void setVisibilityFrameArtistName(int visibility);

    void showPrevNextButtons();
    void hidePrevNextButtons();

    void showCountDownView(ISlot slot);
    void showAds();

    void hidePauseAds();
}
