/*
 * Bloom filter calculator screen: the card field, then the bv_len field, go to
 * calculateBloomFilter, and the returned number is shown as text.
 */
package com.zenlenex.simple_calc;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.SimpleFunctionFormula;
import com.zenlenex.main.FormulaActivity;

public class BloomFilterActivity extends FormulaActivity {

    public BloomFilterActivity() {
        super(R.layout.activity_bloom_filter, R.string.desc_bloom_filter, R.id.parameter_card_input, R.id.parameter_bv_len_input);
    }

    @Override
    protected String calculate(double[] values) {
        return String.valueOf(SimpleFunctionFormula.calculateBloomFilter(values[0], values[1]));
    }
}
