/*
 * Base fragment for the schedule lists: it shows ScheduleModel items in a single-column vertical
 * RecyclerView through a ScheduleAdapter, and hands that recycler, adapter and layout manager to
 * BaseListFragment through the getters. initActions builds the layout manager, the spacing
 * decoration and the adapter, shows the empty title, and then asks the presenter to load. The
 * presenter answers through showData, which adds a page to the adapter, or through clearData
 * before a fresh first page. Item clicks pass the model at that position to the presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleModel;
import com.dorrinia.bigmachinetv.logic.presentor.schedule.BaseScheduleListPresentor;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.ScheduleAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.itemdecorations.GridInnerSpaceDecoration;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseScheduleListMvpView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseScheduleListFragment<V extends BaseScheduleListMvpView, P extends BaseScheduleListPresentor<V>>
    extends BaseListFragment<ScheduleModel, V, P> implements BaseRecyclerAdapter.OnItemClickListener, BaseScheduleListMvpView {

  @BindView(R.id.list_schedule_rv) public RecyclerView mScheduleRecycler;

  ScheduleAdapter mScheduleAdapter;

  /**
   * Created in initActions, so getLayoutManager returns null before that runs.
   */
  protected StaggeredGridLayoutManager mStaggeredGridLayoutManager;

  /**
   * A single column makes the staggered grid behave as a plain vertical list; the same count goes
   * to the spacing decoration.
   */
  private static final int COUNT_COLUMN_LIST = 1;

  @Override protected RecyclerView getRecyclerView() {
    return mScheduleRecycler;
  }

  @Override
  protected StaggeredGridLayoutManager getLayoutManager() {
    return mStaggeredGridLayoutManager;
  }

  /**
   * Returns 15 as this list's step size for the base class's loading.
   */
  @Override protected int countLoadingItemsInTheStep() {
    return 15;
  }

  @Override protected BaseRecyclerAdapter getAdapter() {
    return mScheduleAdapter;
  }

  @Override protected int getLayoutResourceId() {
    return R.layout.fragment_schedule_list;
  }

  /**
   * The presenter reloads the first page right after this, so auto-load waits for that page
   * instead of asking again from the emptied list.
   */
  @Override public void clearData() {
    mRecyclerAutoLoadScrollListener.startLoading();
    mScheduleAdapter.clearData();
    mScheduleAdapter.notifyDataSetChanged();
  }

  /**
   * super runs first so the base list updates its own state, then the page is added to what the
   * adapter already holds; clearData is the only place here that empties it.
   */
  @Override public void showData(List<ScheduleModel> data) {
    super.showData(data);
    mScheduleAdapter.addData(data);
  }

  /**
   * The adapter and layout manager must exist before loadData, because the presenter's answers
   * arrive through showData and clearData, which use mScheduleAdapter.
   */
  @Override protected void initActions() {
    super.initActions();
    mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(COUNT_COLUMN_LIST, StaggeredGridLayoutManager.VERTICAL);
    mScheduleRecycler.setLayoutManager(mStaggeredGridLayoutManager);
    mScheduleRecycler.addItemDecoration(
        new GridInnerSpaceDecoration(COUNT_COLUMN_LIST, (int) getResources().getDimension(R.dimen.channel_list_padding)));
    mScheduleAdapter = new ScheduleAdapter(this, new ArrayList<>());
    mScheduleRecycler.setAdapter(mScheduleAdapter);
    // The empty text stays visible until a page of data replaces it.
    showEmptyTitle(getEmptyText());
    ((BaseScheduleListPresentor) getPresenter()).loadData();
  }

  /**
   * getModel maps the adapter position back to its ScheduleModel before the presenter gets it.
   */
  @Override public void onItemClick(int position) {
    ((BaseScheduleListPresentor) getPresenter()).onChannelClicked(mScheduleAdapter.getModel(position));
  }

  /**
   * Long clicks do nothing in the schedule lists.
   */
  @Override public void onItemLongClick(int position) {

  }

}
