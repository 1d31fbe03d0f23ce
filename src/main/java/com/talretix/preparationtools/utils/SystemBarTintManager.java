/*
 * Colors the status bar area of an activity whose window is translucent there, by adding a
 * full-width view as tall as the status bar to the top of the window's decor view. The constructor
 * decides once whether the window qualifies and adds the view only then; the two setters change
 * its visibility and color afterwards.
 */
package com.talretix.preparationtools.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 透明状态栏(FLAG_TRANSLUCENT_STATUS)下给状态栏着色: 在窗口顶部放一块状态栏高度的色块。
 */
public class SystemBarTintManager {

    private final View mStatusBarTintView;
    private final boolean mStatusBarAvailable;

    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        // The translucent status flag exists only from KitKat, so older versions always count as
        // unavailable.
        boolean translucent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (win.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        mStatusBarAvailable = translucent;
        mStatusBarTintView = new View(activity);
        int height = 0;
        // The height comes from the platform's status_bar_height dimension; if it cannot be found
        // the view is 0 pixels tall and shows nothing.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = activity.getResources().getDimensionPixelSize(resourceId);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setVisibility(View.GONE);
        if (translucent) {
            ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
            decorViewGroup.addView(mStatusBarTintView);
        }
    }

    /** 显示或隐藏状态栏色块(只在透明状态栏下有效) */
    public void setStatusBarTintEnabled(boolean enabled) {
        if (mStatusBarAvailable) {
            mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /** 状态栏色块的颜色 */
    public void setTintColor(int color) {
        mStatusBarTintView.setBackgroundColor(color);
    }
}
