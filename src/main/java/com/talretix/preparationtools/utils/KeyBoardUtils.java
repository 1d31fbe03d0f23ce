/*
 * Hides the soft keyboard, either for one EditText or for whichever view has focus in an Activity;
 * each path looks up InputMethodManager and returns quietly when an argument or the service is
 * null.
 */
package com.talretix.preparationtools.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeyBoardUtils {

    /** 收起输入框的软键盘 */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        if (mEditText == null || mContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the EditText's own window token, so focus elsewhere in the same window does not
            // matter.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /** 收起界面上的软键盘 */
    public static void closeKeybord(Activity activity) {
        // Same behaviour as hideKeyboard.
        hideKeyboard(activity);
    }

    /** 收起界面上的软键盘(当前焦点所在窗口) */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's token is used so the keyboard of that window is
        // still closed.
        if (focus == null && activity.getWindow() != null) {
            focus = activity.getWindow().getDecorView();
        }
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
