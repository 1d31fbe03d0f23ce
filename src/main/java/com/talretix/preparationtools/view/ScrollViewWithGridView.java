/*
 * Measures the grid with an AT_MOST height so large that its reported height covers all its rows,
 * so an enclosing scroller moves it as one block. Only the height bound is replaced.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView for use inside a ScrollView (or a list row): it is as tall as all its rows, so the outer
 * view does the scrolling.
 */
public class ScrollViewWithGridView extends GridView {

    public ScrollViewWithGridView(Context context) {
        super(context);
    }

    public ScrollViewWithGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size an AT_MOST spec can carry: the grid measures every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec is passed unchanged, so the columns still divide the width the parent
        // offers.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
