/*
 * A fragment hosts a JW Player view for swipeable video playback, plus a separate surface for
 * FreeWheel ad slots, and switches the layout between inline and fullscreen. initActions registers
 * player listeners that forward time, play, pause, completion and error events to the presenter.
 * The presenter drives the view back through the MVP methods such as showVideo, showAds, hideAds
 * and pausePlayer. State shared across these paths includes playerConfig, mPlayerReadyPlay and the
 * presenter's vertical-fullscreen and ads-ended flags. Swipes, taps and pinch gestures from the
 * root layout become previous/next navigation, tap handling and fullscreen toggles.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.configuration.Skin;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.logic.presentor.player.PlayerSwipeModulePresentor;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.player.PlayerSwipeModuleMvpView;
import com.dorrinia.bigmachinetv.presentation.views.FWCountdownView;
import com.dorrinia.bigmachinetv.presentation.views.InterruptTouchAfterScaleFrameLayout;
import com.dorrinia.bigmachinetv.presentation.views.SwipeFramelayout;
import com.dorrinia.bigmachinetv.utils.player.KeepScreenOnHandler;

import tv.freewheel.ad.interfaces.ISlot;

/**
 * Also serves as the swipe listener of its root layout and as the request listener of its own
 * fullscreen handler, so gestures and fullscreen requests from those views land in the methods
 * below.
 */
public class PlayerSwipeModule extends BaseFragment<PlayerSwipeModuleMvpView, PlayerSwipeModulePresentor> implements PlayerSwipeModuleMvpView,
        VideoPlayerEvents.OnFullscreenListener, SwipeFramelayout.SwipeListener, DorriNiaFullScreenHandler.FullRequestListener {

    /**
     * Compared with the position passed to onTime: once playback reaches this value, or the
     * position equals the duration, the presenter is asked to record a view.
     */
    private static final long TIME_FOR_UPDATE_VIDEO_VIEW = 30000L;
    /**
     * Log tag used only for the debug messages written when playback is started.
     */
    private static final String PLAYER_ERROR = "PLAYER_ERROR";

    @BindView(R.id.screenshot_view)
    ImageView mScreenShotView;

    @BindView(R.id.player_jwp)
    JWPlayerView mJWPlayerView;

    @BindView(R.id.player_ads)
    SurfaceView mAdsSurface;

    @BindView(R.id.player_ads_container)
    InterruptTouchAfterScaleFrameLayout mAdsContainer;

    @BindView(R.id.player_ads_time)
    FWCountdownView mFWCountdownView;

    @BindView(R.id.player_cl_root)
    SwipeFramelayout mRootLayout;

    @BindView(R.id.player_overlay)
    FrameLayout mFrameWithDataArtist;

    @BindView(R.id.player_tx_series_name)
    TextView mSeriesName;

    @BindView(R.id.player_tx_name_artist)
    TextView mArtistName;

    @BindView(R.id.player_swipe_ff_previous)
    FrameLayout mPreviousButton;

    @BindView(R.id.player_swipe_ff_next)
    FrameLayout mNextButton;

    @BindView(R.id.player_ads_play_container)
    FrameLayout mAdsPlayContainer;

    /**
     * Toolbar container found on the activity; it is hidden in fullscreen and its width sets the
     * inline and ad container sizes.
     */
    private View mContainerToolbar;

    /**
     * Activity content container whose top margin is switched between zero (fullscreen) and the
     * toolbar height (inline).
     */
    private ViewGroup mActivityFragmentContainer;

    /**
     * Installed on the player as its fullscreen handler; its rotate-screen flag tells onFullscreen
     * whether the change came from setPlayerFullScreen.
     */
    private DorriNiaFullScreenHandler dorriNiaFullScreenHandler;

    /**
     * Host view outside this fragment that gets resized for fullscreen; its layout params are cast
     * to LinearLayout.LayoutParams. When it is null, resizing is skipped.
     */
    private View mPlayerContainer;

    /**
     * Sibling content outside this fragment that is hidden while the player fills the screen; null
     * means nothing is toggled.
     */
    private View mExternalContent;

    /**
     * Becomes true once a real video has been loaded or resumed; onTap and onResume choose their
     * path from it.
     */
    boolean mPlayerReadyPlay;

    /**
     * Config reused by every setup call; setVisibilityFrameArtistName rebuilds it from the
     * player's current config.
     */
    PlayerConfig playerConfig;

    /**
     * Must be set before fullscreen changes, or onFullscreen and the size helpers leave the host
     * layout untouched.
     */
    public void setPlayerContainer(View playerContainer) {
        mPlayerContainer = playerContainer;
    }

    public void setExternalContent(View externalContent) {
        mExternalContent = externalContent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_player_swipe;
    }

    @Override
    protected void initActions() {
        super.initActions();
        // The root layout reports swipes, taps and scale gestures back to this fragment through
        // the SwipeListener methods.
        mRootLayout.setSwipeListener(this);

        // Both lookups need an attached activity, and the cast assumes the host is a
        // BaseFragmentNavigatorActivity.
        mContainerToolbar = getActivity().findViewById(R.id.container_toolbar);
        mActivityFragmentContainer = ((BaseFragmentNavigatorActivity) getActivity()).getContentContainer();

        // Built-in controls start off; later setup calls turn them on only while the artist
        // overlay is hidden.
        playerConfig = new PlayerConfig.Builder()
                .repeat(false)
                .stretching("fill")
                .skin(Skin.GLOW)
                .controls(false)
                .build();
        mJWPlayerView.addOnFullscreenListener(this);
        mJWPlayerView.addOnTimeListener(new VideoPlayerEvents.OnTimeListener() {
            @Override
            public void onTime(long position, long duration) {
                // Count the video as viewed once it finished or played long enough
                if (position == duration || position >= TIME_FOR_UPDATE_VIDEO_VIEW) {
                    getPresenter().onTimeForViewVideoRequest();
                }
            }
        });

        // A playback error or a setup error both clear vertical fullscreen and force portrait,
        // which also takes the player out of fullscreen.
        mJWPlayerView.addOnErrorListener(new VideoPlayerEvents.OnErrorListenerV2() {
            @Override
            public void onError(ErrorEvent errorEvent) {
                getPresenter().setInVerticalFullScreen(false);
                setActivityPortrait();
            }
        });

        mJWPlayerView.addOnSetupErrorListener(new VideoPlayerEvents.OnSetupErrorListener() {
            @Override
            public void onSetupError(String s) {
                getPresenter().setInVerticalFullScreen(false);
                setActivityPortrait();
            }
        });
        // If tap-to-fullscreen mode is active and the player is fullscreen, the presenter handles
        // completion itself. Otherwise it advances to the next video. When ads are enabled, the
        // blank clip is loaded and the inline size restored before advancing.
        mJWPlayerView.addOnPlaylistCompleteListener(new VideoPlayerEvents.OnPlaylistCompleteListener() {
            @Override
            public void onPlaylistComplete() {
                mJWPlayerView.stop();
                getPresenter().onVideoEnded();
                if (getPresenter().isHandleTapAndSetToFullScreen() && mJWPlayerView.getFullscreen()) {
                    getPresenter().onVideoCompleteWithTapAndHandleFullScreen();
                } else {
                    if (getPresenter().isShowAds()) {
                        loadEmptyVideo();
                        setPlayerToNormalSize();
                    }
                    getPresenter().onNextClicked();
                }
            }
        });
        mJWPlayerView.addOnPlayListener(new VideoPlayerEvents.OnPlayListener() {
            @Override
            public void onPlay(PlayerState playerState) {
                getPresenter().onVideoPlay();
            }
        });
        mJWPlayerView.addOnPauseListener(new VideoPlayerEvents.OnPauseListener() {
            @Override
            public void onPause(PlayerState playerState) {
                getPresenter().onVideoPause();
            }
        });


        // The listener must be attached so onFullscreenRequested receives requests before the
        // player applies them.
        dorriNiaFullScreenHandler = new DorriNiaFullScreenHandler(getActivity(), mJWPlayerView);
        dorriNiaFullScreenHandler.setFullRequestListener(this);
        mJWPlayerView.setFullscreenHandler(dorriNiaFullScreenHandler);
        mJWPlayerView.setSkin(Skin.GLOW);

        // The instance is not kept in a field; it is built from the player and the activity
        // window.
        new KeepScreenOnHandler(mJWPlayerView, getActivity().getWindow());
        // Gives the player a loaded item before the presenter chooses any real video.
        loadEmptyVideo();
        getPresenter().restartTimerForHideButtons();
    }

    /**
     * Loads the bundled blank clip and hides the controls; it replaces the previous video whenever
     * ads may play next.
     */
    private void loadEmptyVideo() {
        PlaylistItem item = new PlaylistItem.Builder().file("file:///android_asset/blank_video.mp4").build();
        mJWPlayerView.load(item);
        mJWPlayerView.setControls(false);
    }

    @Override
    public PlayerSwipeModulePresentor createPresenter() {
        return new PlayerSwipeModulePresentor(((BaseFragmentNavigatorActivity) getActivity()));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The presenter sees the new configuration before the base class handles it.
        getPresenter().onConfigChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setPlayerReadyPlay(boolean readyPlay) {
        mPlayerReadyPlay = readyPlay;
    }

    @Override
    public void onResume() {
        // Resume follows one of three paths. Returning from another activity with a current video
        // reloads it through showVideo and clears that flag. Any other ready state re-runs setup
        // and plays. When not ready and an ad is pending, rotation is allowed and the blank clip
        // is loaded.
        super.onResume();
        mJWPlayerView.onResume();
        if (mPlayerReadyPlay) {
            getPresenter().onVideoPlay();
            if (getPresenter().getCurrentVideoInfoModel() != null && ((MainActivity) getActivity()).isOpenedOtherActivity()) {
                showVideo(getPresenter().getCurrentVideoInfoModel());
                ((MainActivity) getActivity()).setOpenedOtherActivity(false);
            } else {
                mAdsContainer.setVisibility(View.GONE);
                // onPause destroys the player surface, so setup is applied again before play.
                mJWPlayerView.setup(playerConfig);
                mJWPlayerView.setVisibility(View.VISIBLE);
                mJWPlayerView.setControls(!getPresenter().isShowArtistData());
                mJWPlayerView.play();
                mJWPlayerView.play();
                Log.d(PLAYER_ERROR, "play with flag = " + mPlayerReadyPlay);
            }
        } else {
            if (getPresenter().isShowAds() && !getPresenter().isAdsEnded()) {
                allowActivityRotating();
                loadEmptyVideo();
            }
        }
        // Restarts the ad countdown that onPause stops when ads are enabled.
        mFWCountdownView.startCountdown();
    }

    @Override
    public void onPause() {
        // Playback is paused and the surface released. With ads enabled, the play overlay is shown
        // so the ad resumes only when the user taps it.
        getPresenter().onVideoPause();
        mJWPlayerView.pause();
        mJWPlayerView.onPause();
        mJWPlayerView.destroySurface();

        if (getPresenter().isShowAds()) {
            mAdsPlayContainer.setVisibility(View.VISIBLE);
            mFWCountdownView.stopCountdown();
            getPresenter().onPauseScreen();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        mJWPlayerView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFullscreen(final boolean b) {
        if (!dorriNiaFullScreenHandler.isRotateScreen()) {
            if (b) {
                getPresenter().setInVerticalFullScreen(true);
            }
        }
        if (getPresenter().isInVerticalFullScreen() && !b) {
            getPresenter().setInVerticalFullScreen(false);
        } else {
            if (mPlayerContainer != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPlayerContainer.getLayoutParams();
                layoutParams.height = b ? ViewGroup.LayoutParams.MATCH_PARENT :
                        (int) getContext().getResources().getDimension(R.dimen.player_module_max_height);
                mPlayerContainer.setLayoutParams(layoutParams);
            }

            if (mExternalContent != null) {
                mExternalContent.setVisibility(b ? View.GONE : View.VISIBLE);
            }
            handleAdsAfterFullScreen();
        }
        handleToolBarContainer(b);
        handleRootActivityContainer(b);
        dorriNiaFullScreenHandler.setRotateScreen(false);
    }

    /**
     * While an ad is still pending, the ad surface is shown again over the hidden player;
     * otherwise all ad views are removed through hideAds.
     */
    private void handleAdsAfterFullScreen() {
        if (!getPresenter().isAdsEnded() && getPresenter().isShowAds()) {
            mJWPlayerView.setVisibility(View.GONE);
            mAdsSurface.setVisibility(View.VISIBLE);
            mAdsContainer.setVisibility(View.VISIBLE);
            mAdsContainer.invalidate();
            mRootLayout.invalidate();
        } else {
            hideAds();
        }
    }

    /**
     * Turning off fitsSystemWindows in fullscreen lets the root content extend under the system
     * bars; inline restores the insets.
     */
    private void handleRootActivityContainer(boolean isFullScreen) {
        if (getActivity() != null) {
            if (((BaseFragmentNavigatorActivity) getActivity()).getRootContainer() != null) {
                ((BaseFragmentNavigatorActivity) getActivity()).getRootContainer().setFitsSystemWindows(!isFullScreen);
                ((BaseFragmentNavigatorActivity) getActivity()).getRootContainer().invalidate();
            }
        }
    }

    /**
     * Does nothing until initActions has found both views. The content container's params are cast
     * to CoordinatorLayout.LayoutParams. FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN are swapped
     * so exactly one of them is set at a time.
     */
    private void handleToolBarContainer(boolean isFullScreen) {
        if (mContainerToolbar != null && mActivityFragmentContainer != null) {
            mContainerToolbar.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mActivityFragmentContainer.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, isFullScreen ? 0 : (int) getContext().getResources().getDimension(R.dimen.toolbar_height),
                layoutParams.rightMargin, layoutParams.bottomMargin);
            mActivityFragmentContainer.setLayoutParams(layoutParams);
            if (getActivity() != null) {
                if (isFullScreen) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                } else {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
            }
        }
    }

    @OnClick(R.id.player_ads_play_container)
    void onAdsPlayClicked() {
        getPresenter().onAdsPlayClicked();
        mAdsPlayContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.player_swipe_ff_previous)
    void onPreviousClicked() {
        destroySurfaceBeforeAdsPlaying();
        if (getPresenter().isShowAds()) {
            loadEmptyVideo();
            setPlayerToNormalSize();
        }
        getPresenter().onPreviousClicked();
    }

    @OnClick(R.id.player_swipe_ff_next)
    void onNextClicked() {
        destroySurfaceBeforeAdsPlaying();
        if (getPresenter().isShowAds()) {
            loadEmptyVideo();
            setPlayerToNormalSize();
        }
        getPresenter().onNextClicked();
    }

    /**
     * Stops the current video; runs before every previous/next navigation.
     */
    private void destroySurfaceBeforeAdsPlaying() {
        mJWPlayerView.stop();
    }

    @Override
    public void setVisibilityFrameArtistName(int visibility) {
        mFrameWithDataArtist.setVisibility(visibility);
        playerConfig = new PlayerConfig(mJWPlayerView.getConfig());
        playerConfig.setControls(visibility != View.VISIBLE);
        mJWPlayerView.setup(playerConfig);
    }

    @Override
    public void setArtistName(String artistName) {
        if (artistName == null || artistName.isEmpty()) {
            mArtistName.setVisibility(View.GONE);
        } else {
            mArtistName.setVisibility(View.VISIBLE);
            mArtistName.setText(artistName);
        }
    }

    @Override
    public void setSeriesName(String seriesName) {
        if (seriesName == null || seriesName.isEmpty()) {
            mSeriesName.setVisibility(View.GONE);
        } else {
            mSeriesName.setVisibility(View.VISIBLE);
            mSeriesName.setText(seriesName);
        }
    }

    @Override
    public void showPrevNextButtons() {
        mPreviousButton.setVisibility(View.VISIBLE);
        mNextButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePrevNextButtons() {
        mPreviousButton.setVisibility(View.GONE);
        mNextButton.setVisibility(View.GONE);
    }

    @Override
    public void animateSwipe(boolean isForward) {

    }

    @Override
    public JWPlayerView getPlayerView() {
        return mJWPlayerView;
    }

    @Override
    public void hidePauseAds() {
        mAdsPlayContainer.setVisibility(View.GONE);
    }

    @Override
    public void loadVideoFailed() {
        mJWPlayerView.setFullscreen(false, false);
        setActivityPortrait();
    }

    @Override
    public void pausePlayer() {
        mJWPlayerView.pause();
        if (getPresenter().isShowAds()) {
            mAdsPlayContainer.setVisibility(View.VISIBLE);
            mFWCountdownView.stopCountdown();
            getPresenter().onPauseScreen();
        }
    }

    @Override
    public void playPlayerAfterResume() {
        // When ads are enabled and an ad is still pending, the play overlay is shown instead of
        // resuming, so playback starts only on a tap.
        if (getPresenter().isShowAds() && !getPresenter().isAdsEnded()) {
            mAdsPlayContainer.setVisibility(View.VISIBLE);
            mFWCountdownView.stopCountdown();
            getPresenter().onPauseScreen();
        } else {
            Log.d(PLAYER_ERROR, "play with videoReady = " + mPlayerReadyPlay);
            mAdsPlayContainer.setVisibility(View.GONE);
            mJWPlayerView.setup(playerConfig);
            mJWPlayerView.setVisibility(View.VISIBLE);
            mJWPlayerView.play();
            mJWPlayerView.play();
            // Marks the player ready so later taps and resumes take the playing path.
            mPlayerReadyPlay = true;
        }
        mFWCountdownView.startCountdown();
    }

    @Override
    public void setActivityPortrait() {
        if (mJWPlayerView != null) {
            mJWPlayerView.setFullscreen(false, false);
        }
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void allowActivityRotating() {
        mJWPlayerView.setFullscreen(false, true);
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public boolean isPlayerFullScreen() {
        return mJWPlayerView.getFullscreen();
    }

    @Override
    public void setPlayerFullScreen(boolean fullScreen) {
        if (fullScreen != isPlayerFullScreen()) {
            dorriNiaFullScreenHandler.setRotateScreen(true);
        }
        mJWPlayerView.setFullscreen(fullScreen, true);
    }

    @Override
    public void showVideo(VideoInfoModel video) {
        showPrevNextButtons();
        getPresenter().restartTimerForHideButtons();
        getPresenter().prepareArtistData(video);
        if (video != null) {
            getPresenter().setRequestVideoViewSentForThisId(false);
            String url = video.getVideoUrl().getHlsUrl();
            if (url != null) {
                mAdsContainer.setVisibility(View.GONE);
                mAdsPlayContainer.setVisibility(View.GONE);
                allowActivityRotating();
                if (!url.startsWith("http")) {
                    url = "https:" + url;
                }
                // The old playlist is cleared before setup so the new item replaces it rather than
                // queuing after it.
                if (mJWPlayerView.getPlaylist() != null) {
                    mJWPlayerView.getPlaylist().clear();
                }
                mJWPlayerView.setup(playerConfig);
                PlaylistItem item = new PlaylistItem.Builder().file(url).build();
                mJWPlayerView.load(item);
                mJWPlayerView.setVisibility(View.VISIBLE);
                mJWPlayerView.setControls(!getPresenter().isShowArtistData());
                mJWPlayerView.play();
                getPresenter().onVideoPlay();
                mPlayerReadyPlay = true;
            }
        }
    }

    @Override
    public SurfaceView getSurfaceForAds() {
        return mAdsSurface;
    }

    @Override
    public void hideAds() {
        mJWPlayerView.setVisibility(View.VISIBLE);
        mFWCountdownView.stopCountdown();
        mAdsSurface.setVisibility(View.GONE);
        mAdsContainer.setVisibility(View.GONE);
        mFWCountdownView.setVisibility(View.GONE);
        if (getPresenter().getCurrentSlot() != null) {
            getPresenter().getCurrentSlot().stop();
        }
    }

    @Override
    public void showAds() {
        mJWPlayerView.setVisibility(View.GONE);
        mAdsSurface.setVisibility(View.VISIBLE);
        mAdsContainer.setVisibility(View.VISIBLE);
        mAdsPlayContainer.setVisibility(View.GONE);
        mAdsContainer.invalidate();
        mRootLayout.invalidate();
    }

    @Override
    public void showCountDownView(ISlot slot) {
        mFWCountdownView.setSlot(slot);
        mFWCountdownView.startCountdown();
        mFWCountdownView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSwipeRight() {
        if (!mJWPlayerView.getFullscreen()) {
            destroySurfaceBeforeAdsPlaying();
            if (getPresenter().isShowAds()) {
                loadEmptyVideo();
                setPlayerToNormalSize();
            }
            getPresenter().onPreviousClicked();
        }
    }

    @Override
    public void onSwipeLeft() {
        if (!mJWPlayerView.getFullscreen()) {
            destroySurfaceBeforeAdsPlaying();
            if (getPresenter().isShowAds()) {
                loadEmptyVideo();
                setPlayerToNormalSize();
            }
            getPresenter().onNextClicked();
        }
    }

    @Override
    public void onSwipeTop() {

    }

    @Override
    public void onSwipeBottom() {

    }

    @Override
    public void onTouch(MotionEvent ev) {
        getPresenter().onTouch(ev);
    }

    @Override
    public void onScaleIn() {
        if (!getPresenter().isInVerticalFullScreen()) {
            getPresenter().setInVerticalFullScreen(true);
            mJWPlayerView.setFullscreen(true, true);
        }
    }

    /**
     * The ad container is made twice the toolbar width and shifted left by half of it, so it stays
     * centered. For example, a width of 1080 gives 2160 with a -540 margin, spanning -540 to 1620
     * around 540. This relies on mContainerToolbar from initActions.
     */
    protected void setPlayerToMachParent() {
        if (mExternalContent != null) {
            mExternalContent.setVisibility(View.GONE);
        }
        if (mPlayerContainer != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPlayerContainer.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerContainer.requestLayout();
        }
        if (mAdsContainer != null) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) mAdsContainer.getLayoutParams();
            frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayoutParams.width = mContainerToolbar.getWidth() * 2;
            frameLayoutParams.setMargins(-mContainerToolbar.getWidth() / 2, 0, 0, 0);
            mAdsContainer.requestLayout();
        }
    }

    @Override
    public synchronized void onScaleOut() {
        int orientation = getResources().getConfiguration().orientation;
        if (getPresenter().isInVerticalFullScreen() && (!isPlayerFullScreen() || orientation == Configuration.ORIENTATION_PORTRAIT)) {
            getPresenter().setInVerticalFullScreen(false);
            mJWPlayerView.setFullscreen(false, true);
        }
    }

    /**
     * Clears vertical fullscreen and restores the toolbar. The container returns to the max-height
     * dimension at toolbar width with zero margins, the ad container fills its parent, and
     * external content is shown again.
     */
    private void setPlayerToNormalSize() {
        getPresenter().setInVerticalFullScreen(false);
        handleToolBarContainer(false);
        if (mPlayerContainer != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPlayerContainer.getLayoutParams();
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.player_module_max_height);
            layoutParams.width = mContainerToolbar.getWidth();
            layoutParams.setMargins(0, 0, 0, 0);
            mPlayerContainer.requestLayout();
        }
        if (mAdsContainer != null) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) mAdsContainer.getLayoutParams();
            frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayoutParams.setMargins(0, 0, 0, 0);
            mAdsContainer.requestLayout();
        }

        if (mExternalContent != null) {
            mExternalContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTap() {
        if (mPlayerReadyPlay) {
            getPresenter().onTap();
        }
    }

    @Override
    public void onFullscreenRequested(boolean isInPortrait) {
        if (!isInPortrait) {
            handleToolBarContainer(true);
        }
    }
}
