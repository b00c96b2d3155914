/*
 * Checks the SamplingAlphaOmega screen with one input set, n=1000, m=50, k=5 and epsilon 0.05,
 * expecting alpha 46.0, its probability near 0.0507 and omega 180.0.
 */
package com.zenlenex.complex_calc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SamplingAlphaOmegaTest {

    @Test
    public void findsAlphaAndOmegaSamples() {
        Activity activity = Robolectric.buildActivity(SamplingAlphaOmega.class).setup().get();
        ((EditText) activity.findViewById(R.id.parameter_n_input)).setText("1000");
        ((EditText) activity.findViewById(R.id.parameter_m_input)).setText("50");
        ((EditText) activity.findViewById(R.id.parameter_k_input)).setText("5");
        ((EditText) activity.findViewById(R.id.epsilon_input)).setText("0.05");
        activity.findViewById(R.id.enterButton).performClick();

        assertEquals("46.0", ((TextView) activity.findViewById(R.id.result_field_alpha)).getText().toString());
        // Alpha and omega are compared as exact text, while the probability is parsed and allowed
        // a 1e-4 difference, as it has many digits.
        assertEquals(0.0507, Double.parseDouble(
                ((TextView) activity.findViewById(R.id.result_field_p_alpha)).getText().toString()), 1e-4);
        assertEquals("180.0", ((TextView) activity.findViewById(R.id.result_field_omega)).getText().toString());
    }
}
