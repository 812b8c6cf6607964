/*
 * Checks that navigating to the ARouter path starts YYWTransparentActivity. ARouter's injector
 * must fill the activity's type field from the extra, and the activity must finish without
 * starting anything else.
 */
package com.syvetor.yyw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YYWTransparentActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routedTriggerInjectsItsTypeAndFinishesWithoutOpeningTheChooser() {
        // the extra's name in the injector is a hidden string: ""
        ARouter.getInstance().build("/gz_yyw/activity/YYWTransparentActivity").withString("", "wallpaper")
                .navigation(app);
        // Navigating from the application context only records the started intent, so the test
        // builds the activity from that intent itself.
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, YYWTransparentActivity.class), routed.getComponent());

        YYWTransparentActivity trigger = Robolectric.buildActivity(YYWTransparentActivity.class, routed).setup().get();
        // The type field is filled during setup, through ARouter's injection of the extra into the
        // activity.
        assertEquals("wallpaper", trigger.type);
        assertTrue(trigger.isFinishing());
        // the expected type is hidden (""), and an empty type is never taken: the chooser stays closed
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
