/*
 * Both constructors use reflection to replace ViewPager's private mScroller with a Scroller
 * subclass. That subclass keeps ViewPager's own interpolator and scales the duration passed to
 * each startScroll. If either field cannot be reached, the error is logged and mScroller stays
 * null. The pager then keeps its stock scroll timing, and setScrollDurationFactor does nothing.
 */
package com.dorrinia.bigmachinetv.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager whose page scroll can be slowed down by a factor. It swaps ViewPager's private
 * scroller for one that multiplies every scroll duration.
 */
public class ViewPagerCustomDuration extends ViewPager {

    private static final String TAG = ViewPagerCustomDuration.class.getSimpleName();

    private ScrollerCustomDuration mScroller;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        postInitViewPager();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    private void postInitViewPager() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // sInterpolator is a static field, hence get(null). Reusing it keeps the pager's
            // easing curve and changes only the timing.
            mScroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * 2 makes page changes take twice as long.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        // The null check covers a failed swap, where no custom scroller exists.
        if (mScroller != null) {
            mScroller.setScrollDurationFactor(scrollFactor);
        }
    }

    private static class ScrollerCustomDuration extends Scroller {

        /**
         * The default factor of 1 leaves every duration unchanged until a factor is set.
         */
        private double mScrollFactor = 1;

        ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        void setScrollDurationFactor(double scrollFactor) {
            mScrollFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // For example, a 250 ms scroll with factor 2.0 runs 500 ms, and a factor of 0.5 halves
            // it. The product is truncated to an int.
            super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
        }
    }
}
