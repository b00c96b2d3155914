/*
 * Base for screens sharing a toolbar with a settings item and the language chosen in the settings.
 * Subclasses call setScreen with their layout; attachBaseContext wraps the base context in one
 * whose resources follow the stored language, and SettingsActivity reuses this through
 * languageContext.
 */
package com.zenlenex.main;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.zenlenex.R;
import com.zenlenex.libraries.TranslationLibrary.LocaleHelper;

import java.util.Locale;

/**
 * Frame of the menu and calculator screens: toolbar with the settings item, in the language chosen in the settings.
 */
public class ScreenActivity extends AppCompatActivity {

    protected void setScreen(int layout) {
        setContentView(layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so resources loaded later already use the chosen language.
        super.attachBaseContext(languageContext(newBase));
    }

    static Context languageContext(Context newBase) {
        // The preference holds the language's display name in English or German; a missing
        // preference counts as English.
        String languageCheck = PreferenceManager.getDefaultSharedPreferences(newBase).getString(MainActivity.PREF_LANGUAGE, "English");
        String actualLanguage = "";
        // Any other stored value leaves actualLanguage empty, and changeLang then keeps the
        // device's language.
        if (languageCheck.equals("English") || languageCheck.equals("Englisch")) {
            actualLanguage = Locale.ENGLISH.toString();
        }
        if (languageCheck.equals("German") || languageCheck.equals("Deutsch")) {
            actualLanguage = Locale.GERMAN.toString();
        }
        return LocaleHelper.changeLang(newBase, actualLanguage);
    }
}
