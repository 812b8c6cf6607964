package com.syvetor.yyw.config;

import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceHelper;

public class WallpaperConfig {
    public static final String KEY_SLIDE_ENABLED = "wallpaper_slide_enabled";
    private static final WallpaperConfig INSTANCE = new WallpaperConfig();

    public static WallpaperConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Answers whether the wallpaper follows the home screen's pages (side slide); off by default.
     */
    public void loadSlideEnabled(ResultCallback<Boolean> callback) {
        callback.onResult(PreferenceHelper.getInstance(AppContext.getContext()).getBoolean(KEY_SLIDE_ENABLED, false));
    }
}
