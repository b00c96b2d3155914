/*
 * Yao function calculator screen: the k, n and m fields, in that order, go to calculateYao, and
 * the number it returns is shown as text.
 */
package com.zenlenex.simple_calc;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.SimpleFunctionFormula;
import com.zenlenex.main.FormulaActivity;

public class YaoActivity extends FormulaActivity {

    public YaoActivity() {
        super(R.layout.activity_yao, R.string.desc_yao_func, R.id.parameter_k_input, R.id.parameter_n_input, R.id.parameter_m_input);
    }

    @Override
    protected String calculate(double[] values) {
        return String.valueOf(SimpleFunctionFormula.calculateYao(values[0], values[1], values[2]));
    }
}
