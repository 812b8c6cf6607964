package com.syvetor.basis.componentprovider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import com.syvetor.basis.utils.AppContext
import com.syvetor.yyw.R
import com.syvetor.yyw.shortcut.ShortcutPolytechnicActivity

/**
 * The app's components, as the pages that do not know each other reach them.
 */
class ComponentManager private constructor() {

    val mainProvider = MainProvider()

    val shortcutModule = ShortcutModule()

    val activityProvider = ActivityProvider()

    private val userService = UserService()

    private val adService = AdService()

    fun userService(): UserService = userService

    fun adService(): AdService = adService

    class MainProvider {
        /** True when the activity is the app's launch activity. */
        fun isMainActivity(activity: Activity?): Boolean {
            if (activity == null) return false
            val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            return launch?.component == activity.componentName
        }
    }

    class ShortcutModule {
        /** Publishes the dynamic shortcuts, each opening ShortcutPolytechnicActivity with its action. */
        fun start() {
            val context: Context = AppContext.getContext()
            val shortcuts = listOf(
                Triple("uninstall", ShortcutPolytechnicActivity.ACTION_CLICK_SHORTCUT_UNINSTALL, R.string.shortcut_uninstall),
                Triple("delete", ShortcutPolytechnicActivity.ACTION_CLICK_SHORTCUT_DELETE, R.string.shortcut_delete),
                Triple("remove", ShortcutPolytechnicActivity.ACTION_CLICK_SHORTCUT_REMOVE, R.string.shortcut_remove),
                Triple("redpack", ShortcutPolytechnicActivity.ACTION_CLICK_SHORTCUT_REDPACK, R.string.shortcut_redpack),
                Triple("withdraw", ShortcutPolytechnicActivity.ACTION_CLICK_SHORTCUT_WITHDRAW, R.string.shortcut_withdraw),
            ).map { (id, action, label) ->
                ShortcutInfo.Builder(context, id)
                    .setShortLabel(context.getString(label))
                    .setIntent(Intent(context, ShortcutPolytechnicActivity::class.java).setAction(action))
                    .build()
            }
            context.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts = shortcuts
        }
    }

    companion object {
        private val instance = ComponentManager()

        fun getInstance(): ComponentManager = instance
    }
}
