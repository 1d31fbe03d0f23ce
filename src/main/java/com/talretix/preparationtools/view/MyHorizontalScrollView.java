/*
 * Shows one child view per adapter item in a sideways-scrolling row, and rebuilds the whole row
 * each time the adapter reports a change. A single horizontal LinearLayout, made in the
 * constructor, is the scroller's only child. setAdapter moves the data-set observer from the old
 * adapter to the new one and fills the row at once. After that, the observer's two callbacks
 * refill it.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontal strip that shows one view per adapter item in a row and scrolls sideways. The row is
 * built again whenever the adapter's data changes.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    /**
     * The scroller's only child; its width wraps its content, so the row can grow wider than the
     * screen and be scrolled.
     */
    private final LinearLayout mContainer;
    private ListAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillFromAdapter();
        }

        @Override
        public void onInvalidated() {
            fillFromAdapter();
        }
    };

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering first keeps a replaced adapter from refilling this row later.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillFromAdapter();
    }

    private void fillFromAdapter() {
        // Views are never reused: getView always gets null as its convertView, so every refill
        // builds new views for all items.
        mContainer.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mContainer.addView(mAdapter.getView(i, null, mContainer));
        }
    }
}
