/*
 * Shows partners in a staggered grid, using the same layout and view ids as the leader list.
 * initActions builds an empty PartnerAdapter, sets up the RecyclerView, shows the progress bar and
 * installs the inherited mTouchListener. showPartners and loadFailed are the view callbacks for
 * the outcome, and both hide the progress bar.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.PartnerModel;
import com.dorrinia.bigmachinetv.logic.presentor.PartnersPresentor;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.PartnerAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PartnersMvpView;

import java.util.ArrayList;

public class PartnersFragment extends BaseFragment<PartnersMvpView, PartnersPresentor>
        implements PartnersMvpView {

    @BindView(R.id.leadersheep_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.leadership_pb)
    ProgressBar mProgressBar;

    private PartnerAdapter mPartnerAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_leadersheep;
    }

    @Override
    protected void initActions() {
        initAdapter();
        getData();
        mRecyclerView.setOnTouchListener(mTouchListener);
    }

    private void getData() {
        // This only turns the progress bar on; the list itself is filled by showPartners.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        mPartnerAdapter = new PartnerAdapter(
                new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }

                    @Override
                    public void onItemLongClick(int position) {

                    }
                },
                new ArrayList<>());

        // The column count comes from the R.integer.partner resource, so it can differ per screen
        // configuration.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager =
                new StaggeredGridLayoutManager(getResources().getInteger(R.integer.partner),
                        StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mPartnerAdapter);
    }

    @Override
    public PartnersPresentor createPresenter() {
        return new PartnersPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void showPartners(PartnerModel model) {
        mProgressBar.setVisibility(View.GONE);
        // Clearing first makes each result replace the shown list rather than add to it.
        mPartnerAdapter.clearData();
        mPartnerAdapter.addData(model.getPartners());
    }

    @Override
    public void loadFailed() {
        mProgressBar.setVisibility(View.GONE);
    }
}
