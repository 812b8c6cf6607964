/*
 * Reads the wallpaper's paused flag from the app's preferences through one shared instance. A
 * missing KEY_PAUSED entry reads as false.
 */
package com.syvetor.yyw.wallpager;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceHelper;

public class WallpaperPreferences {
    public static final String KEY_PAUSED = "wallpaper_paused";
    private static final WallpaperPreferences INSTANCE = new WallpaperPreferences();

    public static WallpaperPreferences getInstance() {
        return INSTANCE;
    }

    /**
     * True while the wallpaper's player is paused.
     */
    public boolean isPaused() {
        return PreferenceHelper.getInstance(AppContext.getContext()).getBoolean(KEY_PAUSED, false);
    }
}
