/*
 * Adds an embedded player to the inherited channel video list and passes the player the video ids
 * from each loaded list. initActions finds the player child fragment and configures its presenter.
 * startLoad reads platform, channel and series ids from the arguments and hands them to the
 * inherited presenter, and showData then forwards the ids of the video items to the player. Swipe
 * callbacks animate the player's height between two dimension values, and playback is paused and
 * resumed as the fragment leaves and returns through the back stack. The search button first plays
 * an opening animation and then tells the presenter about the tap.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.videodetails;

import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.ItemSearch;
import com.dorrinia.bigmachinetv.logic.listeners.SwipeForResizePlayerListener;
import com.dorrinia.bigmachinetv.logic.presentor.player.PlayerSwipeModulePresentor;
import com.dorrinia.bigmachinetv.presentation.fragment.channel.ChannelVideoFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.ResizeHeightAnimation;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.ArrayList;
import java.util.List;

public class VideosDetailsFragment extends ChannelVideoFragment implements SwipeForResizePlayerListener {

    @BindView(R.id.view_transmit)
    protected View mTransmitView;
    @BindView(R.id.txtBackSearch)
    protected TextView txtBackSearch;

    /**
     * May be absent from the layout; the binding looks it up as optional and leaves it null.
     */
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
     * Player child fragment found in initActions; it is null when no fragment with id player
     * exists, and every use in this class checks for null first.
     */
    PlayerSwipeModule mPlayerSwipeModule;

    public PlayerSwipeModule getPlayerSwipeModule() {
        return mPlayerSwipeModule;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_videos;
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        mToolbar.setTitleText(R.string.main_title_text);
        initSearchListener();
    }

    @Override
    protected void initActions() {
        // Registers this fragment for the swipe resize callbacks handled by increasePlayer and
        // decreasePlayer.
        setSwipeForResizePlayerListener(this);
        // The player is looked up and configured before super.initActions, so the field is already
        // set when the parent's setup continues.
        mPlayerSwipeModule = (PlayerSwipeModule) getChildFragmentManager().findFragmentById(R.id.player);
        if (mPlayerSwipeModule != null) {
            mPlayerSwipeModule.setExternalContent(mContent);
            mPlayerSwipeModule.setPlayerContainer(mPlayerContainer);
            // Turns on ads and video-view requests, and turns off going to full screen on a tap.
            mPlayerSwipeModule.getPresenter().setShowAds(true);
            mPlayerSwipeModule.getPresenter().setHandleTapAndSetToFullScreen(false);
            mPlayerSwipeModule.getPresenter().setSendRequestVideoView(true);
        }
        super.initActions();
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

    @Override
    protected void showHideSearch() {
        // Always passes true to the navigation handler, whatever the current search state.
        if (mNavigationHandler != null) {
            mNavigationHandler.showHideSearch(true);
        }
    }

    /**
     * Replaces the navigation handler's search click listener; initToolbar calls this after the
     * parent has set up the toolbar.
     */
    protected void initSearchListener() {
        mNavigationHandler.setListenerSearch(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClicked();
            }
        });
    }

    private void onSearchClicked() {
        // The animation starts at mTransmitView's right edge with y 0, and the presenter hears
        // about the search tap only once the animation finishes.
        StaticUtils.showMaterialOpenAnimation(mTransmitView.getRight(), 0, mTransmitView, new StaticUtils.OnMaterialOpenFinished() {
            @Override
            public void onFinishedAnimation() {
                getPresenter().clickTouchSearchMenu();
            }
        });
    }

    @Override
    protected void startLoad() {
        // Shows the search bar and hides its text view before loading.
        mSearchLl.setVisibility(View.VISIBLE);
        mTvSearchText.setVisibility(View.GONE);

        // Without arguments the back-search label keeps its old text, and nothing is handed to the
        // presenter, so no series is set for loading.
        if (getArguments() != null) {
            txtBackSearch.setText(getArguments().getString("seriesName"));
        }
        txtBackSearch.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        if (getArguments() != null) {
            // Missing keys fall back to the platform id from Constants and to 0 for channel and
            // series. For example, arguments holding only seriesId 12 give that platform id,
            // channel 0 and series 12.
            presenter.setDataForLoading(getArguments().getInt("platformId", Constants.getPlatformId()),
                    getArguments().getInt("channelId", 0),
                    getArguments().getInt("seriesId", 0));
        }
    }

    @Override
    public void showData(List<ItemSearch> data) {
        super.showData(data);
        if (mPlayerSwipeModule != null) {
            // Only items of type video give ids, so a list of a video, a channel and another video
            // adds two ids.
            mPlayerSwipeModule.getPresenter().addVideoIds(getVideosIdsFromLoadedData(data));
        }
    }

     /**
      * Returns a new list on each call, empty for null or empty input; ids keep the list order and
      * are cast to int.
      */
     List<Integer> getVideosIdsFromLoadedData(List<ItemSearch> data){
        List<Integer> videoIds;
        if(data != null && !data.isEmpty()) {
            videoIds = new ArrayList<>();

            for (ItemSearch itemSearch : data) {
                if (itemSearch.getType().equals("video")) {
                    videoIds.add((int)itemSearch.getId());
                }
            }
        }else {
            videoIds = new ArrayList<>();
        }

        return videoIds;
    }

    @Override
    public void increasePlayer() {
        // Animates the container from its current layout height up to the player_module_max_height
        // dimension in pixels; does nothing when the layout has no container.
        if(mPlayerContainer!=null) {
            ResizeHeightAnimation resizeHeightAnimation = new ResizeHeightAnimation
                    (mPlayerContainer, mPlayerContainer.getLayoutParams().height, getContext().getResources().getDimension(R.dimen.player_module_max_height));
            mPlayerContainer.startAnimation(resizeHeightAnimation);
        }
    }

    @Override
    public void decreasePlayer() {
        // Same as increasePlayer, but toward player_module_min_height.
        if(mPlayerContainer!=null) {
            ResizeHeightAnimation resizeHeightAnimation = new ResizeHeightAnimation
                    (mPlayerContainer, mPlayerContainer.getLayoutParams().height, getContext().getResources().getDimension(R.dimen.player_module_min_height));
            mPlayerContainer.startAnimation(resizeHeightAnimation);
        }
    }
}
