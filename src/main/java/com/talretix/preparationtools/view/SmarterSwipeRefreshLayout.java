/*
 * Watches each gesture in onInterceptTouchEvent. The first time a move goes farther across than
 * down, and by more than the touch slop, it marks the gesture horizontal and stops intercepting it
 * until the next down. All other events, and every event of a vertical gesture, go to the base
 * class, so pulls still refresh.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves sideways drags alone: once a gesture moves more across than down,
 * it goes to the content (tabs, a ViewPager, banners) and cannot start a refresh.
 */
public class SmarterSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX, mStartY;
    private boolean mHorizontalDrag;

    public SmarterSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SmarterSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getX();
                mStartY = event.getY();
                // Every new gesture starts undecided.
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag) {
                    // Once a gesture is horizontal, none of its later events are intercepted, even
                    // if it turns vertical.
                    return false;
                }
                float dx = Math.abs(event.getX() - mStartX);
                float dy = Math.abs(event.getY() - mStartY);
                // With a slop of 24, dx 30 and dy 10 is horizontal; dx 30 and dy 40 is left to the
                // base class.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
