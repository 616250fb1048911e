package com.dorrinia.bigmachinetv.presentation.adapters.itemdecorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space between the items of a horizontal list, none before the first one.
 */
public class HorisontalItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    public HorisontalItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = mSpace;
        }
    }
}
