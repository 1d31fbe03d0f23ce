/*
 * Keeps the clear-button behaviour of its parent and changes only the keyboard: one line, so Enter
 * cannot insert a newline, and a search action key whose id the editor-action listener receives.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

/**
 * Search box: a clearable field whose keyboard action is "search" (the screens start the search
 * from their editor-action listener).
 */
public class CleanableSerachEditText extends CleanableEditText {

    public CleanableSerachEditText(Context context) {
        this(context, null);
    }

    public CleanableSerachEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setSingleLine(true);
    }
}
