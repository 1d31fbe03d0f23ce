/*
 * A VideoView that detects double taps from raw down events and notifies an optional listener. It
 * still hands every touch event to VideoView's own handling.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

public class MVideoView extends VideoView {
	private OnDoubleClickListener onDoubleClickListener; // 双击监听

	public MVideoView(Context context) {
		super(context);
	}

	public MVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	
	/**
	 * Timestamps of the first and second down events, and how many downs the current pair has
	 * seen. All three reset to 0 after each second down.
	 */
	private long firClick = 0;
	private long secClick = 0;
	private long clickCount = 0;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			clickCount++;
			if(clickCount == 1) {
				firClick = System.currentTimeMillis();
			}else if(clickCount == 2) {
				secClick = System.currentTimeMillis();
				// Downs at 1000 ms and 1400 ms differ by 400, which is within the 500 ms window,
				// so the listener fires. A slower second down ends the pair silently, and the next
				// down starts a new one.
				if(secClick - firClick <= 500) {
					if(onDoubleClickListener != null) {
						onDoubleClickListener.onDoubleClickListener();
					}
				}
				clickCount = 0;
				firClick = 0;
				secClick = 0;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		return super.onTouchEvent(ev);
	}

	public OnDoubleClickListener getOnDoubleClickListener() {
		return onDoubleClickListener;
	}

	public void setOnDoubleClickListener(
			OnDoubleClickListener onDoubleClickListener) {
		this.onDoubleClickListener = onDoubleClickListener;
	}

}
