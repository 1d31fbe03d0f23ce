package com.talretix.preparationtools.utils;

/**
 * 数组判断工具
 */
public class ArrayUtils {

    /** null 或长度为 0 */
    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
