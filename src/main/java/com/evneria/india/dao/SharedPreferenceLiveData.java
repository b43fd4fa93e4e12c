/*
 * Publishes changes to the app's default SharedPreferences as LiveData values. It listens only
 * while it has active observers, and the string under each changed key becomes the new value; no
 * value is set until a change arrives.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evneria.india.App;

public class SharedPreferenceLiveData<T> extends LiveData implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    protected void onActive() {
        // Must stay paired with the removal in onInactive so inactive instances receive no
        // callbacks.
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onInactive() {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // A key that is absent yields "", and the cast to T is unchecked.
        setValue((T) sharedPreferences.getString(s, ""));
    }
}
