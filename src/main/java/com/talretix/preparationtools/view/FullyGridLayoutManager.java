/*
 * Adds no behaviour to GridLayoutManager; it only takes a span count and keeps the vertical
 * orientation that the two-argument constructor gives.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for a RecyclerView that sits inside a scrolling page. GridLayoutManager measures itself
 * from its rows (auto-measure), so a wrap_content RecyclerView is as tall as all of them and the
 * page does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
