/*
 * Runs one app component, named by system properties, inside Robolectric and prints what it did.
 * The kind of component picks the path. An activity is built from the intent, and a fragment is
 * added to a plain host activity. A wallpaper service has its engine driven through create,
 * surface, visibility and offset calls, and any other class is started as a service. A throwable
 * is caught and printed with only the app's own stack frames, so the report still lists starts,
 * notifications, toasts, dialogs, logs and the screen.
 */
package com.syvetor.vipgift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): does the host's part for one component and prints what came back.
 * mvn -q test -Dtest=Start -Dcomponent=CLASS [-Daction=ACTION] [-Dextras=key=value,key=value] [-Dpreview=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Log tags that the report leaves out. A tag must match one of these exactly to be dropped.
     */
    private static final List<String> NOISE = Arrays.asList("SystemFonts", "OverlayConfig", "ARouter::");

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without -Dcomponent it starts StartActivity. The name must be fully qualified, or
        // Class.forName throws before anything is printed.
        Class<?> type = Class.forName(System.getProperty("component", StartActivity.class.getName()));
        Intent intent = new Intent(app, type).setAction(System.getProperty("action"));
        // Each pair is split at its first '=', so a=b=c gives key a and value b=c. Pairs with no
        // '=' are skipped, and every value is stored as a string.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        System.out.println("== start " + type.getName() + " " + intent);
        Activity screen = null;
        try {
            if (Activity.class.isAssignableFrom(type)) {
                screen = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            } else if (Fragment.class.isAssignableFrom(type)) {
                // A fragment needs a host, so the report describes this plain activity with the
                // fragment in its content view.
                screen = Robolectric.buildActivity(Activity.class).setup().get();
                screen.getFragmentManager().beginTransaction()
                        .add(android.R.id.content, (Fragment) type.getDeclaredConstructor().newInstance())
                        .commitNow();
            } else if (WallpaperService.class.isAssignableFrom(type)) {
                WallpaperService service = Robolectric.buildService(type.asSubclass(WallpaperService.class), intent).create().get();
                WallpaperService.Engine engine = service.onCreateEngine();
                WallpaperHost host = WallpaperHost.attach(engine, Boolean.getBoolean("preview"));
                // The engine is created and given its surface first, so it has somewhere to draw
                // before it becomes visible. idleAll lets posted drawing work finish before the
                // frames are counted.
                engine.onCreate(host);
                engine.onSurfaceCreated(host);
                WallpaperHost.idleAll();
                engine.onVisibilityChanged(true);
                // An offset of 0.5 with a step of 0.25 means five pages, at 0, 0.25, 0.5, 0.75 and
                // 1, so this shows the middle page.
                engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, 0, 0);
                WallpaperHost.idleAll();
                System.out.println("engine " + engine.getClass().getName() + " drew " + host.frames + " frames");
                // Only the frame the host holds is saved, named after the service class.
                save(host.frame, type.getSimpleName());
                // The engine is hidden and destroyed here, so it stops before the report runs.
                engine.onVisibilityChanged(false);
                engine.onDestroy();
            } else {
                // Any other class is cast to Service. A class of none of these kinds fails the
                // cast and is printed as an exception.
                Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
            }
            // Runs work that any of the paths left posted, before the report.
            WallpaperHost.idleAll();
        } catch (Throwable e) {
            System.out.println("exception: " + e);
            for (StackTraceElement element : e.getStackTrace()) {
                // Library and framework frames are skipped, so only the app's own calls are
                // printed.
                if (element.getClassName().startsWith("com.syvetor")) {
                    System.out.println("    at " + element);
                }
            }
        }
        report(app, screen);
    }

    private static void report(Application app, Activity screen) throws Exception {
        Intent started;
        // Each call takes the intent off the recorded queue, so these loops drain every start.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("started activity: " + started + " " + started.getExtras());
        }
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("started service: " + started);
        }
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification: channel " + notification.getChannelId() + ", view "
                    + (notification.contentView == null ? null : notification.contentView.getClass().getName()));
        }
        System.out.println("toasts shown: " + ShadowToast.shownToastCount());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("dialog: " + dialog.getClass().getName() + " showing " + dialog.isShowing()
                    + " texts " + texts(dialog.getWindow().getDecorView()));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Android log levels rise from VERBOSE to ASSERT, so this keeps INFO, WARN, ERROR and
            // ASSERT.
            if (item.type >= Log.INFO && !NOISE.contains(item.tag)) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        if (screen != null) {
            System.out.println("screen " + screen.getClass().getName() + ": finishing " + screen.isFinishing()
                    + ", result " + shadowOf(screen).getResultCode()
                    + ", texts " + texts(screen.getWindow().getDecorView()));
            View root = screen.getWindow().getDecorView();
            // The decor view is drawn only once it is laid out with a nonzero size, because
            // createBitmap throws on a zero width or height.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                save(bitmap, screen.getClass().getSimpleName());
            }
        }
    }

    private static void save(Bitmap bitmap, String name) throws Exception {
        // The path is relative to the working directory, and a component with the same simple name
        // overwrites the earlier image.
        File png = new File("target/start/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    /**
     * Collects the texts of shown TextViews depth first, in child order, each one quoted. A
     * TextView that is not shown on screen is skipped.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add("\"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
