/*
 * Keeps one static, process-wide set of visibility listeners and passes each show or hide to all
 * of them, in the order they were added.
 */
package com.syvetor.yyw.player;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the wallpaper's players when the wallpaper shows or hides.
 */
public final class VisibilityDispatcher {
    private static final CopyOnWriteArrayList<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onVisibilityChanged(boolean visible);
    }

    private VisibilityDispatcher() {
    }

    public static void addListener(Listener listener) {
        LISTENERS.addIfAbsent(listener);
    }

    public static void removeListener(Listener listener) {
        LISTENERS.remove(listener);
    }

    public static void dispatchVisibility(boolean visible) {
        // The loop runs over a snapshot, so a listener that adds or removes listeners during the
        // call causes no ConcurrentModificationException.
        for (Listener listener : LISTENERS) {
            listener.onVisibilityChanged(visible);
        }
    }
}
