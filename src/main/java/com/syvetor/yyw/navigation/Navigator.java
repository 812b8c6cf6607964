package com.syvetor.yyw.navigation;

import android.content.Context;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppLaunchHelper;

public final class Navigator {

    private Navigator() {
    }

    /**
     * Opens the app once the wallpaper preview is left.
     */
    public static void navigateAfterPreview() {
        Context context = AppContext.getContext();
        AppLaunchHelper.launchApp(context, context.getPackageName());
    }
}
