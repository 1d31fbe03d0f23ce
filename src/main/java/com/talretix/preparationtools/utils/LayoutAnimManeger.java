/*
 * Slides a view in from or out to below its own position with a 300 ms translate animation,
 * setting visibility directly instead of waiting for animation callbacks.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 底部弹出层的显示与隐藏动画
 */
public class LayoutAnimManeger {

    /**
     * Animation length in milliseconds, shared by show and hide.
     */
    private static final long DURATION = 300;

    /** 显示: 从底部滑入 */
    public static void bottonShowLayout(Context context, View view) {
        if (view == null) {
            return;
        }
        // Cancels any show or hide still running so the two do not overlap.
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        // Starts one full own height below its place (1f) and ends in place (0f); only Y moves.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        anim.setDuration(DURATION);
        view.startAnimation(anim);
    }

    /** 隐藏: 向底部滑出后不再显示 */
    public static void bottonHighLayout(Context context, final View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        // 立即设为 GONE, 动画只作为过渡, 不依赖动画结束回调
        view.setVisibility(View.GONE);
        // Moves from its place down by one full own height.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        anim.setDuration(DURATION);
        view.startAnimation(anim);
    }
}
