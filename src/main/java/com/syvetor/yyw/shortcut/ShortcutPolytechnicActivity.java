package com.syvetor.yyw.shortcut;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.AccountHelper;
import com.syvetor.basis.utils.thread.MainThreadRunner;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.activity.RedPocketReceivedActivity;
import com.syvetor.yyw.common.ShortcutCache;
import com.syvetor.yyw.splash.SplashState;
import com.syvetor.yyw.manger.SplashAdManager;
import com.syvetor.yyw.utils.LaunchNavigator;

public class ShortcutPolytechnicActivity extends BaseActivity {

    public static final String ACTION_CLICK_SHORTCUT_UNINSTALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_DELETE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_REMOVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_TEST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_REDPACK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_WITHDRAW = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHORTCUT_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHORTCUT_EXTRA_FIRST_IN = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isNeedLaunchAdPage = false;

    public static boolean launchAppByShortcut = false;

    public static boolean isNoNeedSplashScreenA2 = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // dispatch on the shortcut action that launched this activity
        MainThreadRunner.post(() -> {
            if (ACTION_CLICK_SHORTCUT_UNINSTALL.equals(intent.getAction())) {
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                checkFinishUninstallActivity();
                SplashAdManager.getInstance().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountHelper.getInstance().getUserId(), new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean success) {
                        Intent intent = new Intent(ShortcutPolytechnicActivity.this, UninstallActivity.class);
                        intent.putExtra(UninstallActivity.UNINSTALL_ENTER_TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        startActivityInternal(intent);
                    }
                });
            } else if (ACTION_CLICK_SHORTCUT_DELETE.equals(intent.getAction())) {
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                checkFinishUninstallActivity();
                SplashAdManager.getInstance().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountHelper.getInstance().getUserId(), new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean success) {
                        Intent intent = new Intent(ShortcutPolytechnicActivity.this, UninstallActivity.class);
                        intent.putExtra(UninstallActivity.UNINSTALL_ENTER_TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        startActivityInternal(intent);
                    }
                });
            } else if (ACTION_CLICK_SHORTCUT_REMOVE.equals(intent.getAction())) {
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                checkFinishUninstallActivity();
                SplashAdManager.getInstance().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountHelper.getInstance().getUserId(), new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean success) {
                        Intent intent = new Intent(ShortcutPolytechnicActivity.this, UninstallActivity.class);
                        intent.putExtra(UninstallActivity.UNINSTALL_ENTER_TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        startActivityInternal(intent);
                    }
                });
            } else if (ACTION_CLICK_SHORTCUT_REDPACK.equals(intent.getAction())) {
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                SplashAdManager.getInstance().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountHelper.getInstance().getUserId(), new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean success) {
                        ShortcutCache.markShown(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ShortcutCache.saveLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        SplashState.pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                        LaunchNavigator.Companion.navigate(RedPocketReceivedActivity.Companion.createIntent());
                    }
                });
            } else if (ACTION_CLICK_SHORTCUT_WITHDRAW.equals(intent.getAction())) {
                isNeedLaunchAdPage = true;
                isNoNeedSplashScreenA2 = true;
                launchAppByShortcut = true;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                SplashAdManager.getInstance().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountHelper.getInstance().getUserId(), new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean success) {
                        SplashState.pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                        LaunchNavigator.Companion.navigate(false, false);
                    }
                });
            } else if (ACTION_CLICK_SHORTCUT_TEST.equals(intent.getAction())) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                ComponentManager.Companion.getInstance().getShortcutModule().start();
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + getIntent();
            }
            finish();
        });
    }

    private void checkFinishUninstallActivity() {
        ActivityUtils.finishActivity(UninstallActivity.class);
    }

    private void startActivityInternal(Intent intent) {
        SplashState.pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        startActivity(intent);
    }
}
