/*
 * Shows one channel as two swipeable pages, series at index 0 and videos at index 1, with two
 * TabViews kept in step with the ViewPager and an optional player child fragment that animates
 * between two heights. initActions selects the video page, builds the pager, sets the title, finds
 * the player and asks the presenter for the channel's videos using the platformId and channelId
 * arguments. Tab clicks and page swipes both go through onTabSwitchNoOpen, which updates the tab
 * views and currentPosition. The presenter's videosLoaded callback passes the video IDs on to the
 * player's presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.channel;

import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.logic.listeners.SwipeForResizePlayerListener;
import com.dorrinia.bigmachinetv.logic.presentor.player.PlayerSwipeModulePresentor;
import com.dorrinia.bigmachinetv.logic.presentor.search.SearchGlobalPresenter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.presentation.mvpviews.SearchGlobalMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.presentation.views.TabView;
import com.dorrinia.bigmachinetv.utils.ResizeHeightAnimation;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelGlobalFragment extends BaseFragment<SearchGlobalMvpView, SearchGlobalPresenter> implements SearchGlobalMvpView, SwipeForResizePlayerListener {

    /**
     * Page index treated as selected: 0 for series, 1 for video. It is set to 1 in initActions and
     * otherwise only through updatePosition.
     */
    protected int currentPosition = 0;

    @BindView(R.id.viewpager)
    protected ViewPager viewPager;
    @BindView(R.id.tabSeries)
    protected TabView tabSeries;
    @BindView(R.id.tabVideo)
    protected TabView tabVideo;
    @BindView(R.id.txtBackSearch)
    protected TextView txtBackSearch;
    @BindView(R.id.view_transmit)
    protected View mTransmitView;

    /**
     * These three views are bound optionally and stay null when the layout lacks them, which is
     * why the player methods check for null.
     */
    @Nullable @BindView(R.id.player_cl_root)
    protected CoordinatorLayout mCoordinatorLayout;
    @Nullable @BindView(R.id.container_player_fragment)
    protected View mPlayerContainer;
    @Nullable @BindView(R.id.under_player_content)
    protected RelativeLayout mContent;

    protected PlayerSwipeModule mPlayerSwipeModule;
    protected ChannelGlobalFragment.ViewPagerAdapter adapter;

    public PlayerSwipeModule getPlayerSwipeModule() {
        return mPlayerSwipeModule;
    }

    @Override
    public void increasePlayer() {
        if (mPlayerContainer == null) {
            return;
        }
        // Animates from the container's current layout-params height up to
        // player_module_max_height; decreasePlayer follows the same path toward the min height.
        ResizeHeightAnimation resizeHeightAnimation = new ResizeHeightAnimation(mPlayerContainer, mPlayerContainer.getLayoutParams ().height,
                getContext().getResources().getDimension(R.dimen.player_module_max_height));
        mPlayerContainer.startAnimation(resizeHeightAnimation);
    }

    @Override
    public void decreasePlayer() {
        if (mPlayerContainer == null) {
            return;
        }
        ResizeHeightAnimation resizeHeightAnimation = new ResizeHeightAnimation(mPlayerContainer, mPlayerContainer.getLayoutParams ().height,
                getContext().getResources().getDimension(R.dimen.player_module_min_height));
        mPlayerContainer.startAnimation(resizeHeightAnimation);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void initActions() {
        // Set before setupViewPager, which calls onTabSwitch(currentPosition), so the pager opens
        // on the video page.
        currentPosition = 1;
        setupViewPager(viewPager);
        initTitle();
        // May be null when the layout has no player_artist fragment, so each later use checks it.
        mPlayerSwipeModule = (PlayerSwipeModule) getChildFragmentManager().findFragmentById(R.id.player_artist);
        if (getArguments() != null) {
            // Missing IDs default to 0. The reply arrives in videosLoaded, which uses the
            // mPlayerSwipeModule already looked up above.
            getPresenter().loadVideosForPlayer(getArguments().getInt("platformId", 0),
                    getArguments().getInt("channelId", 0));
        }
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.setExternalContent(mContent);
            mPlayerSwipeModule.setPlayerContainer(mPlayerContainer);
            mPlayerSwipeModule.getPresenter().setShowAds(true);
            mPlayerSwipeModule.getPresenter().setHandleTapAndSetToFullScreen(false);
            mPlayerSwipeModule.getPresenter().setSendRequestVideoView(true);
        }
    }

    @Override
    public void onPauseInBackStack() {
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.onPauseInBackStack();
        }
    }

    /**
     * Shared by both TabViews through initTabs. A click goes through onTabSwitch, so unlike a
     * swipe it also moves the pager.
     */
    protected final TabView.ClickListener listenerTab = new TabView.ClickListener() {
        @Override
        public void onClick(int pos) {
            onTabSwitch(pos);
        }
    };

    protected void initTitle() {
        if (getArguments() != null) {
            txtBackSearch.setVisibility(View.VISIBLE);
            // Without arguments the back label keeps its layout visibility and text; with
            // arguments it shows channelName, or "Channel" if that key is absent.
            txtBackSearch.setText(getArguments().getString("channelName", "Channel"));
        }
    }

    @Override
    public void initToolbar(final CustomToolBar toolBar) {
        super.initToolbar(toolBar);
        mToolbar.setTitleText(R.string.main_title_text);
        initSearchListener();
    }

    protected void initSearchListener() {
        mNavigationHandler.setListenerSearch(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClicked();
            }
        });
    }

    private void onSearchClicked() {
        // Runs the open animation on mTransmitView from its right edge at y 0, and tells the
        // presenter about the search tap only once the animation finishes.
        StaticUtils.showMaterialOpenAnimation(mTransmitView.getRight(), 0,
                mTransmitView, new StaticUtils.OnMaterialOpenFinished() {
                    @Override
                    public void onFinishedAnimation() {
                        getPresenter().clickTouchSearchMenu();
                    }
                });
    }

    @Override
    protected void showHideSearch() {
        if (mNavigationHandler != null) {
            mNavigationHandler.showHideSearch(true);
        }
    }

    @Override
    public void onResumeFromBackStack() {
        super.onResumeFromBackStack();
        // Reset on each return because onSearchClicked animates this view, so it is hidden again
        // when the user comes back.
        mTransmitView.setVisibility(View.INVISIBLE);
        showHideSearch();
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.playPlayerAfterResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mTransmitView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTabSwitch(int pos) {
        // Syncs the tabs and currentPosition first, then moves the pager there; pos can be a page
        // index or one of the two tab string IDs.
        onTabSwitchNoOpen(pos);
        viewPager.setCurrentItem(currentPosition);
    }

    protected void onTabSwitchNoOpen(int pos) {
        // An unknown pos, say 5, leaves both tabs unselected, while updatePosition still maps it
        // to 0, the series page.
        boolean isSeries = (pos == 0 || pos == R.string.search_all_series);
        tabSeries.updateStatusView(isSeries);

        boolean isVideo = (pos == 1 || pos == R.string.search_all_video);
        tabVideo.updateStatusView(isVideo);

        updatePosition(pos);
    }

    protected void updatePosition(int pos) {
        // Only 1 or R.string.search_all_video select the video page; every other value, including
        // both series codes, yields 0.
        switch (pos) {
            case 1:
            case R.string.search_all_video:
                currentPosition = 1;
                break;
            default:
                currentPosition = 0;
                break;
        }
    }

    protected void setupViewPager(ViewPager viewPager) {
        // A limit of 10 is above the two pages added, so both pages stay created while switching.
        viewPager.setOffscreenPageLimit(10);
        // The adapter must exist before addTabs and must hold its tabs before setAdapter, because
        // the pager reads its count when it is attached.
        adapter = new ChannelGlobalFragment.ViewPagerAdapter(getChildFragmentManager());
        addTabs();
        viewPager.setAdapter(adapter);
        initTabs();
        onTabSwitch(currentPosition);

        viewPagerListener();
    }

    protected void viewPagerListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // Uses the no-open variant because the pager is already on this page, so
                // setCurrentItem is not called again from here.
                onTabSwitchNoOpen(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    protected void addTabs() {
        // The order of adding fixes the page indexes, with series at 0 and video at 1, matching
        // updatePosition. Both pages share this fragment's arguments and report resize swipes back
        // to it.
        ChannelSeriesFragment channelSeriesFragment = new ChannelSeriesFragment();
        channelSeriesFragment.setArguments(getArguments());
        channelSeriesFragment.setSwipeForResizePlayerListener(this);
        adapter.addTab(channelSeriesFragment, getString(R.string.search_all_series));

        ChannelVideoFragment channelVideoFragment = new ChannelVideoFragment();
        channelVideoFragment.setArguments(getArguments());
        channelVideoFragment.setSwipeForResizePlayerListener(this);
        adapter.addTab(channelVideoFragment, getString(R.string.search_all_video));
    }

    protected void initTabs() {
        tabSeries.updateView(R.string.search_all_series, false, listenerTab);
        tabSeries.updBg();

        tabVideo.updateView(R.string.search_all_video, false, listenerTab);
        tabVideo.updBg();
    }


    @Override
    public SearchGlobalPresenter createPresenter() {
        // The host activity must be a BaseFragmentNavigatorActivity, or this cast throws.
        return new SearchGlobalPresenter((BaseFragmentNavigatorActivity) getActivity());
    }

    @OnClick(R.id.txtBackSearch)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void artistsLoaded(List<ArtistModel> artistModels) {

    }

    @Override
    public void videosLoaded(List<VideoModel> videoModels) {
        if (mPlayerSwipeModule != null) {
            // Only the IDs go to the player presenter. Without a player module the loaded list is
            // dropped.
            mPlayerSwipeModule.getPresenter().setVideoIds(getIdsFromVideos(videoModels));
        }
    }

    @Override
    public void showPlatformsFragment() {

    }

    private List<Integer> getIdsFromVideos(List<VideoModel> videoModels) {
        List<Integer> videoIds;
        // Null input gives Collections' unmodifiable empty list. Otherwise the IDs keep the input
        // order and duplicates are kept.
        if (videoModels == null) {
            videoIds = Collections.emptyList();
        } else  {
            videoIds = new ArrayList<>();
            for (VideoModel videoModel : videoModels) {
                videoIds.add(videoModel.getId());
            }
        }
        return videoIds;
    }

    /**
     * Holds prebuilt fragments and their titles in two parallel lists indexed by page.
     * FragmentPagerAdapter calls getItem only for pages not already added to the child fragment
     * manager.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<BaseFragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public BaseFragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Tabs added after setAdapter are not shown until notifyDataSetChanged is called, so
         * setupViewPager adds them first.
         */
        public void addTab(BaseFragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
