/*
 * Offers double, float and int parsers for strings and for TextView text; each TextView overload
 * reads the text and delegates to the string form.
 */
package com.telnero.panran.panranlibrary.utils;

import android.widget.TextView;

/**
 * Parses numbers without throwing: empty or bad text gives 0.
 */
public class NumberUtils {

    public static double safeValueOfDouble(String s) {
        try {
            // Trimming accepts padded input such as " 3.5 "; a null string fails on trim and is
            // caught, giving 0.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double safeValueOfDouble(TextView tv) {
        return safeValueOfDouble(tv.getText().toString());
    }

    public static float safeValueOfFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float safeValueOfFloat(TextView tv) {
        return safeValueOfFloat(tv.getText().toString());
    }

    public static int safeValueOfInt(String s) {
        try {
            // Decimal text such as 2.5 is not an int and yields 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int safeValueOfInt(TextView tv) {
        return safeValueOfInt(tv.getText().toString());
    }
}
