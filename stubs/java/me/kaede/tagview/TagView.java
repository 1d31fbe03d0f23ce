/*
 * Stand-in for kaede's TagView library TagView (me.kaede.tagview): a platform ViewGroup that shows
 * Tag objects as TextViews laid out left to right, wrapping onto new lines. Tapping a deletable
 * tag removes it.
 */
package me.kaede.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TagView extends ViewGroup {

	private static final String DELETE_MARK = " ×";

	private final int mSpacing;

	public TagView(Context context) {
		this(context, null);
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSpacing = dp(8);
	}

	/** Adds tag at the end. */
	public void addTag(final Tag tag) {
		final TextView view = new TextView(getContext());
		view.setGravity(Gravity.CENTER);
		view.setSingleLine(true);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		view.setTextColor(tag.tagTextColor);
		view.setPadding(dp(10), dp(4), dp(10), dp(4));
		String text = tag.text == null ? "" : tag.text;
		if (tag.isDeletable) {
			SpannableString shown = new SpannableString(text + DELETE_MARK);
			shown.setSpan(new ForegroundColorSpan(tag.deleteIndicatorColor), text.length(), shown.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			view.setText(shown);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					removeView(view);
				}
			});
		} else {
			view.setText(text);
		}
		if (tag.background != null) {
			view.setBackground(tag.background.getConstantState() != null
					? tag.background.getConstantState().newDrawable() : tag.background);
		} else {
			GradientDrawable bg = new GradientDrawable();
			bg.setStroke(Math.max(1, dp(1) / 2), 0xFFCCCCCC);
			bg.setCornerRadius(dp(12));
			view.setBackground(bg);
		}
		addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: widthSize - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int lineHeight = 0;
		int height = 0;
		int widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			if (x > 0 && x + w > maxLineWidth) {
				height += lineHeight + mSpacing;
				x = 0;
				lineHeight = 0;
			}
			x += w + mSpacing;
			widest = Math.max(widest, x - mSpacing);
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
		height += lineHeight + getPaddingTop() + getPaddingBottom();
		int width = widthMode == MeasureSpec.EXACTLY ? widthSize
				: widthMode == MeasureSpec.AT_MOST
						? Math.min(widthSize, widest + getPaddingLeft() + getPaddingRight())
						: widest + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += lineHeight + mSpacing;
				lineHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + mSpacing;
			lineHeight = Math.max(lineHeight, h);
		}
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}
}
