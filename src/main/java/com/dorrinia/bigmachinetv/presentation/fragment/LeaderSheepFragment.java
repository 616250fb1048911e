/*
 * Shows leadership items in a grid. initActions sets up an empty adapter, shows the progress bar
 * and asks the presenter for data. When the presenter calls showData, the spinner is hidden and
 * the adapter's contents are replaced with the returned items.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.LeaderShipModel;
import com.dorrinia.bigmachinetv.logic.presentor.LeaderSheepPresenter;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.LeaderSheepAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseDrawerMenuFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.LeaderSheepMvpView;

import java.util.ArrayList;

public class LeaderSheepFragment extends BaseDrawerMenuFragment<LeaderSheepMvpView, LeaderSheepPresenter> implements LeaderSheepMvpView {

    @BindView(R.id.leadersheep_rv) RecyclerView mRecyclerView;
    @BindView(R.id.leadership_pb)
    ProgressBar mProgressBar;

    private LeaderSheepAdapter mLeaderSheepAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_leadersheep;
    }

    @Override
    protected void initActions() {
        initAdapter();
        getData();
        // Attaches the inherited mTouchListener to the grid.
        mRecyclerView.setOnTouchListener(mTouchListener);
    }

    private void getData() {
        // The spinner stays visible until showData is called, because no other method shown here
        // hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        getPresenter().getData();
    }

    private void initAdapter() {
        mLeaderSheepAdapter = new LeaderSheepAdapter(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemLongClick(int position) {

            }
        }, new ArrayList<>());
        // The column count comes from the search_all integer resource, so it can change with the
        // device configuration without code changes.
        GridLayoutManager mStaggeredGridLayoutManager = new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.search_all));
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mLeaderSheepAdapter);
    }

    @Override
    public LeaderSheepPresenter createPresenter() {
        return new LeaderSheepPresenter((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void showData(LeaderShipModel leadership) {
        mProgressBar.setVisibility(View.GONE);
        mLeaderSheepAdapter.clearData();
        mLeaderSheepAdapter.addData(leadership.getItems());
    }
}
