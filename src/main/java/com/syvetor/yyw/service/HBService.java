package com.syvetor.yyw.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.syvetor.basis.config.SplashSessionConfig;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PermissionUtils;
import com.syvetor.yyw.common.StatTracker;
import com.syvetor.yyw.notification.SplashSessionManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HBService extends Service {

    public static void startServiceIfNeeded() {
        boolean needStart = !SplashSessionManager.isSessionValid(null, -1, SplashSessionManager.getInstance().getConfig().configId);
        if (needStart) {
            try {
                Intent intent = new Intent(AppContext.getContext(), HBService.class);
                AppContext.getContext().startService(intent);
            } catch (Exception e) {
                // starting the service may be refused by the system; ignored
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        super.onStartCommand(intent, flags, startId);
        Notification notification = SplashSessionManager.getInstance().getNotification();
        int notificationId = SplashSessionManager.getInstance().getNotificationId();

        StatTracker.recordStep(1);
        SplashSessionConfig config = SplashSessionManager.getInstance().getConfig();
        boolean notificationsEnabled = PermissionUtils.isGranted(AppContext.getContext(), config.configId);
        if (notificationsEnabled) {
            StatTracker.recordEvent(1);
            StatTracker.recordEventWithExtra(1, "");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
        } else {
            startForeground(notificationId, notification);
        }

        return START_STICKY;
    }

}
