/*
 * Stand-in for AndroidTagView's TagView (co.lujun.androidtagview): one tag of a
 * TagContainerLayout, a platform TextView on a rounded outline that reports taps and long presses
 * with its position and text.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TagView extends TextView {

	/** Told when a tag is tapped or long-pressed. */
	public interface OnTagClickListener {
		void onTagClick(int position, String text);

		void onTagLongClick(int position, String text);
	}

	private OnTagClickListener mListener;

	public TagView(Context context, String text) {
		super(context);
		setText(text);
		setGravity(Gravity.CENTER);
		setSingleLine(true);
		// Text size, colours, padding and corner radius are fixed here; AndroidTagView takes a
		// tag's look from its container's settings.
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		setTextColor(0xFF666666);
		int padH = dp(10);
		int padV = dp(4);
		setPadding(padH, padV, padH, padV);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(0xFFFFFFFF);
		bg.setStroke(Math.max(1, dp(1) / 2), 0xFFCCCCCC);
		bg.setCornerRadius(dp(12));
		setBackground(bg);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onTagClick(getTagPosition(), getText().toString());
				}
			}
		});
		setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (mListener != null) {
					mListener.onTagLongClick(getTagPosition(), getText().toString());
					return true;
				}
				return false;
			}
		});
	}

	void setOnTagClickListener(OnTagClickListener listener) {
		mListener = listener;
	}

	/** The tag's index among its container's tags, read at the moment of the tap. */
	private int getTagPosition() {
		return getParent() instanceof android.view.ViewGroup
				? ((android.view.ViewGroup) getParent()).indexOfChild(this) : -1;
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}
}
