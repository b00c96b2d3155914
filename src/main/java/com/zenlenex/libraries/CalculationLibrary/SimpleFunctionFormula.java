package com.zenlenex.libraries.CalculationLibrary;

import org.apache.commons.math3.special.Gamma;

public class SimpleFunctionFormula {

    /**
     * Computes Γ(x) through its logarithm, so the exp/log round trip can leave Γ(5) slightly off
     * 24 in its last digits.
     */
    public static double tGamma(double input) {
        // Gamma function Γ(x) = e ^ ln Γ(x)
        return Math.exp(SimpleFunctionFormula.logGamma(input));
    }

    public static double gamma(double input) {
        return Gamma.gamma(input);
    }

    public static double logGamma(double input) {
        return Gamma.logGamma(input);
    }

    /**
     * Method used to check if a given number is a Prime Number
     * @param number The number to check for
     * @return true if it is a Prime Number - false if not
     */
    public static boolean checkPrimeNumb(int number) {
        // Trial division up to floor(√number), so 25 is rejected at divisor 5. Anything below 2 is
        // not prime.
        if(number < 2) return false;
        for(int i = 2; i <= Math.floor(Math.sqrt(number)); i++) {
            if(number % i == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Method used to Check for the next higher prime number of a given number
     * @param number given number to check for the higher prime number
     * @return higher prime number
     */
    public static int checkHigherPrime(int number) {
        // A prime input is raised by one so the result is strictly higher. Input 2 becomes 3 and
        // returns 3, and anything below 2 returns 2.
        if(checkPrimeNumb(number)) number += 1; // added by us to return the higher prime number to a given number aswell
        if(number < 3) return 2;
        // container for the prime number for later
        int prime = 0;
        // Check for next higher prime number
        for (int i = number; i < number*2; i++) {
            if(checkPrimeNumb(i)) {
                prime = i;
                break;
            }
        }

        return prime;
    }

    /**
     * Method used to Check for the next lower prime number of a given number
     * @param number given number to check for the lower prime number
     * @return lower prime number
     */
    public static int checkLowerPrime(int number) {
        // A prime input is lowered by one so the result is strictly lower. 0 means no lower prime
        // exists, as for 2 and anything below it.
        if(checkPrimeNumb(number)) number -= 1; // added by us to return the lower prime number to a given number aswell
        if(number < 2) return 0;
        // container for the prime number for later
        int prime = 0;
        // Check for next lower prime number
        for (int i = number; i > number/2; i--) {
            if(checkPrimeNumb(i)) {
                prime = i;
                break;
            }
        }

        return prime;

    }

    /**
     * Method used to get the next two lower prime numbers of a given number
     * @param number given number to check for the lower prime number
     * @return lower prime numbers
     */
    public static int[] checkLowerPrimes(int number) {
        int res = checkLowerPrime(number);
        // Chained on the first result, and checkLowerPrime(0) returns 0. So 10 yields {7, 5} and 3
        // yields {2, 0}.
        int secResult = checkLowerPrime(res);
        int[] resultArray = {res, secResult};
        return resultArray;
    }

    /**
     * Method used to get the next two higher prime numbers of a given number
     * @param number given number to check for the next two higher prime number
     * @return higher prime numbers
     */
    public static int[] checkHigherPrimes(int number) {
        int res = checkHigherPrime(number);
        // Chained on the first result, so 10 yields {11, 13}.
        int secResult = checkHigherPrime(res);
        int[] resultArray = {res, secResult};
        return resultArray;
    }

    /**
     * Method used to calculate exp(log(n!/(k! (n-k!))))
     * @param n the n for n!
     * @param k the k for k!
     * @return calculate value of exp(log(n!/(k! (n-k!))))
     */
    public static double calculateExpLogBinomial(double n, double k) {
        // A k at or below 1e-6 counts as zero, and C(n, 0) = 1.
        if(k <= 1e-6) return 1.0;
        // Rounding to the nearest whole number removes exp/log drift. C(5, 2) comes out within
        // rounding error of 10 and returns 10.
        return Math.floor(Math.exp(calculateFactorial(n) - calculateFactorial(k) - calculateFactorial(n-k)) + 0.5);

    }

    /**
     * Method used to calculate (log(n!/(k! (n-k!))))
     * @param n the n for n!
     * @param k the k for k!
     * @return calculate value of (log(n!/(k! (n-k!))))
     */
    public static double calculateLogBinomial(double n, double k) {
        // Same zero threshold for k, returning log 1 = 0. Inputs may be non-integral because the
        // factorials go through logGamma.
        if(k <= 1e-6) return 0.0;
        return calculateFactorial(n) - calculateFactorial(k) - calculateFactorial(n-k);

    }

    /**
     * returns the catalan number C_k
     * 1 divided by k plus one times (2*k binomial k)
     * @param k given k
     * @return binomial (2*k, k)/(k+1)
     */
    public static double calculateCatalan(double k) {
        // k=3 gives C(6, 3)/4 = 20/4 = 5.
        return calculateExpLogBinomial(2.0*k, k) / (1.0+k);
    }

    /**
     * Method to calculate Cheung Function
     * @param k number of tables
     * @param n number of tuples
     * @param m number of buckets
     * @return number of nonempty buckets
     */
    public static double calculateCheung(double k, double n, double m) {
        // B is tuples per bucket. Once k exceeds n - B, every bucket counts as touched.
        double B = n / m;
        if(k > n - (n / m)) return m;
        // p is the chance that a given bucket is missed. For k=1, n=10 and m=5: B=2, p =
        // C(8,1)/C(10,1) = 0.8, and 0.2·5 = 1 bucket.
        double p = Math.exp((calculateLogBinomial(n-B+k-1.0, k)) - calculateLogBinomial(n+k-1.0, k));
        return ((1.0 - p) * ( m));
    }

    /**
     * Method to calculate Yao Function
     * @param k per access value of accessed tuples
     * @param n number of tuples
     * @param m number of buckets
     * @return 1 - C(N-n, k) / C(N, k) with N = n * m
     */
    public static double calculateYao(double k, double n, double m) {
        // N is the total over all buckets. With fewer than k tuples outside one bucket, that
        // bucket must be hit, so 1 is returned. For n=2, m=3, k=1: 1 - C(4,1)/C(6,1) = 1/3.
        double N = n*m;
        if(((N - n)) < k) return 1.0;
        return 1.0 - (Math.exp(calculateLogBinomial(N-n, k) - calculateLogBinomial(N, k)));
    }

    /**
     * Method used to calculate the factorial of n in log space.
     * @param n given value n
     * @return calculate logGamma factorial
     */
    public static double calculateFactorial(double n) {
        // Computes ln(n!) as lnΓ(n+1). n=4 gives ln 24 ≈ 3.178.
        return SimpleFunctionFormula.logGamma(1.0 + n);
    }

    /**
     * Method implemented only for when we only want the result, but do not directly need it in log space.
     * @param n given value n
     * @return calculated tGamma factorial
     */
    public static double calculateTGammaFactorial(double n) {
        return SimpleFunctionFormula.tGamma(1.0 + n);
    }

    /**
     * Method following performance function for Chain Topology DB-Schema
     * @param n given number of relations
     * @return number of subgraphs
     */
    public static int fNoConnectedSubgraphTotalChain(int n) {
        // Multiplied before halving, so the division is exact. n=4 gives 10.
        return ((n + 1) * n / 2);
    }

    /**
     * Method following performance function for Chain Topology DB-Schema
     * @param n given number of relations
     * @return all calculated inner parts until plan is created
     */
    public static int fDpCsgInnerChain(int n) {
        // With i = n+1 this is i(i-1)(i-2)/6 = C(n+1, 3), always a whole number. n=4 gives 60/6 =
        // 10.
        int i = n + 1;
        return ((i * i * i - i * 3 * i + i * 2) / 6);
    }

    /**
     * Method following performance function for Cycle Topology DB-Schema
     * @param n given number of relations
     * @return number of subgraphs
     */
    public static int fNoConnectedSubgraphTotalCycle(int n) {
        // n=4 gives 13.
        return n * n - n +1;
    }

    /**
     * Method following performance function for Cycle Topology DB-Schema
     * @param n given number of relations
     * @return all calculated inner parts until plan is created
     */
    public static int fDpCsgInnerCycle(int n) {
        // Equals n(n-1)²/2, and n(n-1) is even, so the halving is exact. n=4 gives 18.
        return ((n * n * n - n * 2 * n + n) / 2);
    }

    /**
     * Method following performance function for Star Topology DB-Schema
     * @param n given number of relations
     * @return number of subgraphs
     */
    public static int fNoConnectedSubgraphTotalStar(int n) {
        // n=4 gives 8 + 3 = 11.
        return  (int) (Math.pow(2, n - 1) + n - 1);
    }

    /**
     * Method following performance function for Star Topology DB-Schema
     * @param n given number of relations
     * @return all calculated inner parts until plan is created
     */
    public static int fDpCsgInnerStar(int n) {
        // n=4 gives 3·4 = 12.
        return  (int) ((n - 1) * Math.pow(2, n - 2));
    }

    /**
     * Method following performance function for Clique Topology DB-Schema
     * @param n given number of relations
     * @return number of subgraphs
     */
    public static int fNoConnectedSubgraphTotalClique(int n) {
        // The narrowing cast saturates, so from n = 32 on it returns Integer.MAX_VALUE. n=4 gives
        // 15.
        return (int) (Math.pow(2, n) - 1);
    }

    /**
     * Method following performance function for Clique Topology DB-Schema
     * @param n given number of relations
     * @return all calculated inner parts until plan is created
     */
    public static int fDpCsgInnerClique(int n) {
        // 3^n + 1 and 2^(n+1) are both even, so the halving is exact. n=4 gives (81 - 32 + 1)/2 =
        // 25.
        return  (int) ((Math.pow(3,n) - Math.pow(2, n+1) + 1)/2);
    }

    /**
     * Function used to calculate Bloom Filter function
     * @param aCard is the cardinality factor
     * @param aBvLen is the bit vector length factor
     * @return calculated lNoBitsSet with the respective cardinality and  bit vector length aspects.
     */
    public static double calculateBloomFilter(double aCard, double aBvLen) {
        // Expected set bits after aCard single-bit insertions into aBvLen bits. Eight into eight
        // gives (1 - (7/8)^8)·8 ≈ 5.25.
        double lNoBitsSet = (1 - Math.pow((1 - 1/aBvLen), aCard)) * aBvLen;
        return lNoBitsSet;
    }

    /**
     * Function used to calculate the ‘logarithmic search’ with a Gutenberg ESTIMATION for moderate S values slicing
     * @param f given f for S/f
     * @param b given b value for
     * @return number of random IO’s/lookup
     * */
    public static double calculateBTree(double f, double b) {
        // Log base f of b, rounded to two decimals: f=100 and b=1e6 give 3.0. f must not be 1,
        // since ln 1 = 0 is the divisor.
        return Math.round(((Math.log(b)/Math.log(f)))*100)/100.0;
    }

    /**
     * Method used to calculate Amdahls Law
     * @param percentageP percentage of the parallel portion of a program running on multiple cores
     * @param numberCores number of cores used
     * @return calculated Amdahls law value for given percentageP and numberCores
     */
    public static double calculateAmdahlsLaw(double percentageP, double numberCores) {
        // percentageP is used as a fraction. p=0.9 on 10 cores gives 1/(0.1 + 0.09) ≈ 5.26.
        return 1/(1-percentageP+(percentageP/numberCores));
    }

    /**
     * Method used to calculate the number of distinct items in a sample
     * @param N number of tuples
     * @param k number of distinct values
     * @return number of distinct tuples in members in group
     */
    public static double calculateNumbDistItems(double N, double k) {
        // N=10 and k=10 give 100/19 ≈ 5.26.
        return (N * k) / (N + k - 1);
    }

    /**
     * Method used to calculate the expected numbers of zeros in a Bit Vector
     * @param B number of bits
     * @param b number of distinct marks
     * @return number of zeros in a bit vector
     */
    public static double calculateExpNumbZero(double B, double b) {
        // B=100 and b=9 give 91/10 = 9.1.
        return (B-b) / (1+b);
    }

    /**
     * Method used to calculate the expectation value of the inverse number of zeros = total number of inputs
     * @param B number of bits
     * @param b number of distinct marks
     * @return total number of inputs
     */
    public static double calculateExpTotalNumb(double B, double b) {
        // Equals b(B+1)/(b+1). B=100 and b=9 give 90.9.
        return (B*b+b) / (1+b);
    }

    /**
     * Method used to calculate the fNoPlansChainLeftDeep
     * @param k given k number
     * @return fNoPlansChainLeftDeep
     */
    public static double fNoPlansChainLeftDeep(double k) {
        // One relation or fewer has exactly one plan, and the same guard opens every fNoPlans
        // method. k=4 gives 8.
        if (1 >= k) {
            return 1;
        }
        return Math.pow(2, k - 1);
    }

    /**
     * Method used to calculate the fNoPlansChainZigZag
     * @param k given k number
     * @return fNoPlansChainZigZag
     */
    public static double fNoPlansChainZigZag(double k) {
        if (1 >= k) {
            return 1;
        }
        // k=4 gives 2^5 = 32.
        return Math.pow(2, k*2-3);
    }

    /**
     * Method used to calculate the fNoPlansChainBushy
     * @param k given k number
     * @return fNoPlansChainBushy
     */
    public static double fNoPlansChainBushy(double k) {
        if (1 >= k) {
            return 1;
        }
        // k=4 gives 8·Catalan(3) = 8·5 = 40.
        return Math.pow(2, k - 1) * calculateCatalan(k - 1);
    }

    /**
     * Method used to calculate the fNoPlansStarLeftDeep
     * @param k given k number
     * @return fNoPlansStarLeftDeep
     */
    public static double fNoPlansStarLeftDeep(double k) {
        if (1 >= k) {
            return 1;
        }
        // k=4 gives 2·3! = 12.
        return 2 * (factorial(k - 1));
    }

    /**
     * Method used to calculate the fNoPlansStarZigZag
     * @param k given k number
     * @return fNoPlansStarZigZag
     */
    public static double fNoPlansStarZigZag(double k) {
        if (1 >= k) {
            return 1;
        }
        // Zig-zag and bushy counts coincide for stars. k=4 gives 2^3·3! = 48.
        return fNoPlansStarBushy(k);
    }

    /**
     * Method used to calculate the fNoPlansStarBushy
     * @param k given k number
     * @return fNoPlansStarBushy
     */
    public static double fNoPlansStarBushy(double k) {
        if (1 >= k) {
            return 1;
        }
        return Math.pow(2, k - 1) * factorial(k - 1);

    }

    /**
     * Method used to calculate the fNoPlansCliqueLeftDeep
     * @param k given k number
     * @return fNoPlansCliqueLeftDeep
     */
    public static double fNoPlansCliqueLeftDeep(double k) {
        if (1 >= k) {
            return 1;
        }
        // k=4 gives 24.
        return factorial(k);
    }

    /**
     * Method used to calculate the fNoPlansCliqueZigZag
     * @param k given k number
     * @return fNoPlansCliqueZigZag
     */
    public static double fNoPlansCliqueZigZag(double k) {
        if (1 >= k) {
            return 1;
        }
        // k=4 gives 4·24 = 96.
        return Math.pow(2, k - 2) * factorial(k);
    }

    /**
     * Method used to calculate the fNoPlansCliqueBushy
     * @param k given k number
     * @return fNoPlansCliqueBushy
     */
    public static double fNoPlansCliqueBushy(double k) {
        if (1 >= k) {
            return 1;
        }
        // k=4 gives 24·5 = 120.
        return factorial(k) * calculateCatalan(k - 1);
    }

    /**
     * Negative input returns 0. Non-integral input multiplies down while above 1, so 3.5 gives
     * 3.5·2.5·1.5 = 13.125. The double overflows to Infinity past 170.
     */
    public static double factorial(double cK) {
        if (cK < 0)
            return 0;
        double result = 1;

        for (double i = cK; i > 1; i--) {
            result *= i;
        }
        return result;
    }

}
