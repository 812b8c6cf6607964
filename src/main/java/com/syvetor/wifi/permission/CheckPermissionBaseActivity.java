/*
 * Base activity for a permission prompt screen: it reads the requested permission type from the
 * launching intent, keeps one static callback that waits for the answer, and records denials in an
 * MMKV store. Subclasses report the result through allowAndFinish or rejectAndFinish, or through
 * sPermissionCallback directly, and finish drops the exit animation. locationHasDenied and
 * saveLocationDenied share the MMKV id and the time key, so a denial saved by one is seen by the
 * other for a day.
 */
package com.syvetor.wifi.permission;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.utils.MMKVManager;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

public abstract class CheckPermissionBaseActivity extends BaseActivity {
    /**
     * The MMKV id and both keys are used for every denial read and write, so changing any of them
     * loses the values already stored.
     */
    private static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PERMISSION_DENIED_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PERMISSION_DENIED_FOREVER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Intent extra key for the permission type; onCreate reads it with a default of 0, which
     * matches no PermissionConstants type.
     */
    protected static final String REQUEST_PERMISSION_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    protected int mRequestPermissionType;
    /**
     * Static, so it outlives a single activity instance but not a process restart; it is the one
     * listener for the current request.
     */
    protected static PermissionCallback sPermissionCallback;
    public static final String[] LOCATION_PERMISSION = {};

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestPermissionType = getIntent().getIntExtra(REQUEST_PERMISSION_TYPE, 0);
    }

    // A denial is remembered for one day
    protected static boolean locationHasDenied() {
        // Reads the last denial time, 0 if none is stored. Example: a denial saved 23 hours ago
        // gives 82,800,000 ms, under 86,400,000, so true; with nothing stored the difference is
        // the whole clock value and the result is false.
        long denyStamp = MMKVManager.getInstance().getMMKV(MMKV_ID)
                .decodeLong(PERMISSION_DENIED_TIME, 0);
        return System.currentTimeMillis() - denyStamp < 24 * 60 * 60 * 1000L;
    }

    protected static void saveLocationDenied(boolean forever) {
        MMKV mmkv = MMKVManager.getInstance().getMMKV(MMKV_ID);
        // Only the time is read back by locationHasDenied, so one-time and permanent denials start
        // the same one-day window.
        mmkv.encode(PERMISSION_DENIED_TIME, System.currentTimeMillis());
        mmkv.encode(PERMISSION_DENIED_FOREVER, forever);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit animation so the screen closes without a transition.
        overridePendingTransition(0, 0);
    }

    public interface PermissionConstants {
        int TYPE_LOCATION = 1;
    }

    /**
     * Ends the screen and, when a callback is set, reports a grant to it.
     */
    public void allowAndFinish() {
        finish();
        if (sPermissionCallback != null) {
            sPermissionCallback.allow();
        }
    }

    /**
     * Counterpart of allowAndFinish that reports a refusal.
     */
    public void rejectAndFinish() {
        finish();
        if (sPermissionCallback != null) {
            sPermissionCallback.reject();
        }
    }

    public interface PermissionCallback {
        void allow();

        void reject();
    }
}
