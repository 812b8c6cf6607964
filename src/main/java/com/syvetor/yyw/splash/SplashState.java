package com.syvetor.yyw.splash;

/**
 * Where the next splash comes from: the action, source and page that opened the app.
 */
public final class SplashState {
    public static String pendingAction;
    public static String launchSource;
    public static String pageSource;
    /** True while the app itself has sent the user to another screen, so coming back is no new start. */
    public static boolean sourceStartActivity;

    private SplashState() {
    }

    public static void onSourceStartActivity(boolean started) {
        sourceStartActivity = started;
    }
}
