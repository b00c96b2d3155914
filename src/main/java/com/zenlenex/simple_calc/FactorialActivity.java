/*
 * Factorial calculator screen with one field, n, passed as a double to calculateTGammaFactorial;
 * the returned number is shown as plain text.
 */
package com.zenlenex.simple_calc;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.SimpleFunctionFormula;
import com.zenlenex.main.FormulaActivity;

public class FactorialActivity extends FormulaActivity {

    public FactorialActivity() {
        super(R.layout.activity_factorial, R.string.desc_factorial, R.id.parameter_n_input);
    }

    @Override
    protected String calculate(double[] values) {
        return String.valueOf(SimpleFunctionFormula.calculateTGammaFactorial(values[0]));
    }
}
