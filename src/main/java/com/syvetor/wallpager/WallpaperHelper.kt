package com.syvetor.wallpager

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Sets the step wallpaper (ReviewLiveWallpaperService) through the system's live wallpaper chooser.
 */
class WallpaperHelper private constructor() {

    fun startSetLiveWallpaper(activity: Activity, requestCode: Int) {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component(activity))
        activity.startActivityForResult(intent, requestCode)
    }

    fun isLiveWallpaperSet(context: Context): Boolean =
        WallpaperManager.getInstance(context).wallpaperInfo?.component == component(context)

    private fun component(context: Context) = ComponentName(context, ReviewLiveWallpaperService::class.java)

    companion object {
        @JvmField
        val instance = WallpaperHelper()
    }
}
