package com.syvetor.yyw.config;

import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceHelper;

/**
 * Stand-in for the remote config service, which is not here: whether the config is loaded is read
 * from local preferences, and it is not by default.
 */
public class ConfigRepository {
    public static final String KEY_LOADED = "config_loaded";
    private static final ConfigRepository INSTANCE = new ConfigRepository();

    public static ConfigRepository getInstance() {
        return INSTANCE;
    }

    public void observe(ResultCallback<Boolean> callback) {
        callback.onResult(PreferenceHelper.getInstance(AppContext.getContext()).getBoolean(KEY_LOADED, false));
    }
}
