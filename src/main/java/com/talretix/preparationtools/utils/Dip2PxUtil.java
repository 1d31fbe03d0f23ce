package com.talretix.preparationtools.utils;

/**
 * dp 与 px 换算: 与 DisplayUtil 是同一件事, dip2px 即 DisplayUtil.dip2px。
 */
public class Dip2PxUtil extends DisplayUtil {
}
