package com.syvetor.yyw.splash;

import android.util.Log;

/**
 * Stand-in for the splash ad network's helper and its analytics, which are not here: it logs.
 */
public final class SplashAdHelper {
    public static final String TAG = "SplashAdHelper";

    private SplashAdHelper() {
    }

    public static void prepare() {
        Log.i(TAG, "prepare");
    }

    public static void prepareOverlay() {
        Log.i(TAG, "prepareOverlay");
    }

    public static void reportEvent(String event) {
        Log.i(TAG, "reportEvent " + event);
    }

    public static void reportEventWithValue(String event, String value) {
        Log.i(TAG, "reportEventWithValue " + event + " " + value);
    }
}
