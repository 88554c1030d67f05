package com.dd2007.app.aijiawuye.tools;

/**
 * Number helpers of the refund screen.
 */
public class NumberUtils {

    /** Rounds half up to the given number of decimals, e.g. round(2.345, 2) gives 2.35. */
    public static double round(double value, int scale) {
        return Arith.round(value, scale);
    }
}
