/*
 * Menu of the simple calculators, listing twelve entries from Amdahl's law to the Yao function in
 * the order passed here.
 */
package com.zenlenex.simple_calc.main;

import com.zenlenex.R;
import com.zenlenex.main.MenuScreenActivity;

public class SimpleCalcActivity extends MenuScreenActivity {

    public SimpleCalcActivity() {
        super(R.string.amdahls_law, R.string.binomial, R.string.bloom_filter, R.string.b_tree_depth,
                R.string.catalan_numbers, R.string.cheung_func, R.string.factorial, R.string.gamma_func,
                R.string.number_plans, R.string.number_plans_join_trees, R.string.prime_numbers, R.string.yao_func);
    }
}
