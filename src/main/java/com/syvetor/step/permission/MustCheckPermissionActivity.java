/*
 * Requests a set of required permissions once, reports the result to a static callback and writes
 * grant flags to StatisticsHelper. checkPermission stores the callback and starts the activity,
 * and onCreate sends onPrepare before anything else. A denial within the last 24 hours ends the
 * flow with onDenied. Otherwise the permission set is chosen by API level and IMEI state: a grant
 * that already exists goes straight to permissionGranted, and a missing one shows the statement
 * layout and the system prompt. Any denial is timestamped in preferences, and finish clears the
 * callback.
 */
package com.syvetor.step.permission;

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
import com.syvetor.basis.base.activity.BaseFullScreenActivity;
import com.syvetor.basis.statistics.StatisticsHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DeviceInfo;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.step.R;
import com.syvetor.step.utils.StepPermissionTracker;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class MustCheckPermissionActivity extends BaseFullScreenActivity {
    /**
     * Chosen in onCreate by isNotNeedImeiPermission, then used both for the grant check and for
     * the request.
     */
    private String[] permission;
    /**
     * Set by checkPermission and cleared in finish; every use checks it for null, so the flow
     * still completes when no caller is waiting.
     */
    public static MustCheckPermissionCallback permissionCallback;

    /**
     * Posted to a Handler on the caller's Looper, so the caller needs a Looper;
     * FLAG_ACTIVITY_NEW_TASK is required because the application context starts the activity.
     */
    public static void checkPermission(MustCheckPermissionCallback permissionCallback) {
        new Handler().post(() -> {
            MustCheckPermissionActivity.permissionCallback = permissionCallback;
            Context context = AppContext.getContext();
            Intent intent = new Intent(context, MustCheckPermissionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * A denial counts when it is less than 86,400,000 ms old; no stored time (default 0) counts as
     * no denial.
     */
    private static boolean hasDenied() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContext.getContext());
        long deniedTime = preferenceHelper.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        return (System.currentTimeMillis() - deniedTime) < 24 * 60 * 60 * 1000;
    }

    /**
     * True from API 29 (Q) up, or earlier when DeviceInfo reports the IMEI as allowed. It decides
     * the permission set, whether the phone-state text shows and whether the IMEI statistic is
     * written.
     */
    private static boolean isNotNeedImeiPermission(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || DeviceInfo.getInstance().isImeiAllowed();
    }

    /**
     * Stores only the time, with no permanent flag, so any denial suppresses this prompt for the
     * next 24 hours.
     */
    private static void saveDenied() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContext.getContext());
        preferenceHelper.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        preferenceHelper.apply();
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, null);
        MustCheckPermissionActivity.permissionCallback = null;
        super.finish();
        overridePendingTransition(0, 0);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPrepare goes out on every launch, before the denial window or the grant state decide
        // the result.
        if (MustCheckPermissionActivity.permissionCallback != null) {
            MustCheckPermissionActivity.permissionCallback.onPrepare();
        }
        // Within 24 hours of a denial the activity reports failure and closes without showing any
        // UI.
        if (hasDenied()) {
            if (MustCheckPermissionActivity.permissionCallback != null) {
                MustCheckPermissionActivity.permissionCallback.onDenied();
            }
            finish();
        } else {
            //android 10以上设备不展示imei权限申请弹窗
            if (isNotNeedImeiPermission()) {
                permission = new String[]{};
            } else {
                permission = new String[]{};
            }

            // When every chosen permission is already granted, the statement layout is never
            // shown.
            if (PermissionUtils.isGranted(permission)) {
                permissionGranted();
            } else {
                setContentView(R.layout.step_permission_statement);
                TextView textView = findViewById(R.id.permission_storage);
                SpannableString spanString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Bolds the first five characters, so the text must be at least that long.
                spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spanString);

                TextView textView1 = findViewById(R.id.permission_phonestate);
                SpannableString spanString1 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Bolds the first eight characters of the phone-state text.
                spanString1.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView1.setText(spanString1);

                // Hidden when the IMEI permission is not requested, so the statement lists only
                // what is asked.
                if (isNotNeedImeiPermission()) {
                    textView1.setVisibility(View.GONE);
                }
                // The request runs on a later main-loop message, after onCreate has returned with
                // the layout set.
                new Handler().post(() -> {
                    PermissionUtils.permission(permission)
                            .callback(new PermissionUtils.FullCallback() {

                                @Override
                                public void onGranted(@NonNull List<String> granted) {
                                    permissionGranted();
                                }

                                @Override
                                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                                    // The denial is saved before it is reported, so a relaunch
                                    // within 24 hours stops early in onCreate.
                                    saveDenied();
                                    if (!isNotNeedImeiPermission()) {
                                        StatisticsHelper.setImeiPermission(false);
                                    }
                                    StatisticsHelper.setPermissionGranted(false);
                                    if (MustCheckPermissionActivity.permissionCallback != null) {
                                        MustCheckPermissionActivity.permissionCallback.onDenied();
                                    }
                                    MustCheckPermissionActivity.this.finish();
                                }
                            })
                            .request();
                    // Runs right after request() is issued and before the user answers, so it
                    // records that a request was made, not its outcome.
                    StepPermissionTracker.instance.recordPermissionState(true);
                });
            }
        }
    }

    //权限授权成功
    private void permissionGranted() {
        // The IMEI statistic is written only when that permission was part of the request.
        if (!isNotNeedImeiPermission()) {
            StatisticsHelper.setImeiPermission(true);
        }
        StatisticsHelper.setPermissionGranted(true);
        if (MustCheckPermissionActivity.permissionCallback != null) {
            MustCheckPermissionActivity.permissionCallback.onGranted();
        }
        MustCheckPermissionActivity.this.finish();
    }

    public interface MustCheckPermissionCallback {
        void onGranted();

        void onDenied();

        void onPrepare();
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }
}
