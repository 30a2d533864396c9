/*
 * Checks the intro screen. Next walks six slides whose titles match introtitle1 to introtitle6 in
 * order. Done appears only on the last slide and finishes the activity with a 30 ms vibration, and
 * Skip finishes it at once.
 */
package com.pririlin.gameofwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /** The shown buttons with this text. */
    private static ArrayList<View> buttons(IntroActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only Buttons are kept, so a TextView that shows the same words does not count as a
        // button.
        found.removeIf(view -> !(view instanceof Button));
        return found;
    }


    @Test
    public void nextWalksTheSixSlidesInOrderAndDoneFinishes() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        int[] titles = {R.string.introtitle1, R.string.introtitle2, R.string.introtitle3,
                R.string.introtitle4, R.string.introtitle5, R.string.introtitle6};
        for (int i = 0; i < titles.length; i++) {
            // Reads the root of the first fragment, so the current slide must be the first
            // fragment and its first child must be the title.
            ViewGroup slide = (ViewGroup) activity.getSupportFragmentManager().getFragments().get(0).getView();
            assertEquals(activity.getString(titles[i]), ((TextView) slide.getChildAt(0)).getText().toString());
            // Done must be absent on slides one to five. Next is not pressed on the sixth slide,
            // which Done then closes.
            if (i < titles.length - 1) {
                assertTrue(buttons(activity, "Done").isEmpty());
                buttons(activity, "Next").get(0).performClick();
            }
        }
        buttons(activity, "Done").get(0).performClick();
        assertTrue(activity.isFinishing());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow vibrator keeps the duration of the last vibrate call.
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void skipFinishes() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        buttons(activity, "Skip").get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
