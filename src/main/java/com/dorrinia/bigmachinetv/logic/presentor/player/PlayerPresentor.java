/*
 * Drives the video player screen, loading video info and flag reasons through PlayerManager and
 * playing FreeWheel preroll ads before the video. setVideoData starts the info load, then builds
 * an ad context and submits a request. On success the preroll slots are played one at a time, each
 * SLOT_ENDED event advancing to the next. When none remain, the request fails or an ad is clicked,
 * the view hides ads and prepares the video with whatever mVideoInfoModel holds at that moment.
 * Likes and flags go through PlayerManager; flag reasons are shown by name and chosen positions
 * are mapped back to ids.
 */
package com.dorrinia.bigmachinetv.logic.presentor.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.widget.Toast;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.data.models.profile.ParameterKeyValueModel;
import com.dorrinia.bigmachinetv.logic.managers.PlayerManager;
import com.dorrinia.bigmachinetv.logic.presentor.BasePresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.player.PlayerMvpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import tv.freewheel.ad.AdManager;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;

public class PlayerPresentor extends BasePresentor<PlayerMvpView> implements PlayerManager.PlayerManagerListener {

    /**
     * Set by setVideoData; its id feeds the info load, the ad video asset, likes and flags.
     */
    VideoModel mVideoModel;
    VideoInfoModel mVideoInfoModel;
    /**
     * Only onConfigChanged writes this; isFullScreen asks the view instead, while onBackPressed
     * reads this field.
     */
    boolean mIsFullScreen = false;
    PlayerManager mPlayerManager;
    /**
     * Null until onReasonsLoaded; positions picked in the flag dialog index into this list.
     */
    private List<ParameterKeyValueModel> mReasonsForFlag;

    /**
     * The ad slot most recently taken from fwPrerollSlots; pause and resume act on it.
     */
    ISlot mCurrentSlot;
    /**
     * Null until a successful ad response; playNextPreroll removes slots from the front as they
     * play.
     */
    private List<ISlot> fwPrerollSlots;
    private static final String FW_ADS_URL = "http://5df08.v.fwmrm.net/";
    private static final int FW_NNETWORK_ID = 384776;

    /* FreeWheel ad server profile */
    private static final String FW_PROFILE = "YOUR_FREEWHEEL_PROFILE";
    /* FreeWheel ad server site section */
    private static final String FW_SITE_SECTION_ID = "YOUR_FREEWHEEL_SITE_SECTION";

    /* FreeWheel Ad Manager */
    private IAdManager fwAdm = null;

    /* FreeWheel ad context */
    private IAdContext fwContext = null;

    /* FreeWheel constants */
    private IConstants fwConstants = null;

    public ISlot getCurrentSlot() {
        return mCurrentSlot;
    }

    public IAdContext getFwContext() {
        return fwContext;
    }


    /**
     * Flag reasons are requested at once, so they may be ready before the user taps flag.
     */
    public PlayerPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mPlayerManager = new PlayerManager(mContext, this);
        mPlayerManager.loadFlagReasons();
    }


    /**
     * The shared AdManager is configured with server and network before submitAdRequest creates a
     * context from it.
     */
    private void initAdManager() {
        fwAdm = AdManager.getInstance(mContext.getApplicationContext());
        fwAdm.setServer(FW_ADS_URL);
        fwAdm.setNetwork(FW_NNETWORK_ID);
        submitAdRequest();
    }


    private int random() {
        Random r = new Random();
        // nextDouble lies in [0, 1), so the result is 0 to Integer.MAX_VALUE - 1; for example 0.5
        // gives floor(1073741823.5) = 1073741823.
        return (int) Math.floor(r.nextDouble() * Integer.MAX_VALUE);
    }

    /**
     * Submit ad request
     */
    private void submitAdRequest() {
        // The context needs the view's ad surface, so with no view attached no request is made and
        // the video is not prepared from this path.
        if(isViewAttached()) {
            fwContext = fwAdm.newContext();
            fwConstants = fwContext.getConstants();

            fwContext.setProfile(FW_PROFILE, null, null, null);
            fwContext.setSiteSection(FW_SITE_SECTION_ID, random(), 0, fwConstants.ID_TYPE_CUSTOM(), 0);
            fwContext.setVideoAsset(""+ mVideoModel.getId(), 10, null, fwConstants.VIDEO_ASSET_AUTO_PLAY_TYPE_ATTENDED(), random(), 0,
                    fwConstants.ID_TYPE_CUSTOM(), 0, fwConstants.VIDEO_ASSET_DURATION_TYPE_EXACT());
            fwContext.setActivity((Activity) mContext);
            fwContext.registerVideoDisplay(getView().getSurfaceForAds());
            // The completion listener is added before submitRequest so the response cannot arrive
            // unheard.
            fwContext.addEventListener(fwConstants.EVENT_REQUEST_COMPLETE(), new IEventListener() {
                @Override
                public void run(IEvent event) {
                    String eventType = event.getType();
                    // Boolean.valueOf is true only for the text "true" in any case, so any other
                    // value is treated as a failed load.
                    String success = event.getData().get(fwConstants.INFO_KEY_SUCCESS()).toString();
                    if (fwConstants.EVENT_REQUEST_COMPLETE().equals(eventType) && Boolean.valueOf(success)) {
                /* ad response is ready */
                        handleAdManagerRequestComplete();
                    } else {
                /* ad failed to load */
                        if (isViewAttached()) {
                            getView().hideAds();
                            getView().prepareVideo(mVideoInfoModel);
                        }
                    }
                }
            });

            fwContext.submitRequest(3);
        }
    }


    /**
     * Handle ad response
     */
    private void handleAdManagerRequestComplete() {

        // Only preroll slots are kept; this list is consumed by playNextPreroll.
        fwPrerollSlots = fwContext.getSlotsByTimePositionClass(fwConstants.TIME_POSITION_CLASS_PREROLL());
        // When a slot ends, the next preroll plays; after the last one the video is prepared and
        // started.
        fwContext.addEventListener(fwConstants.EVENT_SLOT_ENDED(), new IEventListener() {
            @Override
            public void run(IEvent event) {
                        // Unlike the empty branch inside playNextPreroll, this path also starts
                        // the player after the last ad.
                        if (fwPrerollSlots != null && !fwPrerollSlots.isEmpty()) {
                            playNextPreroll();
                        } else if (isViewAttached()) {
                            getView().hideAds();
                            getView().prepareVideo(mVideoInfoModel);
                            getView().playPlayer();
                        }
            }
        });

        // A click on an ad ends the ad phase entirely through onAdsClicked.
        fwContext.addEventListener(fwConstants.EVENT_AD_CLICK(), new IEventListener() {
            @Override
            public void run(IEvent event) {
                onAdsClicked();
            }
        });


                // The first preroll is posted to the main looper, so slot playback and view calls
                // run on the UI thread after both listeners exist.
                new Handler(mContext.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        playNextPreroll();
                    }
                });

    }


    /**
     * Plays the next preroll slot, or prepares the video when there is none left.
     */
    private void playNextPreroll() {
        // Trace with slots A and B: this call plays A; its end plays B; B's end finds the list
        // empty, so the listener hides ads, prepares and plays. With zero prerolls the posted call
        // hits the empty branch here and only prepares.
        if (fwPrerollSlots != null) {
            if (!fwPrerollSlots.isEmpty()) {
                // Removing from the front keeps the server's order and plays each slot once.
                mCurrentSlot = fwPrerollSlots.remove(0);
                mCurrentSlot.play();
                if(isViewAttached()) {
                    getView().showCountDownView(mCurrentSlot);
                }
            } else {
                // After all prerolls
                if(isViewAttached()) {
                    getView().hideAds();
                    getView().prepareVideo(mVideoInfoModel);
                }
            }
        } else {
            // Ads failed to load
            if(isViewAttached()) {
                getView().hideAds();
                getView().prepareVideo(mVideoInfoModel);
            }
        }
    }


    /**
     * Only the current ad slot is paused; the main player is not touched here.
     */
    public void onPauseScreen(){
        if(mCurrentSlot != null){
            mCurrentSlot.pause();
        }
    }

    public void onAdsPlayClicked(){
        if(mCurrentSlot != null){
            mCurrentSlot.resume();
        }
    }

    /**
     * Returns false when no view is attached.
     */
    public boolean isFullScreen(){
        if(isViewAttached()) {
            return getView().isPlayerFullScreen();
        }
        return false;
    }

    public void setFullScreen(boolean fullScreen){
        if(isViewAttached()) {
            getView().setPlayerFullScreen(fullScreen);
        }

    }

    public void setVideoData(VideoModel videoData){
        mVideoModel = videoData;
        // initAdManager below runs even when this id check fails, so the ad request does not wait
        // on the video info.
        if(mVideoModel != null && mVideoModel.getId() > 0) {
            loadData();
            if (isViewAttached()) {
                getView().showProgress();
            }
        }
        initAdManager();
    }

    private void loadData(){
        mPlayerManager.loadVideo(mVideoModel.getId());
    }

    public void onConfigChanged(Configuration newConfig) {
        // Landscape means full screen; the same test is pushed to the view.
        mIsFullScreen =(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        if(isViewAttached()){
            getView().setPlayerFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onVideoInfoLoaded(VideoInfoModel videoInfoModel) {
        // Stored even when the view is detached so the ad flow can later prepare the video with
        // it.
        mVideoInfoModel = videoInfoModel;
        if(isViewAttached()) {
            getView().showVideoData(mVideoInfoModel);
            getView().hideProgress();
            // getLikedUser is a Boolean, so the null check avoids unboxing; this only turns the
            // button on, never off.
            if(mVideoInfoModel != null && mVideoInfoModel.getLikedUser() != null
                    && mVideoInfoModel.getLikedUser()){
                getView().setActiveLikeButton(true);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        if(isViewAttached()) {
            getView().hideProgress();
            getView().showNoDataText();
        }
    }

    @Override
    public void onReasonsLoaded(List<ParameterKeyValueModel> parameterKeyValueModels) {
        this.mReasonsForFlag = parameterKeyValueModels;
    }

    @Override
    public void onReasonsLoadFailed() {

    }

    @Override
    public void onFlagsSended() {

    }

    @Override
    public void onFlagsNotSended() {

    }

    @Override
    public void onLiked() {
    }

    @Override
    public void onLikeFail() {
        // onLikeClicked lit the button before the result, so a failure switches it back off.
        if(isViewAttached()) {
            getView().setActiveLikeButton(false);
        }
    }

    private void onAdsClicked(){
        // Disposing the context stops the ad flow and the video is prepared directly.
        fwContext.dispose();
        if(isViewAttached()) {
            getView().hideAds();
            getView().prepareVideo(mVideoInfoModel);
        }
    }

    public void onBackPressed(){
        if(isViewAttached()) {
            // In full screen, back leaves full screen instead of closing the screen; with no view
            // attached it does nothing.
            if (mIsFullScreen) {
                setFullScreen(false);
            } else {
                ((Activity) mContext).onBackPressed();
            }
        }
    }

    public void onLikeClicked(){
        // The like is sent and the button lit at once, without waiting for onLiked.
        mPlayerManager.putLike(mVideoModel.getId());
        if(isViewAttached()){
            getView().setActiveLikeButton(true);
        }
    }

    public void onFlagClicked(){
        // The dialog lists names in the order of mReasonsForFlag, so its positions line up with
        // that list in findIdByPosition; with no reasons loaded a toast is shown instead.
        if(mReasonsForFlag != null && !mReasonsForFlag.isEmpty()) {
            if(isViewAttached()){
                    ((PlayerMvpView) getView()).showDialog(parameterKeyValueToListString(mReasonsForFlag));
                getView().pausePlayer();
            }
        } else {
            Toast.makeText(mContext, R.string.player_flag_list_empty, Toast.LENGTH_SHORT).show();
        }
    }

    private List<String> parameterKeyValueToListString(List<ParameterKeyValueModel>parameterList){
        List<String>resultList = new ArrayList<>();
        if(parameterList != null) {
            for (ParameterKeyValueModel parameterKeyValueModel : parameterList) {
                resultList.add(parameterKeyValueModel.getName());
            }
        }
        return resultList;
    }

    /**
     * Example: positions [0, 2] over reasons with ids [7, 9, 12] give [7, 12]; null positions and
     * positions at or past the list size are skipped.
     */
    private List<Integer> findIdByPosition(List<Integer> positionArray, List<ParameterKeyValueModel>parameterList){
        List<Integer> list = new ArrayList<>();
        if(parameterList != null && positionArray != null) {
            for (Integer pos : positionArray) {
                if (pos != null && pos < parameterList.size()) {
                    list.add(parameterList.get(pos).getId());
                }
            }
        }
        return list;

    }

    public void reasonsChecked(List<Integer>value){
        // An empty or null selection sends no flags.
        if(value != null && !value.isEmpty()){
            mPlayerManager.putFlags(mVideoModel.getId(), findIdByPosition(value, mReasonsForFlag));
        }
    }
}
