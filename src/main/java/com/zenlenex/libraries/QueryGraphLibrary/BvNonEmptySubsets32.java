/*
 * Static bit operations for walking every non-empty subset of an int set, starting from its lowest
 * bit.
 */
package com.zenlenex.libraries.QueryGraphLibrary;

/** Iterates over all non-empty sets which are subsets of start.
 */
public class BvNonEmptySubsets32
{
    public static int initStart (int x)
    {
        return x;
    }

    public static int initCurrent (int x)
    {
        return (-x) & x;
    }


    public static boolean isValid (int current)
    {
        return current != 0;
    }


    public static int resetCurrent (int start)
    {
        return -start & start;
    }


    public static int advanceCurrent (int start, int current)
    {
        // (current - start) & start gives the next subset in increasing order. For start 0b101 the
        // walk is 0b001, 0b100, 0b101, then 0, which ends it.
        return (current - start) & start;
    }


}
