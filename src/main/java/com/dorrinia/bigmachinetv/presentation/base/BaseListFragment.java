/*
 * Base fragment for paged lists shown in a RecyclerView with a staggered grid. After the activity
 * is created it attaches a RecyclerAutoLoadScrollListener. Reaching the end of the list marks
 * loading, asks the presenter for more and shows the progress bar. The presenter answers through
 * showData or loadDataFailed, which hide the progress bar, decide whether paging stays enabled and
 * end the loading state. The empty-list text and the progress bar are optional views, and every
 * use checks them for null.
 */
package com.dorrinia.bigmachinetv.presentation.base;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Display;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.BaseListPresentor;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseListMvpView;
import com.dorrinia.bigmachinetv.utils.RecyclerAutoLoadScrollListener;

import java.util.List;

public abstract class BaseListFragment<T, V extends BaseListMvpView<T>, P extends BaseListPresentor<T, V>> extends BaseFragment<V, P>
        implements BaseListMvpView<T>, RecyclerAutoLoadScrollListener.OnEndListListener {

    /**
     * Default value returned by getCountItemsForAutoLoad and passed to the auto-load listener.
     */
    public static final int LOAD_OFFSET = 5;
    @Nullable @BindView(R.id.fragment_list_empty_txt) protected TextView mTvEmptyData;
    @Nullable @BindView(R.id.fragment_list_pb) protected ProgressBar mProgressBar;

    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;
    protected RecyclerView.OnScrollListener mScrollListenerForPlayer;

    public RecyclerView.OnScrollListener getScrollListenerForPlayer() {
        return mScrollListenerForPlayer;
    }

    public void setScrollListenerForPlayer(RecyclerView.OnScrollListener scrollListenerForPlayer) {
        mScrollListenerForPlayer = scrollListenerForPlayer;
    }

    protected RecyclerAutoLoadScrollListener mRecyclerAutoLoadScrollListener;
    protected abstract StaggeredGridLayoutManager getLayoutManager();

    protected abstract RecyclerView getRecyclerView();

    protected int getCountItemsForAutoLoad() {
        return LOAD_OFFSET;
    }

    /**
     * Half the screen width minus the padding: a 1080 px wide display with 24 px padding gives 540
     * - 24 = 516.
     */
    protected int getWidthItem() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int memberPadding = getResources().getDimensionPixelSize(R.dimen.video_details_padding);
        return size.x / 2 - memberPadding;
    }

    @Override
    public void onScrollToEndList() {
        // The listener is used without a null check; it exists because this callback comes from
        // the listener that connectAutoLoadScrollListener registered with this fragment.
        mRecyclerAutoLoadScrollListener.startLoading();
        (getPresenter()).onScrollToEnd();
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    protected abstract int countLoadingItemsInTheStep();

    protected abstract BaseRecyclerAdapter getAdapter();

    @Override
    public void showData(List<T> data) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        if (mRecyclerAutoLoadScrollListener != null) {
            int countLoadingItemsInTheStep = countLoadingItemsInTheStep();
            // A page shorter than a full step means there is no more data, so paging stops: with
            // 20 per step, 12 items disable it and 20 keep it on. loadCompleted ends the loading
            // state either way.
            if (data.size() < countLoadingItemsInTheStep) {
                mRecyclerAutoLoadScrollListener.setEnabled(false);
            } else {
                mRecyclerAutoLoadScrollListener.setEnabled(true);
            }
            mRecyclerAutoLoadScrollListener.loadCompleted();
        }
    }

    @Override
    public void loadDataFailed() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }

        // On failure paging is switched off, and the empty text appears only if the adapter has no
        // data to show.
        showEmptyTitle(getEmptyText());
        if (mRecyclerAutoLoadScrollListener != null) {
            mRecyclerAutoLoadScrollListener.setEnabled(false);
            mRecyclerAutoLoadScrollListener.loadCompleted();
        }
    }

    protected String getEmptyText() {
        return getContext().getString(R.string.list_no_items);
    }

    protected void showEmptyTitle(String emptyString) {
        if (mTvEmptyData != null) {
            // A null adapter or null data counts as empty.
            if (getAdapter() == null || getAdapter().getData() == null || getAdapter().getData().isEmpty()) {
                mTvEmptyData.setVisibility(View.VISIBLE);
                mTvEmptyData.setText(emptyString);
            } else {
                mTvEmptyData.setVisibility(View.GONE);
            }
        }
    }

    protected void hideEmptyTitle() {
        if (mTvEmptyData != null) {
            mTvEmptyData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // Loading hides the empty text, so the two are not shown at once.
        hideEmptyTitle();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the superclass, and each call replaces any previous listener with one built
        // from the subclass's RecyclerView and layout manager.
        connectAutoLoadScrollListener();
    }

    protected void connectAutoLoadScrollListener() {
        mRecyclerAutoLoadScrollListener = new RecyclerAutoLoadScrollListener(getRecyclerView(), getLayoutManager(),
                getCountItemsForAutoLoad(), this);
    }

}
