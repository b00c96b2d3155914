package com.zenlenex.libraries.QueryGraphLibrary;

/**
 * Static helpers for walking the set bits of an int bitset.
 */
public class BvMemberIdxDesc {


    public static int initCurr(int x)
    {
        return x; // full
    }

    public static int initIdx(int x)
    {
        // Index of the lowest set bit, e.g. 0b1100 -> 2. Returns 32 for 0.
        return Integer.numberOfTrailingZeros(x);
    }

    public static boolean isValid (int curr) {
        return curr != 0;
    }

    /** Return the new curr with (1<<idx) not set / removed.  */
    public static int advanceCurr (int curr, int idx) {
        // XOR clears the bit only if it is set; an unset bit would be set instead.
        return curr ^ (1<<idx);
    }

    /** Return the new idx of an element of curr .
      PRE: isValid(curr)
      */
    public static int advanceIdx (int curr){
        // Index of the highest set bit, e.g. 0b1100 -> 3.
        return 32 - (Integer.numberOfLeadingZeros(curr)+1);
    }

}
