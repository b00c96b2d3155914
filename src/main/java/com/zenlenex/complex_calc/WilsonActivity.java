/*
 * Wilson score calculator screen: it reads trials, successes and confidence from three fields, in
 * that order, and shows the formatted Wilson score result.
 */
package com.zenlenex.complex_calc;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.ComplexFunctionFormula;
import com.zenlenex.main.FormulaActivity;

public class WilsonActivity extends FormulaActivity {

    public WilsonActivity() {
        super(R.layout.activity_wilson, R.string.desc_wilson_score,
                R.id.parameter_trials_input, R.id.parameter_successes_input, R.id.parameter_confidence_input);
    }

    @Override
    protected String calculate(double[] values) {
        // The int casts truncate trials and successes toward zero, so 10.9 trials counts as 10.
        return ComplexFunctionFormula.returnWilsonScoreString(
                ComplexFunctionFormula.calculateWilsonScore((int) values[0], (int) values[1], values[2]));
    }
}
