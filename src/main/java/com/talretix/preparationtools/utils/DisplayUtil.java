/*
 * Reads the screen size and converts dp to px, both from the current resources' display metrics.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class DisplayUtil {

    /** 屏幕宽高(像素): x 为宽, y 为高 */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /** dp 转 px, 四舍五入 */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5, which
        // gives 28 px.
        return (int) (dipValue * scale + 0.5f);
    }
}
