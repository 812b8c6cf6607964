/*
 * Runs a callback through a brief, invisible activity launch. start saves the callback in a static
 * field and launches this activity with no transition. onResume finishes the activity at once,
 * then runs the saved callback a single time and clears it. Because the field is static, only one
 * callback can be pending at a time, and a later start call replaces an earlier one.
 */
package com.syvetor.yyw.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseTransparentActivity;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

@Route(path = "/gz_yyw/main/ShowSplashScreenActivity")
public class ShowSplashScreenActivity extends BaseTransparentActivity {
    private static Runnable mCallback = null;

    /**
     * A null activity falls back to the current top activity, and then to the application context.
     */
    public static void start(Activity activity, Runnable callback) {
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        // A callback that has not run yet is run now, before it is replaced, so an overlapping
        // start call does not drop it.
        if (mCallback != null) {
            mCallback.run();
        }
        mCallback = callback;

        if (activity == null) {
            Context context = AppContext.getContext();
            Intent intent = new Intent(context, ShowSplashScreenActivity.class);
            // Starting an activity from a non-activity context requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, ShowSplashScreenActivity.class));
            // Zero for both animations makes the launch invisible.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    protected int layoutResID() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void finish() {
        super.finish();
        // Suppresses the exit animation, matching the silent launch.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity closes before the callback runs, so the callback executes as the screen is
        // leaving.
        finish();

        if (mCallback != null) {
            mCallback.run();
            // Clearing the field means a later resume, or the next start call, does not run the
            // same callback again.
            mCallback = null;

            String tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }
}
