/*
 * Shows the list of vines in one column, and tapping a row passes that row's model to the
 * presenter. initActions builds the layout manager and adapter. Loading is started from
 * onActivityCreated through the presenter's onViewCreated, and results come back through showData,
 * which appends them. clearData empties the adapter, and onResumeFromBackStack hides the transmit
 * view on return. Both showData and clearData skip adapter work while the adapter is still null.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VineModel;
import com.dorrinia.bigmachinetv.logic.presentor.VinesListPresentor;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.VinesAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.VinesListMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class VinesListFragment extends BaseListFragment<VineModel, VinesListMvpView, VinesListPresentor> implements BaseRecyclerAdapter.OnItemClickListener, VinesListMvpView {
    private static final int COUNT_COLUMN_LIST = 1;

    /**
     * List bound from the vines_rv view; the base class gets it through getRecyclerView.
     */
    @BindView(R.id.vines_rv) RecyclerView mRecyclerView;

    /**
     * Made invisible whenever this screen resumes from the back stack.
     */
    @BindView(R.id.view_transmit) View mTransmitView;

    private VinesAdapter mVinesAdapter;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(R.string.vines_title);
    }

    @Override
    protected void initActions() {
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(COUNT_COLUMN_LIST, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);

        // Passing this fragment as the click listener routes row taps to onItemClick below.
        mVinesAdapter = new VinesAdapter(this, new ArrayList<VineModel>());

        mRecyclerView.setAdapter(mVinesAdapter);

        showEmptyTitle(getEmptyText());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts only after the base class has finished its own onActivityCreated work.
        getPresenter().onViewCreated();
    }

    @Override
    public void showData(List<VineModel> data) {
        Log.d("SCROLL_VINES", "Fragment - showData");
        super.showData(data);
        if (mVinesAdapter != null) {
            // addData appends, so showing a fresh list needs clearData first.
            mVinesAdapter.addData(data);
        }
        showEmptyTitle(getEmptyText());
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
        // The largest int is given as the step size, compared with 20 for the persons list.
        return Integer.MAX_VALUE;
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return mVinesAdapter;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.vines_list_fragment;
    }

    @Override
    public void clearData() {
        if (mVinesAdapter != null) {
            // The adapter's own list is cleared directly, so notifyDataSetChanged is needed to
            // redraw the now empty list.
            mVinesAdapter.getData().clear();
            mVinesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public VinesListPresentor createPresenter() {
        return new VinesListPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void onItemClick(int position) {
        // Maps the clicked adapter position to its VineModel before passing it to the presenter.
        getPresenter().onItemClicked(mVinesAdapter.getModel(position));
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onResumeFromBackStack() {
        super.onResumeFromBackStack();
        // INVISIBLE keeps the view's layout space, unlike GONE.
        mTransmitView.setVisibility(View.INVISIBLE);
    }
}
