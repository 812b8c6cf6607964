package com.syvetor.yyw.splash;

/**
 * Set when the app is opened from its desk widget: the splash shows at the next start.
 */
public final class SplashFlags {
    public static boolean flag;

    private SplashFlags() {
    }

    public static void setFlag(boolean value) {
        flag = value;
    }
}
