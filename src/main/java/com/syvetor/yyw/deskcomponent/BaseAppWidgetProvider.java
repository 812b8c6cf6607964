package com.syvetor.yyw.deskcomponent;

import android.appwidget.AppWidgetProvider;

/**
 * The app's desk widgets.
 */
public abstract class BaseAppWidgetProvider extends AppWidgetProvider {
    /** The action with which a widget opens WidgetPolytechnicActivity. */
    public static final String ACTION_MAIN = "com.syvetor.yyw.deskcomponent.ACTION_MAIN";
}
