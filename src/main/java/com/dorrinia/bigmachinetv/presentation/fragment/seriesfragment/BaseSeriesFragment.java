/*
 * Base for fragments that list series as VideoModel items in a two-column vertical staggered grid
 * backed by a SeriesAdapter. initActions builds the layout manager, the spacing decoration and an
 * empty adapter, then shows the empty text. The inherited list code reaches these through
 * getAdapter, getRecyclerView and getLayoutManager. Subclasses choose the presenter, the click
 * handling and the page size.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.logic.presentor.BaseListPresentor;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.SeriesAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.itemdecorations.GridInnerSpaceDecoration;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.SeriesFragmentMVPView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSeriesFragment<P extends BaseListPresentor<VideoModel, SeriesFragmentMVPView>>
        extends BaseListFragment<VideoModel, SeriesFragmentMVPView, P>
        implements SeriesFragmentMVPView, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Argument keys; ContentSeriesFragment reads the three ids, using -1 when a key is absent.
     */
    public static final String ARG_PLATFORM_ID = "platformId";
    public static final String ARG_CHANNEL_ID = "channelId";
    public static final String ARG_SERIES_ID = "seriesId";
    public static final String ARG_SERIES_NAME = "seriesName";

    /**
     * Span count for both the grid and the spacing decoration, which keeps the two in step.
     */
    private static final int COUNT_COLUMN_LIST = 2;

    @BindView(R.id.series_rv)
    RecyclerView mChannelsRecycler;
    @BindView(R.id.view_transmit)
    View mTransmitView;
    protected SeriesAdapter mSeriesAdapter;
    StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    public SeriesAdapter getSeriesAdapter() {
        return mSeriesAdapter;
    }

    @Override
    protected int getLayoutResourceId() {

        return R.layout.fragment_series;
    }

    /**
     * Must run before data arrives, because showData and clearData use mSeriesAdapter, which is
     * created here.
     */
    @Override
    protected void initActions() {

        mStaggeredGridLayoutManager =
                new StaggeredGridLayoutManager(COUNT_COLUMN_LIST, StaggeredGridLayoutManager.VERTICAL);
        mChannelsRecycler.setLayoutManager(mStaggeredGridLayoutManager);
        mChannelsRecycler.addItemDecoration(new GridInnerSpaceDecoration(mStaggeredGridLayoutManager.getSpanCount(),
                (int) getResources().getDimension(R.dimen.channel_list_padding)));
        mSeriesAdapter = new SeriesAdapter(this, new ArrayList<>());
        mChannelsRecycler.setAdapter(mSeriesAdapter);

        showEmptyTitle(getEmptyText());
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return mSeriesAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mChannelsRecycler;
    }

    @Override
    protected StaggeredGridLayoutManager getLayoutManager() {
        return mStaggeredGridLayoutManager;
    }

    /**
     * Appends each delivered page instead of replacing the list, then refreshes the empty title.
     */
    @Override
    public void showData(List<VideoModel> videoModels) {
        super.showData(videoModels);
        mSeriesAdapter.addData(videoModels);
        showEmptyTitle(getEmptyText());
    }

    @Override
    public void clearData() {
        mSeriesAdapter.clearData();
    }

    /**
     * Hides the transmit view again on return from the back stack; ContentSeriesFragment uses that
     * view as the surface of its open animation.
     */
    @Override
    public void onResumeFromBackStack() {
        super.onResumeFromBackStack();
        mTransmitView.setVisibility(View.INVISIBLE);
    }
}
