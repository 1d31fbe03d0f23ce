/*
 * Ignores touch input unless canScroll is set. While it is off, both intercept and touch handling
 * return false without reaching ViewPager, so pages change only from code. It starts off.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages change only from code (tabs call setCurrentItem): finger swipes are
 * ignored unless setCanScroll(true) allows them.
 */
public class ViewPagerWithoutScroll extends ViewPager {

    private boolean canScroll = false;

    public ViewPagerWithoutScroll(Context context) {
        super(context);
    }

    public ViewPagerWithoutScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: while scrolling is off, ViewPager never sees the event.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
