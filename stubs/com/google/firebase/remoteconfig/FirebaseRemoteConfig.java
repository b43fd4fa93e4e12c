// Stand-in for Firebase Remote Config (the old firebase-config API, not served on Maven Central in a version
// without AndroidX): holds the defaults the app sets and the values the console holds, which are the "remoteConfig"
// section of the stub data (stubs/com/evneria/stubserver/data.json; its addresses are full ones on the stub server), with
// any value a test sets over them.
// fetch() always completes successfully and takes those values; activateFetched() makes them the ones read.
package com.google.firebase.remoteconfig;

import com.evneria.stubserver.StubServer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> serverValues = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** For tests: a value the next fetch() brings in, as if set on the server. */
    public synchronized void setServerValueForTest(String key, Object value) {
        if (value == null) {
            serverValues.remove(key);
        } else {
            serverValues.put(key, String.valueOf(value));
        }
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        if (defaults != null) {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                if (entry.getValue() != null) {
                    this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        fetched = consoleValues();
        fetched.putAll(serverValues);
        return Tasks.forResult(null);
    }

    /** The values set in the console; a value that is no string is kept as its JSON text. */
    private static Map<String, String> consoleValues() {
        Map<String, String> values = new HashMap<>();
        try (Reader in = Files.newBufferedReader(StubServer.findDataFile(), StandardCharsets.UTF_8)) {
            JsonObject console = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("remoteConfig");
            for (Map.Entry<String, JsonElement> value : console.entrySet()) {
                values.put(value.getKey(), value.getValue().isJsonPrimitive()
                        ? value.getValue().getAsString() : value.getValue().toString());
            }
        } catch (IOException e) {
            // No console values: the app reads its defaults.
        }
        return values;
    }

    /** Returns false when there was nothing fetched to activate. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        return value.equalsIgnoreCase("true") || value.equals("1");
    }
}
