/*
 * Checks that tapping a language in the list saves its name in the user preferences and starts
 * VideoPlayerActivity.
 */
package com.garrivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

    @Test
    public void pickingALanguageStoresItAndOpensTheVideo() {
        LanguageSelectionActivity activity = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.listLanguages)).performItemClick(null, 1, 1);
        // Position 1 maps to "Español" only while that name is second in the languages array, so
        // reordering the array breaks this check.
        assertEquals("Español", activity.getSharedPreferences(Utils.USER_PREFERENCES, Context.MODE_PRIVATE)
                .getString("language", null));
        assertEquals(VideoPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
