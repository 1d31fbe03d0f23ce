/*
 * Pushes a view down by the status bar height so content under a translucent status bar stays
 * visible; it does nothing below API 19.
 */
package com.talretix.preparationtools.utils;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * 透明状态栏下给视图让出状态栏的高度
 */
public class DecorUtils {

    /** 在 4.4 及以上把状态栏高度加到视图的上边距 */
    public static void marginForStatusBar(View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view whose layout params are not margin params, or are not yet set, is left unchanged.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            // The height is added to the existing margin, so calling this twice on the same view
            // doubles the offset.
            mlp.topMargin += getStatusBarHeight(view);
            view.setLayoutParams(mlp);
        }
    }

    private static int getStatusBarHeight(View view) {
        int resourceId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? view.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
