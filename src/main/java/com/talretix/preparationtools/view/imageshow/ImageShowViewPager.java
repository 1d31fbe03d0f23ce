/*
 * Lets a full-screen image pager decide, per touch event, whether the pager or the current
 * TouchImageView gets the gesture. handleMotionEvent keeps the down point in last and returns the
 * finger's offset from it. Both touch handlers use that offset with mCurrentView's pagerCanScroll,
 * onLeftSide and onRightSide to decide whether to pass the event to ViewPager.
 */
package com.talretix.preparationtools.view.imageshow;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 说明：这里为什么要重写ViewPager?
 * 答：为了适应大图查看
 */
public class ImageShowViewPager extends ViewPager {
	/**
	 * Must be set before any touch arrives, since both handlers dereference it with no null check.
	 */
	public TouchImageView mCurrentView;

	public ImageShowViewPager(Context context) {
		super(context);
	}

	public ImageShowViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 触摸屏幕的原点
	PointF last;

	// 这个方法计算当前点与原点的差值，得到后就知道是往左还是往右
	private float[] handleMotionEvent(MotionEvent ev) {

		// Masking strips the pointer index, so the ACTION_DOWN, ACTION_MOVE and ACTION_UP cases
		// also match secondary-pointer encodings.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			last = new PointF(ev.getX(0), ev.getY(0));

			break;
		// MOVE falls through to UP, so both return the offset from the last DOWN: down at x=100
		// and now at x=60 gives diffX=-40, a leftward drag.
		case MotionEvent.ACTION_MOVE:

		case MotionEvent.ACTION_UP:
			PointF curr = new PointF(ev.getX(0), ev.getY(0));
			float diffY = curr.y - last.y;
			float diffX = curr.x - last.x;
			float[] diff = { diffX, diffY };
			return diff;
		}
		// Any other action, such as cancel or a second finger, yields null.
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			super.onTouchEvent(ev);
		}
		boolean b = false;
		float[] diff = handleMotionEvent(ev);

		/**
		 * 此条件成立,直接走了
		 */
		if (mCurrentView.pagerCanScroll()) {
			b = super.onTouchEvent(ev);
		}
		/**
		 * 异常手势
		 */
		else if (diff != null && mCurrentView.onRightSide && diff[0] < 0) {
			// With onRightSide set, a leftward drag (diff[0] < 0) goes to the pager and can turn
			// the page.
			b = super.onTouchEvent(ev);
		} else if (diff != null && mCurrentView.onLeftSide && diff[0] > 0) {
			b = super.onTouchEvent(ev);
		} else if (diff == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
			// A null offset is forwarded only while one of the side flags is set.
			b = super.onTouchEvent(ev);
		}
		// False when no branch matched, so the pager does not consume the event.
		return b;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			super.onInterceptTouchEvent(ev);
		}

		boolean b = false;

		float[] diff = handleMotionEvent(ev);

		// Returning true here takes the gesture from the image view, so only the listed cases
		// steal touches from zooming or panning.
		if (mCurrentView.pagerCanScroll()) {
			b = super.onInterceptTouchEvent(ev);
		}

		else if (diff != null && mCurrentView.onRightSide && diff[0] < 0) {
			b = super.onInterceptTouchEvent(ev);
		} else if (diff != null && mCurrentView.onLeftSide && diff[0] > 0) {
			b = super.onInterceptTouchEvent(ev);
		} else if (diff == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
			b = super.onInterceptTouchEvent(ev);
		}
		return b;
	}

}
