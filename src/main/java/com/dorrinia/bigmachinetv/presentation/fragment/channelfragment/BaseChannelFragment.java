/*
 * Shows a two-column staggered grid of series cards for a channel list, filled by a presenter
 * through the MvpView callbacks. initActions builds the adapter and the grid, and it must run
 * before showData, clearData or the getters that the base list fragment uses to reach the adapter,
 * recycler view and layout manager. Each showData passes its batch to the adapter's addData, and
 * clearData empties the adapter. Subclasses choose the presenter, the page size and what a tap
 * does, and they read their loading inputs from the argument keys declared here.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.channelfragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.SeriesModel;
import com.dorrinia.bigmachinetv.logic.presentor.BaseListPresentor;
import com.dorrinia.bigmachinetv.presentation.adapters.AlbumsAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.itemdecorations.GridInnerSpaceDecoration;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ChannelFragmentMvpView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChannelFragment<P extends BaseListPresentor<SeriesModel, ChannelFragmentMvpView>>
        extends BaseListFragment<SeriesModel, ChannelFragmentMvpView, P>
        implements ChannelFragmentMvpView, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Bundle keys for the fragment arguments; subclasses read the platform, channel and content
     * type keys, and the info screen writes the same channel strings into an Intent as literals.
     */
    public static final String ARG_CHANNEL_ID = "channelId";
    public static final String ARG_PLATFORM_ID = "platformId";
    public static final String ARG_CHANNEL_NAME = "channelName";
    public static final String ARG_PLATFORM_NAME = "platformName";
    public static final String ARG_CONTENT_TYPE = "contentType";
    public static final String ARG_SERIES_ID = "seriesId";
    public static final String ARG_SERIES_NAME = "seriesName";

    protected AlbumsAdapter mAlbumsAdapter;
    protected StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    /**
     * Assigned by the view binding when the layout is bound, and set back to null on unbind.
     */
    @BindView(R.id.chanel_rv)
    protected RecyclerView mRecyclerView;

    /**
     * Target of the search opening animation in subclasses; it is hidden again on return from the
     * back stack.
     */
    @BindView(R.id.view_transmit)
    View mTransmitView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_channels_layout;
    }

    public AlbumsAdapter getAlbumsAdapter() {
        return mAlbumsAdapter;
    }

    @Override
    protected void initActions() {
        // The list starts empty and pages arrive later through showData; this fragment receives
        // the adapter's clicks.
        mAlbumsAdapter = new AlbumsAdapter(this, new ArrayList<>());

        // The spacing is built for two columns to match the span count of the layout manager
        // below, so changing one without the other misaligns the gaps.
        mRecyclerView.addItemDecoration(new GridInnerSpaceDecoration(
                2,
                (int) getResources().getDimension(R.dimen.channel_list_padding)));
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAlbumsAdapter);
        // Shown straight away so an empty grid has a message until data arrives or showProgress
        // hides it.
        showEmptyTitle(getEmptyText());
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return mAlbumsAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected StaggeredGridLayoutManager getLayoutManager() {
        return mStaggeredGridLayoutManager;
    }

    @Override
    public void showData(List<SeriesModel> contentData) {
        // The base list fragment handles the page first, then the adapter receives the items and
        // the empty title is shown again with the current text.
        super.showData(contentData);
        mAlbumsAdapter.addData(contentData);
        showEmptyTitle(getEmptyText());
    }

    @Override
    public void clearData() {
        mAlbumsAdapter.clearData();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        hideEmptyTitle();
    }


    /**
     * Long presses are ignored in every channel list.
     */
    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void loadDataFailed() {
        // The bar is hidden only when it is bound, and before the base class handles the failure.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        super.loadDataFailed();
    }

    @Override
    public void onResumeFromBackStack() {
        super.onResumeFromBackStack();
        // Coming back from a later screen hides the view that the search animation used.
        mTransmitView.setVisibility(View.INVISIBLE);
    }
}
