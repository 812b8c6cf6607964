/*
 * Builds the views for a three-button notification: each button gets a PendingIntent that opens
 * YYWNotificationPolytechnicActivity with its own action, which that activity uses to choose what
 * to do. The bottom padding view's visibility is set from NotificationPaddingUtils in the
 * constructor and again whenever applyPadding is called.
 */
package com.syvetor.yyw.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.NotificationPaddingUtils;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class YYWNotificationRemoteViews1 extends IYYWNotificationRemoteViews {

    /**
     * Decoded once when the class loads; package-private so other classes in this package can
     * share the same action strings.
     */
    static final String ACTION_LEFT = StringDecoder.decode(new byte[]{}, new byte[]{});

    static final String ACTION_CENTER = StringDecoder.decode(new byte[]{}, new byte[]{});

    static final String ACTION_RIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public YYWNotificationRemoteViews1(Context context) {
        super(context.getPackageName(), R.layout.hh_yyw_notification_view_1);

        Intent leftIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The explicit class sends the tap only to the notification activity, while the action
        // tells it which button was pressed.
        leftIntent.setClass(AppContext.getContext(), YYWNotificationPolytechnicActivity.class);
        // The request code is a string hash, so it is the same on every run; with
        // FLAG_UPDATE_CURRENT a matching existing PendingIntent is reused with its extras
        // replaced.
        int leftReqCode = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        // The analytics helper is called before and after getActivity with the same code, intent
        // and flags so it can associate the tap with this intent.
        PushAutoTrackHelper.hookIntentGetActivity(context ,leftReqCode, leftIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent leftPendingIntent = PendingIntent.getActivity(context,
                leftReqCode, leftIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(leftPendingIntent ,context ,leftReqCode, leftIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        setOnClickPendingIntent(R.id.iv_l_btn, leftPendingIntent);


        // Same pattern as the left button, with its own action and request code.
        Intent centerIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        centerIntent.setClass(AppContext.getContext(), YYWNotificationPolytechnicActivity.class);
        int centerReqCode = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        PushAutoTrackHelper.hookIntentGetActivity(context ,centerReqCode, centerIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent centerPendingIntent = PendingIntent.getActivity(context,
                centerReqCode, centerIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(centerPendingIntent ,context ,centerReqCode, centerIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.iv_c_btn, centerPendingIntent);

        Intent rightIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rightIntent.setClass(AppContext.getContext(), YYWNotificationPolytechnicActivity.class);
        int rightReqCode = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        PushAutoTrackHelper.hookIntentGetActivity(context ,rightReqCode, rightIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent rightPendingIntent = PendingIntent.getActivity(context,
                rightReqCode, rightIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(rightPendingIntent ,context ,rightReqCode, rightIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.iv_r_btn, rightPendingIntent);

        if (NotificationPaddingUtils.shouldHideBottomPadding()) {
            // setInt invokes the named int-taking method on the padding view, passing GONE when
            // NotificationPaddingUtils asks to hide the padding and VISIBLE otherwise.
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.GONE);
        } else {
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.VISIBLE);
        }


    }


    /**
     * setInt only records the change on these views; it shows once they are next posted, and the
     * callback always gets an empty string.
     */
    @Override
    public void applyPadding(ResultCallback<String> result) {
        if (NotificationPaddingUtils.shouldHideBottomPadding()) {
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.GONE);
        } else {
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.VISIBLE);
        }
        result.onResult("");

    }
}
