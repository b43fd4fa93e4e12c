/*
 * Sends screen views and events to the app's Google Analytics tracker and mirrors screen opens and
 * event actions to AppsFlyer. A lazily created singleton takes the tracker from the App instance
 * and keeps App's context for the AppsFlyer calls, so App must be set up before the first
 * getInstance call. Every sendEvent overload funnels into the five-argument version, which adds
 * the optional quality dimension and the custom metrics before sending. sendEcommerceEvent and
 * sendImpression send hits that callers build through the same tracker.
 */
package com.evneria.india.util;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.model.CityModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AnalyticsManager {
    /**
     * volatile pairs with the double-checked locking below so that a thread reading a non-null
     * instance sees a fully constructed object.
     */
    private static volatile AnalyticsManager instance = null;
    private Tracker tracker;
    private Context context;

    private AnalyticsManager() {
        tracker = ((App) App.getContext().getApplicationContext()).getDefaultTracker();
        context = App.getContext();
    }

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                // The second check stops two threads that both passed the outer check from each
                // creating an instance.
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    public void sendScreenName(String name) {
        tracker.setScreenName(name);
        // The tracker's &cid value goes out as custom dimension 1 on every screen view.
        String deviceId = tracker.get("&cid");
        CityModel userLocation = App.dataManager.getUserLocation();
        HitBuilders.ScreenViewBuilder builder =
                new HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(1, deviceId);

        // Dimension 2 is added only when a stored user location has a non-empty city; otherwise
        // the hit is sent without it.
        if(userLocation != null && !TextUtils.isEmpty(userLocation.getCity())) {
            builder.setCustomDimension(2, userLocation.getCity()).build();
        }
        tracker.send(builder.build());

        // For AppsFlyer: Screen tracking
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("Open Screen", name);
        AppsFlyerLib.trackEvent(context, "Screen", eventValue);
    }

    /**
     * Send GA Events
     */
    public void sendEvent(String category, String action, String label, int quality) {
        // A negative quality becomes null, so dimension 5 is skipped: quality 3 sends "3", while
        // -1 sends no dimension.
        sendEvent(category, action, label, quality >= 0 ? String.valueOf(quality) : null, null);
    }

    public void sendEvent(String category, String action, String label, String quality) {
        sendEvent(category, action, label, quality, null);
    }

    public void sendEvent(String category, String action, String label) {
        sendEvent(category, action, label, null);
    }

    /**
     * customMetrics maps a metric index to its value, and each entry becomes one custom metric; a
     * null map adds none.
     */
    public void sendEvent(String category, String action, String label, String quality, Map<Integer, Float> customMetrics) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        if (quality != null) {
            eventBuilder.setCustomDimension(5, quality);
        }

        if (customMetrics != null) {
            Set<Integer> keySet = customMetrics.keySet();
            for (Integer index : keySet) {
                eventBuilder.setCustomMetric(index, customMetrics.get(index));
            }
        }

        eventBuilder.setCategory(category)
                .setAction(action)
                .setLabel(label);
        tracker.send(eventBuilder.build());

        // For AppsFlyer: Sending Events
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // AppsFlyer receives only the action, under "Button" in a "Click" event; category, label,
        // quality and metrics are not forwarded.
        eventValue.put("Button", action);
        AppsFlyerLib.trackEvent(context, "Click", eventValue);
    }

    /**
     * Only sets the screen name that later hits from this tracker carry; no hit is sent.
     */
    public void updateScreenName(String name) {
        tracker.setScreenName(name);
    }

    /**
     * The caller's builder is changed in place: the product action and product are added before it
     * is built.
     */
    public void sendEcommerceEvent(HitBuilders.EventBuilder builder, Product product, ProductAction productAction) {
        builder.setProductAction(productAction);
        builder.addProduct(product);
        tracker.send(builder.build());
    }

    public void sendImpression(HitBuilders.ScreenViewBuilder builder) {
        tracker.send(builder.build());
    }
}
