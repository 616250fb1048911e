/*
 * Search results grid in which initType picks the content type sent to the presenter. initActions
 * sets the type, builds the adapter and staggered layout, hides the activity's top search while
 * shown, and attaches the base touch listener. onStop shows the top search again. The presenter
 * drives loading, data, failure and progress through the MvpView methods. Subclasses change the
 * type, span count and spacing through the protected hooks.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.search;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.ItemSearch;
import com.dorrinia.bigmachinetv.logic.managers.SearchAllManager;
import com.dorrinia.bigmachinetv.logic.presentor.search.SearchAllPresenter;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.SearchAllAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.itemdecorations.GridInnerSpaceDecoration;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.SearchAllMvpView;

import java.util.List;

/**
 * Fragment is for showing all or movies or channels depends on TYPE
 */
public class SearchAllFragment extends
    BaseListFragment<ItemSearch, SearchAllMvpView, SearchAllPresenter> implements SearchAllMvpView {

  /**
   * Top spacing value passed to the grid decoration.
   */
  private static final int SPACE_SIZE = 0;

  private SearchAllAdapter mAllAdapter;

  @BindView(R.id.search_all) protected RecyclerView mRvSearchAll;

  @BindView(R.id.search_ll) protected LinearLayout mSearchLl;

  @BindView(R.id.search_tv_text) protected TextView mTvSearchText;

  protected StaggeredGridLayoutManager mStaggeredGridLayoutManager;

  /**
   * Read only when the adapter is built in initActions, so setSearchScreen must be called before
   * that to take effect.
   */
  private boolean mIsSearchScreen = true;

  @Override protected int getLayoutResourceId() {
    return R.layout.fragment_search_all;
  }

  /**
   * Is this search with text or search from section (movies, channel and show all)
   *
   * @param searchScreen is true if this is search with text string
   */
  public void setSearchScreen(boolean searchScreen) {
    mIsSearchScreen = searchScreen;
  }

  @Override protected void initActions() {
    // initType runs first so the presenter has its content type before the adapter and views are
    // set up.
    initType();
    initAllAdapter();
    initViews();
  }

  @Override public void onStop() {
    super.onStop();
    ((MainActivity) getActivity()).setShowTopSearch(true);
  }

  @SuppressWarnings("unused") @OnClick(R.id.txtBackSearch)
  public void onBackClicked() {
    getActivity().onBackPressed();
  }

  protected void initType() {
    getPresenter().setContentType(SearchAllManager.TYPE_SEARCH.ALL);
  }

  private void initAllAdapter() {
    mAllAdapter = new SearchAllAdapter(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // A click at the index one past the data, e.g. position 3 with 3 items, is ignored so
        // get() is not called out of range.
        if (position != mAllAdapter.getData().size()) {
          getPresenter().onClicked(mAllAdapter.getData().get(position));
        }
      }

      @Override
      public void onItemLongClick(int position) {

      }
    }, ((MainActivity) getActivity()).getCurrentPlatformId(), mIsSearchScreen);
    // Must run before the decoration line, which reads the span count from
    // mStaggeredGridLayoutManager.
    initLayoutManager();
    mRvSearchAll.setHasFixedSize(true);
    mRvSearchAll.setLayoutManager(mStaggeredGridLayoutManager);
    mRvSearchAll.setItemAnimator(new DefaultItemAnimator());
    mRvSearchAll.addItemDecoration(
        new GridInnerSpaceDecoration(mStaggeredGridLayoutManager.getSpanCount(), getSpaceSizeForInnerDecoration(),
            getSpaceSizeForTopDecoration()));
    mRvSearchAll.setAdapter(mAllAdapter);
  }

  protected int getSpaceSizeForTopDecoration() {
    return SPACE_SIZE;
  }

  protected int getSpaceSizeForInnerDecoration() {
    return (int) getResources().getDimension(R.dimen.search_all_inner_list_padding);
  }

  protected void initLayoutManager() {
    mStaggeredGridLayoutManager =
        new StaggeredGridLayoutManager(getCountRow(), StaggeredGridLayoutManager.VERTICAL);
  }

  protected Integer getCountRow() {
    // The span count comes from an integer resource, so it can differ by resource configuration.
    return getResources().getInteger(R.integer.search_all);
  }

  private void initViews() {
    ((MainActivity) getActivity()).setShowTopSearch(false);
    // mTouchListener is inherited from BaseListFragment.
    mRvSearchAll.setOnTouchListener(mTouchListener);
  }

  @Override
  public void showSearch(String searchString) {
    mTvSearchText.setText(searchString);
  }

  @Override
  public void searchFailed() {
    // A failed search clears earlier results and hides the progress bar before showing the empty
    // title.
    mAllAdapter.clearData();
    mProgressBar.setVisibility(View.GONE);
    showEmptyTitle(getEmptyText());
  }

  @Override
  public void showLoading() {
    mProgressBar.setVisibility(View.VISIBLE);
    // Hides the empty title while a search is running.
    hideEmptyTitle();
  }

  @Override
  public void hideLoading() {
    mProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void hideEmptyText() {

  }

  @Override public SearchAllPresenter createPresenter() {
    return new SearchAllPresenter((BaseFragmentNavigatorActivity) getActivity());
  }

  @Override public void showData(List<ItemSearch> data) {
    // The base class gets the data before the adapter appends it. After that the empty title is
    // shown, and a full notifyDataSetChanged refreshes the list.
    super.showData(data);
    mAllAdapter.addData(data);
    showEmptyTitle(getEmptyText());
    updateAdapter();
  }

  @Override public void updateAdapter() {
    mAllAdapter.notifyDataSetChanged();
  }

  @Override public void clearData() {
    mAllAdapter.clearData();
  }

  @Override public void showProgress() {
    // Routes to showLoading, so both show the progress bar and hide the empty title.
    showLoading();
  }

  @Override protected RecyclerView getRecyclerView() {
    return mRvSearchAll;
  }

  @Override protected StaggeredGridLayoutManager getLayoutManager() {
    return mStaggeredGridLayoutManager;
  }

  @Override protected int countLoadingItemsInTheStep() {
    // Returns 15 as the per-step item count the base list asks for.
    return 15;
  }

  @Override protected BaseRecyclerAdapter getAdapter() {
    return mAllAdapter;
  }
}
