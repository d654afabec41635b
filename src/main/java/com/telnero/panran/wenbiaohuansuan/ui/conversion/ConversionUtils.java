/*
 * Static helpers that format results for display and do arithmetic through BigDecimal.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ConversionUtils {
    //格式化显示结果
    public static String formatText(double conversionValue, int precision) {
        if (Double.isNaN(conversionValue)) {
            return "--";
        }
        if (precision <= 0) {
            DecimalFormat df = new DecimalFormat("0");
            return df.format(conversionValue);
        }
        StringBuilder formatter = new StringBuilder();
        formatter.append("0.");
        for (int i = 0; i < precision; i++) {
            formatter.append("0");
        }

        DecimalFormat df = new DecimalFormat(formatter.toString());
        return df.format(conversionValue);
    }

    public static double divide(double v1, double v2) {
        // Going through Double.toString makes BigDecimal start from the shortest decimal string,
        // so 0.1 becomes exactly 0.1 rather than its binary expansion. NaN or infinite inputs make
        // the constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds the quotient half-up to 20 decimal places. A divisor of zero throws
        // ArithmeticException.
        BigDecimal r = b1.divide(b2, 20, BigDecimal.ROUND_HALF_UP);

        return r.doubleValue();
    }
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal r = b1.add(b2);

        return r.doubleValue();
    }
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal r = b1.subtract(b2);

        return r.doubleValue();
    }
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal r = b1.multiply(b2);


        return r.doubleValue();
    }
}
