/*
 * Works as a widget click entry that shows no UI: onCreate hands one block to MainThreadRunner and
 * then finishes the activity. The block branches on the intent action. The launcher action posts
 * an event, refreshes home and sets the splash and ad flags. The other actions set the two static
 * launch flags, decide cold or hot start, wait for AppStateChecker's callback, and then route in
 * one of three ways: to a web page through WebBridge, to another installed app, or into the launch
 * flow through openAdPageInternal or LaunchNavigator. For any intent, the block ends by tracking a
 * session event once ConfigRepository reports success.
 */
package com.syvetor.yyw.deskcomponent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.basis.bridge.WebBridge;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppLaunchHelper;
import com.syvetor.basis.utils.StatusBarHelper;
import com.syvetor.basis.utils.thread.MainThreadRunner;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.ad.AdPageHelper;
import com.syvetor.yyw.config.ConfigRepository;
import com.syvetor.yyw.legacy.LegacyPlaceholder;
import com.syvetor.yyw.splash.SplashFlags;
import com.syvetor.yyw.splash.SplashState;
import com.syvetor.yyw.track.EventTracker;
import com.syvetor.yyw.utils.AppStateChecker;
import com.syvetor.yyw.utils.HomeRefresher;
import com.syvetor.yyw.utils.LaunchNavigator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 桌面组件入口页。
 */
public class WidgetPolytechnicActivity extends BaseActivity {

    /**
     * Process-wide flag. Every widget branch except the launcher one resets it to false before
     * routing.
     */
    public static boolean needHotStartAdPage = false;//是否需要在桌面热启动的时候直接跳开屏广告页
    /**
     * Process-wide flag. It is set to true by every branch that goes through AppStateChecker, and
     * left untouched by the launcher and scan branches.
     */
    public static boolean launchAppByClickWidget = false;//是否从桌面单小组件点击热启动

    /**
     * Builds a one-pair JSON command and hands its text to WebBridge. No Context is needed, so the
     * static callbacks can call it.
     */
    public static void goToBigWheel() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebBridge.get().dispatch(jsonObject.toString());

    }

    /**
     * Same pattern as goToBigWheel: a one-pair JSON object is serialized and dispatched through
     * WebBridge.
     */
    public static void goToGetRedPocket() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebBridge.get().dispatch(jsonObject.toString());
    }

    /**
     * 去扫描界面
     */
    public static void goToScanPage(Context context) {
        // The target app must be installed; otherwise the user gets a short toast and nothing is
        // started.
        if(AppUtils.isAppInstalled(StringDecoder.decode(new byte[] {}, new byte[] {}))){
            try {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // getLaunchIntentForPackage returns null when the package has no launcher entry,
                // and that case silently does nothing.
                if( intent != null){
                    intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}),true);
                    context.startActivity(intent);
                }
            }catch (Exception e){
            }
        }else {
            ToastUtils.showShort(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Forwards saved state to BaseActivity before the status bar is styled.
        super.onCreate(savedInstanceState);
        StatusBarHelper.apply(this);
        // Routing runs in this posted block, while finish() below is called right after handing it
        // over. So the activity ends whether or not routing succeeds.
        MainThreadRunner.post(() -> {
            if (getIntent() != null) {
                String action = getIntent().getAction();
                // The launcher action only refreshes state and arms SplashFlags and AdPageHelper.
                // It starts no page here.
                if(BaseAppWidgetProvider.ACTION_MAIN.equals(action)) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    EventBus.getDefault().post(new LegacyPlaceholder());
                    HomeRefresher.refresh();
                    SplashFlags.setFlag(true);
                    AdPageHelper.setPending(true);
                }else if(StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    // The cold or hot decision is taken now, before the async check. The callback
                    // uses that captured value even if the activity stack changes meanwhile.
                    boolean coldStartUp =isColdStartUp();
                    AppStateChecker.instance.check(coldStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean success) {
                            // These two steps run before the block check below, so the ad is
                            // marked shown and the widgets refresh even when the action turns out
                            // to be blocked.
                            AdPageHelper.markShown();
                            RechargeAppWidgetProvider4x1.refreshWidgets(AppContext.getContext());
                            runSafely(() -> {
                                SplashState.pendingAction = StringDecoder.decode(new byte[] {}, new byte[] {});
                                // pendingAction is stored first, so it stays set even when the
                                // user service blocks this action and nothing is opened.
                                if(ComponentManager.Companion.getInstance().userService().isBlocked(action))return;
                                openAdPageInternal(coldStartUp);
                            });
                        }
                    });
                }else if(StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    needHotStartAdPage = false;
                    // The scan branch does no cold-start check and no blocking check, and opens
                    // the other app directly.
                    goToScanPage(this);
                }else if(StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    boolean coldStartUp =isColdStartUp();
                    AppStateChecker.instance.check(coldStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean success) {
                            runSafely(() -> {
                                SplashState.pendingAction = StringDecoder.decode(new byte[] {}, new byte[] {});
                                if(ComponentManager.Companion.getInstance().userService().isBlocked(action))return;
                                // The web command is dispatched before the app is brought forward
                                // by openAdPageInternal.
                                goToBigWheel();
                                openAdPageInternal(coldStartUp);
                            });
                        }
                    });
                }else if(StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    boolean coldStartUp =isColdStartUp();
                    AppStateChecker.instance.check(coldStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean success) {
                            runSafely(() -> {
                                SplashState.pendingAction = StringDecoder.decode(new byte[] {}, new byte[] {});
                                if(ComponentManager.Companion.getInstance().userService().isBlocked(action))return;
                                goToGetRedPocket();
                                openAdPageInternal(coldStartUp);
                            });
                        }
                    });
                }else if(StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    // Unlike the other branches, this one asks AppStateChecker for the cold-start
                    // answer instead of using isColdStartUp.
                    boolean coldStartUp = AppStateChecker.instance.isColdStart(this);
                    AppStateChecker.instance.check(coldStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean success) {
                            runSafely(() -> {
                                SplashState.pendingAction = StringDecoder.decode(new byte[] {}, new byte[] {});
                                if(ComponentManager.Companion.getInstance().userService().isBlocked(action))return;
                                // Hot start calls navigate(false, false) when the ad service can
                                // show an ad over the top activity, and navigate(true, false) when
                                // it cannot. Cold start always calls navigate(false, false).
                                if (!coldStartUp) {
                                    if (ComponentManager.Companion.getInstance().adService().canShowAd(ActivityUtils.getTopActivity())) {
                                        LaunchNavigator.Companion.navigate(false, false);
                                    } else {
                                        LaunchNavigator.Companion.navigate(true, false);
                                    }
                                } else {
                                    LaunchNavigator.Companion.navigate(false, false);
                                }
                            });
                        }
                    });
                }else if(StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    boolean coldStartUp =isColdStartUp();
                    AppStateChecker.instance.check(coldStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean success) {
                            runSafely(() -> {
                                SplashState.pendingAction = StringDecoder.decode(new byte[] {}, new byte[] {});
                                if(ComponentManager.Companion.getInstance().userService().isBlocked(action))return;
                                // Routes the same way as the branch above: a web command, then
                                // openAdPageInternal.
                                goToGetRedPocket();
                                openAdPageInternal(coldStartUp);
                            });
                        }
                    });
                }else if(StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    boolean coldStartUp =isColdStartUp();
                    AppStateChecker.instance.check(coldStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean success) {
                            runSafely(() -> {
                                SplashState.pendingAction = StringDecoder.decode(new byte[] {}, new byte[] {});
                                if(ComponentManager.Companion.getInstance().userService().isBlocked(action))return;
                                goToGetRedPocket();
                                openAdPageInternal(coldStartUp);
                            });
                        }
                    });
                }
            }
            // Runs for every intent, including a null one or an action no branch matched. Event 1
            // is tracked only on a true result.
            ConfigRepository.getInstance().observe(new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean success) {
                    if(success) {
                        EventTracker.instance.session().track(1);
                    }
                }
            });
        });
        // Finishing here keeps this entry activity off the back stack; the routing already handed
        // to MainThreadRunner is what opens the real page.
        finish();
    }
    /**
     * 判断是否为冷启动
     */
    private boolean isColdStartUp(){

        // Holds the app's live activities. This activity may already be among them.
        List<Activity> activities = ActivityUtils.getActivityList();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        if (StringDecoder.decode(new byte[] {}, new byte[] {}) + activities == null) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
        }else {
            activities.size();
        }
        // True when the list is null or empty, or holds only this activity. For example, size 0
        // gives true; size 1 holding this activity gives true; size 1 holding another activity
        // gives false; size 2 or more gives false.
        return (activities == null || activities.size() < 2) && (activities == null || activities.size() != 1 || activities.get(0)==this);
    }
    /**
     * 执行内部开屏广告页动作
     */
    public static void openAdPageInternal(boolean coldStartUp){
        // A cold start relaunches the app through its own package name and leaves the splash flow
        // to the normal app start.
        if(coldStartUp){
            //冷启动
            AppLaunchHelper.launchApp(AppContext.getContext(),AppUtils.getAppPackageName());
        }else {
            // On a hot start, the route is opened only when the ad service cannot show an ad over
            // the current top activity. When it can, this method does nothing.
            if(!ComponentManager.Companion.getInstance().adService().canShowAd(ActivityUtils.getTopActivity())) {
                //热启动
                ARouter.getInstance().build(StringDecoder.decode(new byte[] {}, new byte[] {})).navigation();
            }
        }
    }
    /**
     * Skips a null runnable and otherwise runs it at once on the caller's thread. Exceptions from
     * the runnable are not caught.
     */
    private static void runSafely(Runnable r) {
        if (r == null) return;
        r.run();
    }
    /**
     * Opens a decoded action and URI in another app when its package is installed; otherwise it
     * shows a short toast. It uses this activity as the context.
     */
    private void gotoZfbScanPage() {
        if (AppUtils.isAppInstalled(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
            intent.setData(Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {})));
            startActivity(intent);
        } else {
            ToastUtils.showShort(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
