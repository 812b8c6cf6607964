package com.syvetor.basis.utils;

import android.content.Context;

/**
 * The application context, set by the Application when the app starts.
 */
public final class AppContext {
    private static Context context;

    private AppContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void set(Context appContext) {
        context = appContext;
    }
}
