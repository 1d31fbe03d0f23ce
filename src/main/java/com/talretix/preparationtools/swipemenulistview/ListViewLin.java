package com.talretix.preparationtools.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;

import com.talretix.preparationtools.view.ScrollViewWithListView;

/**
 * ListView shown at the full height of its rows inside a scrolling page (course times, quality
 * resources on the home page).
 */
public class ListViewLin extends ScrollViewWithListView {

    public ListViewLin(Context context) {
        super(context);
    }

    public ListViewLin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
