package com.syvetor.yyw.common;

import android.content.Context;

import com.syvetor.basis.utils.AppContext;

/**
 * What the shortcut clicks leave for the app: which shortcuts were shown and the last label.
 */
public final class ShortcutCache {
    public static final String NAME = "shortcut_cache";
    public static final String KEY_LABEL = "label";
    public static final String KEY_SHOWN_PREFIX = "shown_";

    private ShortcutCache() {
    }

    public static void markShown(String key) {
        AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_SHOWN_PREFIX + key, true).apply();
    }

    public static void saveLabel(String label) {
        AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LABEL, label).apply();
    }
}
