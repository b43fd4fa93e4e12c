/*
 * Reacts to connectivity broadcasts by posting sticky EventBus events. It posts
 * ConnectionRestoredEvent when a connection is back while App.apiManager still reports itself as
 * disconnected. Every broadcast also posts either SlowNetworkEvent or FastNetworkEvent. Mobile
 * GPRS, EDGE, EVDO rev 0 and EVDO rev A connections count as slow, while other mobile subtypes,
 * non-mobile networks and no network at all count as fast. getPreferredDecodeFormat separately
 * picks a Glide decode format from the current network type.
 */
package com.evneria.india.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.evneria.india.App;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.event.FastNetworkEvent;
import com.evneria.india.event.SlowNetworkEvent;
import com.bumptech.glide.load.DecodeFormat;

import de.greenrobot.event.EventBus;

public class InternetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        assert connectivityManager != null;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info != null && info.isConnected()) {
            markConnectionRestored();
        }

        // This also runs when there is no active network: a null info falls to the else branch and
        // posts FastNetworkEvent.
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS) {
                // postSticky keeps the latest event of each type, so subscribers that register
                // later still receive the current speed.
                EventBus.getDefault().postSticky(new SlowNetworkEvent());
            } else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
                EventBus.getDefault().postSticky(new SlowNetworkEvent());
            } else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_0) {
                EventBus.getDefault().postSticky(new SlowNetworkEvent());
            } else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_A) {
                EventBus.getDefault().postSticky(new SlowNetworkEvent());
            } else {
                EventBus.getDefault().postSticky(new FastNetworkEvent());
            }
        } else {
            EventBus.getDefault().postSticky(new FastNetworkEvent());
        }
    }

    /**
     * The event is posted only when the flag changes from false to true, so broadcasts while the
     * flag is already true post nothing. Another restore event needs the flag to be set back to
     * false first.
     */
    private static void markConnectionRestored() {
        if(!App.apiManager.isConnected()) {
            App.apiManager.setIsConnected(true);
            EventBus.getDefault().postSticky(new ConnectionRestoredEvent());
        }
    }

    public static DecodeFormat getPreferredDecodeFormat(Context context){

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // by default it is with ARGB_8888 decoding
        DecodeFormat decodeFormat = DecodeFormat.PREFER_ARGB_8888;

        assert connectivityManager != null;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888. For example, a
        // 1000×1000 image takes 2 MB of bitmap memory instead of 4 MB.
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {

            // on mobile networks images are decoded with RGB_565 format
            decodeFormat = DecodeFormat.PREFER_RGB_565;
        }
        return decodeFormat;

    }
}
