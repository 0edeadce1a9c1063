/*
 * Robolectric tests of the launcher. One clicks each button in turn and checks which screen it
 * started. The other sets the night qualifier and checks that the static night flag follows the
 * configuration.
 */
package com.dravaro.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dravaro.maths.activities.AppsActivity;
import com.dravaro.maths.activities.ChapterActivity;
import com.dravaro.maths.activities.DefTopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The default test configuration is not night, so the flag stays false.
        assertFalse(MainActivity.nightMode);
        int[] buttons = {R.id.btn_chapters, R.id.btn_definition, R.id.btn_apps};
        Class<?>[] screens = {ChapterActivity.class, DefTopicActivity.class, AppsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Each click's intent is taken off the queue here, so the next pass reads only its own
            // button's start.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    @Config(qualifiers = "night")
    public void nightModeFollowsTheConfiguration() {
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(MainActivity.nightMode);
    }
}
