/*
 * Wraps a ScrollView built from the container's attributes. The container treats it as ready for a
 * pull-down whenever it cannot scroll further up.
 */
package com.talretix.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that can be pulled down at its top to refresh. The content written inside it in a
 * layout file goes into the wrapped ScrollView.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        // Content shorter than the viewport is stretched to fill it.
        scrollView.setFillViewport(true);
        return scrollView;
    }

    @Override
    protected int refreshableViewId() {
        // A fresh id on every construction, never the container's id.
        return android.view.View.generateViewId();
    }
}
