/*
 * Tests the shortcut click screen. A click is an intent carrying an action; the screen handles it
 * in a post, then finishes. With the action used here, it loads the splash ad, closes an uninstall
 * screen already open, sets the static shortcut flag and opens a new uninstall screen with an
 * entry type extra. With no action, it only finishes.
 */
package com.syvetor.yyw.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.syvetor.yyw.manger.SplashAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Whatever the action, every click must leave the screen finishing by the time setup()
     * returns.
     */
    private Activity click(String action) {
        Intent intent = new Intent(app, ShortcutPolytechnicActivity.class).setAction(action);
        // the click is handled in a post, which the main looper runs as the screen comes up
        Activity screen = Robolectric.buildActivity(ShortcutPolytechnicActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void hiddenActionLoadsTheAdStandInAndOpensUninstallClosingTheOneOpen() {
        // Opened first so the test can see the click close an uninstall screen that is already up.
        Activity open = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        click("");
        assertTrue(open.isFinishing());
        // Exactly one log for the ad tag means the ad was loaded once per click.
        assertEquals(1, ShadowLog.getLogsForTag(SplashAdManager.TAG).size());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, UninstallActivity.class), opened.getComponent());
        assertEquals("", opened.getStringExtra(UninstallActivity.UNINSTALL_ENTER_TYPE));
        assertTrue(ShortcutPolytechnicActivity.launchAppByShortcut);
    }

    @Test
    public void noActionOnlyFinishes() {
        click(null);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Without an action, the ad is never loaded.
        assertTrue(ShadowLog.getLogsForTag(SplashAdManager.TAG).isEmpty());
    }
}
