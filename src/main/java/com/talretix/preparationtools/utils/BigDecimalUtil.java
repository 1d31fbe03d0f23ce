package com.talretix.preparationtools.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额运算: double 经十进制文本转成 BigDecimal 再运算, 避免二进制浮点误差(如 0.1 * 3 得 0.3)。
 */
public class BigDecimalUtil {

    /** 乘法 */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 减法 v1 - v2 */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 除法 v1 / v2, 四舍五入保留 scale 位小数 */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** 金额文本, 四舍五入保留两位小数, 如 30 -> "30.00" */
    public static String getDouble(double value) {
        return new DecimalFormat("0.00").format(BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP));
    }
}
