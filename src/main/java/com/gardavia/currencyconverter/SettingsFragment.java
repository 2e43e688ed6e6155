/*
 * Shows the preference screen and keeps the summaries of the two list preferences, pref_entry and
 * pref_digits, equal to the entry currently chosen. The summaries are set once in onCreate from
 * the stored values and then refreshed by the change listener, which is attached only between
 * onResume and onPause. The about entry's summary is treated as a format string and filled once.
 */
package com.gardavia.currencyconverter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        PreferenceManager.getDefaultSharedPreferences(getActivity());

        ListPreference entryPref = (ListPreference) findPreference("pref_entry");
        // getEntry gives the label shown for the stored value rather than the stored value itself.
        entryPref.setSummary(entryPref.getEntry());

        ListPreference digitsPref = (ListPreference) findPreference("pref_digits");
        digitsPref.setSummary(digitsPref.getEntry());

        Preference aboutPref = findPreference("pref_about");
        String summary = aboutPref.getSummary().toString();
        // The summary from the preference XML acts as a format pattern; the string literal fills
        // its placeholder.
        String formatted = String.format(summary, "5.0");
        aboutPref.setSummary(formatted);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister call in onPause, so the listener is attached only while the
        // fragment is in the foreground.
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {

        boolean result = super.onPreferenceTreeClick(preferenceScreen, preference);
        // A nested PreferenceScreen opens in its own dialog; after the superclass has shown it,
        // this hides the up arrow in that dialog's action bar.
        if(preference instanceof PreferenceScreen)
        ((PreferenceScreen)preference).getDialog().getActionBar().setDisplayHomeAsUpEnabled(false);
        return result;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these two keys refresh a summary; changes to any other key are ignored.
        if (key.equals("pref_entry")) {
            ListPreference entryPref = (ListPreference) findPreference(key);
            entryPref.setSummary(entryPref.getEntry());
        }
        if (key.equals("pref_digits")) {
            ListPreference digitsPref = (ListPreference) findPreference(key);
            digitsPref.setSummary(digitsPref.getEntry());
        }
    }
}
