/*
 * Adds nothing to SmarterSwipeRefreshLayout: its constructors only forward, so it behaves the same
 * under its own class name.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The second channel page's refresh layout: the same sideways-aware SwipeRefreshLayout.
 */
public class SmarterSwipeRefreshLayout_ extends SmarterSwipeRefreshLayout {

    public SmarterSwipeRefreshLayout_(Context context) {
        super(context);
    }

    public SmarterSwipeRefreshLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
