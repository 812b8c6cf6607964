package com.syvetor.basis.utils;

import android.Manifest;
import android.content.pm.PackageManager;

public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * True when the phone-state permission (the IMEI) is already granted.
     */
    public boolean isImeiAllowed() {
        return AppContext.getContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
