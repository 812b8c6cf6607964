package com.syvetor.step.utils;

import com.syvetor.basis.utils.AppContext;

public final class DimenUtils {

    private DimenUtils() {
    }

    public static int getDimensionPixelSize(int resId) {
        return AppContext.getContext().getResources().getDimensionPixelSize(resId);
    }
}
