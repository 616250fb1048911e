/*
 * Stand-in for the FreeWheel ad SDK (tv.freewheel.ad), a separate vendor download no registry serves.
 * One ad request and its slots. See tv.freewheel.ad.AdContext for what the stand-in does.
 */
package tv.freewheel.ad.interfaces;

import android.app.Activity;
import android.view.SurfaceView;

import java.util.List;

public interface IAdContext {
    IConstants getConstants();

    void setProfile(String profile, String globalProfile, String serverProfile, String clientProfile);

    void setSiteSection(String id, int random, int networkId, int idType, int fallbackId);

    void setVideoAsset(String id, double duration, String location, int autoPlayType, int random,
                       int networkId, int idType, int fallbackId, int durationType);

    void setActivity(Activity activity);

    void registerVideoDisplay(SurfaceView surfaceView);

    void addEventListener(String eventType, IEventListener listener);

    void submitRequest(double timeoutSeconds);

    List<ISlot> getSlotsByTimePositionClass(int timePositionClass);

    void setVideoState(int videoState);

    void dispose();
}
