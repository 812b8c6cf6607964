/*
 * Opens the live-wallpaper setting flow through WallpaperHelper and tells a caller whether a live
 * wallpaper ended up set. checkPermission stores the callback and launches the activity. onCreate
 * starts the flow with a fixed request code, and onActivityResult closes the screen, checks the
 * wallpaper and delivers one result.
 */
package com.syvetor.step.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.basis.base.activity.BaseFullScreenActivity;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.wallpager.WallpaperHelper;

public class WallPagerReviewCheckPermissionActivity extends BaseFullScreenActivity {
    /**
     * Derived from the class hash at runtime; onActivityResult reacts only to this code.
     */
    private final static int SET_LIVE_WALLPAPER_REQUEST_CODE = WallPagerReviewCheckPermissionActivity.class.hashCode();
    /**
     * Set by checkPermission and cleared once the single result is delivered.
     */
    private static WallPagerReviewPermissionCallback permissionCallback;

    /**
     * Unlike the other permission screens, this launch is not posted and starts at once;
     * FLAG_ACTIVITY_NEW_TASK is needed for the application context.
     */
    public static void checkPermission(WallPagerReviewPermissionCallback permissionCallback) {
        WallPagerReviewCheckPermissionActivity.permissionCallback = permissionCallback;
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, WallPagerReviewCheckPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success is read from WallpaperHelper, not from resultCode, so it means a live wallpaper
        // is actually set.
        if (requestCode == SET_LIVE_WALLPAPER_REQUEST_CODE) {
            finish();
            boolean setSuccess = WallpaperHelper.instance.isLiveWallpaperSet(AppContext.getContext());
            if (permissionCallback == null) { // recreated after the process died: nobody waits for the answer
                return;
            }
            if (setSuccess) {
                permissionCallback.onGranted();
            } else {
                permissionCallback.onDenied();
            }
            // Cleared so a later result cannot reach the same caller twice.
            permissionCallback = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WallpaperHelper.instance.startSetLiveWallpaper(this, SET_LIVE_WALLPAPER_REQUEST_CODE);
    }

    public interface WallPagerReviewPermissionCallback {
        void onDenied();

        void onGranted();
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }
}
