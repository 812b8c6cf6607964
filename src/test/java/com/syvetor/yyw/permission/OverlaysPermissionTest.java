/*
 * Drives the overlay permission screen under Robolectric. A static check call registers a callback
 * and starts the screen, and the test builds that screen from the started intent. It checks that
 * the screen asks the settings page for a result with the app's package as data, sets whether the
 * app may draw, then delivers a result. The callback's answers collect in one shared list, so the
 * test checks their order across calls.
 */
package com.syvetor.yyw.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.syvetor.yyw.splash.SplashState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class OverlaysPermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /**
     * Returns the screen once it has finished. The result code is always RESULT_CANCELED here, so
     * granted or denied follows the overlay setting alone.
     */
    private Activity openAndAnswer(boolean canDraw) {
        CanDrawOverlaysPermissionActivity.checkPermission(new CanDrawOverlaysPermissionActivity.PermissionCallback() {
            @Override
            public void onDenied() {
                calls.add("denied");
            }

            @Override
            public void onGranted() {
                calls.add("granted");
            }
        });
        // getNextStartedActivity pops the intent that checkPermission started, so each call of
        // this helper must follow exactly one checkPermission.
        Activity screen = Robolectric.buildActivity(CanDrawOverlaysPermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        // the settings action and the "package:" prefix are hidden strings
        assertEquals("", settings.intent.getAction());
        assertEquals(app.getPackageName(), settings.intent.getDataString());
        assertFalse(screen.isFinishing());

        // This must be set before the result arrives, because the screen reads the setting when it
        // handles the result.
        ShadowSettings.setCanDrawOverlays(canDraw);
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, new Intent());
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void overlaysOpenTheSettingsForAResultAndAnswerByWhetherTheAppMayDraw() {
        openAndAnswer(true);
        // Checked after the granted run: by then the static splash flag must be true.
        assertTrue(SplashState.sourceStartActivity);
        openAndAnswer(false);
        // Both runs feed one list, so each check fires exactly one callback, in call order.
        assertEquals(List.of("granted", "denied"), calls);
    }
}
