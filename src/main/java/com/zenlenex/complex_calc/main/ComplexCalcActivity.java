/*
 * Menu listing the Wilson score, sampling alpha omega and query graph entries, in that order.
 */
package com.zenlenex.complex_calc.main;

import com.zenlenex.R;
import com.zenlenex.main.MenuScreenActivity;

public class ComplexCalcActivity extends MenuScreenActivity {

    public ComplexCalcActivity() {
        super(R.string.wilson_score, R.string.sampling_alpha_omega, R.string.query_graph);
    }
}
