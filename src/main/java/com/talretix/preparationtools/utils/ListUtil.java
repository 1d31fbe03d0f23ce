/*
 * Checks whether a collection is null or has no elements.
 */
package com.talretix.preparationtools.utils;

import java.util.Collection;

/**
 * 集合判断工具
 */
public class ListUtil {

    /**
     * 是否为空: null 或没有元素。
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
