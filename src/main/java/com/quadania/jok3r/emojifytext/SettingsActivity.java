package com.quadania.jok3r.emojifytext;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Shows the app's preferences. MainActivity listens to their changes.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_preference);
    }
}
