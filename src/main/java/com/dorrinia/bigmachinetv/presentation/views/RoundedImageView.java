/*
 * Clips the drawn image to a rounded rectangle covering the whole view before ImageView draws its
 * content. setRadius stores the corner radius and invalidates the view so the next draw uses it.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content is clipped to rounded corners. The radius is in pixels; 0 draws it
 * square.
 */
public class RoundedImageView extends ImageView {

    private int mRadius;
    private Path mClipPath = new Path();
    private RectF mBounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or below applies no clip, so the view draws exactly like a plain
        // ImageView.
        if (mRadius > 0) {
            // The path is rebuilt on every draw from the current width and height, so a resize
            // needs no extra handling. reset drops the previous frame's rectangle before the new
            // one is added.
            mBounds.set(0, 0, getWidth(), getHeight());
            mClipPath.reset();
            mClipPath.addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW);
            canvas.clipPath(mClipPath);
        }
        super.onDraw(canvas);
    }
}
