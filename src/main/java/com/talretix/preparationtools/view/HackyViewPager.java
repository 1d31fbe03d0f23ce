/*
 * Wraps both touch entry points of ViewPager the same way: a lock flag checked first, then a catch
 * for IllegalArgumentException. While locked, the pager neither intercepts nor consumes touches,
 * so children get everything and no page change follows a swipe. The flag holds until
 * setLocked(false).
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for pages of zoomable pictures. It can be locked so that swipes stay with the zoomed
 * picture, and it survives the pointer-index errors that pinch gestures on such pages can raise in
 * the pager's touch handling.
 */
public class HackyViewPager extends ViewPager {

    private boolean isLocked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isLocked) {
            // Not intercepting leaves the gesture with the child view.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A pointer that a pinch released mid-gesture: the event is dropped.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isLocked) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Same dropped-pointer error as in onInterceptTouchEvent; the event is reported as not
            // handled.
            return false;
        }
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public boolean isLocked() {
        return isLocked;
    }
}
