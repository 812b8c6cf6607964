package com.syvetor.yyw.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.basis.config.SplashSessionConfig;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.yyw.R;

/**
 * The app's foreground notification and the session that it opens: the session begins when the
 * notification is built and ends when a click on it is handled.
 */
public class SplashSessionManager {
    private static final int NOTIFICATION_ID = 0x4842;
    private static final SplashSessionManager INSTANCE = new SplashSessionManager();

    private final SplashSessionConfig config = new SplashSessionConfig();
    private String session;

    private SplashSessionManager() {
    }

    public static SplashSessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * True while the notification with that id (-1: the foreground one) is showing on that channel,
     * and, when a session is given, for that session.
     */
    public static boolean isSessionValid(String session, int id, String configId) {
        NotificationManager manager = AppContext.getContext().getSystemService(NotificationManager.class);
        int notificationId = id == -1 ? NOTIFICATION_ID : id;
        for (StatusBarNotification active : manager.getActiveNotifications()) {
            if (active.getId() == notificationId
                    && TextUtils.equals(active.getNotification().getChannelId(), configId)
                    && (session == null || session.equals(getInstance().session))) {
                return true;
            }
        }
        return false;
    }

    public SplashSessionConfig getConfig() {
        return config;
    }

    public int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public synchronized Notification getNotification() {
        Context context = AppContext.getContext();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(config.configId,
                context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW));
        session = String.valueOf(System.currentTimeMillis());
        return new Notification.Builder(context, config.configId)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setCustomContentView(new YYWNotificationRemoteViews1(context))
                .setOngoing(true)
                .build();
    }

    public synchronized String getSession() {
        return session;
    }

    public synchronized void clear() {
        session = null;
    }
}
