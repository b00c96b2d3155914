/*
 * Gamma function calculator screen: the single x field goes to SimpleFunctionFormula.gamma, and
 * the number it returns is shown as plain text.
 */
package com.zenlenex.simple_calc;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.SimpleFunctionFormula;
import com.zenlenex.main.FormulaActivity;

public class GammaFuncActivity extends FormulaActivity {

    public GammaFuncActivity() {
        super(R.layout.activity_gamma_func, R.string.desc_gamma_func, R.id.parameter_x_input);
    }

    @Override
    protected String calculate(double[] values) {
        return String.valueOf(SimpleFunctionFormula.gamma(values[0]));
    }
}
