/*
 * Stand-in for the FreeWheel ad SDK (tv.freewheel.ad), a separate vendor download no registry serves.
 * The constants the app compares with or passes back. The stand-in's values are its own and all
 * distinct from one another.
 */
package tv.freewheel.ad.interfaces;

public interface IConstants {
    int ID_TYPE_CUSTOM();

    int VIDEO_ASSET_AUTO_PLAY_TYPE_ATTENDED();

    int VIDEO_ASSET_DURATION_TYPE_EXACT();

    int TIME_POSITION_CLASS_PREROLL();

    int VIDEO_STATE_PLAYING();

    int VIDEO_STATE_PAUSED();

    int VIDEO_STATE_COMPLETED();

    String EVENT_REQUEST_COMPLETE();

    String EVENT_SLOT_ENDED();

    String EVENT_AD_CLICK();

    String EVENT_ERROR();

    /** Key in IEvent.getData() of a request-complete event; its value prints as "true" on success. */
    String INFO_KEY_SUCCESS();
}
