/*
 * Menu screen whose list holds one entry, named by the five_min string resource.
 */
package com.zenlenex.data_input_calc.main;

import com.zenlenex.R;
import com.zenlenex.main.MenuScreenActivity;

public class DataInputCalcActivity extends MenuScreenActivity {

    public DataInputCalcActivity() {
        super(R.string.five_min);
    }
}
