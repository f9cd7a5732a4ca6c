/*
 * Wraps the app-private "MyPref" SharedPreferences file with push and pull overloads for each
 * value type, plus remove. Every write uses apply(), which updates the in-memory values at once
 * and saves to disk in the background. PreferencesHelper opens the same file name, so the two
 * classes share one store.
 */
package com.dornelia.hidefile.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalPrefManager {


    SharedPreferences shared = null;


    public LocalPrefManager(Context context) {
        shared = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public void push(String key, String value) {
        shared.edit().putString(key, value).apply();
    }

    public void push(String key, int value) {
        shared.edit().putInt(key, value).apply();
    }

    public void push(String key, long value) {
        shared.edit().putLong(key, value).apply();
    }

    public void push(String key, boolean value) {
        shared.edit().putBoolean(key, value).apply();
    }

    public void push(String key, float value) {
        shared.edit().putFloat(key, value).apply();
    }

    public String pull(String key, String defaultValue) {
        return shared.getString(key, defaultValue);
    }

    /**
     * The overload is picked by the default's type: pull(key, 0) reads an int and pull(key, 0L)
     * reads a long. A key stored as one type and read as another throws ClassCastException.
     */
    public int pull(String key, int defaultValue) {
        return shared.getInt(key, defaultValue);
    }

    public float pull(String key, float defaultValue) {
        return shared.getFloat(key, defaultValue);
    }

    public long pull(String key, long defaultValue) {
        return shared.getLong(key, defaultValue);
    }

    public boolean pull(String key, boolean defaultValue) {
        return shared.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        shared.edit().remove(key).apply();
    }
}
