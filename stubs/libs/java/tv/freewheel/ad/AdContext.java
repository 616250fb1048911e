/*
 * Stand-in for the FreeWheel ad SDK (tv.freewheel.ad), a separate vendor download no registry serves.
 * An ad context that serves no ads and contacts no server. The profile, site section, video
 * asset, activity, display and video state it is given are accepted and ignored.
 * - submitRequest: REQUEST_DELAY_MS later, on the main looper, fires EVENT_REQUEST_COMPLETE with
 *   INFO_KEY_SUCCESS = true in its data; from then on there is one preroll slot (see Slot);
 * - getSlotsByTimePositionClass: a new mutable list each call (the preroll slot for the preroll
 *   class once the request completed, otherwise empty);
 * - dispose: drops every listener, stops its slot and cancels every event not yet delivered.
 */
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;

final class AdContext implements IAdContext {
    private static final long REQUEST_DELAY_MS = 100;

    /** Also carries the slots' timers, so dispose() cancels those as well. */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Map<String, List<IEventListener>> mListeners = new HashMap<>();
    private final List<Slot> mPrerollSlots = new ArrayList<>();
    private boolean mDisposed;

    @Override
    public IConstants getConstants() {
        return Constants.INSTANCE;
    }

    @Override
    public void setProfile(String profile, String globalProfile, String serverProfile, String clientProfile) {
    }

    @Override
    public void setSiteSection(String id, int random, int networkId, int idType, int fallbackId) {
    }

    @Override
    public void setVideoAsset(String id, double duration, String location, int autoPlayType, int random,
                              int networkId, int idType, int fallbackId, int durationType) {
    }

    @Override
    public void setActivity(Activity activity) {
    }

    @Override
    public void registerVideoDisplay(SurfaceView surfaceView) {
    }

    @Override
    public void addEventListener(String eventType, IEventListener listener) {
        if (mDisposed) {
            return;
        }
        List<IEventListener> listeners = mListeners.get(eventType);
        if (listeners == null) {
            listeners = new ArrayList<>();
            mListeners.put(eventType, listeners);
        }
        listeners.add(listener);
    }

    @Override
    public void submitRequest(double timeoutSeconds) {
        if (mDisposed) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPrerollSlots.clear();
                mPrerollSlots.add(new Slot(AdContext.this));
                HashMap<String, Object> data = new HashMap<>();
                data.put(Constants.INSTANCE.INFO_KEY_SUCCESS(), Boolean.TRUE);
                dispatch(new Event(Constants.INSTANCE.EVENT_REQUEST_COMPLETE(), data));
            }
        }, REQUEST_DELAY_MS);
    }

    @Override
    public List<ISlot> getSlotsByTimePositionClass(int timePositionClass) {
        List<ISlot> slots = new ArrayList<>();
        if (timePositionClass == Constants.INSTANCE.TIME_POSITION_CLASS_PREROLL()) {
            slots.addAll(mPrerollSlots);
        }
        return slots;
    }

    @Override
    public void setVideoState(int videoState) {
    }

    @Override
    public void dispose() {
        mDisposed = true;
        mListeners.clear();
        for (Slot slot : mPrerollSlots) {
            slot.stop();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /** Calls the listeners of the event's type, unless the context has been disposed. */
    void dispatch(IEvent event) {
        if (mDisposed) {
            return;
        }
        List<IEventListener> listeners = mListeners.get(event.getType());
        if (listeners == null) {
            return;
        }
        for (IEventListener listener : new ArrayList<>(listeners)) {
            listener.run(event);
        }
    }
}
