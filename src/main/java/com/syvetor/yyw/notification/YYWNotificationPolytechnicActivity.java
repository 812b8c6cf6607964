/*
 * Handles taps from the app's notification: the intent action picks one of five branches, each
 * recording a stat event, showing a splash ad slot through SplashAdManager and then, in the ad
 * callback, setting SplashState.launchSource and routing into the app. The cold-start flag is read
 * once and decides both the ad preparation and the route. launchApp lets the activity provider
 * intercept the action before launchAppInternal opens the app.
 */
package com.syvetor.yyw.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppLaunchHelper;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.common.StatTracker;
import com.syvetor.yyw.splash.SplashAdHelper;
import com.syvetor.yyw.splash.SplashState;
import com.syvetor.yyw.manger.SplashAdManager;
import com.syvetor.yyw.utils.LaunchNavigator;
import com.syvetor.yyw.utils.AppStateChecker;

/**
 * 通知栏入口
 *
 */
public class YYWNotificationPolytechnicActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() is issued inside this block right after the ad is requested, not from a
        // callback, so the callbacks work only with the top activity and static helpers, never
        // this activity's state.
        ThreadUtils.runOnUiThread(() -> {
            String action = getIntent().getAction();
            // Captured once as final so every callback uses the start state from the moment of the
            // tap.
            final boolean coldStartUp = AppStateChecker.instance.isColdStart(YYWNotificationPolytechnicActivity.this);
            // Three actions share one path: event 1, the custom ad slot, then launchApp.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                StatTracker.recordEventWithExtra(1, "");
                setCustomSplashPosition(coldStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        SplashState.launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                        launchApp(coldStartUp, action);
                    }
                });
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                StatTracker.recordEventWithExtra(1, "");
                setCustomSplashPosition(coldStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (!ComponentManager.Companion.getInstance().getActivityProvider().interceptAction(
                                action)) {
                            SplashState.launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (coldStartUp) {
                                LaunchNavigator.Companion.navigate(false, false);
                            } else {
                                if (ComponentManager.Companion.getInstance().getMainProvider().isMainActivity(ActivityUtils.getTopActivity())) {
                                    LaunchNavigator.Companion.navigate(false, false);
                                } else {
                                    LaunchNavigator.Companion.navigate(true, false);
                                }
                            }

                        }
                    }
                });
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                StatTracker.recordEventWithExtra(2, "");
                setCustomSplashPosition(coldStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        SplashState.launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                        launchApp(coldStartUp, action);
                    }
                });
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                StatTracker.recordEventWithExtra(2, "");
                setCustomSplashPosition(coldStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        SplashState.launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                        LaunchNavigator.Companion.openRoute(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                });
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                // The session is reported with event 3 before the ad and cleared in the callback,
                // so a later overlay tap does not report it again.
                StatTracker.recordEventWithExtra(3, SplashSessionManager.getInstance().getSession());
                setOverlayNotificationSplashPosition(coldStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        SplashSessionManager.getInstance().clear();
                        SplashState.launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                        launchApp(coldStartUp, action);
                    }
                });
            }
            // Reached for every action, so an action matching no branch just closes the activity.
            finish();
        });
    }

    private void launchApp(boolean coldStartUp, String action) {
        // 活动跳转拦截
        boolean redirectActivity = ComponentManager.Companion.getInstance().getActivityProvider().interceptAction(action);
        // Only when the provider returns false, meaning it did not take the action, does the
        // default launch run.
        if (!redirectActivity) {
            launchAppInternal(coldStartUp);
        }
    }


    /**
     * Warm start routes to a fixed ARouter path only if the top activity is not the main one, so a
     * tap while the main screen is in front opens nothing new; cold start launches the app by
     * package name.
     */
    private static void launchAppInternal(boolean coldStartUp) {
        if (!coldStartUp) {
            if (!ComponentManager.Companion.getInstance().getMainProvider().isMainActivity(ActivityUtils.getTopActivity())) {
                ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
            }
        } else {
            AppLaunchHelper.launchApp(AppContext.getContext(), AppUtils.getAppPackageName());
        }
    }

    private void setCustomSplashPosition(boolean coldStartUp, ResultCallback<Boolean> callback) {
        // Preparation runs before show only on cold start; the Boolean the callback receives is
        // ignored by every caller.
        if (coldStartUp) {
            SplashAdHelper.prepare();
        }
        SplashAdManager.getInstance().show(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ActivityUtils.getTopActivity(), callback);
    }

    /***
     * 叠加通知使用的广告位
     * @param coldStartUp 是否冷启动
     */
    private void setOverlayNotificationSplashPosition(boolean coldStartUp, ResultCallback<Boolean> callback) {
        // Same as setCustomSplashPosition but prepares with prepareOverlay() and shows a separate
        // slot.
        if (coldStartUp) {
            SplashAdHelper.prepareOverlay();
        }
        SplashAdManager.getInstance().show(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ActivityUtils.getTopActivity(), callback);
    }
}
