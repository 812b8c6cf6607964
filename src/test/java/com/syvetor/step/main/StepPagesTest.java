/*
 * Robolectric tests of the step pages and of step counting. Each test instance registers a fake
 * step-counter sensor and feeds it readings that count steps since boot. The tests then check the
 * counts that StepMainFragment shows and the counts StepCounterService stores in preferences.
 * Fragments go into a plain host activity and are committed at once, so their views exist before
 * the asserts run.
 */
package com.syvetor.step.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.step.R;
import com.syvetor.step.step.StepCounterService;
import com.syvetor.wallpager.ReviewSurfaceView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class StepPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = app.getSystemService(SensorManager.class);
    private final ShadowSensorManager shadowSensors = shadowOf(sensors);
    private final Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    {
        // The sensor must exist before any page or service looks it up, so it is added here, ahead
        // of every test body.
        shadowSensors.addSensor(stepCounter);
    }

    private Fragment show(Fragment fragment) {
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private void remove(Fragment fragment) {
        host.getFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    /**
     * Sends one step-counter event whose only value is the total steps since boot, which is how
     * the real sensor reports. The code under test works from the difference between readings.
     */
    private void counter(float stepsSinceBoot) {
        shadowSensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(stepCounter, new float[] {stepsSinceBoot}).build());
    }

    private String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private void put(String key, long value) {
        PreferenceHelper preferences = PreferenceHelper.getInstance(app);
        preferences.putLong(key, value);
        preferences.apply();
    }

    @Test
    public void stepPageShowsTodaysStepsAsTheyChangeUntilItsViewGoes() {
        StepMainFragment page = (StepMainFragment) show(StepMainFragment.newInstance());
        TextView steps = page.getView().findViewById(R.id.tv_step);
        assertEquals("0", steps.getText().toString());
        // The first reading only sets the baseline, so 1042 - 1000 gives the 42 shown.
        counter(1000);
        counter(1042);
        // the label before the count is a hidden string: ""
        assertEquals("42", steps.getText().toString());

        remove(page);
        // Had the removed page still been listening, this reading would have shown 50.
        counter(1050);
        assertEquals("42", steps.getText().toString());
    }

    @Test
    public void stepPageShowsTheTotalAndTheDaysOfUse() {
        long today = LocalDate.now().toEpochDay();
        // The first day is stored three days back and the total at 900. After 5100 - 5000 = 100
        // new steps, the total reads 1000 and the days of use read 3.
        put(StepCounterService.KEY_FIRST_DAY, today - 3);
        put(StepCounterService.KEY_TOTAL, 900);
        StepMainFragment page = (StepMainFragment) show(StepMainFragment.newInstance());
        counter(5000);
        counter(5100);
        remove(page);

        // A fresh page instance must show the counts that were kept after the first page went
        // away.
        StepMainFragment again = (StepMainFragment) show(StepMainFragment.newInstance());
        assertEquals("100", text(again, R.id.tv_step));
        assertEquals("1000", text(again, R.id.total_step));
        assertEquals("3", text(again, R.id.total_day));
        remove(again);
    }

    @Test
    public void countsRestartAfterARebootAndOnANewDay() {
        StepCounterService.OnStepCounterListener last = steps -> put("test_last", steps);
        StepCounterService.Companion.getInstance().addStepCounterListener(last);
        counter(1000);
        counter(1042);
        // A reading lower than the last one counts as a reboot, and counting goes on from 10. So
        // 42 + (15 - 10) gives 47.
        counter(10);
        counter(15);
        assertEquals(47, PreferenceHelper.getInstance(app).getLong("test_last", -1));

        // Moving the stored day back by one makes the next readings a new day. The day count
        // restarts at 26 - 20 = 6, and the total grows from 47 to 53.
        put(StepCounterService.KEY_DAY, LocalDate.now().toEpochDay() - 1);
        counter(20);
        counter(26);
        assertEquals(6, PreferenceHelper.getInstance(app).getLong("test_last", -1));
        assertEquals(53, PreferenceHelper.getInstance(app).getLong(StepCounterService.KEY_TOTAL, -1));
        // The service instance outlives the test, so the listener is removed here.
        StepCounterService.Companion.getInstance().removeStepCounterListener(last);
    }

    @Test
    public void previewPageShowsTheReviewWallpaperView() {
        Fragment page = show(new StepMain1Fragment());
        FrameLayout container = page.getView().findViewById(R.id.fl_container);
        assertEquals(1, container.getChildCount());
        View child = container.getChildAt(0);
        assertTrue(child instanceof ReviewSurfaceView);
    }
}
