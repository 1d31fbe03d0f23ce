/*
 * Blocks repeat taps by disabling a view and re-enabling it after a delay posted to the view
 * itself.
 */
package com.talretix.preparationtools.utils;

import android.view.View;

/**
 * 防止连点: 让视图暂时不能点击
 */
public class ViewFreezUtil {

    private static final long DEFAULT_FREEZE = 1000;

    /** 让视图 1 秒内不能点击 */
    public static void freez(View view) {
        freez(view, DEFAULT_FREEZE);
    }

    /** 让视图 millis 毫秒内不能点击, 之后恢复 */
    public static void freez(final View view, long millis) {
        if (view == null) {
            return;
        }
        view.setEnabled(false);
        // The re-enable runs on the UI thread through the view's own message queue after millis
        // milliseconds.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, millis);
    }
}
