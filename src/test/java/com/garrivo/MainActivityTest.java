/*
 * Feeds fake accelerometer events into MainActivity to check the layout margin of the glass view
 * and the point at which drinking ends. It also checks that destroying the screen clears the
 * static context.
 */
package com.garrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.widget.LinearLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void tilt(float x, int times) {
        for (int i = 0; i < times; i++) {
            activity.onSensorChanged(SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[] {x, 0, 9.8f}).build());
        }
    }

    private int topMargin() {
        return ((LinearLayout.LayoutParams) activity.findViewById(R.id.beerView).getLayoutParams()).topMargin;
    }

    @Test
    public void tippingDrinksTheGlassThenOpensLanguageSelection() {
        // A sideways tilt of 1 stays under the threshold of 5, so the margin stays at its starting
        // value.
        tilt(1f, 50);
        assertEquals(40, topMargin());
        tilt(9f, 1);
        assertEquals(0, topMargin());
        tilt(-1f, 1);
        assertEquals(80, topMargin());
        // The tipped events add up to 1 + (FULL - 2) = FULL - 1 here. Nothing has started yet, and
        // the next event empties the glass, if each tipped event drains one unit.
        tilt(-9f, JuicePreview.FULL - 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        tilt(-9f, 1);
        assertEquals(LanguageSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyingTheScreenReleasesIt() {
        // Builds a second activity so that destroying it leaves the shared field activity
        // untouched.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertNull(MainActivity.context);
    }
}
