/*
 * Robolectric tests of the app's entry screens: the launcher target, the permission tip, the
 * splash trampoline that runs a callback, and the lock-screen cancel screen. Each test triggers a
 * start and reads the intent that Robolectric recorded in place of a real launch. It then builds
 * the target activity from that intent and checks whether it finished, what it returned and how
 * often the callbacks ran.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.basis.R;
import com.syvetor.basis.permission.standard.GZPermissionTipActivity;
import com.syvetor.step.permission.StepWallPagerCheckPermissionCancelActivity;
import com.syvetor.yyw.activity.ShowSplashScreenActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensStartActivityWhoseHiddenRouteARouterRefuses() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(new ComponentName(app, StartActivity.class), launch.getComponent());
        // Setting up StartActivity from the launch intent is expected to fail inside ARouter, so
        // the test fixes both the exception type and its message.
        HandlerException refused = assertThrows(HandlerException.class,
                () -> Robolectric.buildActivity(StartActivity.class, launch).setup());
        assertTrue(refused.getMessage().contains("Parameter is invalid"));
    }

    @Test
    public void permissionTipShowsItsTextUntilTheReturnedRunnableClosesIt() {
        // start returns a Runnable that closes the tip it opened. The tip is started outside any
        // activity, which is why it needs NEW_TASK.
        Runnable close = GZPermissionTipActivity.start("Steps need the sensor");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity tip = Robolectric.buildActivity(GZPermissionTipActivity.class, started).setup().get();
        assertEquals("Steps need the sensor", ((TextView) tip.findViewById(R.id.text)).getText().toString());

        close.run();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void permissionTipWithoutTextClosesOnATouchOutside() {
        GZPermissionTipActivity.start(null);
        Activity tip = Robolectric.buildActivity(GZPermissionTipActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("", ((TextView) tip.findViewById(R.id.text)).getText().toString());

        // A plain touch-down must leave the tip open. Only ACTION_OUTSIDE, a touch beyond its
        // window, closes it.
        tip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(tip.isFinishing());
        tip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(tip.isFinishing());
    }

    @Test
    public void splashTrampolineFinishesOnResumeAndRunsItsCallbackOnce() {
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ShowSplashScreenActivity.start(host, first::incrementAndGet);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(new ComponentName(app, ShowSplashScreenActivity.class), opened.getComponent());
        // a second start first runs the callback still pending
        ShowSplashScreenActivity.start(host, second::incrementAndGet);
        assertEquals(1, first.get());

        // The splash finishes during setup and runs the callback that is current at that point, so
        // second becomes 1.
        Activity splash = Robolectric.buildActivity(ShowSplashScreenActivity.class, opened).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(1, second.get());
        // A second splash built from the same intent runs neither callback again, so both counts
        // stay at 1.
        Robolectric.buildActivity(ShowSplashScreenActivity.class, opened).setup();
        assertEquals(1, first.get());
        assertEquals(1, second.get());
    }

    @Test
    public void splashTrampolineWithoutAnActivityStartsFromTheAppInANewTask() {
        AtomicInteger ran = new AtomicInteger();
        // With no activity to start from, the splash is started from the application, which is why
        // it needs NEW_TASK.
        ShowSplashScreenActivity.start(null, ran::incrementAndGet);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, ShowSplashScreenActivity.class), opened.getComponent());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Robolectric.buildActivity(ShowSplashScreenActivity.class, opened).setup();
        assertEquals(1, ran.get());
    }

    @Test
    public void lockScreenCancelAnswersCanceledForTheRequestAtOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StepWallPagerCheckPermissionCancelActivity.start(host, 42);
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(42, request.requestCode);

        // Only create is run, and the screen has already finished with RESULT_CANCELED for request
        // code 42.
        Activity cancel = Robolectric.buildActivity(StepWallPagerCheckPermissionCancelActivity.class,
                request.intent).create().get();
        assertTrue(cancel.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());
    }
}
