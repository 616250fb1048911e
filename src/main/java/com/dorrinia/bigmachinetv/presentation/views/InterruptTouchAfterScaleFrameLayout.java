/*
 * FrameLayout that watches touches passing through to its children for pinch gestures and turns
 * them into scale-in and scale-out calls on a SwipeFramelayout.SwipeListener.
 * onInterceptTouchEvent feeds each event to a ScaleGestureDetector, whose listener compares each
 * step's scale factor with two thresholds. Once a pinch has been seen, the finger-up that ends it
 * is intercepted, so the children receive ACTION_CANCEL instead of ACTION_UP.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Use it to create scale in/out actions based on Pinch In/Out actions
 */
public class InterruptTouchAfterScaleFrameLayout extends FrameLayout {
    private static final String TAG_LOG = "SWIPE_TEST";
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Set while the detector reports a pinch in progress, and cleared by the first ACTION_UP after
     * it. It is the only link between a pinch and the later interception.
     */
    private boolean mWasInScaleProgress = false;
    private SwipeFramelayout.SwipeListener mSwipeListener;

    public InterruptTouchAfterScaleFrameLayout(Context context) {
        super(context);
        init();
    }

    public InterruptTouchAfterScaleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InterruptTouchAfterScaleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InterruptTouchAfterScaleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init() {
        // Create our ScaleGestureDetector
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    public SwipeFramelayout.SwipeListener getSwipeListener() {
        return mSwipeListener;
    }

    public void setSwipeListener(SwipeFramelayout.SwipeListener swipeListener) {
        this.mSwipeListener = swipeListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.d(TAG_LOG, " " + ev.toString());
        // The detector only sees events that pass through here, because this layout does not
        // override onTouchEvent.
        mScaleGestureDetector.onTouchEvent(ev);

        if (mScaleGestureDetector.isInProgress()) {
            Log.d(TAG_LOG, "inprogress ");
            mWasInScaleProgress = true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP && mWasInScaleProgress) {
            mWasInScaleProgress = false;
            // Returning true takes over the rest of the gesture from the children. The flag reset
            // lets the next gesture pass through normally.
            return true;
        }
        return false;
    }

    public void onScaleIn() {
        if (mSwipeListener != null) {
            mSwipeListener.onScaleIn();
        }
    }

    public void onScaleOut() {
        if (mSwipeListener != null) {
            mSwipeListener.onScaleOut();
        }
    }

    private class ScaleListener  extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * The two thresholds leave a dead zone from 0.97 to 1.01 where nothing fires. For example,
         * 1.05 calls onScaleIn, 0.95 calls onScaleOut, and 0.99 calls neither.
         */
        private static final float MIN_SCALE_IN_FACTOR = 1.01f;
        private static final float MIN_SCALE_OUT_FACTOR = 0.97f;
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = detector.getScaleFactor();
            Log.d(TAG_LOG, "mScaleFactor = " + mScaleFactor);

            if (mScaleFactor > MIN_SCALE_IN_FACTOR) {
                onScaleIn();
            } else if (mScaleFactor < MIN_SCALE_OUT_FACTOR) {
                onScaleOut();
            }

            // Returning true tells the detector the factor was used, so the next factor is
            // measured from this event.
            return true;
        }
    }
}
