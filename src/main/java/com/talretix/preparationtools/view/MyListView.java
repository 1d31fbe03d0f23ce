/*
 * A ListView whose constructors only forward to ScrollViewWithListView, so it too measures every
 * row at full height.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ListView shown at the full height of its rows inside a scrolling page.
 */
public class MyListView extends ScrollViewWithListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
