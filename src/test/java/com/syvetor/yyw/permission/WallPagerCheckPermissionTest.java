/*
 * Tests the wallpaper permission screen. checkPermission, given a storage flag and a callback,
 * starts the screen, and open() builds it from that intent. The screen answers through six
 * callback methods, each of which appends one word to calls. Without storage, the screen opens the
 * live wallpaper chooser for Live1, and the wallpaper set when the chooser returns decides granted
 * or denied. With storage, it posts a permission request and a drag-back ad delayed by a value
 * read from preferences. When no activity can take the chooser, it reports cancelled.
 */
package com.syvetor.yyw.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.config.AppConfigManager;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.vipgift.WallpaperHost;
import com.syvetor.yyw.manger.YYWStartFlowManager;
import com.syvetor.yyw.splash.SplashAdHelper;
import com.syvetor.yyw.wallpager.Live1WallpaperService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallPagerCheckPermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    private final WallPagerCheckPermissionActivity.PermissionCallback callback =
            new WallPagerCheckPermissionActivity.PermissionCallback() {
                @Override
                public void onFinished() {
                    calls.add("finished");
                }

                @Override
                public void onSkipped() {
                    calls.add("skipped");
                }

                @Override
                public void onDenied() {
                    calls.add("denied");
                }

                @Override
                public void onGranted() {
                    calls.add("granted");
                }

                @Override
                public void onResumed() {
                    calls.add("resumed");
                }

                @Override
                public void onCancelled() {
                    calls.add("cancelled");
                }
            };

    /**
     * setup() runs create, start and resume, so the callbacks the screen fires while coming up,
     * such as skipped and resumed, are already in calls when this returns.
     */
    private ActivityController<WallPagerCheckPermissionActivity> open(boolean storage) {
        WallPagerCheckPermissionActivity.checkPermission(storage, callback);
        return Robolectric.buildActivity(WallPagerCheckPermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
    }

    /**
     * Several collaborators here only write a log, so a non-empty log for their tag is how the
     * test sees that they were called.
     */
    private boolean logged(String tag) {
        return !ShadowLog.getLogsForTag(tag).isEmpty();
    }

    /**
     * setLive1 decides what wallpaper is current before the chooser's result comes back. The
     * result code is RESULT_OK either way, so only the set wallpaper separates granted from
     * denied.
     */
    private void answer(Activity screen, boolean setLive1) throws Exception {
        if (setLive1) {
            WallpaperHost.setLiveWallpaper(app, Live1WallpaperService.class);
        }
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // The chooser must be aimed at Live1 through the live wallpaper component extra.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        assertEquals(new ComponentName(app, Live1WallpaperService.class),
                chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chooserOpensForLive1AndTheAnswerIsWhetherLive1IsSet() throws Exception {
        answer(open(false).get(), true);
        // skipped and resumed come while the screen starts; finished and the verdict come after
        // the result.
        assertEquals(List.of("skipped", "resumed", "finished", "granted"), calls);
    }

    @Test
    public void chooserLeftWithAnotherWallpaperIsDenied() throws Exception {
        answer(open(false).get(), false);
        assertEquals(List.of("skipped", "resumed", "finished", "denied"), calls);
    }

    @Test
    public void storageRequestAndDragBackAdFollowWhenAsked() {
        PreferenceHelper preferences = PreferenceHelper.getInstance(app);
        // Turns the drag-back ad on with a 3000 ms delay. apply() writes it so the screen reads it
        // when it opens.
        preferences.putBoolean(AppConfigManager.KEY_DRAG_BACK_SHOW_AD, true);
        preferences.putLong(AppConfigManager.KEY_DRAG_BACK_SHOW_AD_DELAY, 3000);
        preferences.apply();
        open(true);
        assertEquals(List.of("skipped", "resumed"), calls);

        // the storage permissions are a hidden (empty) array, and Android refuses to request none
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)));
        // The failure surfaces from idleFor, so the request is posted to the main looper and is
        // not made during setup.
        assertTrue(refused.getMessage().contains("permission cannot be null or empty"));
        // After 200 ms the splash ad helper has logged, but the drag-back ad, due at 3000 ms, has
        // not.
        assertTrue(logged(SplashAdHelper.TAG));
        assertFalse(logged(YYWStartFlowManager.TAG));
        // 200 + 2800 = 3000 ms, exactly the configured delay, so the drag-back ad runs within this
        // idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertTrue(logged(YYWStartFlowManager.TAG));
    }

    @Test
    public void chooserThatCannotOpenCancels() {
        // With checkActivities on, starting an activity that nothing resolves throws. The screen
        // turns that into cancelled, which comes before resumed.
        shadowOf(app).checkActivities(true);
        open(false);
        assertEquals(List.of("cancelled", "resumed"), calls);
    }
}
