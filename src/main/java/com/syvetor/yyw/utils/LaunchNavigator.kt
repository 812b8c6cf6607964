package com.syvetor.yyw.utils

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.AppLaunchHelper
import com.syvetor.yyw.activity.ShowSplashScreenActivity

/**
 * Opens the app's pages from outside them (notification, widget, shortcut), with a splash first if asked.
 */
class LaunchNavigator {
    companion object {
        /** Opens the app's launch page; clearTop brings it back on top of the app's task. */
        fun navigate(withSplash: Boolean, clearTop: Boolean) = afterSplash(withSplash) {
            val context = AppContext.getContext()
            if (clearTop) {
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                    navigate(it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
            } else {
                AppLaunchHelper.launchApp(context, context.packageName)
            }
        }

        fun navigate(intent: Intent) {
            AppContext.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun openRoute(route: String, withSplash: Boolean) = afterSplash(withSplash) {
            ARouter.getInstance().build(route).navigation()
        }

        private fun afterSplash(withSplash: Boolean, open: Runnable) {
            if (withSplash) ShowSplashScreenActivity.start(null, open) else open.run()
        }
    }
}
