/*
 * Checks that each launcher button opens its screen in a working first state: the converter with
 * the USD pair, the full 107-row bank-note list, and the settings fragment. Each call to open
 * builds a new launcher, clicks one button, and builds the started activity from the recorded
 * intent.
 */
package com.gardavia.currencyconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Clicks the launcher's button at index and builds the screen that it starts. */
    private static <T extends Activity> T open(int index, Class<T> screen) {
        Activity launcher = Robolectric.setupActivity(MainActivity.class);
        // The content frame's first child is the LinearLayout that MainActivity sets as its
        // content. Its children are the buttons in the order they were added.
        ViewGroup content = launcher.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(index).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void launcherOpensEveryScreen() {
        Converter converter = open(0, Converter.class);
        assertEquals("USD", converter.currency1.getText().toString());
        assertEquals("United States dollar", converter.currency_desc1.getText().toString());

        BankNoteSearch search = open(1, BankNoteSearch.class);
        RecyclerView list = search.findViewById(R.id.recyclerview);
        assertEquals(107, list.getAdapter().getItemCount());

        SettingsActivity settings = open(2, SettingsActivity.class);
        assertNotNull(settings.getFragmentManager().findFragmentById(android.R.id.content));
    }
}
