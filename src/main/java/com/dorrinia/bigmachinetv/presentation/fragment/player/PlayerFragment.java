/*
 * Plays one video and shows its details, with an ad slot shown alongside it. The VideoModel comes
 * from the arguments under ARG_VIDEO_MODEL and is handed to the presenter in initActions. The
 * presenter then calls back through showVideoData, prepareVideo, showCountDownView, hideAds and
 * the other view methods. mPlayerReadyPlay records that a playlist item was loaded so onResume can
 * restart playback. Lifecycle callbacks are forwarded to the JWPlayerView, the countdown view, and
 * the presenter's current ad slot and ad context.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.player;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.Skin;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.data.models.VideoInfoPvcModel;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.logic.presentor.player.PlayerPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseDrawerMenuFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.player.PlayerMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.presentation.views.FWCountdownView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.TextUtils;
import com.dorrinia.bigmachinetv.utils.player.KeepScreenOnHandler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import tv.freewheel.ad.interfaces.ISlot;

public class PlayerFragment extends BaseDrawerMenuFragment<PlayerMvpView, PlayerPresentor> implements PlayerMvpView, VideoPlayerEvents.OnFullscreenListener {

    /**
     * Argument key; its value must be a Serializable VideoModel, because initToolbar and
     * initActions both cast it.
     */
    public static final String ARG_VIDEO_MODEL = "videoModel";

    @BindView(R.id.player_iv_icon)
    ImageView mChannelImage;
    @BindView(R.id.player_cl_root)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.player_tv_name_video)
    TextView mNameFileText;
    @BindView(R.id.player_tv_description_title)
    TextView mTitleDescription;
    @BindView(R.id.player_tv_description)
    TextView mDescriptionText;
    @BindView(R.id.player_ll_container_hosted_by)
    LinearLayout mContainerHostedBy;
    @BindView(R.id.player_ll_container_artists)
    LinearLayout mContainerArtists;
    @BindView(R.id.player_ll_container_tag)
    LinearLayout mContainerTag;
    @BindView(R.id.player_ll_container_price_per_rent)
    LinearLayout mContainerPpr;
    @BindView(R.id.player_ll_container_price_per_buy)
    LinearLayout mContainerPpb;
    @BindView(R.id.player_ll_container_budget)
    LinearLayout mContainerBudget;
    @BindView(R.id.player_tv_hosted_by)
    TextView mHostedByText;
    @BindView(R.id.player_tv_artists)
    TextView mArtistsText;
    @BindView(R.id.player_tv_tag)
    TextView mTagText;
    @BindView(R.id.palyer_tv_price_per_buy)
    TextView mPricePerBuyText;
    @BindView(R.id.palyer_tv_price_per_buy_currency)
    TextView mPricePerBuyTextCurrency;
    @BindView(R.id.palyer_tv_price_per_rent_pvc)
    TextView mPricePerRentPvcText;
    @BindView(R.id.palyer_tv_price_per_rent_currency)
    TextView mPricePerRentPvcCurrencyText;
    @BindView(R.id.player_ll_scroll_info)
    FrameLayout mInfoScrollLayout;
    @BindView(R.id.player_icons_container)
    RelativeLayout mIconsContainer;
    @BindView(R.id.player_tv_budget)
    TextView mBudgetText;
    @BindView(R.id.player_iv_flag)
    ImageView mFlagIcon;
    @BindView(R.id.player_iv_like)
    ImageView mLikeIcon;
    @BindView(R.id.player_jwp)
    JWPlayerView mJWPlayerView;
    @BindView(R.id.player_pb_info)
    ProgressBar mProgressBar;
    @BindView(R.id.player_tv_empty_txt)
    TextView mNoDataText;
    @BindView(R.id.player_ads_container)
    FrameLayout mAdsContainer;
    /**
     * Handed to the presenter through getSurfaceForAds for ad rendering.
     */
    @BindView(R.id.player_ads)
    SurfaceView mAdsSurface;
    @BindView(R.id.player_ads_time)
    FWCountdownView mFWCountdownView;
    /**
     * Overlay over the player: shown on every pause, and hidden on resume once a video is loaded
     * or when it is tapped.
     */
    @BindView(R.id.player_ads_play_container)
    FrameLayout mAdsPlayContainer;

    /**
     * Set by prepareVideo after an item is loaded; onResume checks it before calling play.
     */
    boolean mPlayerReadyPlay;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_player;
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        // Assumes arguments are present; a missing bundle or key fails on this line or the next.
        VideoModel videoModel = (VideoModel) getArguments().getSerializable(ARG_VIDEO_MODEL);
        toolbar.setTitleText(videoModel.getName());
    }

    @Override
    protected void initActions() {
        // Registers this fragment for onFullscreen callbacks from the player.
        mJWPlayerView.addOnFullscreenListener(this);
        mJWPlayerView.setSkin(Skin.SEVEN);
        // The handler is given the player view and the activity window; no reference to it is kept
        // here.
        new KeepScreenOnHandler(mJWPlayerView, getActivity().getWindow());
        // The presenter gets the video only after the player is configured, so its callbacks find
        // the player ready.
        getPresenter().setVideoData((VideoModel) getArguments().getSerializable(ARG_VIDEO_MODEL));
    }

    @Override
    public PlayerPresentor createPresenter() {
        return new PlayerPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The presenter sees the new configuration before the base class handles it.
        getPresenter().onConfigChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        // The player is resumed first. If a video was loaded, the overlay is dropped and playback
        // restarts; otherwise the overlay stays up.
        mJWPlayerView.onResume();
        if (mPlayerReadyPlay) {
            mAdsPlayContainer.setVisibility(View.GONE);
            mJWPlayerView.play();
        }
        // Pairs with stopCountdown in onPause, so the ad timer only runs while the screen is in
        // the foreground.
        mFWCountdownView.startCountdown();
        super.onResume();
    }

    @Override
    public void onPause() {
        mJWPlayerView.onPause();
        mAdsPlayContainer.setVisibility(View.VISIBLE);
        mFWCountdownView.stopCountdown();
        // The presenter is told about the pause after the player and countdown have stopped.
        getPresenter().onPauseScreen();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Teardown order: the player is destroyed, then the ad slot is stopped and its ad instance
        // list emptied, then the ad context is disposed, and only then the base class runs.
        mJWPlayerView.onDestroy();
        if (getPresenter().getCurrentSlot() != null) {
            getPresenter().getCurrentSlot().stop();
            getPresenter().getCurrentSlot().getAdInstances().clear();
        }

        if (getPresenter().getFwContext() != null) {
            getPresenter().getFwContext().dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onFullscreen(boolean fullscreen) {
        // Entering fullscreen (true) turns off fitsSystemWindows and hides the info panel and
        // icons; leaving it (false) restores all three.
        mCoordinatorLayout.setFitsSystemWindows(!fullscreen);
        mInfoScrollLayout.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        mIconsContainer.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isPlayerFullScreen() {
        return mJWPlayerView.getFullscreen();
    }

    @Override
    public void setPlayerFullScreen(boolean fullScreen) {
        // Visibility is also set here directly, so the info panel and icons match the requested
        // state as soon as this is called.
        mJWPlayerView.setFullscreen(fullScreen, true);
        mInfoScrollLayout.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        mIconsContainer.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showVideoData(VideoInfoModel videoModel) {

        if (videoModel != null) {
            loadImage("https:" + videoModel.getPostrerImageUrl(), mChannelImage);
            setDataToName(videoModel.getTitle());
            setDataToDescription(videoModel.getDescription());
            setDataToArtists(videoModel.getArtist());
            setDataToTags(videoModel.getTag());
            setDataToPpr(videoModel.getPpr());
            setDataToPpb(videoModel.getPpb());
            // The hosted-by and budget rows are hidden for every video shown here.
            mContainerHostedBy.setVisibility(View.GONE);
            mContainerBudget.setVisibility(View.GONE);
        }
    }

    /**
     * Each setData helper below shows its row for a non-empty value and hides it for null or
     * empty.
     */
    private void setDataToName(String name) {
        if (name != null && !name.isEmpty()) {
            mNameFileText.setVisibility(View.VISIBLE);
            mNameFileText.setText(name);
        } else {
            mNameFileText.setVisibility(View.GONE);
        }
    }

    private void setDataToDescription(String description) {
        // For null or empty input only mTitleDescription is hidden; mDescriptionText is not
        // touched in that branch.
        if (description != null && !description.isEmpty()) {
            mTitleDescription.setVisibility(View.VISIBLE);
            mDescriptionText.setText(description);
        } else {
            mTitleDescription.setVisibility(View.GONE);
        }

    }

    private void setDataToArtists(String artists) {
        if (artists != null && !artists.isEmpty()) {
            mContainerArtists.setVisibility(View.VISIBLE);
            mArtistsText.setText(artists);
        } else {
            mContainerArtists.setVisibility(View.GONE);
        }
    }

    private void setDataToTags(String tags) {
        if (tags != null && !tags.isEmpty()) {
            mContainerTag.setVisibility(View.VISIBLE);
            mTagText.setText(tags);
        } else {
            mContainerTag.setVisibility(View.GONE);
        }
    }

    private void setDataToPpr(VideoInfoPvcModel videoInfoPvcModel) {
        // The row shows only when the model, its pvc and its currency are all non-null; otherwise
        // it is hidden.
        if (videoInfoPvcModel != null && videoInfoPvcModel.getPvc() != null && videoInfoPvcModel.getCurrency() != null) {
            mContainerPpr.setVisibility(View.VISIBLE);
            NumberFormat formater = new DecimalFormat(Constants.MONEY_FORMAT);
            // The formatted amount is inserted into the string resource and passed again as the
            // part of that text to colour.
            String fullTextPvc = getString(R.string.slide_pvc_value, formater.format(videoInfoPvcModel.getPvc()));
            // The currency line takes the formatted currency value and the fixed code "USD" as its
            // two format arguments.
            String fullTextCurrency = getString(R.string.slide_pvc_value_currency, formater.format(videoInfoPvcModel.getCurrency()), "USD");
            TextUtils.setColor(mPricePerRentPvcText, fullTextPvc, formater.format(videoInfoPvcModel.getPvc()), ContextCompat.getColor(getContext(), R.color.playerPriceColor));
            TextUtils.setColor(mPricePerRentPvcCurrencyText, fullTextCurrency, formater.format(videoInfoPvcModel.getCurrency()), ContextCompat.getColor(getContext(), R.color.playerPriceColor));
        } else {
            mContainerPpr.setVisibility(View.GONE);
        }
    }

    private void setDataToPpb(VideoInfoPvcModel videoInfoPvcModel) {
        // Same rule and formatting as setDataToPpr, but filling the buy-price row.
        if (videoInfoPvcModel != null && videoInfoPvcModel.getPvc() != null && videoInfoPvcModel.getCurrency() != null) {
            mContainerPpb.setVisibility(View.VISIBLE);
            NumberFormat formater = new DecimalFormat(Constants.MONEY_FORMAT);
            String fullText = getString(R.string.slide_pvc_value, formater.format(videoInfoPvcModel.getPvc()));
            String fullTextCurrency = getString(R.string.slide_pvc_value_currency, formater.format(videoInfoPvcModel.getCurrency()), "USD");
            TextUtils.setColor(mPricePerBuyText, fullText, formater.format(videoInfoPvcModel.getPvc()), ContextCompat.getColor(getContext(), R.color.playerPriceColor));
            TextUtils.setColor(mPricePerBuyTextCurrency, fullTextCurrency, formater.format(videoInfoPvcModel.getCurrency()), ContextCompat.getColor(getContext(), R.color.playerPriceColor));
        } else {
            mContainerPpb.setVisibility(View.GONE);
        }
    }

    @Override
    public void prepareVideo(VideoInfoModel videoModel) {
        if (videoModel != null) {
            // The HLS URL gets the same "https:" prefix as the poster image. A null model loads
            // nothing and leaves the flag false.
            PlaylistItem pi = new PlaylistItem.Builder()
                    .file("https:" + videoModel.getVideoUrl().getHlsUrl())
                    .build();
            mJWPlayerView.load(pi);
            // Set only after load, so onResume never plays an empty player.
            mPlayerReadyPlay = true;
        }
    }

    @Override
    public void showCountDownView(ISlot iSlot) {
        // The slot is set before starting, so the countdown starts with the new slot.
        mFWCountdownView.setSlot(iSlot);
        mFWCountdownView.startCountdown();
    }

    @Override
    public void playPlayer() {
        mJWPlayerView.play();
    }

    @Override
    public void pausePlayer() {
        mJWPlayerView.pause();
    }

    @Override
    public void hideAds() {
        // Stops the timer and hides the ad surface and container, shows the flag and like icons,
        // then stops any current slot.
        mFWCountdownView.stopCountdown();
        mAdsSurface.setVisibility(View.GONE);
        mAdsContainer.setVisibility(View.GONE);
        mFlagIcon.setVisibility(View.VISIBLE);
        mLikeIcon.setVisibility(View.VISIBLE);
        if (getPresenter().getCurrentSlot() != null) {
            getPresenter().getCurrentSlot().stop();
        }

    }

    @Override
    public SurfaceView getSurfaceForAds() {
        return mAdsSurface;
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNoDataText() {
        mNoDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setActiveLikeButton(boolean checked) {
        // Checked tints the icon in the active colour and makes it unclickable, so further taps do
        // not reach onLikeClicked; unchecked restores white and clickability.
        if (checked) {
            mLikeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.player_like_active), PorterDuff.Mode.SRC_IN);
            mLikeIcon.setClickable(false);
        } else {
            mLikeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            mLikeIcon.setClickable(true);
        }
    }

    @OnClick(R.id.player_iv_back)
    void onBackPressed() {
        getPresenter().onBackPressed();
    }

    @OnClick(R.id.player_ads_play_container)
    void onAdsPlayClicked() {
        // The presenter is notified first, then the overlay is hidden.
        getPresenter().onAdsPlayClicked();
        mAdsPlayContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.player_iv_like)
    void onLikeClicked() {
        getPresenter().onLikeClicked();
    }

    @OnClick(R.id.player_iv_flag)
    void onFlagClicked() {
        getPresenter().onFlagClicked();
    }

    @Override
    public void showDialog(List<String> items) {
        // A null list shows no dialog.
        if (items!=null) {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.platform_setup_dialog_rating_title)
                    .items(items)
                    .positiveText("Ok").itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                    try {
                        // The indices are copied into a modifiable list. Any exception from the
                        // presenter is logged at INFO instead of reaching the dialog.
                        getPresenter().reasonsChecked(new ArrayList<>(Arrays.asList(which)));
                    } catch (Exception e) {
                        Logger.getAnonymousLogger().log(Level.INFO,"onRatingSelected",e);
                    }
                    // Returning true lets the selection stand.
                    return true;
                }
            }).show();
        }
    }
}
