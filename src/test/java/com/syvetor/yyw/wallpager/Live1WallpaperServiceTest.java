/*
 * Tests the Live1 wallpaper service's engine through WallpaperHost. Each engine() call creates an
 * engine, attaches a host (preview or not) and runs onCreate. The tests then drive visibility,
 * surface, offset and destroy calls. They check the frames drawn, the page index kept by the
 * Manager singleton, the activity started after a preview is hidden, and the visibility passed to
 * VisibilityDispatcher listeners. The engine reads its settings from preferences written by set(),
 * so each test writes what it needs before the call it concerns.
 */
package com.syvetor.yyw.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.syvetor.basis.config.SwitchConfig;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.vipgift.StartActivity;
import com.syvetor.vipgift.WallpaperHost;
import com.syvetor.yyw.R;
import com.syvetor.yyw.config.WallpaperConfig;
import com.syvetor.yyw.deskcomponent.RechargeAppWidgetProvider4x1;
import com.syvetor.yyw.player.VisibilityDispatcher;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Live1WallpaperServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One service per test instance; every engine in a test comes from it.
     */
    private final WallpaperService service = Robolectric.buildService(Live1WallpaperService.class).create().get();
    private final List<Boolean> dispatched = new ArrayList<>();
    private final VisibilityDispatcher.Listener listener = dispatched::add;

    /**
     * Listeners are added through a static call, so this one is removed after each test to keep it
     * from hearing later tests' engines.
     */
    @After
    public void removeListener() {
        VisibilityDispatcher.removeListener(listener);
    }

    private void set(String key, boolean value) {
        PreferenceHelper preferences = PreferenceHelper.getInstance(app);
        preferences.putBoolean(key, value);
        preferences.apply();
    }

    /**
     * host is a one-slot array so the caller also gets back the host attached to the engine.
     */
    private WallpaperService.Engine engine(WallpaperHost[] host, boolean preview) throws Exception {
        WallpaperService.Engine engine = service.onCreateEngine();
        host[0] = WallpaperHost.attach(engine, preview);
        engine.onCreate(host[0]);
        return engine;
    }

    @Test
    public void engineDrawsWhenItsSurfaceComesWhileVisibleAndNotWhileHidden() throws Exception {
        WallpaperHost[] host = new WallpaperHost[1];
        WallpaperService.Engine engine = engine(host, false);
        engine.onVisibilityChanged(true);
        engine.onSurfaceCreated(host[0]);
        WallpaperHost.idleAll();
        assertEquals(1, host[0].frames.get());

        // A new surface while hidden draws nothing, so the count stays at 1.
        engine.onVisibilityChanged(false);
        engine.onSurfaceCreated(host[0]);
        WallpaperHost.idleAll();
        assertEquals(1, host[0].frames.get());

        // a frame that the animation sends as the surface goes is dropped
        Object animator = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(engine, "surfaceView"), "lottieDrawable"), "animator");
        // The animator is fetched while the surface still exists and updated after it is gone; the
        // test passes if that late update throws nothing.
        engine.onSurfaceDestroyed(host[0]);
        ReflectionHelpers.callInstanceMethod(animator, "notifyUpdate");
        engine.onDestroy();
    }

    @Test
    public void offsetsSetThePageOnlyWithSideSlideOn() throws Exception {
        WallpaperService.Engine engine = engine(new WallpaperHost[1], false);
        Manager manager = Manager.Companion.getInstance();
        // The offsets below never yield page 7, so a page still at 7 shows the offset was ignored
        // while side slide was off.
        manager.setPageIndex(7);
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        assertEquals(7, manager.getPageIndex());

        set(WallpaperConfig.KEY_SLIDE_ENABLED, true);
        // The pages fit offset / step + 1: 0 / 0.25 + 1 = 1, and 0.5 / 0.25 + 1 = 3.
        engine.onOffsetsChanged(0f, 0, 0.25f, 0, 0, 0);
        assertEquals(1, manager.getPageIndex());
        assertEquals(0.25f, manager.getOffsetStep(), 0);
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        assertEquals(3, manager.getPageIndex());
        // 0.6 / 0.25 = 2.4 falls between steps, and the page stays 3.
        engine.onOffsetsChanged(0.6f, 0, 0.25f, 0, 0, 0);
        assertEquals(3, manager.getPageIndex());
        // 1 / 0.5 + 1 = 3, and the stored step follows the new xOffsetStep of 0.5.
        engine.onOffsetsChanged(1f, 0, 0.5f, 0, 0, 0);
        assertEquals(3, manager.getPageIndex());
        assertEquals(0.5f, manager.getOffsetStep(), 0);
    }

    @Test
    public void leavingThePreviewWithTheSwitchOnAndAWidgetPlacedOpensTheAppHalfASecondLater() throws Exception {
        set(SwitchConfig.KEY_ENABLED, true);
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(RechargeAppWidgetProvider4x1.class,
                R.layout.widget_recharge_4x1);
        WallpaperService.Engine engine = engine(new WallpaperHost[1], true);
        engine.onVisibilityChanged(true);
        // Real time passes while the preview is visible, before the home screen's engine starts
        // and the preview is hidden.
        Thread.sleep(60);
        engine(new WallpaperHost[1], false); // the home screen's engine starts beside the preview's
        engine.onVisibilityChanged(false);

        // Nothing opens at 499 ms and the app opens at the next millisecond, so the start comes
        // 500 ms after the preview is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, StartActivity.class), opened.getComponent());
    }

    @Test
    public void leavingThePreviewOpensNothingWithoutAWidget() throws Exception {
        set(SwitchConfig.KEY_ENABLED, true);
        WallpaperService.Engine engine = engine(new WallpaperHost[1], true);
        engine.onVisibilityChanged(true);
        Thread.sleep(60);
        engine.onVisibilityChanged(false);
        // A full second, twice that delay, still opens nothing when no widget is placed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void visibilityReachesThePlayersUnlessPaused() throws Exception {
        VisibilityDispatcher.addListener(listener);
        WallpaperService.Engine engine = engine(new WallpaperHost[1], false);
        engine.onVisibilityChanged(true);
        set(WallpaperPreferences.KEY_PAUSED, true);
        engine.onVisibilityChanged(false);
        assertEquals(List.of(true), dispatched);
    }
}
