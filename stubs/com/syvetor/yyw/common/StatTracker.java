package com.syvetor.yyw.common;

import android.util.Log;

/**
 * Stand-in for the analytics service, which is not here: it logs each record.
 */
public final class StatTracker {
    public static final String TAG = "StatTracker";

    private StatTracker() {
    }

    public static void recordStep(int step) {
        Log.i(TAG, "recordStep " + step);
    }

    public static void recordEvent(int event) {
        Log.i(TAG, "recordEvent " + event);
    }

    public static void recordEventWithExtra(int event, String extra) {
        Log.i(TAG, "recordEventWithExtra " + event + " " + extra);
    }
}
