/*
 * All four public parsers go through one double parse and then narrow the result.
 */
package com.dalrizo.commonbase.sty_utils;

/**
 * Number parsing for values that arrive as text (prices, counts, version parts): anything unreadable reads as 0.
 */
public class STY_NumberUtils {

    private static double parse(Object value) {
        if (value == null) return 0;
        try {
            // toString lets numbers and text parse alike; e.g. " 3.7 " trims to 3.7.
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int piceInt(Object value) {
        // The int cast truncates toward zero: "3.9" gives 3, "-2.5" gives -2, and values beyond
        // int range clamp to its limits.
        return (int) parse(value);
    }

    public static double piceDouble(Object value) {
        return parse(value);
    }

    public static float piceFloat(Object value) {
        return (float) parse(value);
    }

    /** A whole number as text ("3" for 3 or "3.0"). */
    public static String piceString(Object value) {
        return String.valueOf(piceInt(value));
    }
}
