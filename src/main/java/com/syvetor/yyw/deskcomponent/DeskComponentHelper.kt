package com.syvetor.yyw.deskcomponent

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

class DeskComponentHelper {
    companion object {
        /** True when a desk widget of the app is placed. */
        fun isComponentAdded(context: Context): Boolean = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, RechargeAppWidgetProvider4x1::class.java)).isNotEmpty()
    }
}
