package com.syvetor.basis.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * True when notifications are enabled, for the app and for the given channel.
     */
    public static boolean isGranted(Context context, String channelId) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        return manager.areNotificationsEnabled() && channel != null
                && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
