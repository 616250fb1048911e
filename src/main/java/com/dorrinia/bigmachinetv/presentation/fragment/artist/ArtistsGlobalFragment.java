/*
 * Screen with a video player above two tabs: one lists the artists on the current platform, the
 * other lists that platform's video series. initActions sets up the pager and the player, then
 * asks the presenter for artists. artistsLoaded hands the artists and their videos to the player,
 * starting at the artist named in the arguments. Tapping the player in full screen returns it to
 * portrait and opens ChannelGlobalActivity for the playing artist's channel. An overlay for
 * choosing another platform opens with a reveal animation followed by a fade-in. It closes with a
 * fade-out, or at once when one of its tab links is chosen.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.artist;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.logic.presentor.player.PlayerSwipeModulePresentor;
import com.dorrinia.bigmachinetv.presentation.activities.ChannelGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.channel.ChannelGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.channelfragment.BaseChannelFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.channelfragment.PlatformContentChannelFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.MyAnimationListener;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArtistsGlobalFragment extends ChannelGlobalFragment {

    /**
     * When this boolean argument is true, the platform overlay is visible as soon as the screen
     * starts.
     */
    public static final String ARG_FLAG_TO_SHOW_OTHER_PLATFORMS = "arg_flag_to_show_other_platforms";
    /**
     * Channel id of the artist whose video the player should start on; 0 or absent means the first
     * video.
     */
    public static final String ARG_CURRENT_ARTIST_ID = "current_artist";
    @BindView(R.id.platforms_layout)
    View mVPlatformsLayout;

    @BindView(R.id.change_platform_icon)
    View mVChangePlatform;

    @BindView(R.id.txt_back_to_platform)
    TextView mTvBackToPlatform;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_global_artist;
    }

    @Override
    protected void addTabs() {
        Bundle argPlatform = new Bundle();
        // Tab 0 is the artist list for whatever platform is current when the tabs are built.
        argPlatform.putInt("platformId", Constants.getPlatformId());

        ArtistsFragment artistsFragment = new ArtistsFragment();
        artistsFragment.setSearchScreen(false);
        artistsFragment.setArguments(argPlatform);
        artistsFragment.setSwipeForResizePlayerListener(this);
        adapter.addTab(artistsFragment, getString(R.string.artists_tab));

        // Page 1: the platform's video series, as the platform screen's Series tab builds it.
        Bundle argSeries = new Bundle();
        // Tab 1 asks the platform content fragment for the VIDEO content type.
        argSeries.putInt(BaseChannelFragment.ARG_CONTENT_TYPE, Constants.VIDEO);
        PlatformContentChannelFragment seriesFragment = new PlatformContentChannelFragment();
        seriesFragment.setArguments(argSeries);
        adapter.addTab(seriesFragment, getString(R.string.search_all_series));
    }

    @Override
    public void onPauseInBackStack() {
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.onPauseInBackStack();
        }
    }

    @Override
    protected void initActions() {
        setupViewPager(viewPager);
        initViews();
        initTitle();

        // The player is looked up in the child fragment manager by its container id and may be
        // null, so the setup below is guarded.
        mPlayerSwipeModule = (PlayerSwipeModule) getChildFragmentManager().findFragmentById(R.id.player_artist);

        // The result arrives in artistsLoaded, which passes it to the player found above.
        getPresenter().loadArtists();

        getPresenter().checkApiVersion();
        if (mPlayerSwipeModule != null) {
            Log.d("PLAYER_INSTANCE_BUG", mPlayerSwipeModule.toString());
            mPlayerSwipeModule.setExternalContent(mContent);
            mPlayerSwipeModule.setPlayerContainer(mPlayerContainer);
            // The player is set up with no ads, a tap that switches to full screen, and artist
            // details shown alongside the video.
            mPlayerSwipeModule.getPresenter().setShowAds(false);
            mPlayerSwipeModule.getPresenter().setHandleTapAndSetToFullScreen(true);
            mPlayerSwipeModule.getPresenter().setShowArtistData(true);
            mPlayerSwipeModule.getPresenter().setOnTapPlayerListener(new PlayerSwipeModulePresentor.OnTapPlayerListener() {
                @Override
                public void onTapFromFullScreen(int videoListPosition) {
                    // Full screen is left and portrait is forced before the channel screen opens.
                    mPlayerSwipeModule.getPresenter().setFullScreen(false);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    openChannelGlobalActivity(videoListPosition);
                }
            });

        }

        // The overlay is shown directly here, without the reveal animation used by
        // showPlatformsFragment.
        if (getArguments() != null && getArguments().getBoolean(ARG_FLAG_TO_SHOW_OTHER_PLATFORMS)) {
            mVPlatformsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        mVChangePlatform.setVisibility(View.GONE);
        // The back-to-platform link appears only when the current platform is not the default one,
        // and its text holds the native platform name.
        if (((MainActivity) getActivity()).isPlatformDefault()) {
            mTvBackToPlatform.setVisibility(View.GONE);
        } else {
            mTvBackToPlatform.setVisibility(View.VISIBLE);
            mTvBackToPlatform.setText(String.format(getString(R.string.back_to_platform), Constants.getPlatformNameNative()));
        }
    }

    private void openChannelGlobalActivity(int videoListPosition) {
        Intent intent = new Intent(getActivity(), ChannelGlobalActivity.class);

        if (getPresenter().getArtistsModelList() != null && !getPresenter().getArtistsModelList().isEmpty()) {
            // The first artist is the fallback when the position matches no artist with a video.
            ArtistModel artistModel = getPresenter().getArtistsModelList().get(0);
            // The position is the player's, which counts only the artists that have a video.
            int videoIndex = 0;
            for (ArtistModel model : getPresenter().getArtistsModelList()) {
                // Because of &&, videoIndex advances only for artists with a video. With artists A
                // (video), B (none), C (video), position 1 skips B and selects C.
                if (model.getVideo() != null && videoIndex++ == videoListPosition) {
                    artistModel = model;
                    break;
                }
            }

            // The chosen artist must have a channel model. If the artist list is null or empty,
            // the intent is sent with no extras.
            intent.putExtra("channelId", artistModel.getChannelModel().getId());
            intent.putExtra("channelName", artistModel.getChannelModel().getName());
            intent.putExtra("platformId", artistModel.getChannelModel().getPlatformId());
        }

        mNavigationHandler.openActivity(intent, true);
        ((MainActivity) getActivity()).setOpenedOtherActivity(true);
    }

    @OnClick(R.id.change_platform_icon)
    public void onChangePlatformClicked() {
        getPresenter().onChangePlatformClicked();
    }

    @Override
    public void showPlatformsFragment() {
        // The reveal starts at the transmit view's top-right corner. When it ends, the overlay
        // fades in, and the transmit view is hidden once that fade is done.
        StaticUtils.showMaterialOpenAnimation(mTransmitView.getRight(), mTransmitView.getTop(), mTransmitView, new StaticUtils.OnMaterialOpenFinished() {
            @Override
            public void onFinishedAnimation() {
                Animation animationFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
                mVPlatformsLayout.startAnimation(animationFadeIn);

                animationFadeIn.setAnimationListener(new MyAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mTransmitView.setVisibility(View.GONE);
                    }
                });

                mVPlatformsLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.txtBackSearchPlatforms)
    public void onBackFromPlatformsClicked() {
        animHideOtherPlatformFragment();
    }

    @OnClick(R.id.txt_artists_on_platform)
    public void onArtistsOnPlatformClicked() {
        // Switches to the artists tab and hides the overlay at once, without the fade-out.
        onTabSwitch(0);
        hideOtherPlatformFragment();
    }

    @OnClick(R.id.txt_back_to_platform)
    public void onBackToPlatformClicked() {
        getPresenter().onBackToHomePlatformClicked();
    }

    @OnClick(R.id.txt_series_on_platform)
    public void onSeriesOnPlatformClicked() {
        // Switches to the series tab and hides the overlay without animation.
        onTabSwitch(1);
        hideOtherPlatformFragment();
    }

    @Override
    public void onBackClicked() {
        // On the native platform back behaves as usual; on any other platform it returns to the
        // home platform.
        if (Constants.getPlatformId() == Constants.PLATFORM_ID_NATIVE) {
            super.onBackClicked();
        } else {
            getPresenter().onBackToHomePlatformClicked();
        }
    }

    @Override
    protected void updatePosition(int currentType) {
        // currentType may be a tab index or a tab title resource id. 1 and the series title both
        // select position 1, and every other value, including the artists title, selects 0.
        switch (currentType) {
            case 1:
            case R.string.search_all_series:
                currentPosition = 1;
                break;
            default:
                currentPosition = 0;
        }
    }

    @Override
    protected void initTabs() {
        tabSeries.updateView(R.string.search_all_series, false, listenerTab);
        tabSeries.updBg();

        tabVideo.updateView(R.string.artists_tab, false, listenerTab);
        tabVideo.updBg();
    }

    @Override
    protected void onTabSwitchNoOpen(int currentType) {
        // Uses the same encoding as updatePosition, so each tab is highlighted whether it is given
        // as an index or as a title id.
        tabSeries.updateStatusView(currentType == 1 || currentType == R.string.search_all_series);
        tabVideo.updateStatusView(currentType == 0 || currentType == R.string.artists_tab);
        updatePosition(currentType);
    }

    @Override
    public void artistsLoaded(List<ArtistModel> artists) {
        int currentArtistId = 0;
        // This local value is the player's starting video index; it shadows the tab position field
        // that updatePosition sets.
        int currentPosition = 0;
        if (getArguments() != null) {
            currentArtistId = getArguments().getInt(ARG_CURRENT_ARTIST_ID, 0);
        }
        if (currentArtistId > 0 && artists != null) {
            int videoIndex = 0;
            // Counts videos up to the wanted artist. For artists [id 3 with video, id 5 without,
            // id 7 with] and a wanted id of 7, the result is 1. An artist that has no video, or an
            // id that is not found, leaves the value at 0.
            for (int i = 0; i < artists.size(); i++) {
                if (artists.get(i).getChannelModel() != null && artists.get(i).getChannelModel().getId() == currentArtistId && artists.get(i).getVideo() != null) {
                    currentPosition = videoIndex;
                    break;
                }
                if (artists.get(i).getVideo() != null) {
                    videoIndex++;
                }
            }
        }
        mPlayerSwipeModule.getPresenter().setArtistModels(artists);
        // The video list and the start index both count only artists with a video, so the index
        // points into this list.
        mPlayerSwipeModule.getPresenter().setVideosModels(getVideosFromArtists(artists), currentPosition);
    }

    private List<VideoInfoModel> getVideosFromArtists(List<ArtistModel> artists) {
        List<VideoInfoModel> videoInfos = new ArrayList<>();
        if (artists != null && !artists.isEmpty()) {
            for (ArtistModel artistModel: artists) {
                if (artistModel.getVideo() != null) {
                    videoInfos.add(artistModel.getVideo());
                }
            }
        } else {
            // A null or empty input returns an immutable empty list, not a new ArrayList.
            videoInfos = Collections.emptyList();
        }

        return videoInfos;
    }

    public boolean isOtherPlatformsOpened() {
        // A layout that is invisible or gone counts as closed.
        return mVPlatformsLayout.getVisibility() == View.VISIBLE;
    }

    public void hideOtherPlatformFragment() {
        mVPlatformsLayout.setVisibility(View.GONE);
    }

    public void animHideOtherPlatformFragment() {
        Animation animationFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);

        animationFadeOut.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                hideOtherPlatformFragment();
            }
        });

        // The overlay stays visible during the fade and is set to GONE only when the animation
        // ends.
        mVPlatformsLayout.startAnimation(animationFadeOut);
    }
}
