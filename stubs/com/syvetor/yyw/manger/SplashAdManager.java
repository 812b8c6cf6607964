package com.syvetor.yyw.manger;

import android.app.Activity;
import android.util.Log;

import com.syvetor.basis.callback.ResultCallback;

/**
 * Stand-in for the splash ad network, which is not here: no ad is shown or loaded, each callback
 * gets false at once.
 */
public class SplashAdManager {
    public static final String TAG = "SplashAdManager";
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public void show(String position, Activity activity, ResultCallback<Boolean> callback) {
        Log.i(TAG, "show " + position + ": no ad");
        callback.onResult(false);
    }

    public void loadAd(String position, String userId, ResultCallback<Boolean> callback) {
        Log.i(TAG, "loadAd " + position + ": no ad");
        callback.onResult(false);
    }
}
