package com.syvetor.basis.config;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceHelper;

/**
 * Stand-in for the remote app config, which is not here: read from local preferences, off by default.
 */
public class AppConfigManager {
    public static final String KEY_DRAG_BACK_SHOW_AD = "config_drag_back_show_ad";
    public static final String KEY_DRAG_BACK_SHOW_AD_DELAY = "config_drag_back_show_ad_delay";
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isDragBackShowAdEnabled() {
        return PreferenceHelper.getInstance(AppContext.getContext()).getBoolean(KEY_DRAG_BACK_SHOW_AD, false);
    }

    public long getDragBackShowAdDelay() {
        return PreferenceHelper.getInstance(AppContext.getContext()).getLong(KEY_DRAG_BACK_SHOW_AD_DELAY, 0L);
    }
}
