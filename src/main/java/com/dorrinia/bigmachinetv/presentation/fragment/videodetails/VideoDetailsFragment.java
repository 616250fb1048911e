/*
 * Shows the details screen for one video: a description and metadata block, a horizontal one-row
 * list of other videos, and an embedded player fragment that swipes can resize. initActions builds
 * the list, starts the presenter's load with the VideoModel from the arguments, and configures the
 * child player with the current video id. The presenter then calls back into showVideoData for the
 * metadata and showData for the list. showData also passes the list's ids, minus the player's main
 * video, into the player's queue. A list tap and a player-side video switch both end in
 * mAdapter.setCurrentVideoId, so the adapter's current id follows whichever side changed.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.videodetails;

import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.logic.listeners.SwipeForResizePlayerListener;
import com.dorrinia.bigmachinetv.logic.presentor.videodetails.VideoDetailsPresentor;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.VideoAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.itemdecorations.HorisontalItemDecoration;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.presentation.mvpviews.videodetails.VideoDetailsView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.utils.ResizeHeightAnimation;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoDetailsFragment extends BaseListFragment<VideoModel, VideoDetailsView, VideoDetailsPresentor> implements VideoDetailsView, SwipeForResizePlayerListener {

    @BindView(R.id.view_transmit)
    protected View mTransmitView;

    @BindView(R.id.scroll_content)
    ScrollView mScrollView;


    @BindView(R.id.txtCountViews)
    TextView txtCountViews;

    @BindView(R.id.video_count_container)
    ViewGroup mViewsContainer;

    @BindView(R.id.txtSeries)
    TextView txtSeries;

    @BindView(R.id.txtProducer)
    TextView txtProducer;

    @BindView(R.id.txtArtist)
    TextView txtArtist;

    @BindView(R.id.txtActors)
    TextView txtActors;

    @BindView(R.id.txtBudget)
    TextView txtBudget;

    @BindView(R.id.txtTag)
    TextView txtTag;

    @BindView(R.id.txtTitleSeries)
    TextView txtTitleSeries;

    @BindView(R.id.txtTitleProducer)
    TextView txtTitleProducer;

    @BindView(R.id.txtTitleArtist)
    TextView txtTitleArtist;

    @BindView(R.id.txtTitleActors)
    TextView txtTitleActors;

    @BindView(R.id.txtTitleBudget)
    TextView txtTitleBudget;

    @BindView(R.id.txtTitleTag)
    TextView txtTitleTag;


    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;

    @BindView(R.id.btnPrev)
    ImageView btnPrev;

    @BindView(R.id.btnNext)
    ImageView btnNext;

    @BindView(R.id.shadow_container)
    LinearLayout mShadowContainer;

    @BindView(R.id.txtContent)
    TextView txtContent;

    @BindView(R.id.txtBackSearch)
    TextView txtBackSearch;

    @BindView(R.id.title_others_series)
    TextView mOthersTitle;

    @BindView(R.id.container_horizontal_list)
    FrameLayout mListContainer;


    @Nullable
    @BindView(R.id.player_cl_root)
    CoordinatorLayout mCoordinatorLayout;

    @Nullable
    @BindView(R.id.container_player_fragment)
    View mPlayerContainer;

    @Nullable
    @BindView(R.id.under_player_content)
    View mContent;



    /**
     * Created in initAllAdapter and then used by the list, the navigation buttons and the player
     * callbacks. All of them assume initActions has already run.
     */
    protected VideoAdapter mAdapter;
    protected StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    /**
     * Found by id in the child fragment manager and null when the layout has no such fragment,
     * which is why each use checks it first.
     */
    PlayerSwipeModule mPlayerSwipeModule;


    public PlayerSwipeModule getPlayerSwipeModule() {
        return mPlayerSwipeModule;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_video_details;
    }

    /**
     * initAllAdapter runs before loadData so the adapter and layout manager exist for any data the
     * presenter delivers. The player's first id list is read from getPresenter().getVideoModel()
     * after loadData. It therefore holds at most one id, the current video, and is empty when
     * there are no arguments or no model.
     */
    @Override
    protected void initActions() {
        setSwipeForResizePlayerListener(this);
        initAllAdapter();
        initViews();

        if (getArguments() != null) {
            getPresenter().loadData((VideoModel) getArguments().getSerializable("videoModel"));
        }

        mPlayerSwipeModule = (PlayerSwipeModule) getChildFragmentManager().findFragmentById(R.id.player);
        // Keeps the adapter's current id in step when the player moves to another video on its
        // own.
        SwitcherVideoPlayerListener switcherVideoPlayerListener = new SwitcherVideoPlayerListener() {
            @Override
            public void playerVideoChanged(int id) {
                mAdapter.setCurrentVideoId(id);
            }
        };

        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.setExternalContent(mContent);
            mPlayerSwipeModule.setPlayerContainer(mPlayerContainer);
            // Fixes this screen's player behaviour: ads on, taps do not switch to full screen, and
            // view requests are sent.
            mPlayerSwipeModule.getPresenter().setShowAds(true);
            mPlayerSwipeModule.getPresenter().setHandleTapAndSetToFullScreen(false);
            mPlayerSwipeModule.getPresenter().setSwitcherVideoPlayerListener(switcherVideoPlayerListener);
            mPlayerSwipeModule.getPresenter().setSendRequestVideoView(true);

            List<Integer> ids = new ArrayList<>();
            if (getPresenter().getVideoModel() != null) {
                ids.add(getPresenter().getVideoModel().getId());
            }

            mPlayerSwipeModule.getPresenter().setVideoIds(ids);
        }
    }

    @Override
    public void increasePlayer() {
        if (mPlayerContainer != null) {
            ResizeHeightAnimation resizeHeightAnimation = new ResizeHeightAnimation(mPlayerContainer, mPlayerContainer.getLayoutParams().height,
                    getContext().getResources().getDimension(R.dimen.player_module_max_height));
            mPlayerContainer.startAnimation(resizeHeightAnimation);
        }
    }

    @Override
    public void decreasePlayer() {
        if (mPlayerContainer != null) {
            ResizeHeightAnimation resizeHeightAnimation = new ResizeHeightAnimation(mPlayerContainer, mPlayerContainer.getLayoutParams().height,
                    getContext().getResources().getDimension(R.dimen.player_module_min_height));
            mPlayerContainer.startAnimation(resizeHeightAnimation);
        }
    }

    @Override
    public void onPauseInBackStack() {
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.pausePlayer();
        }
    }

    @Override
    public void onResumeFromBackStack() {
        super.onResumeFromBackStack();
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.playPlayerAfterResume();
        }
    }

    /**
     * The inherited mTouchListener goes on both the scroll view and the list, so one handler sees
     * swipes that start on either.
     */
    private void initViews() {
        mScrollView.requestDisallowInterceptTouchEvent(true);
        mScrollView.setOnTouchListener(mTouchListener);
        rvVideo.setOnTouchListener(mTouchListener);
    }

    @Override
    public void showVideoData(VideoInfoModel model) {
        // A null description clears the text and hides the view, so no empty gap is left in the
        // layout.
        txtContent.setText((model.getDescription() != null) ? model.getDescription() : "");
        txtContent.setVisibility((model.getDescription() != null) ? View.VISIBLE : View.GONE);

        updateVisible(txtArtist, txtTitleArtist, model.getArtist());
        updateVisible(txtBudget, txtTitleBudget, model.getBudget());
        updateVisible(txtSeries, txtTitleSeries, model.getSeries());
        updateVisible(txtTag, txtTitleTag, model.getTag());
        updateVisible(txtActors, txtTitleActors, model.getArtist());
        updateVisible(txtProducer, txtTitleProducer, "");

        // Builds "artist - title" in three appends, and the separator appears only when both parts
        // are non-null. Example: artist "A" and title "T" give "A - T", only the title gives "T",
        // and both null give an empty label.
        txtBackSearch.setText((model.getArtist() != null) ? model.getArtist() : "");
        txtBackSearch.setText(txtBackSearch.getText() + ((model.getTitle() != null && model.getArtist() != null) ? " - " : ""));
        txtBackSearch.setText(txtBackSearch.getText() + ((model.getTitle() != null) ? model.getTitle() : ""));


        // A null count hides the whole views row instead of showing a zero.
        if (model.getVideoViewsCount() == null) {
            mViewsContainer.setVisibility(View.GONE);
        } else {
            txtCountViews.setText(getCountView(model.getVideoViewsCount()));
            mViewsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts above 10000 are shown in whole thousands, rounded down by integer division. Example:
     * 15432 / 1000 = 15 gives "15K", while exactly 10000 stays "10000". A null count gives "0".
     */
    private String getCountView(Integer count) {
        String str;
        if (count != null) {
            if (count > 10000) {
                int countForDraw = count / 1000;
                str = String.valueOf(countForDraw) + "K";
            } else {
                int countForDraw = count;
                str = String.valueOf(countForDraw);
            }
        } else {
            str = "0";
        }
        return str;
    }

    /**
     * A null text hides both the value and its label. Any non-null string, even an empty one,
     * shows both, so the producer row, which is always passed "", shows its label with an empty
     * value.
     */
    private void updateVisible(TextView tv, TextView tvTitle, @Nullable String text) {
        tv.setText((text != null) ? text : "");
        tvTitle.setVisibility((text != null) ? View.VISIBLE : View.GONE);
        tv.setVisibility((text == null) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        // The toolbar's search click goes through onSearchClicked, so the reveal animation runs
        // before the presenter hears of it.
        mToolbar.setTitleText(R.string.main_title_text);

        mNavigationHandler.setListenerSearch(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClicked();
            }
        });
    }

    @Override
    protected void showHideSearch() {
        if (mNavigationHandler != null) {
            mNavigationHandler.showHideSearch(true);
        }
    }

    private void onSearchClicked() {
        // Runs the reveal from the right edge of mTransmitView at y 0 and notifies the presenter
        // only once the animation finishes.
        StaticUtils.showMaterialOpenAnimation(mTransmitView.getRight(), 0, mTransmitView, new StaticUtils.OnMaterialOpenFinished() {
            @Override
            public void onFinishedAnimation() {
                getPresenter().clickTouchSearchMenu();
            }
        });
    }

    @Override
    public VideoDetailsPresentor createPresenter() {
        return new VideoDetailsPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @OnClick(R.id.txtBackSearch)
    void onBack() {
        getActivity().onBackPressed();
    }

    /**
     * Scrolls two items past the first fully visible one, but never beyond the last index.
     * Example: with 7 items and first visible 5, 5 + 2 = 7 is not below 7, so the target is 6.
     */
    @OnClick(R.id.btnNext)
    void onNext() {
        final int position;
        int[] viewsIds = mStaggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
        position = viewsIds[0] + 2 >= mAdapter.getItemCount() ? mAdapter.getItemCount() - 1 : viewsIds[0] + 2;
        // Posted so the scroll starts on the list's next message-queue turn, after this click has
        // been handled.
        rvVideo.post(new Runnable() {
            @Override
            public void run() {
                rvVideo.smoothScrollToPosition(position);
            }
        });
    }

    /**
     * Scrolls two items back from the last fully visible one, but never below 0. Example: last
     * visible 3 gives 1, and last visible 1 gives 0.
     */
    @OnClick(R.id.btnPrev)
    void onPrev() {
        final int position;
        int[] viewsIds = mStaggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
        position = viewsIds[0] - 2 >= 0 ? viewsIds[0] - 2 : 0;
        rvVideo.post(new Runnable() {
            @Override
            public void run() {
                rvVideo.smoothScrollToPosition(position);
            }
        });
    }

    /**
     * The arrows and their shadow only make sense with more than two items, so all three are
     * hidden at two or fewer.
     */
    private void initNavigationBtns() {
        btnNext.setVisibility((mAdapter.getItemCount() > 2) ? View.VISIBLE : View.GONE);
        btnPrev.setVisibility((mAdapter.getItemCount() > 2) ? View.VISIBLE : View.GONE);
        mShadowContainer.setVisibility((mAdapter.getItemCount() > 2) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return rvVideo;
    }

    @Override
    protected StaggeredGridLayoutManager getLayoutManager() {
        return mStaggeredGridLayoutManager;
    }

    /**
     * The click listener and the empty initial list go into the adapter first. initLayoutManager
     * must run before setLayoutManager, which would otherwise receive null.
     */
    private void initAllAdapter() {
        mAdapter = new VideoAdapter(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A position equal to the data size has no model in getData, so a tap there is
                // ignored.
                if (position != mAdapter.getData().size()) {
                    if (mPlayerSwipeModule != null) {
                        // The player is switched first, then the presenter reloads details for the
                        // tapped model, and the adapter marks it current.
                        mPlayerSwipeModule.getPresenter().setCurrentVideoWithId(mAdapter.getModel(position).getId());
                    }

                    getPresenter().loadData(mAdapter.getModel(position));
                    mAdapter.setCurrentVideoId(mAdapter.getModel(position).getId());
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }
        }, new ArrayList<>());
        initLayoutManager();
        rvVideo.setLayoutManager(mStaggeredGridLayoutManager);
        rvVideo.setItemAnimator(new DefaultItemAnimator());

        rvVideo.addItemDecoration(new HorisontalItemDecoration((int) getResources().getDimension(R.dimen.video_horisontal_padding_list_padding)));
        rvVideo.setAdapter(mAdapter);
    }

    @Override
    public void showData(List<VideoModel> data) {
        // After adding the data, the current id is taken from the player so the list matches what
        // is playing. updateAdapter then refreshes the arrows and redraws.
        super.showData(data);
        mAdapter.addData(data);
        if (mPlayerSwipeModule != null) {
            mAdapter.setCurrentVideoId(mPlayerSwipeModule.getPresenter().getCurrentId());
        }
        showEmptyTitle(getEmptyText());
        updateAdapter();

        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.getPresenter().addVideoIds(getIdsFromVideosWithExeptionCurrentVideo(data));
        }

        // With one item or none there are no other videos to offer, so the list and its title are
        // hidden.
        if (mAdapter.getData().size() <= 1) {
            mListContainer.setVisibility(View.GONE);
            mOthersTitle.setVisibility(View.GONE);
        } else {
            mListContainer.setVisibility(View.VISIBLE);
            mOthersTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only when mPlayerSwipeModule is non-null, because it reads the player's main video
     * id. Example: main id 7 and data ids [7, 9, 12] give [9, 12]. Null data gives an empty list.
     */
    private List<Integer> getIdsFromVideosWithExeptionCurrentVideo(List<VideoModel> data) {
        int currentId;
        if (data == null) {
            return Collections.emptyList();
        } else {
            currentId = mPlayerSwipeModule.getPresenter().getMainFirstVideoId();
            List<Integer> ids = new ArrayList<>();
            for (VideoModel videoModel : data) {
                if (currentId != videoModel.getId()) {
                    ids.add(videoModel.getId());
                }
            }

            return ids;
        }
    }

    /**
     * One row laid out horizontally, so the find…ItemPositions arrays used by onNext and onPrev
     * have a single entry at index 0.
     */
    protected void initLayoutManager() {
        mStaggeredGridLayoutManager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
    }

    @Override
    protected int countLoadingItemsInTheStep() {
        return 100;
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void updateAdapter() {
        // Arrow visibility depends on the item count, so it is recomputed on every refresh.
        initNavigationBtns();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        mAdapter.clearData();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Handed to the player presenter in initActions. id is the video the player switched to.
     */
    public interface SwitcherVideoPlayerListener {
        void playerVideoChanged(int id);
    }
}
