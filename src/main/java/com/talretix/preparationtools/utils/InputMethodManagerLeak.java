/*
 * Clears the system InputMethodManager's references to views of a given context, reading private
 * fields by reflection. Each field is tried on its own, so a field absent on one platform version
 * only skips that field.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 界面销毁后, 系统的 InputMethodManager 仍可能经 mCurRootView / mServedView / mNextServedView
 * 引用它的视图, 使整个界面不能回收。这里把仍指向该界面视图的引用置空。
 */
public class InputMethodManagerLeak {

    /**
     * Private InputMethodManager field names, checked in this order.
     */
    private static final String[] FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    /**
     * Pass the same context object the views were created with, since the check below compares by
     * identity.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String param : FIELDS) {
            try {
                Field f = InputMethodManager.class.getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                Object obj = f.get(imm);
                if (obj instanceof View) {
                    View v = (View) obj;
                    // On a view from another context the loop breaks, so the remaining fields are
                    // not examined; null or non-View values just move on to the next field.
                    if (v.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        // 引用的是别的界面, 不动
                        break;
                    }
                }
            } catch (Throwable t) {
                // 该系统版本没有这个字段或不让访问: 无需处理
            }
        }
    }
}
