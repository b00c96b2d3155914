/*
 * Prime number screen: for the entered number it shows, each on its own line, whether
 * checkPrimeNumb accepts it and the first two values from checkLowerPrimes and checkHigherPrimes.
 */
package com.zenlenex.simple_calc;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.SimpleFunctionFormula;
import com.zenlenex.main.FormulaActivity;

public class PrimeNumbActivity extends FormulaActivity {

    public PrimeNumbActivity() {
        super(R.layout.activity_prime_numb, R.string.desc_prime_numbers, R.id.parameter_number_input);
    }

    @Override
    protected String calculate(double[] values) {
        // The cast truncates toward zero, so 7.9 is checked as 7.
        int number = (int) values[0];
        int[] lower = SimpleFunctionFormula.checkLowerPrimes(number);
        int[] higher = SimpleFunctionFormula.checkHigherPrimes(number);
        return getString(SimpleFunctionFormula.checkPrimeNumb(number) ? R.string.is_prime : R.string.is_not_prime, number) + "\n"
                + getString(R.string.lower_primes, lower[0], lower[1]) + "\n"
                + getString(R.string.higher_primes, higher[0], higher[1]);
    }
}
