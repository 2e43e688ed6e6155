/*
 * Builds SettingsActivity and reads the preferences shown by its framework PreferenceFragment. The
 * digits list's summary follows its value, from "2" to "4" after setValue, and the about entry's
 * summary carries the version text.
 */
package com.gardavia.currencyconverter;

import static org.junit.Assert.assertEquals;

import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void summariesFollowTheChosenEntriesAndShowTheVersion() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(android.R.id.content);
        ListPreference digits = (ListPreference) fragment.findPreference("pref_digits");
        assertEquals("2", digits.getSummary().toString());
        // Setting the value in code, with no click, is enough for the summary to follow.
        digits.setValue("4");
        assertEquals("4", digits.getSummary().toString());
        assertEquals("Version 5.0", fragment.findPreference("pref_about").getSummary().toString());
    }
}
