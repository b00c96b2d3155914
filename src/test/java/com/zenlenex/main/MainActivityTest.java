/*
 * Checks that each of MainActivity's four buttons and its settings menu item start the expected
 * activity, and that each started intent builds that activity without failing. open is also used
 * by MenuScreenActivityTest.
 */
package com.zenlenex.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenlenex.R;
import com.zenlenex.complex_calc.main.ComplexCalcActivity;
import com.zenlenex.data_input_calc.main.DataInputCalcActivity;
import com.zenlenex.simple_calc.ApplyFuncActivity;
import com.zenlenex.simple_calc.main.SimpleCalcActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsAndSettingsItemOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        int[] buttons = {R.id.applyFuncMain, R.id.simpleCalc, R.id.complexCalc, R.id.calcDataInput};
        Class<?>[] screens = {ApplyFuncActivity.class, SimpleCalcActivity.class, ComplexCalcActivity.class,
                DataInputCalcActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity takes intents from a queue, so each click is matched with its
            // own intent; the buttons and screens arrays must stay in the same order.
            main.findViewById(buttons[i]).performClick();
            open(screens[i], shadow.getNextStartedActivity());
        }
        shadow.clickMenuItem(R.id.settings);
        open(SettingsActivity.class, shadow.getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static Activity open(Class<?> screen, Intent started) {
        // Only the class name of the started component is compared; extras are not checked. A null
        // intent fails here with a NullPointerException.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building the activity with setup also runs its creation, so a screen that crashes on
        // opening fails the test.
        return Robolectric.buildActivity((Class<? extends Activity>) screen, started).setup().get();
    }
}
