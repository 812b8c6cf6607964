/*
 * Requests the body-sensor permission through a full-screen activity and reports the outcome to
 * one static callback. requestBodySensorsPermission picks the permission set by SDK level once,
 * and answers at once if it is already granted or was denied within the last 24 hours. Otherwise
 * it stores the callback and starts this activity in a new task. onCreate repeats those checks,
 * then shows a statement screen and runs the runtime request, recording each denial time and
 * whether the denial is permanent in MMKV. Each path that answers calls the callback, clears it
 * and finishes.
 */
package com.syvetor.step.permission;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.base.activity.BaseFullScreenActivity;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.MMKVManager;
import com.syvetor.basis.utils.thread.MainThreadRunner;
import com.syvetor.step.R;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class BodySensorsCheckPermissionActivity extends BaseFullScreenActivity {

    /**
     * The store id and keys for the denial record are all decoded when the class loads.
     */
    private static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PERMISSION_DENIED_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PERMISSION_DENIED_FOREVER = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String[] BODY_SENSORS_PERMISSION = {};

    private static final String[] BODY_SENSORS_PERMISSION_29 = {};

    /**
     * Chosen on the first request and then shared by later requests and by onCreate; it is null
     * until then.
     */
    private static String[] permission;

    /**
     * Holds the caller waiting on the current request; a non-null value means a request is in
     * progress, and being static it belongs to the process rather than to one activity.
     */
    protected static PermissionCallback sPermissionCallback;

    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    private void handleBodySensors() {
        setContentView(R.layout.step_body_sensors_permission_location_permission_statement);
        TextView tvMsg = findViewById(R.id.permission_location);
        SpannableString text = new SpannableString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Bolds the first five characters; setSpan throws if the decoded message is shorter than
        // that.
        text.setSpan( new StyleSpan( Typeface.BOLD) , 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvMsg.setText(text);
        // Every branch of the result answers the caller, clears the callback and finishes the
        // activity.
        MainThreadRunner.run(() -> PermissionUtils.permission(permission).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                // An empty deniedForever list means a plain denial; either way the denial time is
                // saved, which blocks new prompts for the next 24 hours.
                if (deniedForever.isEmpty()) {
                    saveBodySensorsDenied(false);
                    sPermissionCallback.onDenied();
                    sPermissionCallback = null;
                    finish();
                } else {
                    saveBodySensorsDenied(true);
                    sPermissionCallback.onDenied();
                    sPermissionCallback = null;
                    finish();
                }
            }

            @Override
            public void onGranted(@NonNull List<String> granted) {
                sPermissionCallback.onGranted();
                sPermissionCallback = null;
                finish();
            }
        }).request());
    }

    // True while the last denial is less than a day old
    protected static boolean bodySensorsHasDenied() {
        // With no record the default is 0, so the difference equals the current clock and the
        // check is false; a denial 3 hours ago gives 10,800,000 < 86,400,000, so it is true.
        MMKV mmkv = MMKVManager.getInstance().getMMKV(MMKV_ID);
        long lastDeniedTime = mmkv.decodeLong(PERMISSION_DENIED_TIME, 0);
        return System.currentTimeMillis() - lastDeniedTime < 24 * 60 * 60 * 1000L;
    }

    public static void requestBodySensorsPermission(PermissionCallback callback) {
        // While a request is in progress, a new caller replaces the stored one and gets that
        // request's result; the earlier caller is never notified.
        if (sPermissionCallback != null) {
            sPermissionCallback = callback;
            return;
        }
        if (permission == null) {
            // SDK 29 (Q) and above use the second array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permission = BODY_SENSORS_PERMISSION_29;
            } else {
                permission = BODY_SENSORS_PERMISSION;
            }
        }
        // A granted or recently denied result is answered synchronously, without starting the
        // activity.
        if (PermissionUtils.isGranted(permission)) {
            callback.onGranted();
            return;
        }
        if (bodySensorsHasDenied()) {
            callback.onDenied();
            return;
        }
        sPermissionCallback = callback;
        Intent intent = new Intent(AppContext.getContext(), BodySensorsCheckPermissionActivity.class);
        // NEW_TASK is needed because the start comes from the application context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    protected static void saveBodySensorsDenied(boolean forbidden) {
        MMKV mmkv = MMKVManager.getInstance().getMMKV(MMKV_ID);
        mmkv.encode(PERMISSION_DENIED_TIME, System.currentTimeMillis());
        mmkv.encode(PERMISSION_DENIED_FOREVER, forbidden);
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing here means any exit through finish leaves no stale callback that would make the
        // next request look in progress.
        sPermissionCallback = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sPermissionCallback == null) { // recreated after the process died: nobody waits for the answer
            finish();
            return;
        }
        // The checks repeat because the permission or denial record may change between the request
        // and the activity starting; permission was set by requestBodySensorsPermission.
        if (PermissionUtils.isGranted(permission)) {
            sPermissionCallback.onGranted();
            sPermissionCallback = null;
            finish();
            return;
        }
        if (bodySensorsHasDenied()) {
            sPermissionCallback.onDenied();
            sPermissionCallback = null;
            finish();
            return;
        }
        handleBodySensors();
    }
}
