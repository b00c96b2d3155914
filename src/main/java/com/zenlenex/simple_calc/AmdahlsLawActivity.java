/*
 * Amdahl's law calculator screen: the first field is p and the second the number of cores, and the
 * returned number is shown as plain text.
 */
package com.zenlenex.simple_calc;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.SimpleFunctionFormula;
import com.zenlenex.main.FormulaActivity;

public class AmdahlsLawActivity extends FormulaActivity {

    public AmdahlsLawActivity() {
        super(R.layout.activity_amdahls_law, R.string.desc_amdahls_law, R.id.parameter_p_input, R.id.parameter_cores_input);
    }

    @Override
    protected String calculate(double[] values) {
        return String.valueOf(SimpleFunctionFormula.calculateAmdahlsLaw(values[0], values[1]));
    }
}
