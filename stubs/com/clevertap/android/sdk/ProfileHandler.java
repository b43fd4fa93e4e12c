// Stand-in for the CleverTap Android SDK's profile handler (see CleverTapAPI): records the user profile that is
// pushed to it (single values by key, multi-values as sets) instead of uploading it; getProperty reads it back.
package com.clevertap.android.sdk;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ProfileHandler {

    private final Map<String, Object> profile = new HashMap<>();

    ProfileHandler() {
    }

    public synchronized void push(Map<String, Object> profileUpdate) {
        if (profileUpdate != null) {
            profile.putAll(profileUpdate);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized void addMultiValueForKey(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        Object current = profile.get(key);
        Set<String> values = new LinkedHashSet<>();
        if (current instanceof Set) {
            values.addAll((Set<String>) current);
        } else if (current != null) {
            values.add(String.valueOf(current));
        }
        values.add(value);
        profile.put(key, values);
    }

    /** The value held for key: an Object for single values, a Set of Strings for multi-values, or null. */
    public synchronized Object getProperty(String key) {
        return profile.get(key);
    }
}
