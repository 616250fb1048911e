/*
 * Stand-in for PageIndicatorView (com.rd, not served by any registry). A View, inflatable from
 * XML, that draws one circle per page in a row, the selected one in a stronger colour and larger.
 * It has no XML attributes of its own and no animation: setAnimationType only stores the type.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.AnimationType;

public class PageIndicatorView extends View {
    private static final float RADIUS_DP = 3f;
    private static final float SELECTED_RADIUS_DP = 4f;
    private static final float GAP_DP = 8f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSelectedRadius;
    private final float mGap;

    private int mCount;
    private int mSelection;
    private AnimationType mAnimationType = AnimationType.NONE;

    /**
     * The attrs go only to View: none of the indicator's own XML attributes, such as count or
     * radius, are read here.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = RADIUS_DP * density;
        mSelectedRadius = SELECTED_RADIUS_DP * density;
        mGap = GAP_DP * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setCount(int count) {
        mCount = Math.max(count, 0);
        requestLayout();
        invalidate();
    }

    public void setSelection(int selection) {
        mSelection = selection;
        invalidate();
    }

    /**
     * The type is only stored and the dot jumps at once, unlike the real PageIndicatorView, which
     * animates between dots in the chosen style.
     */
    public void setAnimationType(AnimationType type) {
        mAnimationType = type;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float cell = 2 * mSelectedRadius;
        int width = (int) Math.ceil(mCount * cell + Math.max(mCount - 1, 0) * mGap)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(cell) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount == 0) {
            return;
        }
        float cell = 2 * mSelectedRadius;
        float rowWidth = mCount * cell + (mCount - 1) * mGap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + Math.max((contentWidth - rowWidth) / 2, 0);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCount; i++) {
            float cx = left + i * (cell + mGap) + mSelectedRadius;
            boolean selected = i == mSelection;
            mPaint.setColor(selected ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(cx, cy, selected ? mSelectedRadius : mRadius, mPaint);
        }
    }
}
