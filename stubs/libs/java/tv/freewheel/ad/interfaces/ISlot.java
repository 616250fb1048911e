/*
 * Stand-in for the FreeWheel ad SDK (tv.freewheel.ad), a separate vendor download no registry serves.
 * An ad slot. See tv.freewheel.ad.Slot for what the stand-in does.
 */
package tv.freewheel.ad.interfaces;

import java.util.List;

public interface ISlot {
    void play();

    void pause();

    void resume();

    void stop();

    /** A mutable list; the stand-in serves no ads, so it starts empty. */
    List<Object> getAdInstances();

    /** Seconds. */
    double getTotalDuration();

    /** Seconds played so far. */
    double getPlayheadTime();
}
