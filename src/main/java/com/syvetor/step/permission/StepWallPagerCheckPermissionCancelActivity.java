/*
 * Opens a screen that closes itself at once and hands the caller a cancelled result. start
 * launches it for a result under the given request code, onCreate sets RESULT_CANCELED and
 * finishes, and finish drops the exit animation.
 */
package com.syvetor.step.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.basis.base.activity.BaseActivity;

/**
 * 锁屏权限检查，检查无权限取消权限页面动画，不做任何处理
 */
public class StepWallPagerCheckPermissionCancelActivity extends BaseActivity {

    public static void start(Activity activity, int requestCode ){
        Intent intent = new Intent(activity, StepWallPagerCheckPermissionCancelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations after super.finish keeps any exit transition from
        // showing.
        overridePendingTransition(0, 0);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
