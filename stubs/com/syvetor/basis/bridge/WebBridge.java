package com.syvetor.basis.bridge;

import android.util.Log;

/**
 * Stand-in for the bridge to the app's H5 page, which is not here: it logs each message.
 */
public class WebBridge {
    public static final String TAG = "WebBridge";
    private static final WebBridge INSTANCE = new WebBridge();

    public static WebBridge get() {
        return INSTANCE;
    }

    public void dispatch(String json) {
        Log.i(TAG, "dispatch " + json);
    }
}
