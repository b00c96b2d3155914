/*
 * B-tree depth calculator screen: it passes the f and b fields, in that order, to calculateBTree
 * and shows the number as text.
 */
package com.zenlenex.simple_calc;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.SimpleFunctionFormula;
import com.zenlenex.main.FormulaActivity;

public class BTreeActivity extends FormulaActivity {

    public BTreeActivity() {
        super(R.layout.activity_b_tree, R.string.desc_b_tree_depth, R.id.parameter_f_input, R.id.parameter_b_input);
    }

    @Override
    protected String calculate(double[] values) {
        return String.valueOf(SimpleFunctionFormula.calculateBTree(values[0], values[1]));
    }
}
