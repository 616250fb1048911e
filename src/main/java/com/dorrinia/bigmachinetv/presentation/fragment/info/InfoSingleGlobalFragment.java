/*
 * Shows one page, either the terms-of-use fragment or the privacy-policy fragment, chosen by the
 * ARG_CURRENT_FRAGMENT argument, inside a ViewPager. An optional embedded player plays each
 * artist's video. initActions reads the argument, builds the pager, configures the player child
 * fragment if it exists, and then asks the presenter to load artists. The presenter answers
 * through artistsLoaded, which hands the artists and their videos to the player. The page's swipe
 * callbacks grow or shrink the player container, icon clicks open AboutUsActivity at a chosen
 * section, and a tap from full screen opens the tapped artist's channel.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.info;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.logic.listeners.SwipeForResizePlayerListener;
import com.dorrinia.bigmachinetv.logic.presentor.GlobalInfoPresentor;
import com.dorrinia.bigmachinetv.logic.presentor.player.PlayerSwipeModulePresentor;
import com.dorrinia.bigmachinetv.presentation.activities.AboutUsActivity;
import com.dorrinia.bigmachinetv.presentation.activities.ChannelGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.PrivacyPolicyFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.TermOfUseFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.presentation.mvpviews.GlobalInfoMvpView;
import com.dorrinia.bigmachinetv.utils.ResizeHeightAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InfoSingleGlobalFragment extends BaseFragment<GlobalInfoMvpView, GlobalInfoPresentor>
        implements GlobalInfoMvpView, SwipeForResizePlayerListener {

    /**
     * This is the key for the int argument that picks the page. It is also reused as the extra key
     * in the AboutUsActivity intents.
     */
    public static final String ARG_CURRENT_FRAGMENT = "currentFragment";
    /**
     * These are the two argument values that addTabs recognises.
     */
    public static final int KEY_TERM_OF_USE = 0;
    public static final int KEY_PRIVACY_POLICY = 1;
    protected ViewPagerAdapter mAdapter;
    /**
     * It stays at 0 (terms of use) when the fragment has no arguments.
     */
    private int mKeyForFragment = KEY_TERM_OF_USE;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.info_tv_back)
    TextView mBackText;
    @BindView(R.id.view_transmit)
    View mTransmitView;
    @BindView(R.id.info_icons_tabs)
    ViewGroup mButtonsContainer;
    /**
     * This stays null in layouts that lack the player container. increasePlayer and decreasePlayer
     * check for that.
     */
    @Nullable
    @BindView(R.id.container_player_fragment)
    View mPlayerContainer;
    @Nullable
    @BindView(R.id.under_player_content)
    RelativeLayout mContent;

    /**
     * It is found in initActions and is null when the layout has no player_artist child fragment.
     * Every use here checks for null.
     */
    protected PlayerSwipeModule mPlayerSwipeModule;

    public PlayerSwipeModule getPlayerSwipeModule() {
        return mPlayerSwipeModule;
    }

    /**
     * The page fragment calls this through SwipeForResizePlayerListener. It animates from the
     * container's current layout height up to the max dimension, which getDimension converts to
     * pixels.
     */
    @Override
    public void increasePlayer() {
        if (mPlayerContainer != null) {
            ResizeHeightAnimation resizeHeightAnimation = new ResizeHeightAnimation(mPlayerContainer,
                    mPlayerContainer.getLayoutParams().height,
                    getContext().getResources().getDimension(R.dimen.player_module_max_height));
            mPlayerContainer.startAnimation(resizeHeightAnimation);
        }
    }

    /**
     * This mirrors increasePlayer, but the target is the min-height dimension.
     */
    @Override
    public void decreasePlayer() {
        if (mPlayerContainer != null) {
            ResizeHeightAnimation resizeHeightAnimation = new ResizeHeightAnimation(mPlayerContainer,
                    mPlayerContainer.getLayoutParams().height,
                    getContext().getResources().getDimension(R.dimen.player_module_min_height));
            mPlayerContainer.startAnimation(resizeHeightAnimation);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_global_info;
    }

    @Override
    public GlobalInfoPresentor createPresenter() {
        // The cast needs the host activity to be a BaseFragmentNavigatorActivity. Any other host
        // throws ClassCastException here.
        return new GlobalInfoPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    protected void initActions() {
        if (getArguments() != null) {
            // The argument must be read before setupViewPager, because addTabs switches on
            // mKeyForFragment.
            mKeyForFragment = getArguments().getInt(ARG_CURRENT_FRAGMENT, 0);
        }
        setupViewPager(mViewPager);
        mPlayerSwipeModule = (PlayerSwipeModule)
                getChildFragmentManager().findFragmentById(R.id.player_artist);
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.setExternalContent(mContent);
            mPlayerSwipeModule.setPlayerContainer(mPlayerContainer);
            // The player is set up with ads off, tap-to-full-screen on, and artist data shown. A
            // full-screen tap is then routed to the listener below.
            mPlayerSwipeModule.getPresenter().setShowAds(false);
            mPlayerSwipeModule.getPresenter().setHandleTapAndSetToFullScreen(true);
            mPlayerSwipeModule.getPresenter().setShowArtistData(true);
            mPlayerSwipeModule.getPresenter()
                    .setOnTapPlayerListener(new PlayerSwipeModulePresentor.OnTapPlayerListener() {
                        @Override
                        public void onTapFromFullScreen(int artistListPosition) {
                            // Full screen is left and portrait is forced before the channel
                            // activity opens. This puts the player back in its embedded state when
                            // the user returns.
                            mPlayerSwipeModule.getPresenter().setFullScreen(false);
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            openChannelGlobalActivity(artistListPosition);
                        }
                    });
        }
        // This runs last. Its result arrives in artistsLoaded, which returns early if no player
        // module was found.
        getPresenter().loadArtists();
    }

    @OnClick(R.id.global_info_about_ic)
    void onAboutClick() {
        // The four icon handlers differ only in the section constant they pass. Each one requires
        // the host to be a MainActivity and flags that another activity was opened.
        Intent intent = new Intent(getContext(), AboutUsActivity.class);
        intent.putExtra(ARG_CURRENT_FRAGMENT, InfoGlobalFragment.POSITION_ABOUT_US);
        ((MainActivity) getActivity()).openActivity(intent, true);
        ((MainActivity) getActivity()).setOpenedOtherActivity(true);
    }

    @OnClick(R.id.global_info_partners_ic)
    void onPartnersClick() {
        Intent intent = new Intent(getContext(), AboutUsActivity.class);
        intent.putExtra(ARG_CURRENT_FRAGMENT, InfoGlobalFragment.POSITION_PARTNERS);
        ((MainActivity) getActivity()).openActivity(intent, true);
        ((MainActivity) getActivity()).setOpenedOtherActivity(true);
    }

    @OnClick(R.id.global_info_leadership_ic)
    void onLeaderShipClick() {
        Intent intent = new Intent(getContext(), AboutUsActivity.class);
        intent.putExtra(ARG_CURRENT_FRAGMENT, InfoGlobalFragment.POSITION_LEADERSHIP);
        ((MainActivity) getActivity()).openActivity(intent, true);
        ((MainActivity) getActivity()).setOpenedOtherActivity(true);
    }

    @OnClick(R.id.global_info_contact_ic)
    void onContactClick() {
        Intent intent = new Intent(getContext(), AboutUsActivity.class);
        intent.putExtra(ARG_CURRENT_FRAGMENT, InfoGlobalFragment.POSITION_CONTACT_US);
        ((MainActivity) getActivity()).openActivity(intent, true);
        ((MainActivity) getActivity()).setOpenedOtherActivity(true);
    }

    private void openChannelGlobalActivity(int artistListPosition) {
        Intent intent = new Intent(getActivity(), ChannelGlobalActivity.class);
        // With no artists loaded, the channel activity opens with no channel extras at all.
        if (getPresenter().getArtistModels() != null && !getPresenter().getArtistModels().isEmpty()) {
            ArtistModel artistModel = getPresenter().getArtistModels().get(0);
            // An out-of-range position falls back to the first artist. For example, with 3
            // artists, position 2 picks index 2, but position 5 picks index 0.
            if (getPresenter().getArtistModels().size() > artistListPosition) {
                artistModel = getPresenter().getArtistModels().get(artistListPosition);
            }
            intent.putExtra("channelId", artistModel.getChannelModel().getId());
            intent.putExtra("channelName", artistModel.getChannelModel().getName());
            intent.putExtra("platformId", artistModel.getChannelModel().getPlatformId());
        }
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity) getActivity()).setOpenedOtherActivity(true);
    }

    protected void setupViewPager(ViewPager viewPager) {
        // The offscreen limit keeps up to 10 neighbouring pages alive instead of letting the pager
        // destroy them.
        viewPager.setOffscreenPageLimit(10);
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Tabs are added before setAdapter, so the adapter's count is final when the pager first
        // queries it.
        addTabs();
        viewPager.setAdapter(mAdapter);
        // Index 0 is passed because addTabs adds exactly one tab for either known key. This sets
        // the back label to that tab's title.
        onTabSwitch(0);
    }

    protected void addTabs() {
        switch (mKeyForFragment) {
            case KEY_TERM_OF_USE:
                TermOfUseFragment termOfUseFragment = new TermOfUseFragment();
                // Registering this fragment as the swipe listener is what lets swipes on the page
                // call increasePlayer and decreasePlayer.
                termOfUseFragment.setSwipeForResizePlayerListener(this);
                mAdapter.addTab(termOfUseFragment,
                        getString(R.string.term_of_use_toolbar_title));
                break;
            case KEY_PRIVACY_POLICY:
                PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
                privacyPolicyFragment.setSwipeForResizePlayerListener(this);
                mAdapter.addTab(privacyPolicyFragment,
                        getString(R.string.privacy_policy_toolbar_title));
                break;
        }
    }

    @Override
    public void onResumeFromBackStack() {
        super.onResumeFromBackStack();
        // The transmit view is hidden and the search state refreshed before playback resumes when
        // this fragment comes back to the top.
        mTransmitView.setVisibility(View.INVISIBLE);
        showHideSearch();
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.playPlayerAfterResume();
        }
    }

    @Override
    public void onPauseInBackStack() {
        if (mPlayerSwipeModule != null) {
            // The player is paused when another fragment covers this one, and it is resumed in
            // onResumeFromBackStack.
            mPlayerSwipeModule.pausePlayer();
        }
    }

    @OnClick(R.id.info_tv_back)
    void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void onTabSwitch(int currentType) {
        // currentType is used as a page index. The back label shows that page's title, and a
        // position past the added tabs throws.
        mBackText.setText(mAdapter.getPageTitle(currentType));
    }

    @Override
    public void artistsLoaded(List<ArtistModel> artistModelList) {
        if (mPlayerSwipeModule == null) {
            return;
        }
        mPlayerSwipeModule.getPresenter().setArtistModels(artistModelList);
        // The video list is built in the same order as the artist list, so index i refers to the
        // same artist in both. Playback starts at index 0.
        mPlayerSwipeModule.getPresenter().setVideosModels(getVideosFromArtists(artistModelList), 0);
    }

    private List<VideoInfoModel> getVideosFromArtists(List<ArtistModel> artistModelList) {
        List<VideoInfoModel> videoInfoModels = new ArrayList<>();
        // A null or empty artist list gives Collections.emptyList(), which is immutable. Otherwise
        // there is one entry per artist, and a null video is added as null.
        if (artistModelList != null && !artistModelList.isEmpty()) {
            for (ArtistModel artistModel : artistModelList) {
                videoInfoModels.add(artistModel.getVideo());
            }
        } else {
            videoInfoModels = Collections.emptyList();
        }
        return videoInfoModels;
    }

    /**
     * This adapter holds two parallel lists that addTab keeps at the same length.
     * FragmentPagerAdapter calls getItem only when the fragment manager does not already hold a
     * fragment for that position, so tabs must be added before the adapter is attached.
     */
    protected class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<BaseFragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public BaseFragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addTab(BaseFragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // This throws IndexOutOfBoundsException for a position with no added tab.
            return mFragmentTitleList.get(position);
        }
    }
}
