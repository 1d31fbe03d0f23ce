/*
 * All behaviour comes from ScrollViewWithGridView. Only its two constructors are provided here, so
 * the view can be created in code or inflated from a layout.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * GridView that shows all its cells at full height inside a scrolling page.
 */
public class ExpandGridView extends ScrollViewWithGridView {

    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
