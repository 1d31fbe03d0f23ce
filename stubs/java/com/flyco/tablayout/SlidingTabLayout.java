/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout): a scrollable strip of tab
 * titles bound to a ViewPager, built on the platform's HorizontalScrollView and TextViews. The
 * titles are read from the array given to setViewPager (notifyDataSetChanged reads it again), the
 * tab of the pager's current page is highlighted and underlined, a tap on a tab moves the pager
 * there and reports onTabSelect, a tap on the current tab reports onTabReselect.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {

	/**
	 * The colours are fixed and the layout's attributes are never read, whereas the library takes
	 * the text and indicator colours and sizes from its tl_ attributes.
	 */
	private static final int SELECTED_COLOR = 0xFF39C66E;
	private static final int NORMAL_COLOR = 0xFF666666;

	private final LinearLayout mTabsContainer;
	private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int mIndicatorHeight;
	private ViewPager mViewPager;
	private String[] mTitles;
	private int mCurrentTab;
	private OnTabSelectListener mListener;

	private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			setCurrentTab(position);
		}
	};

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		setWillNotDraw(false);
		mTabsContainer = new LinearLayout(context);
		mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				context.getResources().getDisplayMetrics());
		mIndicatorPaint.setColor(SELECTED_COLOR);
	}

	/**
	 * Binds the strip to the pager; titles gives one label a page and is kept, so a caller that
	 * changes an entry and calls notifyDataSetChanged sees the new label.
	 */
	public void setViewPager(ViewPager vp, String[] titles) {
		if (vp == null || vp.getAdapter() == null) {
			throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
		}
		// The titles are not checked against the adapter's page count, whereas the library throws
		// IllegalStateException when the two lengths differ.
		if (titles == null || titles.length == 0) {
			throw new IllegalStateException("Titles can not be EMPTY !");
		}
		if (mViewPager != null) {
			mViewPager.removeOnPageChangeListener(mPageListener);
		}
		mViewPager = vp;
		mTitles = titles;
		mViewPager.addOnPageChangeListener(mPageListener);
		notifyDataSetChanged();
	}

	/** Rebuilds the tabs from the titles array. */
	public void notifyDataSetChanged() {
		mTabsContainer.removeAllViews();
		if (mTitles == null) {
			return;
		}
		for (int i = 0; i < mTitles.length; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(mTitles[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
					getResources().getDisplayMetrics());
			tab.setPadding(pad, 0, pad, 0);
			final int position = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onTabClick(position);
				}
			});
			mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		mCurrentTab = mViewPager != null ? mViewPager.getCurrentItem() : 0;
		updateTabStyles();
	}

	public void setOnTabSelectListener(OnTabSelectListener listener) {
		mListener = listener;
	}

	private void onTabClick(int position) {
		if (mCurrentTab != position) {
			if (mViewPager != null) {
				mViewPager.setCurrentItem(position);
			}
			setCurrentTab(position);
			if (mListener != null) {
				mListener.onTabSelect(position);
			}
		} else if (mListener != null) {
			mListener.onTabReselect(position);
		}
	}

	private void setCurrentTab(int position) {
		mCurrentTab = position;
		updateTabStyles();
		View tab = mTabsContainer.getChildAt(position);
		if (tab != null) {
			smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
		}
	}

	private void updateTabStyles() {
		for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) mTabsContainer.getChildAt(i);
			tab.setTextColor(i == mCurrentTab ? SELECTED_COLOR : NORMAL_COLOR);
			tab.setSelected(i == mCurrentTab);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = mTabsContainer.getChildAt(mCurrentTab);
		if (tab != null) {
			canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(),
					mIndicatorPaint);
		}
	}
}
