package com.syvetor.yyw.utils;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.yyw.deskcomponent.RechargeAppWidgetProvider4x1;

public final class HomeRefresher {

    private HomeRefresher() {
    }

    /**
     * Refreshes what the app shows on the home screen: its desk widgets.
     */
    public static void refresh() {
        RechargeAppWidgetProvider4x1.refreshWidgets(AppContext.getContext());
    }
}
