/*
 * Stand-in for the FreeWheel ad SDK (tv.freewheel.ad), a separate vendor download no registry serves.
 * A plain event: a type and a data map.
 */
package tv.freewheel.ad;

import java.util.HashMap;

import tv.freewheel.ad.interfaces.IEvent;

final class Event implements IEvent {
    private final String mType;
    private final HashMap<String, Object> mData;

    Event(String type, HashMap<String, Object> data) {
        mType = type;
        mData = data;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public HashMap<String, Object> getData() {
        return mData;
    }
}
