package com.syvetor.vipgift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;
import com.blankj.utilcode.util.ScreenUtils;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the wallpaper host's part for an engine, which Robolectric does not: attaches it, in the
 * preview or on the home screen, and gives it a surface that draws into a screen-sized bitmap.
 */
public final class WallpaperHost extends BaseSurfaceHolder {
    public final Bitmap frame = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(),
            Bitmap.Config.ARGB_8888);
    public final AtomicInteger frames = new AtomicInteger();

    public static WallpaperHost attach(WallpaperService.Engine engine, boolean preview) throws Exception {
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object wrapper = unsafe.getType().getMethod("allocateInstance", Class.class).invoke(unsafe.get(null),
                Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
        WallpaperHost host = new WallpaperHost();
        ReflectionHelpers.setField(engine, "mSurfaceHolder", host);
        return host;
    }

    /** Makes the service the live wallpaper, as the system's chooser does when the user picks it. */
    public static void setLiveWallpaper(Context context, Class<? extends WallpaperService> service) throws Exception {
        shadowOf((Application) context.getApplicationContext())
                .grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.class.getMethod("setWallpaperComponent", ComponentName.class)
                .invoke(WallpaperManager.getInstance(context), new ComponentName(context, service));
    }

    /** Runs the main looper and every other one (an engine's draw thread) until they are idle. */
    public static void idleAll() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    @Override
    public Canvas lockCanvas() {
        return new Canvas(frame);
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return lockCanvas();
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        frames.incrementAndGet();
    }

    @Override
    public boolean onAllowLockCanvas() {
        return true;
    }

    @Override
    public void onUpdateSurface() {
    }

    @Override
    public void onRelayoutContainer() {
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }
}
