/*
 * Robolectric tests of the permission screens and dialogs. Each test starts a request, builds the
 * screen that the request started, and checks which callbacks fired and in what order. It also
 * checks what the screen returned and what the preferences hold afterwards. Every callback writes
 * into the shared calls list, so one assert checks both the content and the order. In this
 * environment the requests end granted without a prompt, except where a recent denial is stored.
 */
package com.syvetor.step.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.statistics.StatisticsHelper;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.step.R;
import com.syvetor.step.location.dialog.WeatherAgainPermissionDialog;
import com.syvetor.step.location.dialog.WeatherRequestPermissionDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StepPermissionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /**
     * Runs pending main-looper work first, because the start may be posted there. Then it takes
     * the next recorded start and checks that it targets the expected screen. The returned intent
     * is used to build that screen.
     */
    private Intent nextStarted(Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, screen), started.getComponent());
        return started;
    }

    /**
     * The name tags each answer, so the asserts can tell which request received it.
     */
    private BodySensorsCheckPermissionActivity.PermissionCallback bodySensorsCallback(String name) {
        return new BodySensorsCheckPermissionActivity.PermissionCallback() {
            @Override
            public void onDenied() {
                calls.add(name + " denied");
            }

            @Override
            public void onGranted() {
                calls.add(name + " granted");
            }
        };
    }

    @Test
    public void bodySensorsAreGrantedAtOnceAndTheStartedScreenGrantsAndCloses() {
        BodySensorsCheckPermissionActivity.requestBodySensorsPermission(bodySensorsCallback("request"));
        assertEquals(List.of("request granted"), calls);
        // The grant came at once, so no screen was started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // The static callback is set by hand, as a pending request would leave it. The screen then
        // grants, clears the callback and finishes, all during setup.
        BodySensorsCheckPermissionActivity.sPermissionCallback = bodySensorsCallback("screen");
        Activity screen = Robolectric.buildActivity(BodySensorsCheckPermissionActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(List.of("request granted", "screen granted"), calls);
        assertEquals(null, BodySensorsCheckPermissionActivity.sPermissionCallback);

        // recreated after the process died: nobody waits for the answer, so the screen only closes
        assertTrue(Robolectric.buildActivity(BodySensorsCheckPermissionActivity.class).setup().get().isFinishing());
        assertEquals(2, calls.size());
    }

    @Test
    public void bodySensorsRequestWhileOneRunsOnlySwapsTheCallback() {
        BodySensorsCheckPermissionActivity.sPermissionCallback = bodySensorsCallback("first");
        BodySensorsCheckPermissionActivity.PermissionCallback second = bodySensorsCallback("second");
        // While a callback is pending, a new request calls nothing. It only replaces the stored
        // callback, so the pending answer will go to second.
        BodySensorsCheckPermissionActivity.requestBodySensorsPermission(second);
        assertTrue(calls.isEmpty());
        assertEquals(second, BodySensorsCheckPermissionActivity.sPermissionCallback);
        // The field is static and outlives the test, so it is cleared by hand.
        BodySensorsCheckPermissionActivity.sPermissionCallback = null;
    }

    @Test
    public void locationIsGrantedWhenItsScreenOpens() {
        LocationPermissionActivity.checkPermission(true, new LocationPermissionActivity.LocationPermissionCallback() {
            @Override
            public void onGranted() {
                calls.add("granted");
            }

            @Override
            public void onDenied() {
                calls.add("denied");
            }
        });
        Activity screen = Robolectric.buildActivity(LocationPermissionActivity.class,
                nextStarted(LocationPermissionActivity.class)).setup().get();
        assertTrue(screen.isFinishing());
        // Besides calling onGranted, the screen reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(List.of("granted"), calls);
    }

    @Test
    public void weatherDialogs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the request dialog's title colour is a hidden string: Color.parseColor("") throws as it shows
        WeatherRequestPermissionDialog request = new WeatherRequestPermissionDialog(activity, null);
        assertThrows(StringIndexOutOfBoundsException.class, request::show);

        WeatherAgainPermissionDialog again = new WeatherAgainPermissionDialog(activity, false,
                new WeatherAgainPermissionDialog.OpenSettingsCallback() {
                    @Override
                    public void onOpen() {
                        calls.add("open");
                    }

                    @Override
                    public void onCancel() {
                        calls.add("cancel");
                    }
                });
        again.show();
        assertEquals(again, ShadowDialog.getLatestDialog());
        // Both buttons dismiss the dialog: open_tv calls onOpen and cancel_tv calls onCancel. The
        // dialog is shown again in between, so the second click lands on a showing dialog.
        again.findViewById(R.id.open_tv).performClick();
        assertFalse(again.isShowing());
        again.show();
        again.findViewById(R.id.cancel_tv).performClick();
        assertFalse(again.isShowing());
        assertEquals(List.of("open", "cancel"), calls);
    }

    /**
     * onPrepare is expected before the answer, so the lists below always start with prepare.
     */
    private MustCheckPermissionActivity.MustCheckPermissionCallback mustCheckCallback() {
        return new MustCheckPermissionActivity.MustCheckPermissionCallback() {
            @Override
            public void onGranted() {
                calls.add("granted");
            }

            @Override
            public void onDenied() {
                calls.add("denied");
            }

            @Override
            public void onPrepare() {
                calls.add("prepare");
            }
        };
    }

    @Test
    public void storageIsGrantedAndRecorded() {
        MustCheckPermissionActivity.checkPermission(mustCheckCallback());
        Activity screen = Robolectric.buildActivity(MustCheckPermissionActivity.class,
                nextStarted(MustCheckPermissionActivity.class)).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(List.of("prepare", "granted"), calls);
        // A grant is also stored under KEY_PERMISSION_GRANTED, and the static callback goes back
        // to null once it has been answered.
        assertTrue(PreferenceHelper.getInstance(app).getBoolean(StatisticsHelper.KEY_PERMISSION_GRANTED, false));
        assertEquals(null, MustCheckPermissionActivity.permissionCallback);
    }

    @Test
    public void storageDeniedLessThanADayAgoIsDeniedWithoutAsking() {
        PreferenceHelper preferences = PreferenceHelper.getInstance(app);
        // the denial time's key is a hidden string: ""
        preferences.putLong("", System.currentTimeMillis() - 60_000);
        preferences.apply();
        MustCheckPermissionActivity.checkPermission(mustCheckCallback());
        Activity screen = Robolectric.buildActivity(MustCheckPermissionActivity.class,
                nextStarted(MustCheckPermissionActivity.class)).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(List.of("prepare", "denied"), calls);
        assertFalse(PreferenceHelper.getInstance(app).getBoolean(StatisticsHelper.KEY_PERMISSION_GRANTED, false));
    }
}
