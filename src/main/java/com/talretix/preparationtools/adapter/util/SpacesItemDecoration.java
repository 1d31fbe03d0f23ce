/*
 * Sets each row's bottom offset to space, and gives only adapter position 0 a top offset too, so
 * the list starts and ends with a gap.
 */
package com.talretix.preparationtools.adapter.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given pixels below every row of a RecyclerView, and above the first one.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // With space 10, the first row gets 10 px above and below, and every other row 10 px
        // below, so rows are spaced 10 px apart rather than 20.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
