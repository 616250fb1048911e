package com.dorrinia.bigmachinetv.presentation.adapters.itemdecorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Puts innerSpace between the columns and between the rows of a grid, none at its outer edges.
 * The first row gets topSpace above it.
 */
public class GridInnerSpaceDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int mInnerSpace;
    private int mTopSpace;

    public GridInnerSpaceDecoration(int spanCount, int space) {
        this(spanCount, space, 0);
    }

    public GridInnerSpaceDecoration(int spanCount, int innerSpace, int topSpace) {
        mSpanCount = spanCount;
        mInnerSpace = innerSpace;
        mTopSpace = topSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A staggered grid places items by span, not by position.
        int column = view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams
                ? ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex()
                : position % mSpanCount;

        // Each column gives up the same width, e.g. with 2 columns each side of the gap is half.
        outRect.left = column * mInnerSpace / mSpanCount;
        outRect.right = mInnerSpace - (column + 1) * mInnerSpace / mSpanCount;
        outRect.top = position < mSpanCount ? mTopSpace : mInnerSpace;
    }
}
