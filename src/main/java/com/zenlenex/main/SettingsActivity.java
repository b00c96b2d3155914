package com.zenlenex.main;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.zenlenex.R;

/**
 * Settings: the language, stored under pref_language as the name shown for it.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ScreenActivity.languageContext(newBase));
    }
}
