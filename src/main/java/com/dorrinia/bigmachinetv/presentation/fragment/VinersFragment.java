/*
 * Shows a one-column list of people for a single vine, whose numeric id and display name arrive as
 * fragment arguments. initActions builds the adapter and attaches it to the list, then asks the
 * presenter to load people for that id. The presenter answers through showData, onVinesFailed and
 * hideProgress. The base list class reaches the list, layout manager, adapter and page size
 * through the protected getters below.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;
import com.dorrinia.bigmachinetv.logic.presentor.VineFragmentPresenter;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.VinePersonsAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.VinePersonMvp;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class VinersFragment extends BaseListFragment<VineItemPersonModel, VinePersonMvp, VineFragmentPresenter> implements VinePersonMvp {

    /**
     * Argument key for the int id passed to the presenter; a missing value becomes 0.
     */
    public static final String VINE_ID = "vine_id";
    /**
     * Argument key for the string shown as the toolbar title.
     */
    public static final String VINE_NAME = "vine_name";
    /**
     * With one span the staggered grid behaves as a plain vertical list.
     */
    private static final int COUNT_COLUMN_LIST = 1;
    @BindView(R.id.vine_rv_persons)
    RecyclerView mRvVinePersons;
    protected StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private VinePersonsAdapter mVinePersonsAdapter;

    @Override
    protected void initActions() {
        // The adapter is built before loading starts, so it exists when showData is called with
        // results.
        initAdapter();
        getData();
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        // There is no null check, so this fragment must be created with an arguments bundle that
        // holds VINE_NAME.
        toolbar.setTitleText(getArguments().getString(VINE_NAME));
    }

    private void getData() {
        showEmptyTitle(getEmptyText());
        // Without a VINE_ID argument the presenter is asked for id 0.
        getPresenter().loadData(getArguments().getInt(VINE_ID, 0));
    }

    @Override
    public void showData(List<VineItemPersonModel> data) {
        // The base class handles the data first, then the adapter is cleared and refilled, so each
        // call replaces the list rather than appending to it.
        super.showData(data);
        mVinePersonsAdapter.clearData();
        mVinePersonsAdapter.addData(data);
        // The empty-state title is applied again once the new contents are in place.
        showEmptyTitle(getEmptyText());
    }

    private void initAdapter() {
        mVinePersonsAdapter = new VinePersonsAdapter(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemLongClick(int position) {

            }
        }, new ArrayList<VineItemPersonModel>());
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(COUNT_COLUMN_LIST, StaggeredGridLayoutManager.VERTICAL);
        mRvVinePersons.setLayoutManager(mStaggeredGridLayoutManager);

        mRvVinePersons.setItemAnimator(new DefaultItemAnimator());

        mRvVinePersons.setAdapter(mVinePersonsAdapter);

    }


    @Override
    protected RecyclerView getRecyclerView() {
        return mRvVinePersons;
    }

    @Override
    protected StaggeredGridLayoutManager getLayoutManager() {
        return mStaggeredGridLayoutManager;
    }

    @Override
    protected int countLoadingItemsInTheStep() {
        // The base class is given 20 as the number of items loaded in each step.
        return 20;
    }


    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return mVinePersonsAdapter;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.vine_persone_fragment;
    }

    @Override
    public void clearData() {

    }

    @Override
    public VineFragmentPresenter createPresenter() {
        // The host activity must be a BaseFragmentNavigatorActivity, or this cast throws
        // ClassCastException.
        return new VineFragmentPresenter((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void onVinesFailed() {
        // A failed load shows a short toast with the no-items text instead of changing the list.
        Toast.makeText(getActivity(), getString(R.string.list_no_items), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {
        // Uses the progress bar field inherited from the base list fragment.
        mProgressBar.setVisibility(View.GONE);
    }
}
