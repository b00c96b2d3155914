/*
 * Binomial calculator screen: the n and k fields, in that order, go to calculateExpLogBinomial,
 * and its number is shown as plain text.
 */
package com.zenlenex.simple_calc;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.SimpleFunctionFormula;
import com.zenlenex.main.FormulaActivity;

public class BinomialActivity extends FormulaActivity {

    public BinomialActivity() {
        super(R.layout.activity_binomial, R.string.desc_binomial, R.id.parameter_n_input, R.id.parameter_k_input);
    }

    @Override
    protected String calculate(double[] values) {
        return String.valueOf(SimpleFunctionFormula.calculateExpLogBinomial(values[0], values[1]));
    }
}
