/*
 * Rounds doubles through BigDecimal to get exact half-up rounding.
 */
package com.melrolio.app.txyzshop.other_utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值工具
 */
public class CurrencyUtils {

    /**
     * 四舍五入保留scale位小数
     */
    public static double round(double value, int scale) {
        // Double.toString keeps 2.675 as "2.675", so round(2.675, 2) gives 2.68. A BigDecimal
        // built from the double itself would sit just below and give 2.67.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
