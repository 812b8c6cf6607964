package com.syvetor.yyw.notification;

import android.widget.RemoteViews;

import com.syvetor.basis.callback.ResultCallback;

/**
 * The view of the app's foreground notification.
 */
public abstract class IYYWNotificationRemoteViews extends RemoteViews {

    public IYYWNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /**
     * Lays out the bottom padding for this system, then answers the callback.
     */
    public abstract void applyPadding(ResultCallback<String> result);
}
