package com.syvetor.basis.config;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceHelper;

/**
 * Stand-in for the remote feature switch, which is not here: read from local preferences, off by default.
 */
public class SwitchConfig {
    public static final String KEY_ENABLED = "config_switch_enabled";
    private static final SwitchConfig INSTANCE = new SwitchConfig();

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return PreferenceHelper.getInstance(AppContext.getContext()).getBoolean(KEY_ENABLED, false);
    }
}
