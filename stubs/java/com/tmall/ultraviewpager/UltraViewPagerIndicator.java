/*
 * Stand-in for Tmall's UltraViewPager indicator (com.tmall.ultraviewpager): a row of dots, one a
 * page of the banner's adapter, the current page's dot drawn with the focus drawable (or colour),
 * the others with the normal one. The setters chain; build() puts it over the banner, placed by
 * the gravity and margins given.
 */
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

public class UltraViewPagerIndicator extends View {

	private final UltraViewPager mPager;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect mContainer = new Rect();
	private final Rect mDots = new Rect();
	private UltraViewPager.Orientation mOrientation = UltraViewPager.Orientation.HORIZONTAL;
	private Drawable mNormalDrawable;
	private Drawable mFocusDrawable;
	private int mNormalColor = 0xFFFFFFFF;
	private int mFocusColor = 0xFF39C66E;
	private int mRadius;
	private int mGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	private int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;

	UltraViewPagerIndicator(Context context, UltraViewPager pager) {
		super(context);
		mPager = pager;
		mRadius = (int) (4 * context.getResources().getDisplayMetrics().density);
	}

	public UltraViewPagerIndicator setOrientation(UltraViewPager.Orientation orientation) {
		mOrientation = orientation;
		return this;
	}

	public UltraViewPagerIndicator setNormalResId(int resId) {
		mNormalDrawable = getResources().getDrawable(resId);
		return this;
	}

	public UltraViewPagerIndicator setFocusResId(int resId) {
		mFocusDrawable = getResources().getDrawable(resId);
		return this;
	}

	/** Colour of the other pages' dots when no normal drawable is given. */
	public UltraViewPagerIndicator setNormalColor(int color) {
		mNormalColor = color;
		return this;
	}

	/** Radius of a dot in pixels. */
	public UltraViewPagerIndicator setRadius(int radius) {
		mRadius = radius;
		return this;
	}

	public UltraViewPagerIndicator setGravity(int gravity) {
		mGravity = gravity;
		return this;
	}

	public UltraViewPagerIndicator setMargin(int left, int top, int right, int bottom) {
		mMarginLeft = left;
		mMarginTop = top;
		mMarginRight = right;
		mMarginBottom = bottom;
		return this;
	}

	/** Shows the indicator over the banner. */
	public void build() {
		if (getParent() == null) {
			mPager.addView(this, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = mPager.getRealCount();
		if (count <= 1) {
			return;
		}
		int diameter = mRadius * 2;
		int gap = mRadius * 2;
		boolean horizontal = mOrientation == UltraViewPager.Orientation.HORIZONTAL;
		int length = count * diameter + (count - 1) * gap;
		mContainer.set(mMarginLeft, mMarginTop, getWidth() - mMarginRight, getHeight() - mMarginBottom);
		Gravity.apply(mGravity, horizontal ? length : diameter, horizontal ? diameter : length, mContainer, mDots);
		int current = mPager.getRealCurrentItem();
		for (int i = 0; i < count; i++) {
			int left = horizontal ? mDots.left + i * (diameter + gap) : mDots.left;
			int top = horizontal ? mDots.top : mDots.top + i * (diameter + gap);
			Drawable drawable = i == current ? mFocusDrawable : mNormalDrawable;
			if (drawable != null) {
				drawable.setBounds(left, top, left + diameter, top + diameter);
				drawable.draw(canvas);
			} else {
				mPaint.setColor(i == current ? mFocusColor : mNormalColor);
				canvas.drawCircle(left + mRadius, top + mRadius, mRadius, mPaint);
			}
		}
	}
}
