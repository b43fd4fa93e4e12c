// Stand-in for the Google Analytics install-referrer receiver (play-services-analytics-impl, not served on
// Maven Central): keeps the "referrer" extra so that the next hit a Tracker sends carries its campaign fields.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null && !referrer.isEmpty()) {
            GoogleAnalytics.getInstance(context).storeCampaignReferrer(referrer);
        }
    }
}
