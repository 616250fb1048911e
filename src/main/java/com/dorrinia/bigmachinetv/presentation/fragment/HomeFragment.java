/*
 * Drives the home screen: it asks the presenter to check authentication, and the presenter's
 * callback decides whether the guest login/register row or the view-content button appears and
 * starts loading artists. When the artist list arrives it fills a horizontal RecyclerView and a
 * ViewPager whose adapter repeats the list endlessly, while a Handler advances the pager every few
 * seconds and pauses while the user drags. The screen runs fullscreen with the toolbar hidden.
 * Channel, register, content and background taps tell the presenter first and then restore the
 * toolbar and normal window mode. The visibility of the view-content button is handed to the
 * presenter with each channel click.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.responses.SettingsResponseModel;
import com.dorrinia.bigmachinetv.logic.presentor.HomeFragmentPresentor;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.HomeContentAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseDrawerMenuFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.HomeFragmentMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.presentation.views.SplashView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.MyOnPageChangeListener;
import com.dorrinia.bigmachinetv.utils.PlatformSettingsSingleton;
import com.dorrinia.bigmachinetv.utils.ViewPagerCustomDuration;
import com.dorrinia.bigmachinetv.utils.events.HomeScreenLogoEvent;
import com.dorrinia.bigmachinetv.utils.events.OnMasterPlatformClickedEvent;
import com.dorrinia.bigmachinetv.utils.events.OnPageStartClicked;
import com.dorrinia.bigmachinetv.utils.events.PlatformSettingsLoadedEvent;
import com.rd.PageIndicatorView;
import com.rd.animation.AnimationType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseDrawerMenuFragment<HomeFragmentMvpView, HomeFragmentPresentor> implements HomeFragmentMvpView {

    @BindView(R.id.home_ll_bottom_guest)
    protected LinearLayout mLoginRegisterLayout;
    @BindView(R.id.home_btn_view_content)
    protected Button mViewContentBtn;
    @BindView(R.id.home_recycler_view)
    protected RecyclerView mContentRecyclerView;
    @BindView(R.id.toolbar_right_element)
    ImageView mRightElement;
    @BindView(R.id.home_pb_loading)
    ProgressBar mProgressBar;
    @BindView(R.id.home_iv_logo)
    ImageView mHomeLogo;
    @BindView(R.id.view_transmit)
    View mTransmitView;

    /**
     * Backs the horizontal artist list. It is created in initAdapter and refilled by
     * updateHomeContent, and openChannelScreen(int) reads models from it by position.
     */
    private HomeContentAdapter mHomeContentAdapter;
    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.viewPager)
    ViewPagerCustomDuration viewPager;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    /**
     * Logo URL with any missing "http:" prefix added. getItem reads it when it builds a page, so
     * pages built before onLogoPathLoaded get whatever value it held then, possibly null.
     */
    private String mLogoPath;
    /**
     * Null until the first updateHomeContent, which is why onLogoPathLoaded checks it before
     * notifying.
     */
    private MyFragmentPagerAdapter mInfinityAdapter;

    /**
     * Handles a page's start tap posted on the EventBus; it does the same work as
     * positionListener.openChannelScreen.
     */
    @Subscribe
    public void onEvent(OnPageStartClicked event) {
        // mViewContentBtn is VISIBLE only after asUser and INVISIBLE in the guest and no-token
        // states, so this value tells the presenter which state the screen is in.
        getPresenter().onChannelClicked(event.getModel(), mViewContentBtn.getVisibility());
        showToolbar();
        if (getResources().getBoolean(R.bool.need_user_registration)) {
            showToolbar();
        }
    }

    /**
     * Passed to every SplashView built by createPageView, so tapping a splash page opens that
     * artist's channel.
     */
    private final SplashView.PositionListener positionListener = new SplashView.PositionListener() {
        @Override
        public void onItemClick(ArtistModel model) {
            openChannelScreen(model);
        }

        private void openChannelScreen(ArtistModel model) {
            getPresenter().onChannelClicked(model, mViewContentBtn.getVisibility());
            showToolbar();
            if (getResources().getBoolean(R.bool.need_user_registration)) {
                showToolbar();
            }
        }
    };

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home_screen_layout;
    }

    /**
     * Starts the home screen fullscreen with the toolbar hidden and the menu disabled. When the
     * need_user_registration flag is set, the in-layout toolbar row is removed as well.
     */
    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        hideToolbar();
        if (getResources().getBoolean(R.bool.need_user_registration)) {
            rlToolbar.setVisibility(View.GONE);
        }
        getPresenter().enableMenu(false);
    }

    /**
     * Reverses hideToolbar: the toolbar is shown again and the window switches from fullscreen to
     * forced non-fullscreen. Both flags change so that neither one overrides the other.
     */
    private void showToolbar() {
        mToolbar.setVisibility(View.VISIBLE);
        mNavigationHandler.showToolBar();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    private void hideToolbar() {
        mToolbar.setVisibility(View.GONE);
        mNavigationHandler.hideToolBar();

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * Coming back to this fragment puts it into its fullscreen, menu-less home state again,
     * because the click handlers showed the toolbar before leaving.
     */
    @Override
    public void onResumeFromBackStack() {
        super.onResumeFromBackStack();
        mTransmitView.setVisibility(View.INVISIBLE);
        getPresenter().enableMenu(false);
        hideToolbar();
    }


    /**
     * Restarts the auto-advance loop after each resume; onPause removes it, so the loop never runs
     * while the fragment is paused. This depends on handler already having been created by
     * initViewPager from initActions.
     */
    @Override
    public void onResume() {
        super.onResume();
        mTransmitView.setVisibility(View.INVISIBLE);
        handler.postDelayed(runnable, delay);
    }

    @Override
    protected void initActions() {
        YoYo.with(Techniques.FadeInUp).duration(1200).playOn(mHomeLogo);
        // Both entry controls stay hidden until the presenter answers checkAuthApp through asUser,
        // asAnonimUser or withoutToken.
        mLoginRegisterLayout.setVisibility(View.GONE);
        mViewContentBtn.setVisibility(View.INVISIBLE);
        presenter.checkAuthApp();
        initAdapter();
        initViewPager();
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    /**
     * Created in initViewPager; it schedules runnable on the thread that created it.
     */
    private Handler handler;
    private int delay = 3000; //milliseconds
    /**
     * Current pager position as the auto-advance loop sees it. onPageSelected keeps it in step
     * with manual swipes, so auto-advance continues from wherever the user left the pager.
     */
    private int page = 0;

    // Advances the pager automatically and reschedules itself
    Runnable runnable = new Runnable() {
        public void run() {
            // With no artist list yet, the loop stops without reposting itself. It starts again
            // only from onResume or a touch release.
            if (getPresenter().getContentArtists() == null) {
                handler.removeCallbacks(runnable);
            } else {
                // Wraps after size * 50 steps. With 4 artists, page climbs from its current value
                // to 200 and the next tick sets it to 0.
                if (getPresenter().getContentArtists().size() * 50 == page) {
                    page = 0;
                } else {
                    page++;
                }
                viewPager.setCurrentItem(page, true);
                handler.postDelayed(this, delay);
            }
        }
    };

    /**
     * Lets the MOVE branch cancel the loop only once per drag, even though many MOVE events
     * arrive.
     */
    private boolean isAutoScrolling = true;

    private void initViewPager() {
        handler = new Handler();

        // Keeps page and the dot indicator in step with every page change, whether it came from
        // auto-advance or from a swipe.
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.i(TAG, "onPageSelected: position: " + position);
                page = position;
                // Maps the endless position onto one dot per artist. With 4 artists, position 25
                // selects dot 1.
                pageIndicatorView.setSelection(position % getPresenter().getContentArtists().size());
            }
        });

        viewPager.setScrollDurationFactor(2);

        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touch handling only pauses and resumes auto-advance; the pager's own swiping is
                // left untouched.
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // The first drag movement cancels the pending advance so the pager does
                        // not jump while the finger is down.
                        if (isAutoScrolling) {
                            isAutoScrolling = false;
                            handler.removeCallbacks(runnable);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // On release the pending callback is removed before reposting, so exactly
                        // one advance is queued, a full delay later.
                        isAutoScrolling = true;
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, delay);
                        break;
                }

                // Returning false lets ViewPager still receive the event and perform the swipe.
                return false;
            }
        });
    }

    /**
     * Opens the channel for the artist at this index of the horizontal list.
     */
    private void openChannelScreen(int position) {
        getPresenter().onChannelClicked(mHomeContentAdapter.getModel(position), mViewContentBtn.getVisibility());
    }

    private void initAdapter() {
        mHomeContentAdapter = new HomeContentAdapter(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openChannelScreen(position);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        }, new ArrayList<>());
        RecyclerView.LayoutManager mLayoutManager;
        // A horizontal, non-reversed list, so the artists scroll sideways.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mContentRecyclerView.setLayoutManager(mLayoutManager);
        mContentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mContentRecyclerView.setAdapter(mHomeContentAdapter);
    }

    @Override
    public HomeFragmentPresentor createPresenter() {
        return new HomeFragmentPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @OnClick(R.id.home_btn_register)
    protected void onBtnRegisterClicked() {
        getPresenter().onRegisterClicked();
        showToolbar();
        if (getResources().getBoolean(R.bool.need_user_registration)) {
            showToolbar();
        }
    }

    /**
     * A tap on the background passes no artist model; the presenter decides what to do with a null
     * channel.
     */
    @OnClick(R.id.rlMain)
    protected void onBackgroundClicked() {
        getPresenter().onChannelClicked(null, mViewContentBtn.getVisibility());
        showToolbar();
    }

    /**
     * Bound to taps on the RecyclerView itself; it only posts OnMasterPlatformClickedEvent.UPDATE
     * for any subscriber.
     */
    @OnClick(R.id.home_recycler_view)
    protected void onOpenSearch() {
        EventBus.getDefault().post(OnMasterPlatformClickedEvent.UPDATE);
    }

    /**
     * Unlike showToolbar, this path shows the toolbar only when the registration flag is set, and
     * it leaves the window flags unchanged.
     */
    @OnClick(R.id.home_btn_login)
    protected void onBtnLoginClicked() {
        getPresenter().onLoginClicked();
        if (getResources().getBoolean(R.bool.need_user_registration)) {
            mToolbar.setVisibility(View.VISIBLE);
            mNavigationHandler.showToolBar();
        }
    }

    /**
     * The logo, the title and the view-content button all run this handler.
     */
    @OnClick({R.id.imgLogo, R.id.txtTitle, R.id.home_btn_view_content})
    protected void onViewContentClicked() {
        presenter.onContentClicked();
        showToolbar();
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
            if (getResources().getBoolean(R.bool.need_user_registration)) {
                showToolbar();
            }
        }
    }

    /**
     * Replaces the list contents instead of appending, stores the list in the presenter, then
     * rebuilds the pager from the same list.
     */
    @Override
    public void updateHomeContent(List<ArtistModel> contentData) {
        mHomeContentAdapter.clearData();
        mHomeContentAdapter.addData(contentData);
        getPresenter().setData(contentData);

        initPaget2(contentData);
    }

    private void initPaget2(List<ArtistModel> contentData) {

        // A new adapter is built on every content update, so pages are recreated from the latest
        // list.
        mInfinityAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), contentData);
        viewPager.setAdapter(mInfinityAdapter);
        // Starts several laps into the endless range so the user can also swipe backwards. With 5
        // artists it starts at 30, which maps to artist 0.
        viewPager.setCurrentItem(contentData.size() * 6, false);

        pageIndicatorView.setVisibility(View.VISIBLE);
        // One dot per real artist, not per pager position.
        pageIndicatorView.setCount(contentData.size());
        pageIndicatorView.setAnimationType(AnimationType.THIN_WORM);
    }

    @NonNull
    private SplashView createPageView(ArtistModel articleModel) {
        final SplashView splashView = new SplashView(getActivity());
        splashView.updateView(articleModel, positionListener);

        return splashView;
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void asUser() {
        Log.i("mTAG", "asUser");
        mLoginRegisterLayout.setVisibility(View.GONE);
        mViewContentBtn.setVisibility(View.VISIBLE);
        presenter.loadData();
        YoYo.with(Techniques.FadeInUp).duration(900).playOn(mViewContentBtn);
    }

    @Override
    public void asAnonimUser() {
        Log.i("mTAG", "asAnonimUser");
        mLoginRegisterLayout.setVisibility(View.VISIBLE);
        mViewContentBtn.setVisibility(View.INVISIBLE);
        presenter.loadData();

        YoYo.with(Techniques.FadeInUp).duration(1500).playOn(mLoginRegisterLayout);
    }

    @Override
    public void withoutToken() {
        Log.i("mTAG", "No token detected");
        mLoginRegisterLayout.setVisibility(View.GONE);
        mViewContentBtn.setVisibility(View.INVISIBLE);
        presenter.doAuthApp();
    }

    @Override
    public void showError(int errorCode) {
        switch (errorCode) {
            case 1:
                Toast.makeText(getActivity(), getString(R.string.home_error_auth), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(getActivity(), getString(R.string.home_error_login), Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(getActivity(), getString(R.string.home_error_artists_loading), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(getActivity(), getString(R.string.error_common), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onLogoPathLoaded(String logoImageUrl) {
        // The toolbar receives the raw value even when it is null or empty. Only the steps below
        // are skipped in that case.
        mToolbar.loadLogoView(logoImageUrl);
        String finalImagePath = logoImageUrl;
        if (finalImagePath != null && !finalImagePath.isEmpty()) {
            // Prepends "http:" when the value lacks a scheme, so a path starting with two slashes
            // becomes a full http URL before Glide loads it.
            if (!logoImageUrl.startsWith("http")) {
                finalImagePath = "http:" + finalImagePath;
            }
            Glide.with(getContext()).load(finalImagePath).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgLogo);
            mLogoPath = finalImagePath;
            // mLogoPath is read when pages are built, so the pager is notified to refresh once a
            // logo is known.
            if (mInfinityAdapter != null) {
                mInfinityAdapter.notifyDataSetChanged();
            }
            // Shares the final logo URL with other EventBus subscribers.
            EventBus.getDefault().post(new HomeScreenLogoEvent(mLogoPath));
        }
    }

    /**
     * Reads the shared platform settings. With no settings, on a master platform, or when the
     * master platform id equals this app's platform id, it picks the other top-margin dimension
     * and clears the right toolbar image.
     */
    public void updateToolbar() {
        SettingsResponseModel settingsResponseModel = PlatformSettingsSingleton.getInstance().getSettingsResponseModel();

        int topMargin = (int) getContext().getResources().getDimension(R.dimen.custom_toolbar_logo_hitsmeup_top_margin);
        if (settingsResponseModel == null || settingsResponseModel.isMasterPlatform() ||
                (settingsResponseModel.getMasterPlatformId() != null && Constants.getPlatformId().equals(settingsResponseModel.getMasterPlatformId()))) {
            topMargin = (int) getContext().getResources().getDimension(R.dimen.custom_toolbar_logo_dorriNia_top_margin);
            mRightElement.setImageResource(0);
        }
        mRightElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Subscribe
    public void onEvent(PlatformSettingsLoadedEvent event) {
        updateToolbar();
    }

    /**
     * Endless pager adapter: it reports a huge count and maps each position back onto the artist
     * list.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        List<ArtistModel> contentData;

        public MyFragmentPagerAdapter(FragmentManager fm, List<ArtistModel> contentData) {
            super(fm);
            this.contentData = contentData;
        }

        public List<ArtistModel> getContentData() {
            return contentData;
        }

        @Override
        public Fragment getItem(int position) {
            // The position wraps modulo the list size, so with 3 artists position 7 shows artist
            // 1. Each page also receives the current mLogoPath.
            return PageFragment.newInstance(position, contentData.get(position % contentData.size()), mLogoPath);
        }

        @Override
        public int getCount() {
            // An empty or null list gives 0 pages. This keeps getItem from ever taking a modulo by
            // zero.
            return contentData != null && !contentData.isEmpty() ? Integer.MAX_VALUE : 0;
        }
    }
}
