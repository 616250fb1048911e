/*
 * Receives a broadcast, works out whether any Wi-Fi or mobile network is connected, and posts the
 * result as an InternetConnectionEvent on the default EventBus. Subscribers learn both of
 * connection and of its loss.
 */
package com.dorrinia.bigmachinetv.logic.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorrinia.bigmachinetv.utils.ConnectionUtil;
import com.dorrinia.bigmachinetv.utils.events.InternetConnectionEvent;

import org.greenrobot.eventbus.EventBus;

public class InternetConnectionBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConected = false;
        // With extras present, every network the ConnectivityManager reports is scanned, and each
        // flag stays true once any network of its type is connected.
        if (intent.getExtras() != null) {
            boolean haveConnectedWifi = false;
            boolean haveConnectedMobile = false;

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                // Type names are compared ignoring case, so "wifi" and "WIFI" both count.
                haveConnectedWifi = haveConnectedWifi || checkWiFi(ni);
                haveConnectedMobile = haveConnectedMobile || checkMobile(ni);
            }
            isConected = haveConnectedWifi || haveConnectedMobile;
        } else {
            // Without extras, the decision is left entirely to ConnectionUtil.isConnected.
            isConected = ConnectionUtil.isConnected(context);
        }
        // An event is posted on each broadcast, even when the result is false.
        EventBus.getDefault().post(new InternetConnectionEvent(isConected));
    }

    private boolean checkMobile(NetworkInfo ni) {
        return ni.isConnected() && "MOBILE".equalsIgnoreCase(ni.getTypeName());
    }

    private boolean checkWiFi(NetworkInfo ni) {
        return ni.isConnected() && "WIFI".equalsIgnoreCase(ni.getTypeName());
    }
}
