/*
 * Stand-in for the FreeWheel ad SDK (tv.freewheel.ad), a separate vendor download no registry serves.
 * An ad slot with no ads in it that still keeps time: play() moves the playhead from 0 by
 * STEP_SECONDS every TICK_DELAY_MS on the main looper, and when it reaches TOTAL_SECONDS the slot
 * ends and its context fires EVENT_SLOT_ENDED. pause() and resume() freeze and continue the
 * playhead; stop() ends the slot with no event. A slot plays once.
 */
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.freewheel.ad.interfaces.ISlot;

final class Slot implements ISlot {
    private static final long TICK_DELAY_MS = 100;
    private static final double STEP_SECONDS = 0.5;
    private static final double TOTAL_SECONDS = 2.0;

    private static final int NEW = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;
    private static final int DONE = 3;

    private final AdContext mContext;
    private final List<Object> mAdInstances = new ArrayList<>();
    private int mState = NEW;
    private double mPlayhead;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != PLAYING) {
                return;
            }
            mPlayhead = Math.min(mPlayhead + STEP_SECONDS, TOTAL_SECONDS);
            if (mPlayhead < TOTAL_SECONDS) {
                mContext.mHandler.postDelayed(this, TICK_DELAY_MS);
            } else {
                mState = DONE;
                mContext.dispatch(new Event(Constants.INSTANCE.EVENT_SLOT_ENDED(), new HashMap<String, Object>()));
            }
        }
    };

    Slot(AdContext context) {
        mContext = context;
    }

    @Override
    public void play() {
        if (mState != NEW) {
            return;
        }
        mState = PLAYING;
        mPlayhead = 0;
        mContext.mHandler.postDelayed(mTick, TICK_DELAY_MS);
    }

    @Override
    public void pause() {
        if (mState != PLAYING) {
            return;
        }
        mState = PAUSED;
        mContext.mHandler.removeCallbacks(mTick);
    }

    @Override
    public void resume() {
        if (mState != PAUSED) {
            return;
        }
        mState = PLAYING;
        mContext.mHandler.postDelayed(mTick, TICK_DELAY_MS);
    }

    @Override
    public void stop() {
        mState = DONE;
        mContext.mHandler.removeCallbacks(mTick);
    }

    @Override
    public List<Object> getAdInstances() {
        return mAdInstances;
    }

    @Override
    public double getTotalDuration() {
        return TOTAL_SECONDS;
    }

    @Override
    public double getPlayheadTime() {
        return mPlayhead;
    }
}
