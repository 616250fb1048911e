/*
 * Drives a swipeable video player view from either a list of loaded video models or a list of
 * video ids, keeping one current position into whichever list is active. Setting lists, adding ids
 * and next/previous all end in loadVideoWithCurrentPosition, which shows a model directly, asks
 * PlayerManager to load info for an id, or first restarts the ad flow. The ad flow runs
 * initAdManager, submitAdRequest, the request-complete listener and then playNextPreroll once per
 * slot until the slots run out. mAdsEnded is shared by that chain and onVideoInfoLoaded, so a
 * video that loads during ads is shown only after them.
 */
package com.dorrinia.bigmachinetv.logic.presentor.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.data.models.profile.ParameterKeyValueModel;
import com.dorrinia.bigmachinetv.logic.managers.PlayerManager;
import com.dorrinia.bigmachinetv.logic.presentor.BasePresentor;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.videodetails.VideoDetailsFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.player.PlayerSwipeModuleMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import tv.freewheel.ad.AdManager;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;

public class PlayerSwipeModulePresentor extends BasePresentor<PlayerSwipeModuleMvpView> implements PlayerManager.PlayerManagerListener {

    private static final String FW_ADS_URL = "http://5df08.v.fwmrm.net/";
    private static final int FW_NNETWORK_ID = 384777;
    /**
     * Not final: the constructor overwrites it from the key_ads string resource, so all instances
     * share the last value loaded.
     */
    private static String FW_SITE_SECTION_ID = "YOUR_FREEWHEEL_SITE_SECTION_ID";
    /**
     * Network id, a colon, then a profile suffix; passed to setProfile in submitAdRequest.
     */
    private static final String FW_PROFILE = FW_NNETWORK_ID + ":YOUR_FREEWHEEL_PROFILE";

    /**
     * Receives the current list position when a tap arrives while the player is already full
     * screen.
     */
    OnTapPlayerListener mOnTapPlayerListener;
    /**
     * True in landscape; written by onConfigChanged and setFullScreen.
     */
    boolean mIsFullScreen = false;

    private PlayerManager mPlayerManager;
    private List<Integer> mVideoIds;
    private List<VideoInfoModel> mVideosModels;
    /**
     * Index into mVideosModels when that list is set, otherwise into mVideoIds; falls back to 0
     * when a lookup is out of range.
     */
    private int mCurrentListPosition;
    private VideoInfoModel mCurrentVideoInfoModel;
    /**
     * When true, every load path runs prerolls before the video is shown.
     */
    private boolean mShowAds;
    private boolean mHandleTapAndSetToFullScreen = false;
    private boolean mShowArtistData = false;
    private List<ArtistModel> mArtistModels;
    /**
     * The ad objects below are rebuilt by initAdManager and nulled by cleanAds; a null fwConstants
     * makes the onVideo* state methods no-ops.
     */
    private IAdManager fwAdm = null;
    private IAdContext fwContext = null;
    private IConstants fwConstants = null;
    /**
     * Becomes true when the ad phase is over (failed request, error event, or all prerolls played)
     * and is reset to false by initAdManager and by each next/previous.
     */
    private boolean mAdsEnded = false;
    /**
     * While true and not in landscape, onConfigChanged leaves the player's full-screen state
     * alone.
     */
    private boolean mInVerticalFullScreen = false;
    private boolean mSendRequestVideoView = false;
    /**
     * Guards onTimeForViewVideoRequest so addVideoView is sent once; only the setter clears it.
     */
    private boolean mRequestVideoViewSentForThisId = false;
    private Timer mTimer;
    /**
     * Read by the scheduled hide task before it hides the buttons.
     */
    private boolean isTimerStart = false;
    /**
     * Prerolls still to play; playNextPreroll takes them from the front.
     */
    private List<ISlot> fwPrerollSlots;
    /**
     * The slot playing now; pause, resume and stop are sent to it.
     */
    ISlot mCurrentSlot;
    VideoDetailsFragment.SwitcherVideoPlayerListener switcherVideoPlayerListener;

    public PlayerSwipeModulePresentor(BaseFragmentNavigatorActivity activity) {
        super(activity);
        // PlayerManager reports back through the PlayerManagerListener methods below, chiefly
        // onVideoInfoLoaded and onLoadFailed.
        mPlayerManager = new PlayerManager(mContext, this);
        FW_SITE_SECTION_ID = mContext.getResources().getString(R.string.key_ads);
        Log.d("FW_SITE_SECTION_ID", FW_SITE_SECTION_ID + "");
    }

    public boolean isSendRequestVideoView() {
        return mSendRequestVideoView;
    }

    public void setSendRequestVideoView(boolean sendRequestVideoView) {
        mSendRequestVideoView = sendRequestVideoView;
    }

    public boolean isRequestVideoViewSentForThisId() {
        return mRequestVideoViewSentForThisId;
    }

    public void setRequestVideoViewSentForThisId(boolean requestVideoViewSentForThisId) {
        mRequestVideoViewSentForThisId = requestVideoViewSentForThisId;
    }

    public void setSwitcherVideoPlayerListener(VideoDetailsFragment.SwitcherVideoPlayerListener listener) {
        switcherVideoPlayerListener = listener;
    }

    public boolean isInVerticalFullScreen() {
        return mInVerticalFullScreen;
    }

    public void setInVerticalFullScreen(boolean inVerticalFullScreen) {
        this.mInVerticalFullScreen = inVerticalFullScreen;
    }

    public List<VideoInfoModel> getVideosModels() {
        return mVideosModels;
    }

    public void setArtistModels(List<ArtistModel> mArtistModels) {
        this.mArtistModels = mArtistModels;
    }

    /**
     * Returns the first artist whose video HLS url contains the given url as a substring, or null
     * when either input is null or empty or nothing matches.
     */
    private ArtistModel getArtistByVideoUrl(String url) {
        if (mArtistModels != null && !mArtistModels.isEmpty() && url != null && !url.isEmpty()) {
            for (ArtistModel artistModel : mArtistModels)
                if (artistModel != null
                        && artistModel.getVideo() != null && artistModel.getVideo().getVideoUrl() != null
                        && artistModel.getVideo().getVideoUrl().getHlsUrl().contains(url)) return artistModel;
        }
        return null;
    }

    /**
     * A position past the end falls back to position 0 with a null model, e.g. position 5 on a
     * 3-item list. With ads on, the model is shown later by the ad flow; a null list is stored and
     * nothing else happens, so navigation then works on ids.
     */
    public void setVideosModels(List<VideoInfoModel> videosModels, int currentPosition) {
        mVideosModels = videosModels;
        if (mVideosModels != null) {
            mCurrentListPosition = currentPosition;
            try {
                mCurrentVideoInfoModel = videosModels.get(mCurrentListPosition);
            } catch (IndexOutOfBoundsException e) {
                mCurrentListPosition = 0;
                mCurrentVideoInfoModel = null;
                Logger.getAnonymousLogger().log(Level.INFO, "list of items too short", e);
            }
            if (isShowAds()) {
                initAdManager();
            } else if (isViewAttached()) getView().showVideo(mCurrentVideoInfoModel);
        }
    }

    public List<Integer> getVideoIds() {
        return mVideoIds;
    }

    /**
     * Restarts ads before the info load, so info arriving during ads waits in onVideoInfoLoaded
     * until mAdsEnded is true.
     */
    public void setVideoIds(List<Integer> videoIds) {
        mVideoIds = videoIds;
        mCurrentListPosition = 0;
        initAdManager();
        // A null or empty list resets the position but loads nothing.
        if (mVideoIds != null && !mVideoIds.isEmpty())
            mPlayerManager.loadVideo(mVideoIds.get(mCurrentListPosition));
    }

    /**
     * Loads only when the list had no ids before, so appending to a running playlist keeps the
     * current video playing.
     */
    public void addVideoIds(List<Integer> videoIds) {
        boolean listWasEmpty = false;
        if (mVideoIds == null) mVideoIds = new ArrayList<>();
        if (mVideoIds.isEmpty()) listWasEmpty = true;
        mVideoIds.addAll(videoIds);
        if (listWasEmpty) loadVideoWithCurrentPosition();

    }

    /**
     * An unknown id leaves the position unchanged, yet the current video is still reloaded.
     */
    public void setCurrentVideoWithId(int id) {
        if (mVideoIds.contains(id)) mCurrentListPosition = mVideoIds.indexOf(id);
        loadVideoWithCurrentPosition();
    }

    /**
     * Returns -1 when there are no ids or the position is past the end.
     */
    public int getCurrentId() {
        return (getVideoIds() != null && !getVideoIds().isEmpty() && getVideoIds().size() > mCurrentListPosition) ? getVideoIds().get(mCurrentListPosition) : -1;
    }

    public int getMainFirstVideoId() {
        return (getVideoIds() != null && !getVideoIds().isEmpty()) ? getVideoIds().get(0) : -1;
    }

    /**
     * Reloads the video at the current position, which is the new id only when the list was empty
     * before.
     */
    public void addVideoId(int id) {
        if (mVideoIds == null) {
            mVideoIds = new ArrayList<>();
        }
        mVideoIds.add(id);
        loadVideoWithCurrentPosition();
    }

    /**
     * Only finger-up shows the buttons and restarts the hide countdown.
     */
    public void onTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showNextPrevButtons();
            restartTimerForHideButtons();
        }
    }

    /**
     * Cancels the previous timer so only the latest touch's countdown hides the buttons, after
     * Constants.MAX_TIME_HIDE milliseconds.
     */
    public void restartTimerForHideButtons() {
        if (mTimer != null) {
            isTimerStart = false;
            mTimer.cancel();
        }
        mTimer = new Timer();
        isTimerStart = true;
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's own thread.
                if (isTimerStart) hideNextPrevButtons();
            }
        }, Constants.MAX_TIME_HIDE);
    }

    /**
     * Hops to the UI thread because the caller is the timer thread; mContext must be an Activity
     * for the cast.
     */
    private void hideNextPrevButtons() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isViewAttached()) getView().hidePrevNextButtons();
            }
        });

    }

    private void showNextPrevButtons() {
        if (isViewAttached()) getView().showPrevNextButtons();
    }

    public void setOnTapPlayerListener(OnTapPlayerListener listener) {
        mOnTapPlayerListener = listener;
    }

    /**
     * With models and a view, picks the model at the position (falling back to 0 and null) and
     * either restarts ads or shows it. Otherwise, with ids, restarts ads and asks PlayerManager
     * for the id's info, which returns through onVideoInfoLoaded. With neither list, nothing
     * happens.
     */
    private void loadVideoWithCurrentPosition() {
        if (mVideosModels != null && isViewAttached()) {
            try {
                mCurrentVideoInfoModel = mVideosModels.get(mCurrentListPosition);
            } catch (IndexOutOfBoundsException e) {
                mCurrentVideoInfoModel = null;
                mCurrentListPosition = 0;
                Logger.getAnonymousLogger().log(Level.INFO, "list of items too short", e);
            }
            if (isShowAds()) {
                // The model is shown later by playNextPreroll or by the ad listeners.
                initAdManager();
            } else getView().showVideo(mCurrentVideoInfoModel);
        } else if (mVideoIds != null) {
            initAdManager();
            mPlayerManager.loadVideo(mVideoIds.get(mCurrentListPosition));
        }
    }

    public boolean isAdsEnded() {
        return mAdsEnded;
    }

    public VideoInfoModel getCurrentVideoInfoModel() {
        return mCurrentVideoInfoModel;
    }

    public void setCurrentVideoInfoModel(VideoInfoModel currentVideoInfoModel) {
        mCurrentVideoInfoModel = currentVideoInfoModel;
    }

    public boolean isShowAds() {
        return mShowAds;
    }

    /**
     * Also shows or hides the ad view at once when a view is attached.
     */
    public void setShowAds(boolean showAds) {
        mShowAds = showAds;
        if (isViewAttached()) {
            if (showAds) getView().showAds();
            else getView().hideAds();
        }
    }

    public boolean isHandleTapAndSetToFullScreen() {
        return mHandleTapAndSetToFullScreen;
    }

    public void setHandleTapAndSetToFullScreen(boolean handleTapAndSetToFullScreen) {
        mHandleTapAndSetToFullScreen = handleTapAndSetToFullScreen;
    }

    public boolean isShowArtistData() {
        return mShowArtistData;
    }

    public void setShowArtistData(boolean showArtistData) {
        mShowArtistData = showArtistData;
        if (isViewAttached()) getView().setVisibilityFrameArtistName(showArtistData ? View.VISIBLE : View.GONE);
    }

    /**
     * A no-op when ads are off. cleanAds runs first so the previous context is disposed before a
     * new request starts.
     */
    private void initAdManager() {
        if (isShowAds()) {
            cleanAds();
            mAdsEnded = false;
            fwAdm = AdManager.getInstance(mContext.getApplicationContext());
            fwAdm.setServer(FW_ADS_URL);
            fwAdm.setNetwork(FW_NNETWORK_ID);
            submitAdRequest();
        }
    }

    /**
     * Resumes the slot paused by onPauseScreen.
     */
    public void onAdsPlayClicked() {
        if (mCurrentSlot != null) mCurrentSlot.resume();
    }

    public IAdContext getFwContext() {
        return fwContext;
    }

    public ISlot getCurrentSlot() {
        return mCurrentSlot;
    }

    /**
     * nextDouble is in [0, 1), so the result lies in 0 to Integer.MAX_VALUE - 1; 0.5 gives
     * 1073741823. Used as the random numbers passed to setSiteSection and setVideoAsset.
     */
    private int random() {
        Random myRandom = new Random();
        return (int) Math.floor(myRandom.nextDouble() * (double) Integer.MAX_VALUE);
    }

    private void submitAdRequest() {
        // Without a view nothing is built and fwContext stays null, so the ad listeners never run
        // for this load.
        if (isViewAttached()) {
            getView().showAds();
            fwContext = fwAdm.newContext();
            // Constants come from the new context and are needed by every call below.
            fwConstants = fwContext.getConstants();
            fwContext.setProfile(
                    FW_PROFILE,
                    null,
                    null,
                    null);

            fwContext.setSiteSection(
                    FW_SITE_SECTION_ID,
                    random(),
                    0,
                    fwConstants.ID_TYPE_CUSTOM(),
                    0);

            // Stays empty when there are no ids or the position is past the end.
            String videoId = "";
            if (mVideoIds != null && mVideoIds.size() > mCurrentListPosition)
                videoId += String.valueOf(mVideoIds.get(mCurrentListPosition));

            fwContext.setVideoAsset(
                    videoId,
                    10,
                    null,
                    fwConstants.VIDEO_ASSET_AUTO_PLAY_TYPE_ATTENDED(),
                    random(),
                    0,
                    fwConstants.ID_TYPE_CUSTOM(),
                    0,
                    fwConstants.VIDEO_ASSET_DURATION_TYPE_EXACT());

            fwContext.setActivity((Activity) mContext);

            // Ads render on the surface the view supplies.
            fwContext.registerVideoDisplay(getView().getSurfaceForAds());

            // Listeners are added before submitRequest so the completion event is not missed.
            addListenersToAds();

            fwContext.submitRequest(2);
        }
    }

    private void addListenersToAds() {
        fwContext.addEventListener(
                fwConstants.EVENT_REQUEST_COMPLETE(),
                new IEventListener() {
                    @Override
                    public void run(IEvent e) {
                        String eType = e.getType();
                        // The success flag is read as text; Boolean.valueOf is true only for
                        // "true", ignoring case.
                        String eSuccess = e.getData().get(fwConstants.INFO_KEY_SUCCESS()).toString();
                        if (fwConstants.EVENT_REQUEST_COMPLETE().equals(eType) && Boolean.valueOf(eSuccess)) {
                            handleAdManagerRequestComplete();
                        } else {
                            // Ends the ad phase; if the model has not loaded yet,
                            // onVideoInfoLoaded will show it because mAdsEnded is now true.
                            mAdsEnded = true;
                            if (isViewAttached()) {
                                getView().hideAds();
                                if (mCurrentVideoInfoModel != null) getView().showVideo(mCurrentVideoInfoModel);
                            }
                        }
                    }
                });

        fwContext.addEventListener(fwConstants.EVENT_ERROR(),
                new IEventListener() {
                    @Override
                    public void run(IEvent event) {
                        // Unlike the request-complete failure branch, this also asks PlayerManager
                        // to load the id when no model is known yet.
                        mAdsEnded = true;
                        if (isViewAttached()) {
                            getView().hideAds();
                            if (mCurrentVideoInfoModel != null) getView().showVideo(mCurrentVideoInfoModel);
                            else if (mVideoIds != null) mPlayerManager.loadVideo(mVideoIds.get(mCurrentListPosition));
                        }
                    }
                });
    }

    /**
     * Sets the artist name from the matching artist's channel and the series name from the video's
     * name, passing null to the view when either is missing.
     */
    public void prepareArtistData(VideoInfoModel videoInfoModel) {
        if (videoInfoModel != null && videoInfoModel.getVideoUrl() != null) {
            ArtistModel artistModel = getArtistByVideoUrl(videoInfoModel.getVideoUrl().getHlsUrl());
            if (isViewAttached()) {
                if (artistModel != null && artistModel.getChannelModel() != null)
                    getView().setArtistName(artistModel.getChannelModel().getName());
                else getView().setArtistName(null);
                if (videoInfoModel.getName() != null && !videoInfoModel.getName().isEmpty())
                    getView().setSeriesName(videoInfoModel.getName());
                else getView().setSeriesName(null);
            }
        }
    }

    /**
     * Collects the preroll slots, hooks slot-end and ad-click events, then posts the first preroll
     * to the main looper so slot playback and view calls run on that thread.
     */
    private void handleAdManagerRequestComplete() {
        fwPrerollSlots = fwContext
                .getSlotsByTimePositionClass(fwConstants
                        .TIME_POSITION_CLASS_PREROLL());

        fwContext.addEventListener(
                fwConstants.EVENT_SLOT_ENDED(),
                new IEventListener() {
                    @Override
                    public void run(IEvent event) {
                        // Each slot ending plays the next preroll; after the last one the ad
                        // phase ends and the current video is shown.
                        playNextPreroll();
                    }
                });

        fwContext.addEventListener(
                fwConstants.EVENT_AD_CLICK(),
                new IEventListener() {
                    @Override
                    public void run(IEvent e) {
                        onAdsClicked();
                    }
                });

        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                playNextPreroll();
            }
        });
    }

    /**
     * With two slots A and B: the first call plays A and leaves B; A's end plays B and leaves
     * nothing; B's end finds the list empty, sets mAdsEnded, hides the ad view and shows the
     * current video.
     */
    private void playNextPreroll() {
        if (fwPrerollSlots == null || fwPrerollSlots.isEmpty()) mAdsEnded = true;
        if (fwPrerollSlots != null) {
            if (!fwPrerollSlots.isEmpty()) {
                mCurrentSlot = fwPrerollSlots.remove(0);
                mCurrentSlot.play();
                // A countdown is shown only for slots with a positive total duration.
                if (isViewAttached() && mCurrentSlot.getTotalDuration() > 0)
                    getView().showCountDownView(mCurrentSlot);
            } else if (isViewAttached()) {
                getView().hideAds();
                getView().showVideo(mCurrentVideoInfoModel);
            }
        } else if (isViewAttached()) {
            getView().hideAds();
            getView().showVideo(mCurrentVideoInfoModel);
        }
    }

    /**
     * mContext must be a MainActivity; a click marks that another activity was opened.
     */
    private void onAdsClicked() {
        ((MainActivity) mContext).setOpenedOtherActivity(true);
    }

    private void sendAdsVideoState(int videoState) {
        if (fwContext != null) fwContext.setVideoState(videoState);
    }

    public void onVideoPause() {
        if (fwConstants != null) sendAdsVideoState(fwConstants.VIDEO_STATE_PAUSED());
    }

    public void onVideoPlay() {
        if (fwConstants != null) sendAdsVideoState(fwConstants.VIDEO_STATE_PLAYING());
    }

    public void onVideoEnded() {
        if (fwConstants != null) sendAdsVideoState(fwConstants.VIDEO_STATE_COMPLETED());
    }

    /**
     * Sends the view request once until the sent flag is cleared; the flag is set even when
     * nothing was sent because the position was out of range.
     */
    public void onTimeForViewVideoRequest() {
        if (isSendRequestVideoView()) {
            if (!isRequestVideoViewSentForThisId() && mVideoIds != null && mCurrentListPosition < mVideoIds.size()) {
                mPlayerManager.addVideoView(mVideoIds.get(mCurrentListPosition));
            }
            setRequestVideoViewSentForThisId(true);
        }
    }

    /**
     * Landscape means full screen; in portrait while in vertical full screen the view is left as
     * it is.
     */
    public void onConfigChanged(Configuration newConfig) {
        mIsFullScreen = newConfig
                .orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isViewAttached() && (mIsFullScreen || !isInVerticalFullScreen()))
            getView().setPlayerFullScreen(mIsFullScreen);
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        mIsFullScreen = fullScreen;
        if (isViewAttached()) getView().setPlayerFullScreen(mIsFullScreen);
    }

    @Override
    public void onVideoInfoLoaded(VideoInfoModel videoInfoModel) {
        mCurrentVideoInfoModel = videoInfoModel;
        if (isViewAttached()) {
            // With ads on but not finished, the model is only stored; playNextPreroll shows it
            // when the prerolls run out.
            if (!isShowAds()) getView().showVideo(mCurrentVideoInfoModel);
            if (isShowAds() && isAdsEnded()) getView().showVideo(mCurrentVideoInfoModel);

        }
    }

    @Override
    public void onReasonsLoaded(List<ParameterKeyValueModel> models) {

    }

    @Override
    public void onReasonsLoadFailed() {

    }

    @Override
    public void onLiked() {

    }

    @Override
    public void onFlagsSended() {

    }

    @Override
    public void onFlagsNotSended() {

    }

    @Override
    public void onLikeFail() {

    }


    @Override
    public void onLoadFailed() {
        if (isViewAttached()) {
            // While the ad phase is still running, the ad view is shown again after the failure
            // view.
            getView().loadVideoFailed();
            if (isShowAds() && !isAdsEnded()) getView().showAds();
        }
    }

    public interface OnTapPlayerListener {
        void onTapFromFullScreen(int positionInFragment);
    }

    /**
     * Pauses the running slot; onAdsPlayClicked resumes it.
     */
    public void onPauseScreen() {
        if (mCurrentSlot != null) mCurrentSlot.pause();
    }

    /**
     * Disposes the old context before dropping references. The current slot is stopped and its ad
     * instances cleared, but mCurrentSlot itself keeps the reference.
     */
    private void cleanAds() {
        if (getFwContext() != null) getFwContext().dispose();
        fwAdm = null;
        fwContext = null;
        fwConstants = null;
        fwPrerollSlots = null;
        if (getCurrentSlot() != null) {
            getCurrentSlot().stop();
            getCurrentSlot().getAdInstances().clear();
        }
    }

    /**
     * Clears the model and mAdsEnded so the next video waits for ads. The models list takes
     * priority over ids; with one item or none, only the swipe animation and the cleared model
     * remain.
     */
    public void onNextClicked() {
        if (isViewAttached()) getView().animateSwipe(true);
        mCurrentVideoInfoModel = null;
        mAdsEnded = false;
        boolean canSend;
        if (mVideosModels != null) canSend = onNextVideo(); // videos vs ids
        else canSend = onNextId();

        if (canSend) {
            if (isViewAttached() && isShowAds()) getView().showAds();
            loadVideoWithCurrentPosition();
        }
    }

    /**
     * Wraps forward, e.g. 3 ids at position 2 go to 0, and tells the switcher listener the new id.
     * Needs at least two ids.
     */
    private boolean onNextId() {
        boolean canSend = false;
        if (mVideoIds != null && mVideoIds.size() > 1) {
            if (mCurrentListPosition == mVideoIds.size() - 1)
                mCurrentListPosition = 0;
            else mCurrentListPosition++;
            if (switcherVideoPlayerListener != null) {
                switcherVideoPlayerListener.playerVideoChanged(mVideoIds.get(mCurrentListPosition));
            }
            canSend = true;
        }
        return canSend;
    }

    /**
     * The caller has already checked that mVideosModels is not null.
     */
    private boolean onNextVideo() {
        boolean canSend;
        if (mVideosModels.size() > 1) {
            if (mCurrentListPosition == mVideosModels.size() - 1)
                mCurrentListPosition = 0;
            else mCurrentListPosition++;
            canSend = true;
        } else canSend = false;
        return canSend;
    }

    /**
     * Mirrors onNextClicked, moving backwards.
     */
    public void onPreviousClicked() {
        if (isViewAttached()) getView().animateSwipe(false);
        mCurrentVideoInfoModel = null;
        mAdsEnded = false;

        boolean canSend;
        if (mVideosModels != null) canSend = onPreviousVideo();  // videos vs ids
        else canSend = onPreviousId();
        if (canSend) {
            if (isViewAttached() && isShowAds()) getView().showAds();
            loadVideoWithCurrentPosition();
        }
    }

    /**
     * Wraps backwards, e.g. position 0 of 4 models goes to 3.
     */
    private boolean onPreviousVideo() {
        boolean canSend;
        if (mVideosModels.size() > 1) {
            if (mCurrentListPosition == 0)
                mCurrentListPosition = mVideosModels.size() - 1;
            else mCurrentListPosition--;
            canSend = true;
        } else canSend = false;
        return canSend;
    }

    /**
     * Like onPreviousVideo but on ids, also reporting the new id to the switcher listener.
     */
    private boolean onPreviousId() {
        boolean canSend;
        if (mVideoIds != null && mVideoIds.size() > 1) {
            if (mCurrentListPosition == 0)
                mCurrentListPosition = mVideoIds.size() - 1;
            else mCurrentListPosition--;
            if (switcherVideoPlayerListener != null) {
                switcherVideoPlayerListener.playerVideoChanged(mVideoIds.get(mCurrentListPosition));
            }
            canSend = true;
        } else canSend = false;
        return canSend;
    }

    /**
     * Only acts when tap handling is enabled: the first tap enters full screen, and a tap while
     * already full screen reports the position to the listener.
     */
    public void onTap() {
        if (isHandleTapAndSetToFullScreen() && isViewAttached()) {
            if (!getView().isPlayerFullScreen())
                getView().setPlayerFullScreen(true);
            else onVideoCompleteWithTapAndHandleFullScreen();
        }
    }

    public void onVideoCompleteWithTapAndHandleFullScreen() {
        if (mOnTapPlayerListener != null)
            mOnTapPlayerListener.onTapFromFullScreen(mCurrentListPosition);
    }
}
