/*
 * Tests a live wallpaper engine and the permission screen that asks the user to set that
 * wallpaper. The first test attaches the engine to a WallpaperHost, whose surface draws into a
 * screen-sized bitmap, and drives the visibility and surface callbacks by hand, in the order the
 * system host would call them. It then checks the drawn pixels and how many frames were posted.
 * The second test runs the chooser round trip twice through a shared helper and checks, in order,
 * the answers the permission callback gives.
 */
package com.syvetor.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;

import com.syvetor.step.permission.WallPagerReviewCheckPermissionActivity;
import com.syvetor.vipgift.WallpaperHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * NATIVE graphics makes Canvas calls really change the bitmap's pixels, which the getPixel checks
 * below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReviewWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects each callback answer in arrival order; JUnit makes a new test instance per test
     * method, so the list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void engineDrawsBackgroundAndStepsWhileVisibleAndStopsWhenHidden() throws Exception {
        WallpaperService.Engine engine = Robolectric.buildService(ReviewLiveWallpaperService.class).create().get()
                .onCreateEngine();
        // Passing false marks the engine as running on the home screen rather than in the preview.
        // The host must be installed as the surface holder before onCreate so that every canvas
        // the engine locks draws into host.frame.
        WallpaperHost host = WallpaperHost.attach(engine, false);
        engine.onCreate(host);
        engine.onVisibilityChanged(true);
        engine.onSurfaceCreated(host);
        // Runs queued work on the main looper and the draw thread's looper, so the first frame is
        // drawn and posted before the checks.
        WallpaperHost.idleAll();
        // the animation's asset name is hidden: Lottie loads no composition, draws nothing and sends no frames
        assertEquals(1, host.frames.get());
        // The top-left pixel holds the background colour, so the whole frame was filled before
        // anything else was drawn.
        assertEquals(Color.rgb(0x1E, 0x3A, 0x5F), host.frame.getPixel(0, 0));
        boolean stepsDrawn = false;
        // Samples the row five pixels above one third of the height; for a 1920-pixel-high frame
        // that is row 635. Any white pixel on that row counts as the steps having been drawn.
        int row = host.frame.getHeight() / 3 - 5;
        for (int x = 0; x < host.frame.getWidth(); x++) {
            stepsDrawn |= host.frame.getPixel(x, row) == Color.WHITE;
        }
        assertTrue(stepsDrawn);

        // After the engine is hidden, a new surface must not lead to another posted frame, so the
        // count stays at 1.
        engine.onVisibilityChanged(false);
        engine.onSurfaceCreated(host);
        WallpaperHost.idleAll();
        assertEquals(1, host.frames.get());

        // a frame that the animation sends as the surface goes is dropped
        Object animator = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(engine, "surfaceView"), "lottieDrawable"), "animator");
        // The surface is destroyed first so that the animator's update arrives afterwards; the
        // test passes as long as that late update does not throw.
        engine.onSurfaceDestroyed(host);
        ReflectionHelpers.callInstanceMethod(animator, "notifyUpdate");
    }

    /**
     * Starts the permission flow and builds the screen from the intent that checkPermission
     * started. It checks that the screen opened the live wallpaper chooser for the review service,
     * then answers RESULT_OK either way. Only setReview decides whether that service is really the
     * wallpaper when the result arrives, and the screen must finish in both cases.
     */
    private Activity chooseAndAnswer(boolean setReview) throws Exception {
        WallPagerReviewCheckPermissionActivity.checkPermission(
                new WallPagerReviewCheckPermissionActivity.WallPagerReviewPermissionCallback() {
                    @Override
                    public void onDenied() {
                        calls.add("denied");
                    }

                    @Override
                    public void onGranted() {
                        calls.add("granted");
                    }
                });
        Activity screen = Robolectric.buildActivity(WallPagerReviewCheckPermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        ComponentName review = new ComponentName(app, ReviewLiveWallpaperService.class);
        assertEquals(review, chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        if (setReview) {
            // Sets the wallpaper through WallpaperManager before the result is delivered, as the
            // chooser would when the user picks it.
            WallpaperHost.setLiveWallpaper(app, ReviewLiveWallpaperService.class);
        }
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void settingTheReviewWallpaperIsGrantedOnlyWhenItIsSet() throws Exception {
        // The order matters: the first round leaves the wallpaper unset and must give denied, and
        // the second sets it and must give granted.
        chooseAndAnswer(false);
        chooseAndAnswer(true);
        assertEquals(List.of("denied", "granted"), calls);
    }
}
