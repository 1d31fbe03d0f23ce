/*
 * Tracks the single checked id itself instead of relying on RadioGroup, which only manages direct
 * children. Every view added is walked recursively, and each RadioButton gets the one shared child
 * listener. When a button becomes checked, that listener unchecks the previously checked id and
 * records the new one. mProtectFromCheckedChange marks the unchecks the group makes itself so they
 * are not taken as user choices.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose buttons may sit in nested layouts (e.g. several rows of price options): at most
 * one RadioButton anywhere inside it is checked, and the listener hears the id of the newly checked
 * one.
 */
public class MulRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MulRadioGroup group, int checkedId);
    }

    /**
     * Id of the one checked button, or NO_ID before any button is checked.
     */
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks, and changes the group makes itself, are ignored; only a newly checked
            // button matters.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            int id = buttonView.getId();
            // The previous button is unchecked only when it is a different button from the one
            // just checked.
            if (mCheckedId != View.NO_ID && mCheckedId != id) {
                setCheckedStateForView(mCheckedId, false);
            }
            setCheckedId(id);
        }
    };

    public MulRadioGroup(Context context) {
        super(context);
    }

    public MulRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every public addView overload ends here, so the layout's children are hooked during
        // inflation; buttons added later inside an already added child are not seen.
        super.addView(child, index, params);
        attachButtons(child);
    }

    /** Hooks every RadioButton under view into the group; a button checked in the layout wins. */
    private void attachButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // A button without an id would record NO_ID as the checked id, so one is
                // generated.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            // The listener is not told about a button that arrives already checked.
            if (button.isChecked()) {
                mProtectFromCheckedChange = true;
                if (mCheckedId != View.NO_ID && mCheckedId != button.getId()) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mProtectFromCheckedChange = false;
                mCheckedId = button.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are found; an id that is no
        // longer present is skipped.
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            // The flag makes the resulting mChildListener callback return at once, so unchecking
            // cannot recurse.
            mProtectFromCheckedChange = true;
            ((RadioButton) checkedView).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }
}
