package com.syvetor.wallpager;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.utils.AppContext;

/**
 * The background of the step wallpaper: the system wallpaper drawn at screen size, or a plain colour
 * when it cannot be read.
 */
public class BackgroundProvider {
    private static final int PLACEHOLDER_COLOR = Color.rgb(0x1E, 0x3A, 0x5F);
    private static final BackgroundProvider INSTANCE = new BackgroundProvider();

    private Bitmap bitmap;

    private BackgroundProvider() {
    }

    public static BackgroundProvider getInstance() {
        return INSTANCE;
    }

    public synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable wallpaper = systemWallpaper();
            if (wallpaper != null) {
                wallpaper.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                wallpaper.draw(canvas);
            } else {
                canvas.drawColor(PLACEHOLDER_COLOR);
            }
        }
        return bitmap;
    }

    private static Drawable systemWallpaper() {
        try {
            return WallpaperManager.getInstance(AppContext.getContext()).peekDrawable();
        } catch (SecurityException e) {
            // reading the wallpaper needs the storage permission on some versions
            return null;
        }
    }
}
