package com.syvetor.basis.utils;

import android.os.Build;

public final class NotificationPaddingUtils {

    private NotificationPaddingUtils() {
    }

    /**
     * From Android 12 the system pads custom notification views itself.
     */
    public static boolean shouldHideBottomPadding() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
