package com.talretix.preparationtools.view.nicespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down chooser shown as a text label (sort order, resource type, price filter). A tap opens
 * the list of choices under the label; picking one shows it on the label and tells the listener its
 * position in the data source. The label can also be set freely (e.g. a placeholder such as "类型").
 */
public class NiceSpinner extends TextView {

    private final List<Object> mItems = new ArrayList<Object>();
    private ArrayAdapter<Object> mAdapter;
    private ListPopupWindow mPopup;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
    }

    /** The choices; the label shows the first one. */
    public <T> void attachDataSource(List<T> dataset) {
        mItems.clear();
        mItems.addAll(dataset);
        mAdapter = new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1, mItems);
        if (mPopup != null) {
            mPopup.setAdapter(mAdapter);
        }
        setText(mItems.isEmpty() ? "" : String.valueOf(mItems.get(0)));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (isEnabled() && isClickable() && mAdapter != null && !mItems.isEmpty()) {
            showDropDown();
        }
        return handled;
    }

    private void showDropDown() {
        if (mPopup == null) {
            mPopup = new ListPopupWindow(getContext());
            mPopup.setModal(true);
            mPopup.setAnchorView(this);
            mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    setText(String.valueOf(mItems.get(position)));
                    mPopup.dismiss();
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(parent, view, position, id);
                    }
                }
            });
        }
        mPopup.setAdapter(mAdapter);
        mPopup.setWidth(getWidth() > 0 ? getWidth() : ListPopupWindow.WRAP_CONTENT);
        mPopup.show();
    }
}
