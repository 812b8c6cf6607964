package com.syvetor.yyw.ad;

/**
 * Whether the ad page is still to show at the next start.
 */
public final class AdPageHelper {
    public static boolean pending;

    private AdPageHelper() {
    }

    public static void setPending(boolean value) {
        pending = value;
    }

    public static void markShown() {
        pending = false;
    }
}
