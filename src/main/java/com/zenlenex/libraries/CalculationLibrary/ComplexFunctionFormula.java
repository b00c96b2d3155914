package com.zenlenex.libraries.CalculationLibrary;

import org.apache.commons.math3.stat.interval.ConfidenceInterval;
import org.apache.commons.math3.stat.interval.IntervalUtils;

/**
 * Static helpers built around a hypergeometric sampling probability and two binary searches over
 * it.
 */
public class ComplexFunctionFormula {

    /**
     * This method is used to calculate the Wilson Score Interval for differentiziing a number of trials with the number of trials with a successful outcome
     * This method is also representative of Wilson Score Interval
     * @param numberOfTrials the a number of trials
     * @param numberOfSuccesses the number of trials with a successful outcome
     * @param confidenceLevel the confidence level of the interval
     * @return ConfidenceInterval of the calculated Wilson Score Interval
     */
    public static ConfidenceInterval calculateWilsonScore(int numberOfTrials, int numberOfSuccesses, double confidenceLevel) {
        return IntervalUtils.getWilsonScoreInterval(numberOfTrials, numberOfSuccesses, confidenceLevel); // static method for retrieving the Wilson Score Interval, we simply use that one from the Apache library
    }

    /**
     * This method is used in case we want to return just a String repesentation of a given ConfidenceInterval
     * @param confidenceInterval the calculated ConfidenceInterval
     * @return String representing the confidenceInterval
     */
    public static String returnWilsonScoreString(ConfidenceInterval confidenceInterval) {
        return confidenceInterval.toString();
    }

    /**
     * Method used to calculate the Alpha Sample
     * (Sm(epsilon)) using "Formulas 13 and 4, p.8 " in "Variance Transition Patterns in Virtual Learning Spaces"
     * @param n total number of LTS (Long Term States)
     * @param m avg amount of LTSs per user
     * @param k total amount of LTSs of student
     * @param epsilon probabilistic threshold
     * @return Alpha Sample's value
     */
    public static double calculateAlphaSample(double n, double m, double k, double epsilon) {
        // The search bounds are k and the proportional share k/m·n, truncated. With n=100, m=10
        // and k=2 that gives l=2 and u=20.
        int l = (int) k;
        int u = (int) ((k / m) * n);
        double probL = samplingProb(n, l, m, k);

        if(k == 0) {
            return 0;
        } else if(probL >= epsilon) {
            return k;
        } else if(samplingProb(n, u, m, k) < epsilon) {
            return 0;
        }
        // binary search
        while(u - l > 1) {
            int d = (l + u) / 2;
            if(samplingProb(n, d, m, k) < epsilon) {
                l = d;
            } else {
                u = d;
            }

        }
        if(samplingProb(n, l, m, k) >= epsilon) {
            return l;
        }
        return u;
    }

    /**
     * Method used to calculate the Omega Sample
     * (OM(epsilon)) using "Formulas 13 and 5, p.8 " in "Variance Transition Patterns in Virtual Learning Spaces"
     * @param n total number of LTS (Long Term States)
     * @param m avg amount of LTSs per user
     * @param k total amount of LTSs of student
     * @param epsilon probabilistic threshold
     * @return Omega Sample's value
     */
    public static double calculateOmegaSample(double n, double m, double k, double epsilon) {
        // The search runs from the proportional share k/m·n up to n itself.
        int l = (int) ((k / m) * n);
        int u = (int) n;
        double probN = samplingProb(n, n, m, k);

        if(probN >= epsilon) {
            return n;
        } else if (samplingProb(n, l, m, k) < epsilon) {
            return 0;
        }
        // binary search
        while(u - l > 1) {
            int d = (l + u) / 2;
            if(samplingProb(n, d, m, k) >= epsilon) {
                l = d;
            } else {
                u = d;
            }
        }
        if(samplingProb(n, u, m, k) >= epsilon) {
            return u;
        }
        return l;

    }

    /**
     * Used to calculate a Sampling Probability using the Simple Way but the mathematically “correct” way.
     * Using the Log-Trick to avoid numerical issues (if you have underflows or overflows in the factorial).
     * When calculating a binomial coefficient C(n; k), you either calculate the factorial, and if n is too large, it crashes because “it is too
     * large” (that is how you get a crash), or you use the Log-Trick.
     * @param n total number of LTS (Long Term States)
     * @param l x Value
     * @param m m Value
     * @param k k value
     * @return exp(Log(C(n-l, m-k)) + Log(C(l, k)) - Log(C(n, m)))
     */
    public static double samplingProb(double n, double l, double m, double k) {
        // Hypergeometric form C(n-l, m-k)·C(l, k)/C(n, m), summed in log space so large factorials
        // are never built. For n=4, l=2, m=2 and k=1 it gives 2·2/6 ≈ 0.667.
        return Math.exp(SimpleFunctionFormula.calculateLogBinomial(n-l, m-k)
                + SimpleFunctionFormula.calculateLogBinomial(l, k) - SimpleFunctionFormula.calculateLogBinomial(n, m));
    }

    /**
     * This is the direct-power form, and n^n overflows to Infinity from n = 144 on. Math.pow(0, 0)
     * is 1, so k = 0 or k = m leaves that factor at 1.
     */
    public static double calculateSamplingProbabilityD(double n, double l, double m, double k) {
        // d = √2πe−m
        double multiplicationValue = Math.sqrt(2*Math.PI) * Math.exp(-m);
        // (n^n * (m - k)^(m - k) * k^k) / ((n - m)^(n - m) * m^m)
        double fractionTop = Math.pow(n, n + 0.0) * Math.pow(m - k, m - k + 0.0) * Math.pow(k, k + 0.0);
        double fractionBottom = Math.pow(n - m, n - m + 0.0) * Math.pow(m, 0.0 + m);
        // Bring all the top and bottom fractions together
        return (fractionTop / fractionBottom) * multiplicationValue;
    }

    /**
     * New definition of sampling probability P(l; n; m; k) using "Approximation of Eq. (12), p.7 " in "Variance Transition Patterns in Virtual Learning Spaces"
     * @param n given n
     * @param m given m
     * @param k given k
     * @param l given l
     * @return calculated sampling probability
     */
    public static double calculateSamplingProbability(double n, double l, double m, double k) {
        // Calculate the value for d
        double d = calculateSamplingProbabilityD(n,l,m,k);

        // The e^m here cancels the e^-m inside d.
        double firstFraction = 1 / (Math.pow(Math.E, m) * d);

        // ((n - l)^(n - l) * l^l) / ((n - m + k - l)^(n - m + k - l) * (l - k)^(l - k))
        double secondFractionTop = Math.pow(n - l, n - l + 0.0) * Math.pow(l, l + 0.0);
        // Both bases stay non-negative only while k ≤ l ≤ n - m + k.
        double secondFractionBottom = Math.pow(n - m + k - l, n - m + k - l + 0.0) * Math.pow(l - k, l - k + 0.0);
        double secondFraction = secondFractionTop / secondFractionBottom;

        return secondFraction * firstFraction;
    }


}
