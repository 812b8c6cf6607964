/*
 * Tests HBService's foreground notification and YYWNotificationPolytechnicActivity, the screen its
 * buttons open. Statistics are read back from ShadowLog under StatTracker.TAG, in the order they
 * were recorded. Private RemoteViews fields are read by reflection to get each button's pending
 * intent. The service tests check when it starts and what it records. The click tests show a cold
 * start opening StartActivity with one splash-ad log entry, and a hot start building an ARouter
 * route that throws.
 */
package com.syvetor.yyw.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.vipgift.StartActivity;
import com.syvetor.yyw.R;
import com.syvetor.yyw.common.StatTracker;
import com.syvetor.yyw.service.HBService;
import com.syvetor.yyw.splash.SplashAdHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the messages logged under the stat tag, oldest first, so lists of calls can be
     * compared in order.
     */
    private List<String> stats() {
        List<String> records = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StatTracker.TAG)) {
            records.add(item.msg);
        }
        return records;
    }

    /** The RemoteViews actions on one view, as [method or kind, value]. */
    private static List<Object> actionsOn(YYWNotificationRemoteViews1 views, int viewId) {
        List<Object> found = new ArrayList<>();
        // mActions is the private action list of RemoteViews; only the actions whose mViewId
        // matches the given view are kept.
        for (Object action : ReflectionHelpers.<List<Object>>getField(views, "mActions")) {
            if (ReflectionHelpers.<Integer>getField(action, "mViewId") == viewId) {
                found.add(action);
            }
        }
        return found;
    }

    private static Intent clickIntent(YYWNotificationRemoteViews1 views, int viewId) {
        List<Object> actions = actionsOn(views, viewId);
        // Each button must carry exactly one action, the click response, or reading mResponse
        // would pick an arbitrary one.
        assertEquals(1, actions.size());
        Object response = ReflectionHelpers.getField(actions.get(0), "mResponse");
        // The response holds the PendingIntent, and its shadow gives back the Intent it was
        // created with.
        return shadowOf(ReflectionHelpers.<PendingIntent>getField(response, "mPendingIntent")).getSavedIntent();
    }

    @Test
    public void serviceStartsOnlyWhileItsNotificationIsNotShowingAndGoesToTheForegroundWithIt() {
        // With no notification showing yet, the call starts the service.
        HBService.startServiceIfNeeded();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, HBService.class), started.getComponent());

        // startCommand with flags 0 and start id 1 runs onStartCommand, which puts the service in
        // the foreground with the notification.
        HBService service = Robolectric.buildService(HBService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertTrue(notification.contentView instanceof YYWNotificationRemoteViews1);
        // The foreground notification uses the id held by SplashSessionManager, so its shown state
        // is checked under that id.
        assertEquals(SplashSessionManager.getInstance().getNotificationId(),
                shadowOf(service).getLastForegroundNotificationId());
        assertEquals(List.of("recordStep 1", "recordEvent 1", "recordEventWithExtra 1 "), stats());

        // The notification is now showing, so a second call starts nothing.
        HBService.startServiceIfNeeded();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void serviceRecordsOnlyItsStepWhileNotificationsAreOff() {
        // With notifications turned off, the service records its step but neither event.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Robolectric.buildService(HBService.class).create().startCommand(0, 1);
        assertEquals(List.of("recordStep 1"), stats());
    }

    @Test
    public void eachButtonOpensTheClickScreenAndPaddingFollowsTheSystem() {
        YYWNotificationRemoteViews1 views = new YYWNotificationRemoteViews1(app);
        for (int button : new int[] {R.id.iv_l_btn, R.id.iv_c_btn, R.id.iv_r_btn}) {
            Intent click = clickIntent(views, button);
            assertEquals(new ComponentName(app, YYWNotificationPolytechnicActivity.class), click.getComponent());
            // the buttons' actions are hidden strings: all ""
            assertEquals("", click.getAction());
        }
        List<String> answers = new ArrayList<>();
        // applyPadding hands its answers to the consumer; the test collects them to check that
        // there is exactly one.
        views.applyPadding(answers::add);
        List<Object> padding = actionsOn(views, R.id.b_padding);
        assertEquals(2, padding.size());
        // The padding view gets two actions, and the second sets its visibility to View.GONE.
        assertEquals(View.GONE, (int) ReflectionHelpers.<Integer>getField(padding.get(1), "mValue"));
        assertEquals(List.of(""), answers);
    }

    @Test
    public void clickOnAColdStartRecordsShowsNoAdAndOpensTheApp() {
        // No activity is running, so the click counts as a cold start.
        Intent click = clickIntent(new YYWNotificationRemoteViews1(app), R.id.iv_c_btn);
        Activity screen = Robolectric.buildActivity(YYWNotificationPolytechnicActivity.class, click).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(List.of("recordEventWithExtra 1 "), stats());
        // A cold start writes exactly one log entry under the splash-ad tag before the app is
        // opened.
        assertEquals(1, ShadowLog.getLogsForTag(SplashAdHelper.TAG).size());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, StartActivity.class), opened.getComponent());
    }

    @Test
    public void clickOnAHotStartOpensTheHiddenRouteWhichARouterRefuses() {
        Intent click = clickIntent(new YYWNotificationRemoteViews1(app), R.id.iv_r_btn);
        // Starting a plain activity first makes the click a hot start.
        Robolectric.buildActivity(Activity.class).setup();
        // the click screen itself is on top, so it is never the main screen: the hidden route is built
        assertThrows(HandlerException.class,
                () -> Robolectric.buildActivity(YYWNotificationPolytechnicActivity.class, click).setup());
        // A hot start writes nothing under the splash-ad tag, but the click event is still
        // recorded before the route fails.
        assertTrue(ShadowLog.getLogsForTag(SplashAdHelper.TAG).isEmpty());
        assertEquals(List.of("recordEventWithExtra 1 "), stats());
    }
}
