/*
 * Holds a process-wide flag, true until setIsProd changes it, which isProd reads; the flag is not
 * saved.
 */
package com.talretix.preparationtools.utils;

/**
 * 运行环境: 正式环境或测试环境
 */
public class Env {

    private static boolean sIsProd = true;

    public static void setIsProd(boolean isProd) {
        sIsProd = isProd;
    }

    public static boolean isProd() {
        return sIsProd;
    }
}
