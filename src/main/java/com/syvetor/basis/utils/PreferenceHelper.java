package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: reads go straight to the store, writes wait for {@link #apply()}.
 */
public class PreferenceHelper {
    private static final String NAME = "basis_preferences";
    private static PreferenceHelper instance;

    private final Context appContext;
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PreferenceHelper(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The helper of the application's preferences (a new application, as in a new test, gets a new one).
     */
    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public synchronized void putLong(String key, long value) {
        editor().putLong(key, value);
    }

    public synchronized void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public synchronized void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
