/*
 * Typed getters and setters over the main preferences file for push-amplifier settings, the user
 * opt-out flag and the stored app, OS and SDK versions. Each setter writes with apply(), which
 * updates the in-memory values at once and saves to disk in the background, so a getter called
 * right after returns the new value. A missing key reads as 0 for the ints, an empty string for
 * the strings and false for opt-out. The last-fetch timestamp is the exception to these defaults.
 */
package in.netcore.smartechfcm;

import android.content.Context;
import android.content.SharedPreferences;

public class SmtPreference {

    private SharedPreferences prefs;

    /**
     * The context must be non-null, because the preferences are opened once here and every
     * accessor reuses them.
     */
    SmtPreference(Context context) {
        prefs = context.getSharedPreferences(Prefs.PREFS_FILE, Context.MODE_PRIVATE);
    }

    public int getAmplifierFlag() {
        return prefs.getInt(Prefs.PREFS_PUSH_AMP_ENABLED, 0);
    }

    public void setAmplifierFlag(int flag) {
        prefs.edit().putInt(Prefs.PREFS_PUSH_AMP_ENABLED, flag).apply();
    }

    public int getAmplifierFrequency() {
        return prefs.getInt(Prefs.PREFS_PUSH_AMP_FREQUENCY, 0);
    }

    public void setAmplifierFrequency(int frequency) {
        prefs.edit().putInt(Prefs.PREFS_PUSH_AMP_FREQUENCY, frequency).apply();
    }

    public long getLastFetchTS() {
        // The default is recomputed on each call as Utility.getCurrentTime() divided by 1000. An
        // unset key therefore reads as the moment of the call rather than 0.
        return prefs.getLong(Prefs.PREFS_PUSH_AMP_LTS, Utility.getCurrentTime() / 1000L);
    }

    public void setLastFetchTS(long timestamp) {
        prefs.edit().putLong(Prefs.PREFS_PUSH_AMP_LTS, timestamp).apply();
    }

    public String getTimings() {
        return prefs.getString(Prefs.PREFS_PUSH_AMP_TIMINGS, "");
    }

    public void setTimings(String timings) {
        prefs.edit().putString(Prefs.PREFS_PUSH_AMP_TIMINGS, timings).apply();
    }

    public int getIndex() {
        return prefs.getInt(Prefs.PREFS_PUSH_AMP_JOB_INDEX, 0);
    }

    public void setIndex(int index) {
        prefs.edit().putInt(Prefs.PREFS_PUSH_AMP_JOB_INDEX, index).apply();
    }

    public boolean getUserOptOut() {
        return prefs.getBoolean(Prefs.PREFS_USER_OPTOUT, false);
    }

    public void setUserOptOut(boolean optOut) {
        prefs.edit().putBoolean(Prefs.PREFS_USER_OPTOUT, optOut).apply();
    }

    public String getAppVersion() {
        return prefs.getString(Prefs.PREFS_APP_VERSION, "");
    }

    public void setAppVersion(String appVersion) {
        prefs.edit().putString(Prefs.PREFS_APP_VERSION, appVersion).apply();
    }

    public String getOsVersion() {
        return prefs.getString(Prefs.PREFS_OS_VERSION, "");
    }

    public void setOsVersion(String osVersion) {
        prefs.edit().putString(Prefs.PREFS_OS_VERSION, osVersion).apply();
    }

    public String getSdkVersion() {
        return prefs.getString(Prefs.PREFS_SDK_VERSION, "");
    }

    public void setSdkVersion(String sdkVersion) {
        prefs.edit().putString(Prefs.PREFS_SDK_VERSION, sdkVersion).apply();
    }
}
