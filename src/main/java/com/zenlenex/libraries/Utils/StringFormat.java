/*
 * Lays text out in left-aligned columns at least ten characters wide, e.g. formatString("a","b")
 * gives "a", nine spaces, one space, "b", nine spaces.
 */
package com.zenlenex.libraries.Utils;

public class StringFormat {

    public static String formatString(String s1, String s2) {
        String formated = String.format("%-10s %-10s", s1, s2);
        return formated;
    }

    public static String formatTableRow(String s1, String s2, String s3, String s4, String s5, String s6, String s7,
                                        String s8, String s9, String s10) {
        // Ten values make one newline-ended row; longer values widen their column.
        String formated = formatString(s1, s2) + formatString(s3, s4) + formatString(s5, s6)
                + formatString(s7, s8) + formatString(s9, s10) + "\n";
        return formated;
    }
}
