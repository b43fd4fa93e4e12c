// Stand-in for the Google Analytics v4 SDK entry point (play-services-analytics-impl, not served on Maven Central):
// hands out Trackers and keeps the campaign referrer that CampaignTrackingReceiver stores. Nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GoogleAnalytics {

    private static final String PREFS = "ga_standin";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_REFERRER = "campaign_referrer";

    private static GoogleAnalytics instance;

    private final SharedPreferences prefs;

    private GoogleAnalytics(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    /** One client id per installation, kept in the app's preferences. */
    synchronized String clientId() {
        String id = prefs.getString(KEY_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        return id;
    }

    synchronized void storeCampaignReferrer(String referrer) {
        prefs.edit().putString(KEY_REFERRER, referrer).apply();
    }

    /** The stored referrer goes out with the next hit only. */
    synchronized String takeCampaignReferrer() {
        String referrer = prefs.getString(KEY_REFERRER, null);
        if (referrer != null) {
            prefs.edit().remove(KEY_REFERRER).apply();
        }
        return referrer;
    }
}
