package com.syvetor.basis.statistics;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceHelper;

/**
 * Keeps the permission states that the statistics report.
 */
public final class StatisticsHelper {
    public static final String KEY_IMEI_PERMISSION = "statistics_imei_permission";
    public static final String KEY_PERMISSION_GRANTED = "statistics_permission_granted";

    private StatisticsHelper() {
    }

    public static void setImeiPermission(boolean granted) {
        save(KEY_IMEI_PERMISSION, granted);
    }

    public static void setPermissionGranted(boolean granted) {
        save(KEY_PERMISSION_GRANTED, granted);
    }

    private static void save(String key, boolean granted) {
        PreferenceHelper preferences = PreferenceHelper.getInstance(AppContext.getContext());
        preferences.putBoolean(key, granted);
        preferences.apply();
    }
}
