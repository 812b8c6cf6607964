package com.syvetor.yyw.wallpager

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.syvetor.basis.utils.AppContext

/**
 * Sets the paged wallpaper (Live1WallpaperService) through the system's live wallpaper chooser.
 */
class WallpaperHelper private constructor() {

    /** Opens the chooser from the application context. */
    fun launch() {
        val context = AppContext.getContext()
        context.startActivity(chooserIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private val instance = WallpaperHelper()

        fun getInstance(): WallpaperHelper = instance

        fun isLiveWallpaperSet(context: Context): Boolean =
            WallpaperManager.getInstance(context).wallpaperInfo?.component == component(context)

        /** Opens the chooser for a result: onStarted when it opened, onFailed when it could not. */
        fun setLiveWallpaper(activity: Activity, requestCode: Int, onFailed: Runnable, onStarted: Runnable) {
            try {
                activity.startActivityForResult(chooserIntent(activity), requestCode)
            } catch (e: ActivityNotFoundException) {
                onFailed.run()
                return
            }
            onStarted.run()
        }

        private fun chooserIntent(context: Context) = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component(context))

        private fun component(context: Context) = ComponentName(context, Live1WallpaperService::class.java)
    }
}
