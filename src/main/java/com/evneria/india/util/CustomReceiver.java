/*
 * Handles an install referrer broadcast by first passing the intent to the Google Analytics
 * campaign receiver. It then sends a screen view through the App's default tracker, carrying
 * campaign parameters parsed from the "referrer" extra.
 */
package com.evneria.india.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evneria.india.App;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class CustomReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null intent the referrer stays null, and the screen view is still sent.
        String referrer = null;
        if(intent != null){
            referrer = intent.getStringExtra("referrer");
        }
        // Pass the intent to the Google Analytics campaign receiver.
        new CampaignTrackingReceiver().onReceive(context, intent);

        Tracker t = ((App) context.getApplicationContext()).getDefaultTracker();
        t.send(new HitBuilders.ScreenViewBuilder()
                .setCampaignParamsFromUrl(referrer)
                .build());
    }
}
