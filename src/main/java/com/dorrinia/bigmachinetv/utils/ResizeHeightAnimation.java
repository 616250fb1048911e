/*
 * Interpolates the view's layout-params height over 300 ms and requests a layout on each frame.
 * willChangeBounds returns true because the view's size changes while the animation runs.
 */
package com.dorrinia.bigmachinetv.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout height from startHeight to targetHeight (both in pixels).
 */
public class ResizeHeightAnimation extends Animation {

    private static final long DURATION = 300;

    private View mView;
    private int mStartHeight;
    private float mTargetHeight;

    public ResizeHeightAnimation(View view, int startHeight, float targetHeight) {
        mView = view;
        mStartHeight = startHeight;
        mTargetHeight = targetHeight;
        setDuration(DURATION);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, start 100 and target 300 at interpolated time 0.5 give 100 + 200 * 0.5 =
        // 200. The int cast truncates any fraction.
        mView.getLayoutParams().height = (int) (mStartHeight + (mTargetHeight - mStartHeight) * interpolatedTime);
        mView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
