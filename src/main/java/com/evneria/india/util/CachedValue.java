package com.evneria.india.util;

import android.content.SharedPreferences;

/**
 * This is used to cache a value, which can be set and then read across
 * the app. <code>CachedValue</code> supports only the fundamental types
 * (String, Integer, Float, Long and Boolean).
 * 
 * @param <T> the type of the cached value
 */
public class CachedValue<T> {
    /**
     * One lock is shared by all instances, so reads and writes of every cached value are
     * serialised together.
     */
    private static final Object  lock               = new Object();

    private static SharedPreferences defaultPreferences;
    private              String  key;
    private              boolean loaded;
    private              T       value;
    private              T       defaultValue;
    private              Class   valueType;

    // Used to switch the CachedValue between different storage spaces
    private SharedPreferences preferences = defaultPreferences;

    public CachedValue(String key, Class valueType) {
        this(key, null, null, valueType);
    }

    public CachedValue(String key, T defaultValue, Class valueType) {
        this(key, null, defaultValue, valueType);
    }

    public CachedValue(String key, T value, T defaultValue, Class valueType) {
        this.key = key;
        this.valueType = valueType;
        // A non-null initial value counts as loaded and is returned without reading preferences.
        // It is not stored until setValue() is called.
        this.loaded = value != null;
        this.value = value;
        this.defaultValue = defaultValue;
    }

    /**
     * Sets the cached value
     * 
     * @param value - the value to set
     */
    public void setValue(T value) {
        synchronized (lock) {
            this.loaded = true;
            this.value = value;
            // persist() uses apply(), so the disk write is asynchronous while the new in-memory
            // value is visible at once.
            persist(value);
        }
    }

    /**
     * Retrieves the value for this cached instance.
     * The value is either the last value set using {@link #setValue(Object)}
     * or, if no value has been set or if {@link #clear()} has been called,
     * the persisted value (falling back to the default value).
     * 
     * @return the cached value
     */
    public T getValue() {
        synchronized (lock) {
            if (!this.loaded) {
                value = load();
                loaded = true;
            }

            return value;
        }
    }

    /**
     * Gets the name (preferences key) associated with this <code>CachedValue</code>.
     * 
     * @return the name associated with this <code>CachedValue</code>
     */
    public String getName() {
        return key;
    }

    @SuppressWarnings("unchecked")
    private void persist(T value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value, or a type other than these five, leaves the stored entry unchanged.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }

        editor.apply();
    }

    @SuppressWarnings("unchecked")
    private T load() {
        // valueType, not the runtime type of defaultValue, picks the getter. For Integer, Float,
        // Long and Boolean the default must be non-null or unboxing throws.
        if (valueType == String.class) {
            return (T) preferences.getString(key, (String) defaultValue);
        } else if (valueType == Integer.class) {
            return (T) Integer.valueOf(preferences.getInt(key, (Integer) defaultValue));
        } else if (valueType == Float.class) {
            return (T) Float.valueOf(preferences.getFloat(key, (Float) defaultValue));
        } else if (valueType == Long.class) {
            return (T) Long.valueOf(preferences.getLong(key, (Long) defaultValue));
        } else if (valueType == Boolean.class) {
            return (T) Boolean.valueOf(preferences.getBoolean(key, (Boolean) defaultValue));
        } else {
            // Unsupported types always load as null.
            return null;
        }
    }

    public void delete() {
        synchronized (lock) {
            // commit() writes synchronously, so the removal is on disk before the cache is cleared
            // and the next getValue() falls back to the default.
            preferences.edit().remove(key).commit();
            clear();
        }
    }

    public static void initialize(SharedPreferences preferences){
        CachedValue.defaultPreferences = preferences;
    }
    
    /**
     * Switches the store for this instance only; an already loaded value is kept until clear().
     */
    public void setSharedPreferences(SharedPreferences preferences){
        this.preferences = preferences;
    }

    /**
     * Forces the next getValue() to reload from preferences; the stored entry is untouched.
     */
    public void clear() {
        synchronized (lock) {
            this.loaded =false;
            this.value = null;
        }
    }
}
