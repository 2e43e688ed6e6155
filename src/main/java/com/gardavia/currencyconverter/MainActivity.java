/*
 * Builds the launcher screen in code: a vertical column of three buttons, each starting one screen
 * of the app by its class. The order of the buttons (converter, bank-note search, settings) is
 * what LauncherTest's indexes 0, 1 and 2 rely on.
 */
package com.gardavia.currencyconverter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: one button each for the converter, the bank-note search and the settings.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addButton(layout, R.string.converter, Converter.class);
        addButton(layout, R.string.bank_notes, BankNoteSearch.class);
        addButton(layout, R.string.settings, SettingsActivity.class);
        setContentView(layout);
    }

    private void addButton(LinearLayout layout, int text, final Class<?> screen) {
        Button button = new Button(this);
        button.setText(text);
        // Each click starts a new Intent for the captured class, with this activity as the
        // context.
        button.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        layout.addView(button);
    }
}
