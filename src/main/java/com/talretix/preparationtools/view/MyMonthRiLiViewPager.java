/*
 * A ViewPager that records which way the finger moves horizontally during a drag and exposes it
 * through isLeft and isRight. It passes every touch event to ViewPager unchanged.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 滑动冲突的控件
 */
public class MyMonthRiLiViewPager extends ViewPager {
    private float mLastX, mLastY;//上次触摸的XY
    private boolean isLeft = false, isRight = false, isMoving = false;

    public MyMonthRiLiViewPager(Context context) {
        super(context);
    }

    public MyMonthRiLiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The first move of a gesture sets the anchor, not the down event. Later moves
                // compare against it: a finger 30 px left of the anchor sets isRight, and no
                // horizontal change keeps the previous flags.
                if (!isMoving) {
                    mLastX = x;
                    mLastY = y;
                    isMoving = true;
                }
                if (x - mLastX < 0) {
                    isRight = true;
                    isLeft = false;
                } else if (x - mLastX > 0) {
                    isLeft = true;
                    isRight = false;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                // Clears the anchor so the next gesture anchors afresh. The direction flags keep
                // their last values.
                isMoving = false;
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    public boolean isLeft() {
        return isLeft;
    }

    public boolean isRight() {
        return isRight;
    }
}
