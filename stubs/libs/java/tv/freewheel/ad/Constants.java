/*
 * Stand-in for the FreeWheel ad SDK (tv.freewheel.ad), a separate vendor download no registry serves.
 * The stand-in's own constant values, all distinct.
 */
package tv.freewheel.ad;

import tv.freewheel.ad.interfaces.IConstants;

/**
 * The numbers and strings here are arbitrary and distinct, so they match the real SDK's constants
 * by name only.
 */
final class Constants implements IConstants {
    static final Constants INSTANCE = new Constants();

    private Constants() {
    }

    @Override
    public int ID_TYPE_CUSTOM() {
        return 1;
    }

    @Override
    public int VIDEO_ASSET_AUTO_PLAY_TYPE_ATTENDED() {
        return 2;
    }

    @Override
    public int VIDEO_ASSET_DURATION_TYPE_EXACT() {
        return 3;
    }

    @Override
    public int TIME_POSITION_CLASS_PREROLL() {
        return 4;
    }

    @Override
    public int VIDEO_STATE_PLAYING() {
        return 5;
    }

    @Override
    public int VIDEO_STATE_PAUSED() {
        return 6;
    }

    @Override
    public int VIDEO_STATE_COMPLETED() {
        return 7;
    }

    @Override
    public String EVENT_REQUEST_COMPLETE() {
        return "standin.requestComplete";
    }

    @Override
    public String EVENT_SLOT_ENDED() {
        return "standin.slotEnded";
    }

    @Override
    public String EVENT_AD_CLICK() {
        return "standin.adClick";
    }

    @Override
    public String EVENT_ERROR() {
        return "standin.error";
    }

    @Override
    public String INFO_KEY_SUCCESS() {
        return "standin.success";
    }
}
