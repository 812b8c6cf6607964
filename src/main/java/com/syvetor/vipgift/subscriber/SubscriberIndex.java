/*
 * Builds a fixed lookup table that tells EventBus, for two subscriber classes, which handler
 * methods exist, which event type each accepts and which thread delivers it, so registration need
 * not scan those classes by reflection. The static block fills the map once when the class loads,
 * sending each entry through putIndex keyed by its subscriber class. After that, getSubscriberInfo
 * only reads the map, and any class not listed gets null back.
 */
package com.syvetor.vipgift.subscriber;

import com.syvetor.basis.event.BasisEventReceiver;
import com.syvetor.basis.event.ConfigEventSubscriber;
import com.syvetor.basis.event.PermissionEventReceiver;
import com.syvetor.basis.event.ThemeEventReceiver;
import com.syvetor.basis.event.UpdateEventReceiver;
import com.syvetor.main.MainActivity;
import com.syvetor.main.event.ConfigEventReceiver;
import com.syvetor.main.event.DownloadEventReceiver;
import com.syvetor.main.event.MainEventReceiver;
import com.syvetor.main.event.MainTaskReceiver;
import com.syvetor.main.event.NotifyEventReceiver;
import com.syvetor.main.event.PlayerEventReceiver;
import com.syvetor.main.event.SessionEventReceiver;
import com.syvetor.main.view.CoinEventReceiver;
import com.syvetor.main.view.SplashScreen;
import com.syvetor.main.view.SplashEventReceiver;
import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class SubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class and written only during static initialisation, so later reads from
     * getSubscriberInfo see a map that no longer changes.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag asks EventBus to check the superclass as well. Each entry gives a handler
        // name from StringDecoder.decode, the event class that handler accepts, and main-thread
        // delivery. Entries with the extra 0, true arguments have priority 0 and are sticky, so
        // they also get the last posted event of their type when the subscriber registers; the
        // rest use the default non-sticky form.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainEventReceiver.class, ThreadMode.MAIN,0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), BasisEventReceiver.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainTaskReceiver.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigEventReceiver.class, ThreadMode.MAIN,0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PlayerEventReceiver.class, ThreadMode.MAIN,0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionEventReceiver.class, ThreadMode.MAIN,0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), NotifyEventReceiver.class, ThreadMode.MAIN,0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DownloadEventReceiver.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigEventSubscriber.class, ThreadMode.MAIN,0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ThemeEventReceiver.class, ThreadMode.MAIN),
        }));

        // Same layout for the splash screen: only the permission handler is sticky, and the other
        // three use the default priority and non-sticky delivery.
        putIndex(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PermissionEventReceiver.class, ThreadMode.MAIN,0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), CoinEventReceiver.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), UpdateEventReceiver.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SplashEventReceiver.class, ThreadMode.MAIN),
        }));
    }

    private static void putIndex(SubscriberInfo info) {
        // One entry per subscriber class, so a second info for the same class would replace the
        // first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Null for any class not registered above, which EventBus reads as no index entry for that
        // class.
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
