/*
 * Stand-in for Tmall's UltraViewPager (com.tmall.ultraviewpager): a banner built on the support
 * ViewPager. It can loop without end (the adapter's pages repeat), turn pages by itself every given
 * number of milliseconds (paused while touched and while off the window), show the neighbour pages
 * at the edges (multi screen: each page takes that fraction of the width), size its height from
 * the item ratio when the layout does not fix it, and show a dot indicator (UltraViewPagerIndicator).
 */
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class UltraViewPager extends RelativeLayout {

	/**
	 * Only HORIZONTAL exists in this stub, unlike UltraViewPager, whose ScrollMode also has
	 * VERTICAL for pages that slide up and down.
	 */
	public enum ScrollMode {
		HORIZONTAL
	}

	public enum Orientation {
		HORIZONTAL
	}

	/** How many times the pages repeat in each direction when looping. */
	private static final int LOOP_REPEAT = 200;

	private final ViewPager mViewPager;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private LoopAdapter mLoopAdapter;
	private UltraViewPagerIndicator mIndicator;
	private boolean mInfiniteLoop;
	private int mAutoScrollInterval;
	private float mMultiScreen = 1f;
	private double mItemRatio = Double.NaN;
	private ScrollMode mScrollMode = ScrollMode.HORIZONTAL;

	private final Runnable mAutoScroll = new Runnable() {
		@Override
		public void run() {
			int count = mLoopAdapter == null ? 0 : mLoopAdapter.getCount();
			if (count > 1) {
				int next = mViewPager.getCurrentItem() + 1;
				mViewPager.setCurrentItem(next >= count ? 0 : next, true);
			}
			scheduleAutoScroll();
		}
	};

	public UltraViewPager(Context context) {
		this(context, null);
	}

	public UltraViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewPager = new ViewPager(context);
		mViewPager.setId(View.generateViewId());
		mViewPager.setClipChildren(false);
		setClipChildren(false);
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (mIndicator != null) {
					mIndicator.invalidate();
				}
			}
		});
	}

	public ViewPager getViewPager() {
		return mViewPager;
	}

	public void setScrollMode(ScrollMode scrollMode) {
		// The mode is stored, but nothing in this stub reads it, so paging stays horizontal
		// whatever is set; UltraViewPager turns the pager to vertical scrolling for VERTICAL.
		mScrollMode = scrollMode;
	}

	/** Shows the adapter's pages; getViewPager().getAdapter() then answers the looping wrapper. */
	public void setAdapter(PagerAdapter adapter) {
		mLoopAdapter = new LoopAdapter(adapter);
		mViewPager.setAdapter(mLoopAdapter);
		centre();
	}

	public void setInfiniteLoop(boolean infiniteLoop) {
		mInfiniteLoop = infiniteLoop;
		if (mLoopAdapter != null) {
			mLoopAdapter.notifyDataSetChanged();
		}
	}

	/** Turns to the next page every intervalMillis; 0 stops it. */
	public void setAutoScroll(int intervalMillis) {
		mAutoScrollInterval = intervalMillis;
		scheduleAutoScroll();
	}

	/** Each page takes ratio (0 to 1) of the width, so the neighbours show at the edges. */
	public void setMultiScreen(float ratio) {
		if (ratio <= 0f || ratio > 1f) {
			throw new IllegalArgumentException("multi screen ratio must be in (0, 1]");
		}
		mMultiScreen = ratio;
		if (mLoopAdapter != null) {
			mLoopAdapter.notifyDataSetChanged();
		}
	}

	/** Width to height of a page; used for the height when the layout does not fix it. */
	public void setItemRatio(double ratio) {
		mItemRatio = ratio;
		requestLayout();
	}

	public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
		mViewPager.setPageTransformer(reverseDrawingOrder, transformer);
	}

	public void initIndicator() {
		if (mIndicator != null) {
			removeView(mIndicator);
		}
		mIndicator = new UltraViewPagerIndicator(getContext(), this);
	}

	public UltraViewPagerIndicator getIndicator() {
		return mIndicator;
	}

	/** Number of pages of the caller's adapter. */
	int getRealCount() {
		return mLoopAdapter == null ? 0 : mLoopAdapter.getRealCount();
	}

	/** The caller's position of the current page. */
	int getRealCurrentItem() {
		int real = getRealCount();
		return real == 0 ? 0 : mViewPager.getCurrentItem() % real;
	}

	private void centre() {
		int real = getRealCount();
		if (mInfiniteLoop && real > 1 && mViewPager.getCurrentItem() < real) {
			mViewPager.setCurrentItem(real * LOOP_REPEAT, false);
		}
	}

	private void scheduleAutoScroll() {
		mHandler.removeCallbacks(mAutoScroll);
		if (mAutoScrollInterval > 0 && isAttachedToWindow()) {
			mHandler.postDelayed(mAutoScroll, mAutoScrollInterval);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		scheduleAutoScroll();
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mAutoScroll);
		super.onDetachedFromWindow();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			mHandler.removeCallbacks(mAutoScroll);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			scheduleAutoScroll();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!Double.isNaN(mItemRatio) && mItemRatio > 0
				&& MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
				&& MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			int pageWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * mMultiScreen);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (pageWidth / mItemRatio), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/** Shows the caller's pages, repeated when looping, each page mMultiScreen of the width. */
	private class LoopAdapter extends PagerAdapter {

		private final PagerAdapter mAdapter;

		LoopAdapter(PagerAdapter adapter) {
			mAdapter = adapter;
			mAdapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}
			});
		}

		int getRealCount() {
			return mAdapter.getCount();
		}

		@Override
		public int getCount() {
			int real = mAdapter.getCount();
			return mInfiniteLoop && real > 1 ? real * LOOP_REPEAT * 2 : real;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return mAdapter.isViewFromObject(view, object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return mAdapter.instantiateItem(container, position % mAdapter.getCount());
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			int real = mAdapter.getCount();
			mAdapter.destroyItem(container, real == 0 ? position : position % real, object);
		}

		@Override
		public int getItemPosition(Object object) {
			// The caller's pages may have changed under the same positions: build them again.
			return POSITION_NONE;
		}

		@Override
		public float getPageWidth(int position) {
			return mMultiScreen;
		}

		@Override
		public void startUpdate(ViewGroup container) {
			mAdapter.startUpdate(container);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			mAdapter.finishUpdate(container);
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			centre();
			if (mIndicator != null) {
				mIndicator.invalidate();
			}
		}
	}
}
