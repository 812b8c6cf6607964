/*
 * Shows a permission statement screen on demand and reports the outcome to one static callback.
 * checkPermission stores the callback and starts this activity in a new task from the application
 * context. onCreate then answers at once, from a denial stored less than a day ago or from
 * permissions already granted, or sets the explanation layout and asks through PermissionUtils.
 * Each answer also writes flags to StatisticsHelper, and finish clears the callback, so every
 * request must pass its own.
 */
package com.syvetor.wifi.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.statistics.StatisticsHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DeviceInfo;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.wifi.R;

import java.util.List;

/**
 * 必须检查的权限申请页
 */
public class MustCheckPermissionActivity extends BaseActivity {

    /**
     * Only one pending request is held: a second checkPermission call before finish replaces the
     * first callback.
     */
    public static PermissionCallback permissionCallback;
    /**
     * Set in onCreate and read both by the granted check and by the later PermissionUtils request.
     */
    private String[] permission;

    //申请权限
    public static void checkPermission(PermissionCallback permissionCallback) {
        // new Handler() binds to the calling thread's Looper, so the caller must be on a thread
        // that has one; the launch runs on a later loop turn.
        new Handler().post(() -> {
            MustCheckPermissionActivity.permissionCallback = permissionCallback;

            Context context = AppContext.getContext();
            Intent intent = new Intent(context, MustCheckPermissionActivity.class);
            // Required because the start uses the application context, not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    //拒绝后24小时内不再申请权限
    private static boolean hasDenied() {
        Context context = AppContext.getContext();
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        // A missing value reads as 0, so the difference is huge and no recent denial is assumed.
        long timeMillis = preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long nowTimeMillis = System.currentTimeMillis();
        long TIME_DAY = 24 * 60 * 60 * 1000;
        // Example: denied 23 hours ago gives 82,800,000 ms, under 86,400,000, so true; 25 hours
        // gives false. A clock moved back gives a negative difference and also true.
        return nowTimeMillis - timeMillis < TIME_DAY;
    }

    private static boolean isNotNeedImeiPermission() {
        // On Android 10 (Q) and later, or when DeviceInfo already allows IMEI, the phone-state
        // text and the IMEI statistic are skipped.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || DeviceInfo.getInstance().isImeiAllowed();
    }

    private static void saveDenied() {
        Context context = AppContext.getContext();
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        // This timestamp is what hasDenied compares against.
        preferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        preferences.apply();
    }

    @Override
    public boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    public void finish() {
        // Every exit, granted or denied, returns RESULT_OK with no data and leaves the static
        // field empty.
        setResult(RESULT_OK, null);
        permissionCallback = null;
        super.finish();
        // Zero for both animations removes the closing transition.
        overridePendingTransition(0, 0);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissionCallback == null) { // recreated after the process died: nobody waits for the answer
            finish();
            return;
        }

        // A recent denial is answered without showing the statement or asking the system again.
        if (hasDenied()) {
            permissionCallback.onDenied();
            finish();
        } else {
            if (isNotNeedImeiPermission()) {
                permission = new String[]{};
            } else {
                permission = new String[]{};
            }
            // When all are granted, the callback fires and the activity closes before any layout
            // is set.
            if (PermissionUtils.isGranted(permission)) {
                if (!isNotNeedImeiPermission()) {
                    StatisticsHelper.setImeiPermission(true);
                }
                StatisticsHelper.setPermissionGranted(true);
                permissionCallback.onGranted();
                finish();
            } else {
                setContentView(R.layout.hh_step_permission_statement);
                TextView textView = findViewById(R.id.permission_storage);
                SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Bolds the first 5 characters; setSpan throws if the decoded text is shorter than
                // that.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
                TextView textView1 = findViewById(R.id.permission_phonestate);
                SpannableString spannableString1 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same for the phone-state text, with its first 8 characters bold.
                spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView1.setText(spannableString1);
                if (isNotNeedImeiPermission()) {
                    textView1.setVisibility(View.GONE);
                }

                // The request runs after onCreate returns, once the statement views are filled in.
                new Handler().post(() -> {
                    PermissionUtils
                            .permission(permission)
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                                    // Any denial, permanent or not, starts the 24-hour pause that
                                    // hasDenied enforces.
                                    MustCheckPermissionActivity.saveDenied();
                                    if (!isNotNeedImeiPermission()) {
                                        StatisticsHelper.setImeiPermission(false);
                                    }
                                    StatisticsHelper.setPermissionGranted(false);
                                    // The callback must run before finish, which sets the static
                                    // field to null.
                                    permissionCallback.onDenied();
                                    finish();
                                }

                                @Override
                                public void onGranted(@NonNull List<String> granted) {
                                    if (!isNotNeedImeiPermission()) {
                                        StatisticsHelper.setImeiPermission(true);
                                    }
                                    StatisticsHelper.setPermissionGranted(true);
                                    permissionCallback.onGranted();
                                    finish();
                                }
                            }).request();
                });
            }
        }
    }

    /**
     * Implemented by checkPermission callers; onCreate or the request result calls one of these
     * methods, then finishes.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
