/*
 * Shows six info pages (about us, partners, leadership, contact us, terms of use, privacy policy)
 * in a ViewPager beneath a player module that plays artist videos. initActions builds the pages
 * and opens the one named by ARG_CURRENT_FRAGMENT. It then finds the player child fragment, asks
 * the presenter for artists and configures the player, and artistsLoaded later passes the artists
 * and their videos to it. Event-bus events call onTabSwitch directly, while icon taps go through
 * the presenter. Swipes inside each page call increasePlayer or decreasePlayer to resize the
 * player container, and a tap on the full-screen player opens that artist's channel in
 * ChannelGlobalActivity.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.info;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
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
import com.dorrinia.bigmachinetv.presentation.activities.ChannelGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.AboutUsFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.ContactUsFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.LeaderSheepFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PartnersFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PrivacyPolicyFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.TermOfUseFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.presentation.mvpviews.GlobalInfoMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.utils.ResizeHeightAnimation;
import com.dorrinia.bigmachinetv.utils.StaticUtils;
import com.dorrinia.bigmachinetv.utils.events.ChangeInfoScreenEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class InfoGlobalFragment extends BaseFragment<GlobalInfoMvpView, GlobalInfoPresentor> implements GlobalInfoMvpView, SwipeForResizePlayerListener {
    /**
     * Bundle key holding the index of the first page to show; setupViewPager reads it as an int,
     * giving 0 when the key is absent.
     */
    public static final String ARG_CURRENT_FRAGMENT = "currentFragment";

    /**
     * Page indexes that must match the order in which addTabs adds the pages, because onTabSwitch
     * passes them straight to the pager and to the title list.
     */
    public static final int POSITION_ABOUT_US = 0;
    public static final int POSITION_PARTNERS = 1;
    public static final int POSITION_LEADERSHIP = 2;
    public static final int POSITION_CONTACT_US = 3;
    public static final int POSITION_TERMS_OF_USE = 4;
    public static final int POSITION_PRIVACY_POLICY = 5;

    @BindView(R.id.info_tv_back)
    TextView mBackText;
    @BindView(R.id.global_info_about_ic)
    ImageView mAboutUsImage;
    @BindView(R.id.global_info_partners_ic)
    ImageView mPartnersImage;
    @BindView(R.id.global_info_leadership_ic)
    ImageView mLeaderShipImage;
    @BindView(R.id.global_info_contact_ic)
    ImageView mContactImage;
    /**
     * Optional in the layout; increasePlayer and decreasePlayer check it for null, and initActions
     * passes it to the player as it is.
     */
    @Nullable
    @BindView(R.id.container_player_fragment)
    View mPlayerContainer;
    @Nullable
    @BindView(R.id.under_player_content)
    RelativeLayout mContent;

    /**
     * Target of the search opening animation; onResumeFromBackStack hides it again.
     */
    @BindView(R.id.view_transmit)
    View mTransmitView;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Looked up in initActions from the child fragment manager; it stays null when the layout has
     * no R.id.player_artist fragment, and every use here checks for that.
     */
    protected PlayerSwipeModule mPlayerSwipeModule;
    protected ViewPagerAdapter mAdapter;

    public PlayerSwipeModule getPlayerSwipeModule() {
        return mPlayerSwipeModule;
    }

    /**
     * Builds a ResizeHeightAnimation from the container's current layout height and the
     * player_module_max_height dimension; nothing happens when the layout has no player container.
     */
    @Override
    public void increasePlayer() {
        if (mPlayerContainer != null) {
            ResizeHeightAnimation animation = new ResizeHeightAnimation(
                    mPlayerContainer,
                    mPlayerContainer.getLayoutParams().height,
                    getContext().getResources().getDimension(R.dimen.player_module_max_height)
            );
            mPlayerContainer.startAnimation(animation);
        }
    }

    /**
     * Same as increasePlayer but uses the player_module_min_height dimension.
     */
    @Override
    public void decreasePlayer() {
        if (mPlayerContainer != null) {

            ResizeHeightAnimation animation = new ResizeHeightAnimation(
                    mPlayerContainer,
                    mPlayerContainer.getLayoutParams().height,
                    getContext().getResources().getDimension(R.dimen.player_module_min_height)
            );
            mPlayerContainer.startAnimation(animation);
        }
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        // Search taps on the toolbar go through this fragment's animation before reaching the
        // presenter.
        mNavigationHandler.setListenerSearch(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoGlobalFragment.this.onSearchClicked();
            }
        });
    }

    private void onSearchClicked() {
        // The presenter's search menu is opened only after the animation from the transmit view's
        // right edge has finished.
        StaticUtils.showMaterialOpenAnimation(mTransmitView.getRight(),
                0, mTransmitView, new StaticUtils.OnMaterialOpenFinished() {
                    @Override
                    public void onFinishedAnimation() {
                        getPresenter().clickTouchSearchMenu();
                    }
                });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_global_info;
    }

    @Override
    public GlobalInfoPresentor createPresenter() {
        return new GlobalInfoPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    protected void initActions() {

        // The pager is set up first because setupViewPager ends in onTabSwitch, which needs
        // mAdapter and its titles.
        setupViewPager(mViewPager);

        // The player is a child fragment declared in the layout, so it is found here rather than
        // created.
        mPlayerSwipeModule =
                (PlayerSwipeModule) getChildFragmentManager().findFragmentById(R.id.player_artist);
        // Artists are requested even when there is no player; artistsLoaded then ignores them.
        getPresenter().loadArtists();
        if (mPlayerSwipeModule != null) {
            // The player gets the content area below it and its container, either of which may be
            // null. Ads are turned off, a tap switches to full screen, and artist data is shown.
            mPlayerSwipeModule.setExternalContent(mContent);
            mPlayerSwipeModule.setPlayerContainer(mPlayerContainer);
            mPlayerSwipeModule.getPresenter().setShowAds(false);
            mPlayerSwipeModule.getPresenter().setHandleTapAndSetToFullScreen(
                    true
            );
            mPlayerSwipeModule.getPresenter().setShowArtistData(true);
            // A tap in full screen leaves full screen, forces portrait and opens the channel of
            // the artist at the tapped position.
            mPlayerSwipeModule.getPresenter().setOnTapPlayerListener(new PlayerSwipeModulePresentor.OnTapPlayerListener() {
                @Override
                public void onTapFromFullScreen(int position) {
                    InfoGlobalFragment.this.mPlayerSwipeModule.getPresenter().setFullScreen(false);
                    InfoGlobalFragment.this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    InfoGlobalFragment.this.openChannelGlobalActivity(position);
                }
            });
        }
    }

    private void openChannelGlobalActivity(int artistListPosition) {
        Intent result = new Intent(getActivity(), ChannelGlobalActivity.class);

        // With a null or empty artist list the activity still opens, but the intent carries no
        // channel extras.
        if (getPresenter().getArtistModels() != null && !getPresenter().getArtistModels().isEmpty()) {
            // Falls back to the first artist when the position is out of range
            ArtistModel model = getPresenter().getArtistModels().get(0);
            // For example, with three artists, position 5 keeps artist 0 and position 2 takes
            // artist 2.
            if (getPresenter().getArtistModels().size() > artistListPosition) {
                model = getPresenter().getArtistModels().get(artistListPosition);
            }
            // These keys are the same strings as BaseChannelFragment's ARG_CHANNEL_ID,
            // ARG_CHANNEL_NAME and ARG_PLATFORM_ID, so the opened screen can read them with those
            // constants.
            result.putExtra("channelId", model.getChannelModel().getId());
            result.putExtra("channelName", model.getChannelModel().getName());
            result.putExtra("platformId", model.getChannelModel().getPlatformId());
        }
        // The host is then cast to MainActivity, so this path needs a MainActivity host.
        mNavigationHandler.openActivity(result, true);
        ((MainActivity) getActivity()).setOpenedOtherActivity(true);
    }

    protected void setupViewPager(ViewPager viewPager) {

        // A limit of 10 is above the six pages, so all pages stay attached while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(10);
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Pages are added before setAdapter so the pager sees the full count when it is attached.
        addTabs();
        viewPager.setAdapter(mAdapter);

        int firsPosition = 0;
        if (getArguments() != null) {
            // A missing key gives 0, the about-us page.
            firsPosition = getArguments().getInt(ARG_CURRENT_FRAGMENT);
        }
        onTabSwitch(firsPosition);
    }

    protected void addTabs() {

        // The order of adding fixes each page's index, from about us at 0 to privacy policy at 5,
        // matching the POSITION_ constants. Each page gets this fragment as its swipe listener, so
        // swipes inside it resize the player.
        AboutUsFragment aboutUsFragment = new AboutUsFragment();
        aboutUsFragment.setSwipeForResizePlayerListener(this);
        mAdapter.addTab(aboutUsFragment, getString(R.string.about_us_toolbar_title));
        PartnersFragment partnersFragment = new PartnersFragment();
        partnersFragment.setSwipeForResizePlayerListener(this);
        mAdapter.addTab(partnersFragment, getString(R.string.partners_toolbar_title));
        LeaderSheepFragment leadershipFragment = new LeaderSheepFragment();
        leadershipFragment.setSwipeForResizePlayerListener(this);
        mAdapter.addTab(leadershipFragment, getString(R.string.leadersheep));
        ContactUsFragment contactUsFragment = new ContactUsFragment();
        contactUsFragment.setSwipeForResizePlayerListener(this);
        mAdapter.addTab(contactUsFragment, getString(R.string.contact_us_toolbar_title));
        TermOfUseFragment termOfUseFragment = new TermOfUseFragment();
        termOfUseFragment.setSwipeForResizePlayerListener(this);
        mAdapter.addTab(termOfUseFragment, getString(R.string.term_of_use_toolbar_title));
        PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
        privacyPolicyFragment.setSwipeForResizePlayerListener(this);
        mAdapter.addTab(privacyPolicyFragment, getString(R.string.privacy_policy_toolbar_title));
    }

    @Override
    public void onResumeFromBackStack() {
        // On return the transmit view is hidden, search visibility is refreshed and the player
        // resumes, pairing with onPauseInBackStack, which pauses it.
        super.onResumeFromBackStack();
        mTransmitView.setVisibility(View.INVISIBLE);
        showHideSearch();
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.playPlayerAfterResume();
        }
    }

    @Override
    public void onPauseInBackStack() {
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.pausePlayer();
        }
    }

    /**
     * The back text closes through the activity's back handling rather than moving between pages.
     */
    @OnClick(R.id.info_tv_back)
    void onBack() {
        getActivity().onBackPressed();
    }

    /**
     * Icon taps only tell the presenter the chosen index; the page is not switched here.
     */
    @OnClick(R.id.global_info_about_ic)
    void onAboutClick() {
        getPresenter().setCurrentFragment(POSITION_ABOUT_US);
    }

    @OnClick(R.id.global_info_partners_ic)
    void onPartnersClick() {
        getPresenter().setCurrentFragment(POSITION_PARTNERS);
    }

    @OnClick(R.id.global_info_leadership_ic)
    void onLeaderShipClick() {
        getPresenter().setCurrentFragment(POSITION_LEADERSHIP);
    }

    @OnClick(R.id.global_info_contact_ic)
    void onContactClick() {
        getPresenter().setCurrentFragment(POSITION_CONTACT_US);
    }

    /**
     * All four icons are shown, then the current page's icon is hidden. Terms of use and privacy
     * policy have no icon, so for them all four stay visible. For example, position 1 hides the
     * partners icon, moves the pager to page 1 and puts the partners title in the back text.
     */
    @Override
    public void onTabSwitch(int currentFragmentPosition) {

        mAboutUsImage.setVisibility(View.VISIBLE);
        mPartnersImage.setVisibility(View.VISIBLE);
        mLeaderShipImage.setVisibility(View.VISIBLE);
        mContactImage.setVisibility(View.VISIBLE);

        switch (currentFragmentPosition) {
            case POSITION_ABOUT_US:
                mAboutUsImage.setVisibility(View.GONE);
                break;
            case POSITION_PARTNERS:
                mPartnersImage.setVisibility(View.GONE);
                break;
            case POSITION_LEADERSHIP:
                mLeaderShipImage.setVisibility(View.GONE);
                break;
            case POSITION_CONTACT_US:
                mContactImage.setVisibility(View.GONE);
                break;
        }

        mViewPager.setCurrentItem(currentFragmentPosition);
        // getPageTitle reads the title list, so the index must be one that addTabs filled.
        mBackText.setText(mAdapter.getPageTitle(currentFragmentPosition));
    }

    @Override
    public void artistsLoaded(List<ArtistModel> artistModelList) {
        // Without a player the loaded artists are dropped.
        if (mPlayerSwipeModule == null) {
            return;
        }
        mPlayerSwipeModule.getPresenter().setArtistModels(artistModelList);
        // The video list holds one entry per artist in the same order, so index i in either list
        // refers to the same artist.
        mPlayerSwipeModule.getPresenter().setVideosModels(getVideosFromArtists(artistModelList), 0);
    }

    /**
     * Maps each screen named by the event to its page index; any screen not listed leaves the page
     * unchanged.
     */
    @Subscribe
    public void onEvent(ChangeInfoScreenEvent anyEvent) {
        switch (anyEvent.getInfoScreen()) {
            case TERMS_OF_USE:
                onTabSwitch(POSITION_TERMS_OF_USE);
                break;
            case PRIVACY_POLICY:
                onTabSwitch(POSITION_PRIVACY_POLICY);
                break;
            case ABOUT_US:
                onTabSwitch(POSITION_ABOUT_US);
                break;
            case LEADERSHIP:
                onTabSwitch(POSITION_LEADERSHIP);
                break;
            case PARTNERS:
                onTabSwitch(POSITION_PARTNERS);
                break;
            case CONTACT_US:
                onTabSwitch(POSITION_CONTACT_US);
                break;
        }
    }

    /**
     * Collects each artist's video in list order, adding a null video as null. A null or empty
     * list returns Collections.emptyList(), which cannot be modified.
     */
    private List<VideoInfoModel> getVideosFromArtists(List<ArtistModel> artistModelList) {
        List<VideoInfoModel> videoInfoModels = new ArrayList<>();
        if (artistModelList != null && !artistModelList.isEmpty()) {
            for (ArtistModel model : artistModelList) {
                videoInfoModels.add(model.getVideo());
            }
        } else {
            videoInfoModels = Collections.emptyList();
        }
        return videoInfoModels;
    }

    /**
     * Keeps pages and titles in two parallel lists. addTab appends to both, so index i in each
     * refers to the same page, and an index with no page throws IndexOutOfBoundsException.
     */
    protected class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<BaseFragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the instance added in addTabs; FragmentPagerAdapter calls this only when its
         * fragment manager has no fragment for that position yet.
         */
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
            return mFragmentTitleList.get(position);
        }
    }
}
