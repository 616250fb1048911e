/*
 * Stand-in for the FreeWheel ad SDK (tv.freewheel.ad), a separate vendor download no registry serves.
 * The one ad manager of the process. It contacts no server: setServer and setNetwork are
 * accepted and ignored, and every context it makes serves no ads (see AdContext).
 */
package tv.freewheel.ad;

import android.content.Context;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;

public class AdManager implements IAdManager {
    private static AdManager sInstance;

    private AdManager() {
    }

    public static synchronized IAdManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    @Override
    public void setServer(String url) {
    }

    @Override
    public void setNetwork(int networkId) {
    }

    @Override
    public IAdContext newContext() {
        return new AdContext();
    }
}
