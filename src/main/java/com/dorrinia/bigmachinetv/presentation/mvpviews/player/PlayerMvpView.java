/*
 * Contract a video player screen implements so a presenter can drive playback, progress,
 * fullscreen, like state, the download-link dialog, the ad countdown and ad hiding. Most members
 * are commands. The only two that return values are the current fullscreen state and the
 * SurfaceView the ads are drawn on.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews.player;

import android.view.SurfaceView;

import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseMvpView;

import java.util.List;

import tv.freewheel.ad.interfaces.ISlot;

public interface PlayerMvpView extends BaseMvpView {
    void setActiveLikeButton(boolean isAlreadyLiked);
    void pausePlayer();
    void playPlayer();
    void showProgress();
    void hideProgress();
    void showNoDataText();
    void setPlayerFullScreen(boolean isFull);
    boolean isPlayerFullScreen();
    void showDialog(List<String> downloadLinks);
    void prepareVideo(VideoInfoModel data);
    void hideAds();
    void showVideoData(VideoInfoModel data);
    void showCountDownView(ISlot slot);
    SurfaceView getSurfaceForAds();
}
