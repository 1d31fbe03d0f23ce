/*
 * Releases drawables held by a view tree, and measures views without a parent's limits.
 */
package com.talretix.preparationtools.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * 视图工具
 */
public class ViewUtils {

    /**
     * 界面销毁时释放视图树持有的图片: 解开背景和图片的回调, 清掉 ImageView 的图片,
     * 并移除 ViewGroup 的子视图(AdapterView 的子视图由适配器管理, 不移除)。
     */
    public static void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            if (imageView.getDrawable() != null) {
                imageView.getDrawable().setCallback(null);
            }
            imageView.setImageDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited before removeAllViews, because the loop reads getChildCount and
            // would find no children after removal.
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            // AdapterView does not support removeAllViews and throws
            // UnsupportedOperationException, so its children are only unbound.
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }

    /** 不限宽高时量出的大小: [0] 宽, [1] 高(像素) */
    public static int[] measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec;
        // Only a positive fixed height is used exactly; MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so they fall through to an unspecified height, and the width is always
        // unspecified.
        if (p != null && p.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
