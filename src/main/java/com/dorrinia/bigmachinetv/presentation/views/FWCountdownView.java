/*
 * TextView that shows how many seconds of an ad slot remain. setSlot shows the slot's total
 * duration right away. startCountdown then refreshes the text every second on the main thread,
 * using total duration minus playhead time, and brings the view to the front of its parent on each
 * tick. stopCountdown cancels the timer. The slot and timer fields are the only state these calls
 * share.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrinia.bigmachinetv.R;

import java.util.Timer;
import java.util.TimerTask;

import tv.freewheel.ad.interfaces.ISlot;

public class FWCountdownView extends TextView {
    public FWCountdownView(Context context) {
        super(context);
        init();
    }

    private ISlot slot;
    private Timer countdownTimer;

    private String countdownText = "";
    private String secondsText = "";

    public FWCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FWCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FWCountdownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {

        // Both labels are read from resources once, at construction. The prefix gets a trailing
        // space so the number does not run into it.
        countdownText = getContext().getString(R.string.player_ads_time) + " ";
        secondsText = getContext().getString(R.string.player_ads_time_seconds);

        // Until a slot is set, the text shows the prefix and the seconds label with no number.
        setText(countdownText + secondsText);
    }

    public ISlot getSlot() {
        return slot;
    }

    public void setSlot(ISlot slot) {
        this.slot = slot;
        // The slot must be non-null here. The duration is cast to int, so 14.8 seconds shows as
        // 14.
        setText(countdownText + (int)slot.getTotalDuration() + " " + secondsText);
    }

    public void startCountdown() {
        // Each call creates a new Timer without cancelling an earlier one, so stopCountdown has to
        // run before the countdown is restarted.
        countdownTimer = new Timer();
        // The first tick comes after one second, and later ticks follow every second at a fixed
        // rate.
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the Timer's background thread, so the text update is posted
                // to the main looper, where views may be touched.
                Handler mainHandler = new Handler(getContext().getMainLooper());

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Before any slot is set, ticks change nothing.
                        if (slot != null) {
                            // Example: a 30-second slot at playhead 12.4 gives 17.6, which shows
                            // as 17.
                            setText(countdownText + (int)(slot.getTotalDuration() - slot.getPlayheadTime()) + " " + secondsText);
                            if(getParent() != null ) {
                                getParent().bringChildToFront(FWCountdownView.this);
                            }
                        }
                    }
                });

            }
        }, 1000, 1000);
    }


    public void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
