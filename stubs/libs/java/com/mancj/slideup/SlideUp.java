/*
 * Stand-in for SlideUp (com.mancj.slideup, served only from a git-based repository, not from a
 * registry). It slides one view in from, and out to, the edge given by the start gravity (bottom
 * unless Gravity.TOP) by animating translationY, and sets the view GONE once it is out. With
 * gestures enabled the view can be dragged along that axis: released more than half-way out it
 * slides away, otherwise it slides back. Listeners hear the slide position (0 = fully shown,
 * 100 = fully hidden) and every visibility change.
 */
package com.mancj.slideup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlideUp {
    private static final long ANIMATION_MS = 300;

    public enum State {
        HIDDEN,
        SHOWED
    }

    public interface Listener {
        /** 0 when fully shown, 100 when fully hidden. */
        void onSlide(float percent);

        void onVisibilityChanged(int visibility);
    }

    private final View mView;
    private final boolean mFromTop;
    private final List<Listener> mListeners;
    private ValueAnimator mAnimator;

    private SlideUp(Builder<?> builder) {
        mView = builder.mView;
        // Only the vertical part of the start gravity is read, so Gravity.START or Gravity.END
        // falls back to sliding from the bottom; the real SlideUp slides those horizontally.
        mFromTop = (builder.mStartGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        mListeners = new ArrayList<>(builder.mListeners);
        if (builder.mStartState == State.HIDDEN) {
            moveTo(hiddenTranslation());
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            moveTo(0);
        }
        if (builder.mGesturesEnabled) {
            mView.setOnTouchListener(new DragListener());
        }
    }

    /** Makes the view visible and slides it fully in. */
    public void show() {
        setVisibility(View.VISIBLE);
        animateTo(0, false);
    }

    /**
     * A drag is the only way to hide the view here: the real SlideUp also offers public hide(),
     * hideImmediately() and showImmediately() calls, none of which this stub has.
     */
    private void hideByDrag() {
        animateTo(hiddenTranslation(), true);
    }

    private float hiddenTranslation() {
        return mFromTop ? -mView.getHeight() : mView.getHeight();
    }

    private void animateTo(float target, final boolean goneAtEnd) {
        cancelAnimation();
        float start = mView.getTranslationY();
        if (start == target) {
            moveTo(target);
            if (goneAtEnd) {
                setVisibility(View.GONE);
            }
            return;
        }
        mAnimator = ValueAnimator.ofFloat(start, target);
        mAnimator.setDuration(ANIMATION_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && goneAtEnd) {
                    setVisibility(View.GONE);
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void moveTo(float translation) {
        mView.setTranslationY(translation);
        int height = mView.getHeight();
        float percent = height > 0 ? Math.abs(translation) * 100f / height
                : (mView.getVisibility() == View.VISIBLE ? 0f : 100f);
        for (Listener listener : mListeners) {
            listener.onSlide(percent);
        }
    }

    private void setVisibility(int visibility) {
        if (mView.getVisibility() == visibility) {
            return;
        }
        mView.setVisibility(visibility);
        for (Listener listener : mListeners) {
            listener.onVisibilityChanged(visibility);
        }
    }

    private class DragListener implements View.OnTouchListener {
        private float mDownRawY;
        private float mDownTranslation;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    cancelAnimation();
                    mDownRawY = event.getRawY();
                    mDownTranslation = mView.getTranslationY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float height = mView.getHeight();
                    float translation = mDownTranslation + event.getRawY() - mDownRawY;
                    moveTo(mFromTop ? Math.max(-height, Math.min(0, translation))
                            : Math.max(0, Math.min(height, translation)));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (Math.abs(mView.getTranslationY()) > mView.getHeight() / 2f) {
                        hideByDrag();
                    } else {
                        show();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    public static class Builder<T extends View> {
        private final T mView;
        private State mStartState = State.HIDDEN;
        private int mStartGravity = Gravity.BOTTOM;
        private boolean mGesturesEnabled;
        private final List<Listener> mListeners = new ArrayList<>();

        public Builder(T view) {
            mView = view;
        }

        public Builder<T> withStartState(State state) {
            mStartState = state;
            return this;
        }

        public Builder<T> withStartGravity(int gravity) {
            mStartGravity = gravity;
            return this;
        }

        public Builder<T> withGesturesEnabled(boolean enabled) {
            mGesturesEnabled = enabled;
            return this;
        }

        public Builder<T> withListeners(Listener... listeners) {
            mListeners.addAll(Arrays.asList(listeners));
            return this;
        }

        /** Applies the start state to the view at once. */
        public SlideUp build() {
            return new SlideUp(this);
        }
    }
}
