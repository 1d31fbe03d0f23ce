/*
 * Keeps one flag, mFolded, which applyFold turns into line and ellipsis settings. The constructor
 * applies the folded state, and each click flips the flag before the normal click handling runs.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text (a resource title or description) shown folded to its first lines, ending in an ellipsis;
 * a tap unfolds it to full length and another tap folds it again.
 */
public class FolderTextView extends TextView {

    /**
     * Number of lines shown while folded.
     */
    private static final int FOLD_LINES = 2;

    private boolean mFolded = true;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view receive clicks even when no listener is set, so performClick runs on
        // every tap.
        setClickable(true);
        applyFold();
    }

    @Override
    public boolean performClick() {
        mFolded = !mFolded;
        applyFold();
        return super.performClick();
    }

    private void applyFold() {
        if (mFolded) {
            setMaxLines(FOLD_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            // Integer.MAX_VALUE lifts the line limit, and the ellipsis is switched off so the full
            // text shows.
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }
}
