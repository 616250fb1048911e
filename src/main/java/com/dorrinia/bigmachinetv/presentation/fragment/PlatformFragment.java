/*
 * Builds a tabbed platform screen: a ViewPager with three or four pages, a TabLayout kept in step
 * with it, a toolbar menu and an embedded swipe player fragment. initActions reads the show_albums
 * flag first, because the page count it sets decides both the adapter's getCount and which tabs
 * get titles. The inner adapter creates each page fragment on demand, caches it by position and
 * drops that cache entry when the pager destroys the page. Back-stack callbacks pause and resume
 * the player, and a settings-loaded event refreshes the toolbar title.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.PlatformPresentor;
import com.dorrinia.bigmachinetv.logic.presentor.player.PlayerSwipeModulePresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseDrawerMenuFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.channelfragment.PlatformContentChannelFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.listchannels.ContentListChannelsFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment.PlatformContentSeriesFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PlatformMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.PlatformSettings;
import com.dorrinia.bigmachinetv.utils.events.PlatformSettingsLoadedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PlatformFragment extends BaseDrawerMenuFragment<PlatformMvpView, PlatformPresentor> implements PlatformMvpView {

    /**
     * Page positions. When albums are hidden, position 2 shows the channels list and position 3 is
     * never reached.
     */
    private static final int POSITION_CONTENT = 0;
    private static final int POSITION_SERIES = 1;
    private static final int POSITION_ALBUMS = 2;
    private static final int POSITION_CHANNELS = 3;
    /**
     * Read from resources in initActions. The adapter also uses it when it builds position 2.
     */
    private boolean mShowAlbums;
    PlayerSwipeModule mPlayerSwipeModule;
    @BindView(R.id.channels_vp)
    ViewPager mViewPager;
    @BindView(R.id.channels_tl_titles)
    TabLayout mTabLayout;
    @BindView(R.id.view_transmit)
    View mTransmitView;
    @BindView(R.id.player_cl_root)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.channels_content)
    View mContent;
    @BindView(R.id.container_player_fragment)
    View mPlayerContainer;
    @BindView(R.id.channels_menu)
    Toolbar mMenuBar;

    /**
     * Starts at 4 and is reduced to 3 in initActions when albums are hidden. getCount returns this
     * value.
     */
    private int mCountPages = 4;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_channels;
    }

    /**
     * Runs when this fragment goes into the back stack. It pauses the player only if the player
     * fragment was found in initActions, and it pairs with onResumeFromBackStack.
     */
    @Override
    public void onPauseInBackStack() {
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.pausePlayer();
        }
    }

    /**
     * Delegates to the navigation handler with true, and does nothing while that handler is null.
     */
    @Override
    protected void showHideSearch() {
        if (mNavigationHandler != null)
            mNavigationHandler.showHideSearch(true);
    }

    /**
     * EventBus delivers PlatformSettingsLoadedEvent here. The title is read again from
     * PlatformSettings, and the event object itself is not used.
     */
    @Subscribe
    public void onEvent(PlatformSettingsLoadedEvent event) {
        mToolbar.setTitleText(PlatformSettings.getPlatformName(getContext()));
    }

    @Override
    protected void initActions() {
        // The flag must be known before the adapter is created, because getCount reads
        // mCountPages. For example, a false flag turns 4 pages into 3.
        mShowAlbums = getContext().getResources().getBoolean(R.bool.show_albums);
        if (!mShowAlbums) {
            mCountPages--;
        }
        ScreenSlidePagerAdapter mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 10 is more than any possible page count here, so once pages are created they
        // all stay attached while swiping instead of being destroyed and rebuilt.
        mViewPager.setOffscreenPageLimit(10);
        // Titles are set by index on tabs that already exist. With albums hidden, only indexes 0
        // to 2 are titled, and index 2 gets the channels title.
        mTabLayout.getTabAt(POSITION_CONTENT).setText(R.string.platform_tab_content);
        mTabLayout.getTabAt(POSITION_SERIES).setText(R.string.platform_tab_series);
        if (!mShowAlbums) {
            mTabLayout.getTabAt(POSITION_ALBUMS).setText(R.string.platform_tab_channels);
        } else {
            mTabLayout.getTabAt(POSITION_ALBUMS).setText(R.string.platform_tab_albums);
            mTabLayout.getTabAt(POSITION_CHANNELS).setText(R.string.platform_tab_channels);
        }
        // These two listeners keep tabs and pager in step in both directions: a tab tap moves the
        // pager, and a swipe moves the tab indicator.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // The platform menu (schedule) sits in the screen's own bar, above the tabs.
        mMenuBar.inflateMenu(R.menu.menu_platform);
        // Clicks on menu items come back to onMenuItemClick below.
        mMenuBar.setOnMenuItemClickListener(this);
        // The player is a child fragment found by its id and may be absent, so every player call
        // in this class is guarded against null.
        mPlayerSwipeModule = (PlayerSwipeModule) getChildFragmentManager().findFragmentById(R.id.player);
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.setExternalContent(mContent);
            mPlayerSwipeModule.setPlayerContainer(mPlayerContainer);
            // The embedded player is set to show no ads and not to switch to full screen on tap.
            mPlayerSwipeModule.getPresenter().setShowAds(false);
            mPlayerSwipeModule.getPresenter().setHandleTapAndSetToFullScreen(false);
            // A fixed list of four video ids is handed to the player presenter.
            List<Integer> mVideoIds = new ArrayList<>();
            mVideoIds.add(20601);
            mVideoIds.add(20257);
            mVideoIds.add(20225);
            mVideoIds.add(20241);
            mPlayerSwipeModule.getPresenter().setVideoIds(mVideoIds);
        }
    }

    /**
     * Only the schedule item is handled. It is forwarded to the presenter and reported as
     * consumed, while any other item returns false so it can be handled elsewhere.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.platform_menu_schedule) {
            getPresenter().onMenuItemScheduleClicked();
            return true;
        }
        return false;
    }

    @Override
    public PlatformPresentor createPresenter() {
        return new PlatformPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void onResumeFromBackStack() {
        super.onResumeFromBackStack();
        mTransmitView.setVisibility(View.INVISIBLE);
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.playPlayerAfterResume();
        }
    }

    /**
     * Keeps one fragment per live position in fragmentMap. getItem reuses the stored fragment, and
     * destroyItem removes it so a later request builds a fresh one.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        private Map<Integer, BaseFragment> fragmentMap = new HashMap<>();

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentMap.containsKey(position)? fragmentMap.get(position) : handleItem(position);
        }

        /**
         * Picks the builder by position, and each builder stores its fragment in fragmentMap
         * itself. A fresh Bundle is made on every call, but only the series and albums builders
         * fill it.
         */
        private BaseFragment handleItem(int position) {
            BaseFragment fragment;
            Bundle bundle = new Bundle();
            switch (position) {
                case POSITION_CONTENT: {
                    fragment = handleContent(fragmentMap, position);
                    break;
                }
                case POSITION_SERIES: {
                    fragment = handleSeries(bundle, fragmentMap, position);
                    break;
                }
                case POSITION_ALBUMS: {
                    fragment = handleAlbums(bundle, fragmentMap, position, mShowAlbums);
                    break;
                }
                // Reached for position 3 when albums are shown, which gives the channels list.
                default: {
                    fragment = handleChannels(fragmentMap, position);
                }
            }
            return fragment;
        }

        private ContentListChannelsFragment handleChannels(Map<Integer, BaseFragment> fragmentMap, int position) {
            ContentListChannelsFragment listChannelsFragment = new ContentListChannelsFragment();
            fragmentMap.put(position, listChannelsFragment);
            return listChannelsFragment;
        }

        /**
         * Position 0 gets a PlatformContentSeriesFragment with no arguments.
         */
        private PlatformContentSeriesFragment handleContent(Map<Integer, BaseFragment> fragmentMap, int position) {
            PlatformContentSeriesFragment seriesFragment = new PlatformContentSeriesFragment();
            fragmentMap.put(position, seriesFragment);
            return seriesFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Removing the entry after the super call keeps the cache limited to the pages the
            // pager still holds.
            fragmentMap.remove(position);
        }

        @Override
        public int getCount() {
            return mCountPages;
        }

        /**
         * Position 1 gets a PlatformContentChannelFragment whose "contentType" argument is
         * Constants.VIDEO.
         */
        private PlatformContentChannelFragment handleSeries(Bundle bundle, Map<Integer, BaseFragment> fragmentMap, int position) {
            PlatformContentChannelFragment channelFragment = new PlatformContentChannelFragment();
            bundle.putInt("contentType", Constants.VIDEO);
            channelFragment.setArguments(bundle);
            fragmentMap.put(position, channelFragment);
            return channelFragment;
        }

        /**
         * With showAlbums false, position 2 reuses handleChannels and shows the channels list.
         * Otherwise it gets a PlatformContentChannelFragment with contentType Constants.AUDIO,
         * giving four pages: content, series, albums and channels.
         */
        private BaseFragment handleAlbums(Bundle bundle, Map<Integer, BaseFragment> fragmentMap, int position, boolean showAlbums) {
            BaseListFragment fragment;
            if (!showAlbums) {
                fragment = handleChannels(fragmentMap, position);
            } else {
                PlatformContentChannelFragment channelFragment = new PlatformContentChannelFragment();
                fragment = channelFragment;
                bundle.putInt("contentType", Constants.AUDIO);
                channelFragment.setArguments(bundle);
                fragmentMap.put(position, fragment);
            }
            return fragment;
        }
    }
}
