/*
 * Runs single-result calculator screens with fixed inputs and compares the result_field text
 * exactly or by its first digits. It also checks clear and an empty-input toast, Wilson's refusal
 * of more successes than trials, and that NumberPlans' description list opens fully.
 */
package com.zenlenex.simple_calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zenlenex.R;
import com.zenlenex.complex_calc.WilsonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorScreensTest {
    /**
     * The screen built last; click acts on it.
     */
    private Activity screen;

    // opens the screen, types the values into its fields and presses Enter; returns the result field's text
    private String enter(Class<? extends Activity> calculator, int[] fields, String... values) {
        screen = Robolectric.buildActivity(calculator).setup().get();
        // Fields and values are paired by index; fewer values than fields throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        return click(R.id.enterButton);
    }

    private String click(int button) {
        screen.findViewById(button).performClick();
        return ((TextView) screen.findViewById(R.id.result_field)).getText().toString();
    }

    private static int[] fields(int... ids) {
        return ids;
    }

    @Test
    public void amdahlsLaw() {
        // 1 / ((1 − 0.9) + 0.9 / 8) = 1 / 0.2125 = 4.70588…
        assertTrue(enter(AmdahlsLawActivity.class, fields(R.id.parameter_p_input, R.id.parameter_cores_input), "0.9", "8").startsWith("4.705"));
    }

    @Test
    public void binomialThenClearThenEmptyFieldToast() {
        int[] binomial = fields(R.id.parameter_n_input, R.id.parameter_k_input);
        assertEquals("10.0", enter(BinomialActivity.class, binomial, "5", "2"));
        assertEquals("", click(R.id.clearButton));
        assertEquals("", ((EditText) screen.findViewById(R.id.parameter_n_input)).getText().toString());
        // Enter on an empty field gives no result and the toast "empty String", the message
        // Double.parseDouble gives for empty text.
        assertEquals("", click(R.id.enterButton));
        assertEquals("empty String", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bloomFilter() {
        // 941.42 matches 8192 × (1 − e^(−1000/8192)).
        assertTrue(enter(BloomFilterActivity.class, fields(R.id.parameter_card_input, R.id.parameter_bv_len_input), "1000", "8192").startsWith("941.42"));
    }

    @Test
    public void bTreeDepth() {
        // log base 100 of 1,000,000 is 3.
        assertEquals("3.0", enter(BTreeActivity.class, fields(R.id.parameter_f_input, R.id.parameter_b_input), "100", "1000000"));
    }

    @Test
    public void catalanNumber() {
        // The fourth Catalan number is 14.
        assertEquals("14.0", enter(CatalanNumbActivity.class, fields(R.id.parameter_k_input), "4"));
    }

    @Test
    public void cheung() {
        assertTrue(enter(CheungActivity.class, fields(R.id.parameter_k_input, R.id.parameter_n_input, R.id.parameter_m_input), "10", "1000", "100").startsWith("9.52"));
    }

    @Test
    public void factorial() {
        assertEquals(120, Double.parseDouble(enter(FactorialActivity.class, fields(R.id.parameter_n_input), "5")), 1e-9);
    }

    @Test
    public void gamma() {
        // Gamma(5) = 4! = 24.
        assertEquals("24.0", enter(GammaFuncActivity.class, fields(R.id.parameter_x_input), "5"));
    }

    @Test
    public void primeNumbers() {
        String result = enter(PrimeNumbActivity.class, fields(R.id.parameter_number_input), "20");
        // The expected text is built from the same format strings, so it holds in any language: 20
        // is not prime, 19 and 17 lie below it, 23 and 29 above.
        assertEquals(screen.getString(R.string.is_not_prime, 20) + "\n" + screen.getString(R.string.lower_primes, 19, 17)
                + "\n" + screen.getString(R.string.higher_primes, 23, 29), result);
    }

    @Test
    public void yao() {
        assertTrue(enter(YaoActivity.class, fields(R.id.parameter_k_input, R.id.parameter_n_input, R.id.parameter_m_input), "10", "100", "10").startsWith("0.653"));
    }

    @Test
    public void wilsonScoreAndMoreSuccessesThanTrials() {
        int[] wilson = fields(R.id.parameter_trials_input, R.id.parameter_successes_input, R.id.parameter_confidence_input);
        // With p = 0.4, z = 1.96 and n = 100, the Wilson center is 0.4037 and the half-width
        // 0.0943, so the lower bound is 0.309.
        assertTrue(enter(WilsonActivity.class, wilson, "100", "40", "0.95").startsWith("[0.309"));
        // 40 successes in 10 trials give no result and a toast naming 40.
        assertEquals("", enter(WilsonActivity.class, wilson, "10", "40", "0.95"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("40"));
    }

    @Test
    public void descriptionHeaderOpensOntoTheWholeDescription() {
        Activity numberPlans = Robolectric.buildActivity(NumberPlansActivity.class).setup().get();
        ExpandableListView description = numberPlans.findViewById(R.id.description);
        // Clicking the group header expands it; idling lets the list lay out its new child.
        description.performItemClick(description.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, description.getChildCount());
        TextView text = (TextView) description.getChildAt(1);
        assertEquals(numberPlans.getString(R.string.desc_number_plans), text.getText().toString());
        // The description text must end inside the list's height, so it is not cut off.
        assertTrue(text.getBottom() <= description.getHeight());
    }
}
