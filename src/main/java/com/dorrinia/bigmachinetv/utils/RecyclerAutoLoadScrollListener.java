/*
 * Watches downward scrolling of a staggered-grid RecyclerView and calls a listener once the
 * furthest fully visible item comes within the trigger offset of the adapter's end. On trigger, a
 * block flag stops further calls until loadCompleted clears it. setEnabled adds this listener to
 * the RecyclerView or removes it. The adapter is read once in the constructor, so it must already
 * be set on the RecyclerView by then.
 */
package com.dorrinia.bigmachinetv.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class RecyclerAutoLoadScrollListener extends RecyclerView.OnScrollListener {

    protected StaggeredGridLayoutManager mLayoutManager;
    protected RecyclerView mRecyclerView;
    protected RecyclerView.Adapter<?> mAdapter;
    protected int mTriggerOffset;

    protected OnEndListListener mOnEndListListener;

    protected boolean mBlocked;
    protected boolean mEnabled;

    public RecyclerAutoLoadScrollListener(RecyclerView recyclerView, StaggeredGridLayoutManager layoutManager, int triggerOffset, OnEndListListener onEndListListener) {
        this.mRecyclerView = recyclerView;
        this.mLayoutManager = layoutManager;
        // Only this stored reference is used for the item count, so a later setAdapter on the
        // RecyclerView is not seen here.
        this.mAdapter = mRecyclerView.getAdapter();

        this.mTriggerOffset = triggerOffset;
        this.mOnEndListListener = onEndListListener;

        // mEnabled starts false, so this call always registers the listener; constructing the
        // object is enough to start receiving scrolls.
        setEnabled(true);
    }

    @Override public synchronized void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy >= 0 /* only list down! */ && !mBlocked && mEnabled && mOnEndListListener != null) {
            // Each span reports its own last completely visible position; taking the largest gives
            // the furthest item, e.g. spans reporting 7 and 9 give 9.
            int[] visibles = new int[mLayoutManager.getSpanCount()];
            mLayoutManager.findLastCompletelyVisibleItemPositions(visibles);
            int lastVisibleItem = RecyclerView.NO_POSITION;
            for (int position : visibles) {
                lastVisibleItem = Math.max(lastVisibleItem, position);
            }
            int itemCount = mAdapter.getItemCount();
            // With 20 items and an offset of 3, loading fires once position 17 or beyond is fully
            // visible.
            if (lastVisibleItem >= itemCount - mTriggerOffset) {
                // The block is set before the callback, so scroll events that arrive before
                // loadCompleted is called are ignored.
                startLoading();
                mOnEndListListener.onScrollToEndList();
            }
        }
    }

    public void startLoading() {
        mBlocked = true;
    }

    public void loadCompleted() {
        mBlocked = false;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        // Skipping repeated calls with the same value stops the listener from being added twice or
        // removed when it is not attached.
        if (this.mEnabled != enabled) {
            if (enabled) {
                mRecyclerView.addOnScrollListener(this);
            } else {
                mRecyclerView.removeOnScrollListener(this);
            }
            this.mEnabled = enabled;
        }
    }

    public interface OnEndListListener {
        void onScrollToEndList();
    }
}
