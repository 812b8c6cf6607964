package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;

public final class AppLaunchHelper {

    private AppLaunchHelper() {
    }

    /**
     * Starts the launch activity of the given package, if it has one.
     */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
