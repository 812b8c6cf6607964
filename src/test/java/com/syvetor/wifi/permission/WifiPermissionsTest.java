/*
 * Tests two permission flows. The location flow passes its answer through the static
 * sPermissionCallback on CheckPermissionBaseActivity. Because that field outlives each test, tests
 * that set it also check that it ends up null, or reset it themselves. The storage flow starts
 * MustCheckPermissionActivity, which finishes, reports granted or denied, and stores the outcome
 * in PreferenceHelper. A denial stored less than a day earlier makes it deny without asking again.
 */
package com.syvetor.wifi.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.statistics.StatisticsHelper;
import com.syvetor.basis.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiPermissionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds a callback that records its name and answer, so one list can show which of several
     * callbacks was called and with what.
     */
    private CheckPermissionBaseActivity.PermissionCallback locationCallback(String name) {
        return new CheckPermissionBaseActivity.PermissionCallback() {
            @Override
            public void allow() {
                calls.add(name + " allow");
            }

            @Override
            public void reject() {
                calls.add(name + " reject");
            }
        };
    }

    @Test
    public void wifiLocationIsAllowedAtOnce() {
        // Location is already granted here, so the callback answers allow at once and no
        // permission screen is started.
        WiFiCheckPermissionActivity.requestLocationPermission(locationCallback("request"));
        assertEquals(List.of("request allow"), calls);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void wifiLocationRequestWhileOneRunsOnlySwapsTheCallback() {
        // A callback that is already set stands for a request still in progress. A new request
        // then only replaces the stored callback and calls neither of them.
        CheckPermissionBaseActivity.sPermissionCallback = locationCallback("first");
        CheckPermissionBaseActivity.PermissionCallback second = locationCallback("second");
        WiFiCheckPermissionActivity.requestLocationPermission(second);
        assertTrue(calls.isEmpty());
        assertEquals(second, CheckPermissionBaseActivity.sPermissionCallback);
        // Clears the static callback by hand, because nothing else in this test resets it.
        CheckPermissionBaseActivity.sPermissionCallback = null;
    }

    @Test
    public void wifiLocationScreenAllowsForTheLocationTypeAndRejectsAnyOther() {
        CheckPermissionBaseActivity.sPermissionCallback = locationCallback("location");
        // the extra's key is a hidden string: ""
        Intent location = new Intent(app, WiFiCheckPermissionActivity.class)
                .putExtra("", CheckPermissionBaseActivity.PermissionConstants.TYPE_LOCATION);
        // A screen opened with the location type calls allow and finishes during setup.
        Activity screen = Robolectric.buildActivity(WiFiCheckPermissionActivity.class, location).setup().get();
        assertTrue(screen.isFinishing());

        CheckPermissionBaseActivity.sPermissionCallback = locationCallback("other");
        // With no extra, the type is not location, so the screen calls reject and stays open.
        Activity other = Robolectric.buildActivity(WiFiCheckPermissionActivity.class).setup().get();
        assertFalse(other.isFinishing());
        assertEquals(List.of("location allow", "other reject"), calls);
        // The callback is cleared after it answers, so a later request starts from an empty slot.
        assertNull(CheckPermissionBaseActivity.sPermissionCallback);
    }

    private MustCheckPermissionActivity.PermissionCallback mustCheckCallback() {
        return new MustCheckPermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                calls.add("granted");
            }

            @Override
            public void onDenied() {
                calls.add("denied");
            }
        };
    }

    /**
     * Idles the main looper so that anything checkPermission queued has run before the started
     * intent is read. The screen is then built from that exact intent.
     */
    private Activity openMustCheck() {
        MustCheckPermissionActivity.checkPermission(mustCheckCallback());
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(MustCheckPermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void storageIsGrantedAndRecorded() {
        Activity screen = openMustCheck();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(List.of("granted"), calls);
        // A grant is also stored under KEY_PERMISSION_GRANTED, which other code can read back.
        assertTrue(PreferenceHelper.getInstance(app).getBoolean(StatisticsHelper.KEY_PERMISSION_GRANTED, false));
    }

    @Test
    public void storageDeniedLessThanADayAgoIsDeniedWithoutAsking() {
        PreferenceHelper preferences = PreferenceHelper.getInstance(app);
        // A denial 23 hours old is within a day, so the screen denies without asking. apply is
        // called before opening the screen so the stored time is the one the screen reads.
        preferences.putLong("", System.currentTimeMillis() - 23 * 60 * 60 * 1000L);
        preferences.apply();
        assertTrue(openMustCheck().isFinishing());

        // A denial 25 hours old is more than a day old, so the screen asks again, and here that
        // request is granted.
        preferences.putLong("", System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        preferences.apply();
        assertTrue(openMustCheck().isFinishing());
        assertEquals(List.of("denied", "granted"), calls);
    }
}
