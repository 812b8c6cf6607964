package com.syvetor.yyw.utils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.callback.ResultCallback
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.thread.MainThreadRunner

class AppStateChecker private constructor() {

    /** Answers on the main thread whether the app is initialised (the Application has started). */
    fun check(coldStartUp: Boolean, callback: ResultCallback<Boolean>) {
        MainThreadRunner.run { callback.onResult(AppContext.getContext() != null) }
    }

    /** A cold start: no activity of the app is alive besides this one. */
    fun isColdStart(activity: Activity): Boolean = ActivityUtils.getActivityList().all { it === activity }

    companion object {
        @JvmField
        val instance = AppStateChecker()
    }
}
