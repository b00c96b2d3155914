/*
 * Checks that a language chosen in SettingsActivity shows in screens built later: entry 1 makes
 * MainActivity's first button read "Funktion anwenden", entry 0 "Apply Function".
 */
package com.zenlenex.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.zenlenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void chosenLanguageShowsInScreensOpenedAfterwards() {
        // Choosing entry 0 afterwards checks that the choice can be undone, not just made once.
        chooseLanguage(1);
        assertEquals("Funktion anwenden", mainButtonText());
        chooseLanguage(0);
        assertEquals("Apply Function", mainButtonText());
    }

    // as a user does: tap the language setting, then an entry of the list it shows
    private static void chooseLanguage(int entry) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Item 0 of the preference list is the language setting; idling lets its list dialog
        // appear before it is read.
        settings.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ListView languages = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        // Picking an entry stores it and closes the dialog; idling runs what that queues.
        languages.performItemClick(null, entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new MainActivity is built each time because the language is applied when a screen is
     * created, not to screens already open.
     */
    private static CharSequence mainButtonText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((Button) main.findViewById(R.id.applyFuncMain)).getText();
    }
}
