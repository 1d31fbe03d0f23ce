package com.talretix.preparationtools.utils;

import java.math.BigDecimal;

/**
 * 金额运算(单位: 元)。double 经十进制文本转成 BigDecimal 再运算, 乘、减的结果四舍五入到分(两位小数),
 * 所以二进制浮点误差不会留在金额里: 0.1 × 3 得 0.3, 价格 9.9f × 3 得 29.7, 30 − 12.5 得 17.5。
 */
public class BigDecimalUtil {

    private static final int CENT_SCALE = 2;

    /** 乘法, 结果四舍五入到分 */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2))
                .setScale(CENT_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** 减法 v1 − v2, 结果四舍五入到分 */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2))
                .setScale(CENT_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** 除法 v1 / v2, 四舍五入保留 scale 位小数 */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** 金额文本, 四舍五入保留两位小数, 不分组、与语言设置无关, 如 30 得 "30.00" */
    public static String getDouble(double value) {
        return BigDecimal.valueOf(value).setScale(CENT_SCALE, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
