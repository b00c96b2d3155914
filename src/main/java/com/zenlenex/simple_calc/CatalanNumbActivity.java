/*
 * Catalan number calculator screen with one field, k, whose value goes unchanged as a double to
 * calculateCatalan; the number is shown as text.
 */
package com.zenlenex.simple_calc;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.SimpleFunctionFormula;
import com.zenlenex.main.FormulaActivity;

public class CatalanNumbActivity extends FormulaActivity {

    public CatalanNumbActivity() {
        super(R.layout.activity_catalan_numb, R.string.desc_catalan_numbers, R.id.parameter_k_input);
    }

    @Override
    protected String calculate(double[] values) {
        return String.valueOf(SimpleFunctionFormula.calculateCatalan(values[0]));
    }
}
