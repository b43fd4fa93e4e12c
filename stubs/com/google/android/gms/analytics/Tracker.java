// Stand-in for the Google Analytics v4 Tracker (play-services-analytics-impl, not served on Maven Central):
// keeps the tracker fields (&tid, &cid, screen name...) and records every hit it is sent, merged with those
// fields, instead of dispatching it; getSentHits() reads them back.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        fields.put("&tid", trackingId);
    }

    public String get(String key) {
        if ("&cid".equals(key)) {
            return analytics.clientId();
        }
        synchronized (fields) {
            return fields.get(key);
        }
    }

    public void set(String key, String value) {
        synchronized (fields) {
            if (value == null) {
                fields.remove(key);
            } else {
                fields.put(key, value);
            }
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>();
        synchronized (fields) {
            hit.putAll(fields);
        }
        hit.put("&cid", analytics.clientId());
        String referrer = analytics.takeCampaignReferrer();
        if (referrer != null) {
            HitBuilders.putCampaignParams(hit, referrer);
        }
        if (params != null) {
            hit.putAll(params);
        }
        synchronized (sentHits) {
            sentHits.add(Collections.unmodifiableMap(hit));
        }
    }

    /** The hits sent through this tracker, oldest first. */
    public List<Map<String, String>> getSentHits() {
        synchronized (sentHits) {
            return new ArrayList<>(sentHits);
        }
    }
}
