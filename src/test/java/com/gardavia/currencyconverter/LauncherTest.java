package com.gardavia.currencyconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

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

    @Test
    public void pocketGuideAndBankNoteShowTheirExtras() {
        Intent guide = new Intent().putExtra("FINDEX", 0).putExtra("TINDEX", 1).putExtra("VALUE", 0.5);
        PocketGuide pocketGuide = Robolectric.buildActivity(PocketGuide.class, guide).setup().get();
        assertEquals("USD", pocketGuide.currency1.getText().toString());
        assertEquals("EUR", pocketGuide.currency2.getText().toString());
        assertEquals("50000.00", pocketGuide.tv100000.getText().toString());

        Intent note = new Intent().putExtra("CODE", "Japanese Yen");
        BankNote bankNote = Robolectric.buildActivity(BankNote.class, note).setup().get();
        assertEquals("Japanese Yen", ((TextView) bankNote.findViewById(R.id.heading)).getText().toString());
    }
}
