// Stand-in for the AppsFlyer attribution SDK (an ad-attribution service, not rebuilt here). The app calls it in
// the static form (trackEvent, onActivityResume, onActivityPause), which the served SDK (4.8.13 and later) no
// longer has. It keeps the events and sessions it is given, so a run or a test can see what the app reported.
package com.appsflyer;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {

    /** One reported event: its name and values. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> values;

        Event(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());
    private static Activity resumedActivity;

    private AppsFlyerLib() {
    }

    public static void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        EVENTS.add(new Event(eventName, eventValues == null ? new LinkedHashMap<String, Object>()
                : new LinkedHashMap<>(eventValues)));
    }

    public static void onActivityResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onActivityPause(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    /** The events reported so far, oldest first. */
    public static List<Event> getTrackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** The activity between onActivityResume and onActivityPause, or null. */
    public static Activity getResumedActivity() {
        return resumedActivity;
    }
}
