/*
 * Keeps the right compound drawable slot in step with the field. updateClearButton puts the clear
 * drawable there or removes it after every text change and focus change. onTouchEvent treats a
 * release inside that slot as a request to clear the text.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear button at its right end: the button shows while the field has focus and
 * holds text, and a tap on it empties the field. The button is the layout's drawableRight, or the
 * platform's delete icon when the layout gives none.
 */
public class CleanableEditText extends EditText {

    /**
     * Held separately because the right slot is emptied whenever the button is hidden; the left,
     * top and bottom drawables are always passed through unchanged.
     */
    private Drawable mClearDrawable;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 of getCompoundDrawables is the right-hand drawable.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_delete);
        }
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the bounds
        // already set, so they are fixed here at the drawable's own size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        updateClearButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // Only the release is checked, so a drag that ends on the button also clears; while the
        // button is hidden the slot is empty and every touch goes to the base class.
        if (right != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            // The tap counts when x lies between the start of the right drawable area (width minus
            // total right padding, which includes the drawable) and the inner edge of the plain
            // right padding.
            boolean onButton = x >= getWidth() - getTotalPaddingRight() && x <= getWidth() - getPaddingRight();
            if (onButton) {
                // Clearing fires onTextChanged, which hides the button again; returning true keeps
                // the base EditText from handling this release.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateClearButton() {
        if (mClearDrawable == null) {
            // Called by the EditText's own constructor before the button exists.
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }
}
