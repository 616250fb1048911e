/*
 * Detects swipes, pinches and taps over its children while still letting them receive every touch.
 * Each event reaching onInterceptTouchEvent goes first to the listener's onTouch and then to a
 * ScaleGestureDetector. It goes on to a GestureDetector only while no pinch is active and none has
 * happened since the last ACTION_UP. The inner listeners sort flings by their dominant axis and
 * pinch steps by scale factor, then call the public onSwipe/onScale/onTap methods, which forward
 * to the SwipeListener when one is set.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SwipeFramelayout extends FrameLayout {

    /**
     * Pinch steps between 0.97 and 1.01 fire neither callback, so slight jitter is ignored; a step
     * factor of 1.005, for example, does nothing.
     */
    private static final float MIN_SCALE_IN_FACTOR = 1.01f;
    private static final float MIN_SCALE_OUT_FACTOR = 0.97f;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Set by any event seen during a pinch and cleared only on ACTION_UP, so the rest of a gesture
     * that once scaled never reaches swipe detection.
     */
    private boolean mWasInScaleProgress = false;

    private SwipeListener mSwipeListener;

    public SwipeFramelayout(@NonNull Context context) {
        super(context);
        init();
    }

    public SwipeFramelayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeFramelayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (mSwipeListener != null) {
            mSwipeListener.onTouch(ev);
        }

        // Feeding the scale detector first lets isInProgress below reflect the current event.
        mScaleGestureDetector.onTouchEvent(ev);

        if (!mScaleGestureDetector.isInProgress()) {
            // A gesture that involved scaling is not passed on to swipe detection
            if (!mWasInScaleProgress) {
                gestureDetector.onTouchEvent(ev);
            }
            // Cleared after the up event has been checked, so the up that ends a pinch is still
            // withheld and the next gesture starts fresh.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                mWasInScaleProgress = false;
            }
        } else {
            mWasInScaleProgress = true;
        }

        // Always returning false never takes the gesture from child views; detection runs only as
        // a side effect of watching the events.
        return false;
    }

    /**
     * These forwarding methods are called by the inner listeners and do nothing when no
     * SwipeListener is set.
     */
    public void onSwipeRight() {
        if (mSwipeListener != null) {
            mSwipeListener.onSwipeRight();
        }
    }

    public void onSwipeLeft() {
        if (mSwipeListener != null) {
            mSwipeListener.onSwipeLeft();
        }
    }

    public void onSwipeTop() {
        if (mSwipeListener != null) {
            mSwipeListener.onSwipeTop();
        }
    }

    public void onSwipeBottom() {
        if (mSwipeListener != null) {
            mSwipeListener.onSwipeBottom();
        }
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

    public void onTap() {
        if (mSwipeListener != null) {
            mSwipeListener.onTap();
        }
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        /**
         * Reports the down as handled; onInterceptTouchEvent ignores the detector's result, so
         * this does not make the layout consume touches.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        /**
         * The larger axis offset picks the direction: a down at (100,100) and an up at (260,130)
         * give diffX 160 and diffY 30, so only the horizontal handler runs.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;

            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                if (Math.abs(diffX) > Math.abs(diffY)) {
                    handleHorisontalFling(diffX, velocityX);
                    result = true;
                }

                // When both offsets are the same size, neither branch runs and the result is
                // false. Once an axis is chosen, result is true even if the threshold check then
                // rejects the fling.
                if (Math.abs(diffY) > Math.abs(diffX)) {
                    handleVerticalFling(diffY, velocityY);
                    result = true;
                }
            } catch (Exception exception) {
                Logger.getAnonymousLogger().log(Level.INFO, "Math error", exception);
            }

            return result;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            onTap();

            return super.onSingleTapUp(e);
        }

        /**
         * Distance and speed must both exceed 100. With diffX -160 and velocityX -900 the swipe
         * goes left, while diffX 90 fires nothing at any speed.
         */
        void handleHorisontalFling(float diffX, float velocityX) {
            if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
            }
        }

        /**
         * Screen Y grows downward, so a positive diffY is a finger moving down and maps to
         * onSwipeBottom.
         */
        void handleVerticalFling(float diffY, float velocityY) {
            if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    onSwipeBottom();
                } else {
                    onSwipeTop();
                }
            }
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // The factor is the span ratio since the last handled step. Because onScale returns
            // true, one long pinch can fire onScaleIn or onScaleOut many times.
            final float mScaleFactor = detector.getScaleFactor();

            if (mScaleFactor > MIN_SCALE_IN_FACTOR) {
                onScaleIn();
            } else if (mScaleFactor < MIN_SCALE_OUT_FACTOR) {
                onScaleOut();
            }
            return true;
        }

    }

    public interface SwipeListener {
        void onSwipeRight();

        void onSwipeLeft();

        void onSwipeBottom();

        void onSwipeTop();

        void onScaleIn();

        void onScaleOut();

        void onTap();

        void onTouch(MotionEvent ev);
    }

    public SwipeListener getSwipeListener() {
        return mSwipeListener;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        mSwipeListener = swipeListener;
    }
}
