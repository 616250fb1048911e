/*
 * Base for a channel's program list shown as a single-column vertical RecyclerView. The channel id
 * must be set through setIdChannel before initActions runs, because initActions passes it to the
 * presenter and then starts loading. initActions builds the layout manager and adapter, shows the
 * empty title and asks the presenter to load. Loaded items reach showData and are appended to the
 * adapter. A tap is resolved to its Item through the adapter and handed to the presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.schedule.channel.Item;
import com.dorrinia.bigmachinetv.logic.presentor.schedule.channel.BaseScheduleChannelListPresentor;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.ScheduleChannelAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.itemdecorations.GridInnerSpaceDecoration;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.schedule.channel.BaseScheduleChannelListMvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Базовый класс списка програм канала
 *
 * @param <V> вью
 * @param <P> презентор
 */
public abstract class BaseScheduleChannelListFragment<V extends BaseScheduleChannelListMvpView, P extends
        BaseScheduleChannelListPresentor<V>> extends BaseListFragment<Item, V, P> implements BaseRecyclerAdapter
        .OnItemClickListener, BaseScheduleChannelListMvpView {

  /**
   * Количество столбцов для списка каналов
   */
  private static final int COUNT_COLUMN_LIST = 1;
  /**
   * Null until initAdapter runs from initActions, so clearData, showData and onItemClick rely on
   * initActions having run first.
   */
  protected ScheduleChannelAdapter mScheduleAdapter;
  /**
   * Null until initActions creates it, so getLayoutManager returns null before that.
   */
  protected StaggeredGridLayoutManager mStaggeredGridLayoutManager;

  /**
   * Stays 0 if setIdChannel is never called before initActions.
   */
  protected int idChannel;

  /**
   * Set channel idChannel for loading programs
   * @param idChannel is int id of the channel
   */
  public void setIdChannel(int idChannel) {
    this.idChannel = idChannel;
  }

  @BindView(R.id.list_schedule_rv) public RecyclerView mScheduleRecycler;

  @Override protected RecyclerView getRecyclerView() {
    return mScheduleRecycler;
  }

  @Override protected StaggeredGridLayoutManager getLayoutManager() {
    return mStaggeredGridLayoutManager;
  }

  /**
   * Returns 15 as the per-step item count the base list asks for.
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

  @Override public void clearData() {
    mScheduleAdapter.clearData();
  }

  @Override public void showData(List<Item> data) {
    super.showData(data);
    mScheduleAdapter.addData(data);
  }

  @Override protected void initActions() {
    // Set before super.initActions and loadData, so the presenter holds the channel id when
    // loading starts.
    getPresenter().setIdChannel(idChannel);
    super.initActions();
    // One span in VERTICAL orientation makes a plain single-column list.
    mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(COUNT_COLUMN_LIST,
        StaggeredGridLayoutManager.VERTICAL);
    mScheduleRecycler.setLayoutManager(mStaggeredGridLayoutManager);
    initAdapter();
    // Shows the empty title up front; the base showData gets the data once it arrives.
    showEmptyTitle(getEmptyText());
    getPresenter().loadData();
  }

  protected void initAdapter() {
    // The decoration gets the same column count (1) as the layout manager, so spacing is computed
    // for one column.
    mScheduleRecycler.addItemDecoration(
        new GridInnerSpaceDecoration(COUNT_COLUMN_LIST, (int) getResources().getDimension(R.dimen.channel_list_padding))
    );
    mScheduleAdapter = new ScheduleChannelAdapter(this, new ArrayList<Item>());
    mScheduleRecycler.setAdapter(mScheduleAdapter);
  }

  @Override
  public void onItemClick(int position) {
    // The position is turned into the Item held at that index in mScheduleAdapter.
    getPresenter().onChannelClicked(mScheduleAdapter.getModel(position));
  }

  @Override public void onItemLongClick(int position) {}
}
