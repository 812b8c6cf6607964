/*
 * Runs the live-wallpaper setup flow from an animation-free activity, optionally followed by a
 * storage permission request, and reports progress through a static PermissionCallback.
 * checkPermission stores the storage flag and the callback, then launches the activity. onCreate
 * hands the activity to WallpaperHelper.setLiveWallpaper with a cancel lambda and a skip lambda;
 * the skip path may also schedule the storage request and the config-driven ad flow. When the
 * wallpaper screen returns, onActivityResult calls onFinished, closes the activity, and calls
 * onGranted or onDenied depending on whether a live wallpaper is now set.
 */
package com.syvetor.yyw.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.config.AppConfigManager;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.utils.thread.MainThreadRunner;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.splash.SplashAdHelper;
import com.syvetor.yyw.manger.YYWStartFlowManager;
import com.syvetor.yyw.wallpager.WallpaperHelper;

/**
 * 设置壁纸
 */
public class WallPagerCheckPermissionActivity extends BaseActivity {

    private static final int SET_LIVE_WALLPAPER_REQUEST_CODE = WallPagerCheckPermissionActivity.class.hashCode();
    private static PermissionCallback permissionCallback;
    /**
     * Static, so the value from the latest checkPermission call applies to the activity instance
     * it launches.
     */
    private static boolean needStoragePermission = false;
    /**
     * Main-looper handler shared by all instances; finish clears everything pending on it,
     * including a scheduled ad start.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Runnable startActivityFailRunnable = null;

    private static final long START_ACTIVITY_MAX_TIME = 5000;

    public static void checkPermission(boolean storage, PermissionCallback callback) {
        needStoragePermission = storage;
        permissionCallback = callback;
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, WallPagerCheckPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 按配置的延迟时间启动拖拽返回广告流程
     */
    private void startDragBackShowAdDelay() {
        if (AppConfigManager.getInstance().isDragBackShowAdEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});

            String delayText = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    AppConfigManager.getInstance().getDragBackShowAdDelay() / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{});

            // The delay is read from config in milliseconds; with 3000 the ad flow starts 3 s
            // later, unless finish has cleared the handler first.
            mainHandler.postDelayed(() -> {
                YYWStartFlowManager.Companion.getInstance().startDragBackShowAd();
            }, AppConfigManager.getInstance().getDragBackShowAdDelay());
        }
    }

    /**
     * 当前页面不添加动画
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        // Removes every pending runnable on the shared handler, so a delayed ad start from
        // startDragBackShowAdDelay never runs after this activity finishes.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SET_LIVE_WALLPAPER_REQUEST_CODE) {
            // The start flag is reset before any callback runs.
            YYWStartFlowManager.Companion.getInstance().setStartActivityFlag(false);
            if (permissionCallback != null) {
                // onFinished fires before the activity closes and before the granted or denied
                // verdict, and the callback is kept so the verdict can follow.
                permissionCallback.onFinished();
            }
            finish();

            if (permissionCallback != null) {
                // The result code is not used; the verdict depends only on whether a live
                // wallpaper is set when the screen returns.
                if (WallpaperHelper.Companion.isLiveWallpaperSet(AppContext.getContext())) {
                    permissionCallback.onGranted();
                } else {
                    permissionCallback.onDenied();
                }

                // Cleared so that a repeated result, and the onResume that follows this result, no
                // longer reach the caller.
                permissionCallback = null;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (startActivityFailRunnable != null) {
            mainHandler.removeCallbacksAndMessages(startActivityFailRunnable);
            startActivityFailRunnable = null;
        }

        // Passing this activity and the request code sends the wallpaper result back to
        // onActivityResult. The first lambda only forwards to onCancelled; the second runs the
        // skip path.
        WallpaperHelper.Companion.setLiveWallpaper(this, SET_LIVE_WALLPAPER_REQUEST_CODE, () -> {
            if (permissionCallback != null) {
                permissionCallback.onCancelled();
            }

        }, () -> {
            if (permissionCallback != null) {
                permissionCallback.onSkipped();
            }

            if (needStoragePermission) {
                // Posted 200 ms later on the main thread via MainThreadRunner; the answer comes
                // back to onRequestPermissionsResult under STORAGE_REQUEST_CODE_PERMISSION.
                MainThreadRunner.postDelayed(() -> {
                    SplashAdHelper.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ActivityCompat.requestPermissions(this,
                            new String[]{}, STORAGE_REQUEST_CODE_PERMISSION);
                }, 200);
            }

            // Runs on every skip, but does nothing unless the config enables the drag-back ad.
            startDragBackShowAdDelay();
        });
    }

    /**
     * Fixed request code matched in onRequestPermissionsResult, unlike the class-hash code used
     * for the wallpaper screen.
     */
    private static final int STORAGE_REQUEST_CODE_PERMISSION = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is read. An empty array goes to the else branch and is reported the
        // same way as a refusal.
        if (requestCode == STORAGE_REQUEST_CODE_PERMISSION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SplashAdHelper.reportEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                SplashAdHelper.reportEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume and clears the callback, so the resume after a
        // wallpaper result does not reach onResumed; earlier resumes do.
        if (permissionCallback != null) {
            permissionCallback.onResumed();
        }
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    /**
     * After a wallpaper result, the calls come in a set order: onFinished first, then either
     * onGranted or onDenied.
     */
    public interface PermissionCallback {
        void onFinished();

        void onSkipped();

        void onDenied();

        void onGranted();

        void onResumed();

        void onCancelled();
    }
}
