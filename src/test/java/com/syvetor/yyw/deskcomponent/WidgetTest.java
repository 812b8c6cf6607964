/*
 * Exercises the 4x1 recharge widget and WidgetPolytechnicActivity, the screen its clicks open,
 * which branches on the intent's action. The main action posts a LegacyPlaceholder event on
 * EventBus, sets the splash and ad-page flags and refreshes the placed widgets. Another action
 * either opens StartActivity or, with an activity already running, builds an ARouter route. No
 * action reports a session once the config is marked loaded. SplashFlags and AdPageHelper keep
 * static state across tests, so the tests reset it before each run.
 */
package com.syvetor.yyw.deskcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.vipgift.StartActivity;
import com.syvetor.yyw.R;
import com.syvetor.yyw.ad.AdPageHelper;
import com.syvetor.yyw.config.ConfigRepository;
import com.syvetor.yyw.legacy.LegacyPlaceholder;
import com.syvetor.yyw.splash.SplashFlags;
import com.syvetor.yyw.track.EventTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow AppWidgetManager lets the test place widgets and read the views inflated for
     * them.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private final List<Object> events = new ArrayList<>();

    /**
     * Subscribes this test to EventBus so every LegacyPlaceholder the click screen posts can be
     * counted.
     */
    @Subscribe
    public void onEvent(LegacyPlaceholder event) {
        events.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
        // Resets the static flags, which would otherwise keep values set by an earlier test in the
        // same process.
        SplashFlags.setFlag(false);
        AdPageHelper.setPending(false);
    }

    @After
    public void unregister() {
        // Unregisters so this instance no longer receives events posted in later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every branch of the click screen must finish during setup, so the helper checks that for
     * each action it is given.
     */
    private Activity click(String action) {
        Intent intent = new Intent(app, WidgetPolytechnicActivity.class).setAction(action);
        Activity screen = Robolectric.buildActivity(WidgetPolytechnicActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void placedWidgetOpensTheClickScreenWhichPostsRefreshesAndSetsTheFlags() {
        // Recreating views on every update makes a refresh visible as a new view object, which
        // assertNotSame detects.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(RechargeAppWidgetProvider4x1.class, R.layout.widget_recharge_4x1);
        View placed = widgets.getViewFor(id);
        placed.findViewById(R.id.widget_root).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, WidgetPolytechnicActivity.class), opened.getComponent());
        assertEquals(BaseAppWidgetProvider.ACTION_MAIN, opened.getAction());

        // The screen is built from the exact intent the widget click produced, so it takes the
        // main-action branch.
        Robolectric.buildActivity(WidgetPolytechnicActivity.class, opened).setup();
        assertEquals(1, events.size());
        assertTrue(SplashFlags.flag);
        assertTrue(AdPageHelper.pending);
        assertNotSame(placed, widgets.getViewFor(id));
    }

    @Test
    public void refreshUpdatesEveryPlacedWidget() {
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // Places two widgets of the same provider to show that a refresh reaches each of them, not
        // just the first.
        int[] ids = widgets.createWidgets(RechargeAppWidgetProvider4x1.class, R.layout.widget_recharge_4x1, 2);
        View first = widgets.getViewFor(ids[0]);
        View second = widgets.getViewFor(ids[1]);
        RechargeAppWidgetProvider4x1.refreshWidgets(app);
        assertNotSame(first, widgets.getViewFor(ids[0]));
        assertNotSame(second, widgets.getViewFor(ids[1]));
        // Once widgets are placed, the helper reports the desk component as added.
        assertTrue(DeskComponentHelper.Companion.isComponentAdded(app));
    }

    @Test
    public void hiddenActionOnAColdStartMarksTheAdPageShownAndOpensTheApp() {
        // A pending ad page on a cold start, with no activity running, must be cleared and the app
        // opened through StartActivity.
        AdPageHelper.setPending(true);
        click("");
        assertFalse(AdPageHelper.pending);
        assertTrue(WidgetPolytechnicActivity.launchAppByClickWidget);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, StartActivity.class), opened.getComponent());
        assertTrue(events.isEmpty());
    }

    @Test
    public void hiddenActionOnAHotStartOpensTheHiddenRouteWhichARouterRefuses() {
        // Another activity already running makes this a hot start, so the click builds an ARouter
        // route instead of opening StartActivity. ARouter throws HandlerException for that route.
        Robolectric.buildActivity(Activity.class).setup();
        assertThrows(HandlerException.class, () -> click(""));
    }

    @Test
    public void noActionOnlyReportsTheSessionOnceTheConfigIsLoaded() {
        // Without the config-loaded flag, nothing is logged under the tracker's tag.
        click(null);
        assertTrue(ShadowLog.getLogsForTag(EventTracker.TAG).isEmpty());

        PreferenceHelper preferences = PreferenceHelper.getInstance(app);
        preferences.putBoolean(ConfigRepository.KEY_LOADED, true);
        preferences.apply();
        click(null);
        // The first log entry is "session 1"; this branch starts no activity and posts no event.
        assertEquals("session 1", ShadowLog.getLogsForTag(EventTracker.TAG).get(0).msg);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(events.isEmpty());
    }
}
