/*
 * Opens the system overlay-permission settings screen from an animation-free activity and reports
 * whether the app may now draw over other apps. checkPermission stores the callback in a static
 * field and starts the activity from the application context. onCreate starts the settings screen
 * for a result. onActivityResult closes the activity, reads the current permission, calls
 * onGranted or onDenied, and clears the callback. Only one request is tracked at a time: calling
 * checkPermission again before the answer arrives replaces the earlier callback.
 */
package com.syvetor.yyw.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.splash.SplashState;

/**
 * 悬浮窗权限请求
 */
public class CanDrawOverlaysPermissionActivity extends BaseActivity {

    private static final int CAN_DRAW_OVERLAYS_REQUEST_CODE = CanDrawOverlaysPermissionActivity.class.hashCode();
    /**
     * Static so the callback survives from the static checkPermission call until the activity
     * instance receives its result.
     */
    private static PermissionCallback permissionCallback;

    public static void checkPermission(PermissionCallback callback) {
        permissionCallback = callback;
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, CanDrawOverlaysPermissionActivity.class);
        // The application context is not an activity, so a new task is required to start an
        // activity from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 当前页面不添加动画
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAN_DRAW_OVERLAYS_REQUEST_CODE) {
            // The activity closes on every result for this request code, even if there is no
            // callback left to notify.
            finish();

            if (permissionCallback == null) { // recreated after the process died, or answered already
                return;
            }
            // The result code is not used; the decision rests only on the permission state read
            // after the settings screen returns.
            if (Settings.canDrawOverlays(AppContext.getContext())) {
                permissionCallback.onGranted();
            } else {
                permissionCallback.onDenied();
            }

            // Clearing the callback makes any later result a no-op through the null check above,
            // so each callback hears at most one answer.
            permissionCallback = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashState.onSourceStartActivity(true);

        // 跳转到系统悬浮窗权限设置页，结果在 onActivityResult 中处理
        startActivityForResult(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppContext.getContext().getPackageName())),
                CAN_DRAW_OVERLAYS_REQUEST_CODE);
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }
}
