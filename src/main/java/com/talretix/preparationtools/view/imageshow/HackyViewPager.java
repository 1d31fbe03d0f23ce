package com.talretix.preparationtools.view.imageshow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture-review pager: the lockable pager of zoomable pictures of the view package.
 */
public class HackyViewPager extends com.talretix.preparationtools.view.HackyViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
