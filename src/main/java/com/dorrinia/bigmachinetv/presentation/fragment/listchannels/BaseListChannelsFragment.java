/*
 * Shared base for screens that list channels in a two-column vertical staggered grid. initActions
 * builds the layout manager, the spacing decoration and an empty ChannelsAdapter, and the base
 * list fragment reads them back through getRecyclerView, getLayoutManager and getAdapter.
 * Subclasses choose the presenter and handle item clicks. showData passes each delivered page to
 * the adapter and refreshes the empty-state title.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.listchannels;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ChannelModel;
import com.dorrinia.bigmachinetv.logic.presentor.BaseListPresentor;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.ChannelsAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.itemdecorations.GridInnerSpaceDecoration;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ListChannelMvp;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListChannelsFragment<P extends BaseListPresentor<ChannelModel, ListChannelMvp>> extends BaseListFragment<ChannelModel, ListChannelMvp, P> implements ListChannelMvp, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Span count for the grid; the spacing decoration reads it back from the layout manager, so
     * the two always agree.
     */
    private static final int COUNT_COLUMN_LIST = 2;

    @BindView(R.id.list_channel_rv)
    public RecyclerView mChannelsRecycler;

    /**
     * Null until initActions runs; getLayoutManager returns whatever is here at call time.
     */
    protected StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    protected ChannelsAdapter mChannelsAdapter;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_list_channel;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mChannelsRecycler;
    }

    @Override
    protected StaggeredGridLayoutManager getLayoutManager() {
        return mStaggeredGridLayoutManager;
    }

    public ChannelsAdapter getChannelsAdapter() {
        return mChannelsAdapter;
    }

    @Override
    protected void initActions() {
        // The layout manager is built before the decoration because the decoration takes its span
        // count from it.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(COUNT_COLUMN_LIST, StaggeredGridLayoutManager.VERTICAL);
        mChannelsRecycler.setLayoutManager(mStaggeredGridLayoutManager);
        mChannelsRecycler.addItemDecoration(new GridInnerSpaceDecoration(mStaggeredGridLayoutManager.getSpanCount(),
                (int) getResources().getDimension(R.dimen.channel_list_padding)));

        // The adapter starts with an empty list and reports clicks to this fragment, which
        // subclasses answer in onItemClick.
        mChannelsAdapter = new ChannelsAdapter(this, new ArrayList<ChannelModel>());
        mChannelsRecycler.setAdapter(mChannelsAdapter);

        // The empty title is shown at start-up, before any page has arrived.
        showEmptyTitle(getEmptyText());
    }

    @Override
    public void showData(List<ChannelModel> modelList) {
        // The base class gets the page first, then the adapter receives it.
        super.showData(modelList);
        // If showData arrives before initActions, the adapter is null, so the page is not shown
        // here and the title is left as it was.
        if (mChannelsAdapter != null) {
            // The page goes through the adapter's addData; emptying the list is done separately
            // through clearData.
            mChannelsAdapter.addData(modelList);
            showEmptyTitle(getEmptyText());
        }
    }

    @Override
    public void clearData() {
        // No null check: this must not be called before initActions has created the adapter.
        mChannelsAdapter.clearData();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The empty title is hidden while loading, so it and the spinner are not shown together.
        hideEmptyTitle();
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return mChannelsAdapter;
    }

    @Override
    public void onItemLongClick(int position) {
    }
}
