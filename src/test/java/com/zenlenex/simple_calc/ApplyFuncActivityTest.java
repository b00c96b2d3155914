/*
 * Tests ApplyFuncActivity's expression field: keypad and function buttons append text, Enter
 * replaces it with the value, and delete, clear and an unfinished expression are handled. JUnit
 * makes a new instance per test, so each test gets its own activity from the field initializers.
 */
package com.zenlenex.simple_calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import com.zenlenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyFuncActivityTest {

    private Activity activity = Robolectric.buildActivity(ApplyFuncActivity.class).setup().get();
    private EditText expression = activity.findViewById(R.id.expressionInput);

    private void click(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void evaluatesKeypadAndFunctionButtons() {
        // 2+3*4 giving 14.0 shows multiplication is done first; left to right would give 20.
        click(R.id.numberTwo, R.id.plusButton, R.id.numberThree, R.id.multButton, R.id.numberFour);
        assertEquals("2+3*4", expression.getText().toString());
        click(R.id.enterButton);
        assertEquals("14.0", expression.getText().toString());
        // After a result, further keys append to the shown value rather than starting over.
        click(R.id.plusButton, R.id.numberOne);
        assertEquals("14.0+1", expression.getText().toString());

        click(R.id.clearButton);
        ((EditText) activity.findViewById(R.id.binomialParamN)).setText("5");
        ((EditText) activity.findViewById(R.id.binomialParamK)).setText("2");
        // The function button builds Binomial(5,2) from the two parameter fields; 5 choose 2 = 10.
        click(R.id.binomialFunc);
        assertEquals("Binomial(5,2)", expression.getText().toString());
        click(R.id.enterButton);
        assertEquals("10.0", expression.getText().toString());

        click(R.id.clearButton);
        ((EditText) activity.findViewById(R.id.factorialParamN)).setText("5");
        click(R.id.factorialFunc);
        assertEquals("Factorial(5)", expression.getText().toString());
        click(R.id.enterButton);
        // Parsed with a tolerance because the factorial may come out as a double just below 120.
        assertEquals(120, Double.parseDouble(expression.getText().toString()), 1e-9);
    }

    @Test
    public void editsAndReportsUnfinishedExpression() {
        // An unfinished expression gives a non-empty toast and stays in the field unchanged.
        click(R.id.numberTwo, R.id.plusButton, R.id.enterButton);
        String toast = ShadowToast.getTextOfLatestToast();
        assertNotNull(toast);
        assertFalse(toast.isEmpty());
        assertEquals("2+", expression.getText().toString());

        // Delete removes only the last character.
        click(R.id.deleteValueButton);
        assertEquals("2", expression.getText().toString());
        click(R.id.clearButton);
        assertEquals("", expression.getText().toString());
    }
}
