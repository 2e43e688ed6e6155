package com.gardavia.currencyconverter;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts SettingsFragment, a framework PreferenceFragment, so it is a framework Activity.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
