package com.talretix.preparationtools.view.singleselecttagview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListAdapter;

import com.talretix.preparationtools.view.CanDelFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapping rows of tags made by an adapter (e.g. price ranges). In checked mode 1 a tap selects one
 * tag (a tap on the selected tag clears it), in mode 2 taps toggle any number of tags, in mode 0
 * taps only reach the OnTagClickListener. After each selection change the OnTagSelectListener gets
 * the selected positions. A selected tag view is marked with setSelected(true); an adapter that
 * implements OnInitSelectedPosition chooses the tags selected at the start.
 */
public class FlowTagLayout extends CanDelFlowLayout {

    private static final int FLOW_TAG_CHECKED_NONE = 0;
    private static final int FLOW_TAG_CHECKED_SINGLE = 1;
    private static final int FLOW_TAG_CHECKED_MULTI = 2;

    private final SparseBooleanArray mChecked = new SparseBooleanArray();
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    /** Selects the tag at position alone (the others are cleared); the listener is not called. */
    public void setChildSelect(int position) {
        mChecked.clear();
        for (int i = 0; i < getChildCount(); i++) {
            mChecked.put(i, i == position);
            getChildAt(i).setSelected(i == position);
        }
    }

    /** Selects the tag whose item reads text alone (the others are cleared); no listener call. */
    public void setChildSelect(String text) {
        int position = -1;
        if (mAdapter != null && text != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                Object item = mAdapter.getItem(i);
                if (item != null && text.equals(item.toString())) {
                    position = i;
                    break;
                }
            }
        }
        setChildSelect(position);
    }

    private void reloadData() {
        removeAllViews();
        mChecked.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View tag = mAdapter.getView(i, null, this);
            boolean selected = mTagCheckMode != FLOW_TAG_CHECKED_NONE
                    && mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i);
            mChecked.put(i, selected);
            tag.setSelected(selected);
            addView(tag);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tag, position);
                }
            });
        }
    }

    private void onTagClicked(View tag, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onItemClick(this, tag, position);
            }
            return;
        }
        boolean nowChecked = !mChecked.get(position);
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                mChecked.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        mChecked.put(position, nowChecked);
        tag.setSelected(nowChecked);
        if (mOnTagSelectListener != null) {
            List<Integer> selected = new ArrayList<Integer>();
            for (int i = 0; i < getChildCount(); i++) {
                if (mChecked.get(i)) {
                    selected.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selected);
        }
    }
}
