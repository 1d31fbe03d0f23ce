/*
 * Stand-in for AndroidTagView's TagContainerLayout (co.lujun.androidtagview): a platform ViewGroup
 * that lays its tags (TagView) out left to right and wraps them onto new lines, and hands taps on
 * a tag to the OnTagClickListener with the tag's position and text.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

public class TagContainerLayout extends ViewGroup {

	private final int mHorizontalSpacing;
	private final int mVerticalSpacing;
	private TagView.OnTagClickListener mListener;

	public TagContainerLayout(Context context) {
		this(context, null);
	}

	public TagContainerLayout(Context context, AttributeSet attrs) {
		// attrs go to the ViewGroup but no tag attribute is read from them, so spacing is always 8
		// dp here, while AndroidTagView takes its container settings, such as the tag intervals
		// and colours, from these attributes.
		super(context, attrs);
		mHorizontalSpacing = dp(8);
		mVerticalSpacing = dp(8);
	}

	/** Replaces all tags with the given texts, in order. */
	public void setTags(List<String> tags) {
		removeAllViews();
		if (tags != null) {
			for (String tag : tags) {
				addTagView(tag, getChildCount());
			}
		}
	}

	public void setTags(String... tags) {
		setTags(tags == null ? null : Arrays.asList(tags));
	}

	/** Inserts a tag at position (0 puts it first). */
	public void addTag(String text, int position) {
		if (position < 0 || position > getChildCount()) {
			throw new IndexOutOfBoundsException("position " + position + " of " + getChildCount());
		}
		addTagView(text, position);
	}

	public void removeTag(int position) {
		if (position < 0 || position >= getChildCount()) {
			throw new IndexOutOfBoundsException("position " + position + " of " + getChildCount());
		}
		removeViewAt(position);
	}

	public void removeAllTags() {
		removeAllViews();
	}

	public void setOnTagClickListener(TagView.OnTagClickListener listener) {
		mListener = listener;
		for (int i = 0; i < getChildCount(); i++) {
			((TagView) getChildAt(i)).setOnTagClickListener(listener);
		}
	}

	private void addTagView(String text, int position) {
		TagView tagView = new TagView(getContext(), text);
		tagView.setOnTagClickListener(mListener);
		addView(tagView, position, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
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
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			if (x > 0 && x + w > maxLineWidth) {
				height += lineHeight + mVerticalSpacing;
				x = 0;
				lineHeight = 0;
			}
			x += w + mHorizontalSpacing;
			widest = Math.max(widest, x - mHorizontalSpacing);
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
		height += lineHeight + getPaddingTop() + getPaddingBottom();
		int width = widthMode == MeasureSpec.EXACTLY ? widthSize
				: Math.min(widest + getPaddingLeft() + getPaddingRight(),
						widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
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
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += lineHeight + mVerticalSpacing;
				lineHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + mHorizontalSpacing;
			lineHeight = Math.max(lineHeight, h);
		}
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}
}
