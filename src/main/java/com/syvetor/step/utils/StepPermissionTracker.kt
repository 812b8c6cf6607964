package com.syvetor.step.utils

import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.PreferenceHelper

/**
 * Remembers whether the step permissions were asked for.
 */
class StepPermissionTracker private constructor() {

    fun recordPermissionState(requested: Boolean) {
        val preferences = PreferenceHelper.getInstance(AppContext.getContext())
        preferences.putBoolean(KEY_PERMISSION_REQUESTED, requested)
        preferences.apply()
    }

    companion object {
        const val KEY_PERMISSION_REQUESTED = "step_permission_requested"

        @JvmField
        val instance = StepPermissionTracker()
    }
}
