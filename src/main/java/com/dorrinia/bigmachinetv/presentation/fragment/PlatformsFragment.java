/*
 * Shows platforms in a two-column vertical staggered grid. BaseListFragment reads the recycler,
 * layout manager, adapter, empty text and a step of 10 items through the overridden getters.
 * initActions builds the adapter before asking PlatformsPresenter to load, and each batch the
 * presenter delivers to showData is appended to the list rather than replacing it. A tap on a cell
 * sends the PlatformModel at that position to the presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.PlatformModel;
import com.dorrinia.bigmachinetv.logic.presentor.PlatformsPresenter;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.PlatformsAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PlatformsMvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Элеменет интерфейса, представляющий собой список платформ
 */

public class PlatformsFragment extends BaseListFragment<PlatformModel, PlatformsMvpView, PlatformsPresenter> implements PlatformsMvpView, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.platforms_rv)
    RecyclerView mRecyclerView;

    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private PlatformsAdapter mPlatformsAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_platforms;
    }

    @Override
    protected void initActions() {
        super.initActions();
        mRecyclerView.setOnTouchListener(mTouchListener);
        initAdapter();
        // Order matters: the adapter must exist before loading starts, because clearData uses
        // mPlatformsAdapter without a null check.
        getPresenter().loadPlatforms();
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.no_platforms);
    }

    private void initAdapter() {
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mPlatformsAdapter = new PlatformsAdapter(this,new ArrayList<PlatformModel>());
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.setAdapter(mPlatformsAdapter);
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
    protected int countLoadingItemsInTheStep() {
        // Number of items per loading step, as read by BaseListFragment.
        return 10;
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return mPlatformsAdapter;
    }

    @Override
    public void clearData() {
        mPlatformsAdapter.clearData();
    }

    @Override
    public void showData(List<PlatformModel> data) {
        super.showData(data);
        if (mPlatformsAdapter != null) {
            mPlatformsAdapter.addData(data);
        }
        // The check looks only at the incoming batch, so a null or empty batch shows the empty
        // title even when earlier batches filled the list.
        if (data == null || data.isEmpty()) {
            showEmptyTitle(getEmptyText());
        }
    }

    @Override
    public PlatformsPresenter createPresenter() {
        return new PlatformsPresenter((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void onItemClick(int position) {
        // Position indexes the adapter's data, which holds every batch added through showData
        // since the last clearData.
        getPresenter().onPlatformClicked((PlatformModel) mPlatformsAdapter.getData().get(position));
    }

    @Override
    public void onItemLongClick(int position) {

    }
}
