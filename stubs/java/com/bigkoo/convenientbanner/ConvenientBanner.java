/*
 * Stand-in for Bigkoo's ConvenientBanner (com.bigkoo.convenientbanner): a banner built on the
 * support ViewPager. Its pages come from a CBPageItemUpdateListener (asked for the page of each
 * position; a page view it returns without a parent is put in the pager), itemSize tells how many
 * there are, a row of dots drawn with the two given drawables shows the current page, and
 * startTurning/stopTurning turn the pages by themselves (from the last back to the first).
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ConvenientBanner extends FrameLayout {

	/** Page change animations. */
	public enum Transformer {
		/** The pager's own slide. */
		DefaultTransformer
	}

	private final ViewPager mViewPager;
	private final LinearLayout mIndicatorLayout;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final BannerAdapter mAdapter = new BannerAdapter();
	private CBPageItemUpdateListener mPageItemUpdateListener;
	private int mItemSize;
	private int[] mIndicatorIds;
	private long mTurningTime;
	private boolean mTurning;

	/**
	 * Turning goes on while a finger holds the pager, whereas the library stops turning on touch
	 * down and starts it again on release.
	 */
	private final Runnable mTurn = new Runnable() {
		@Override
		public void run() {
			if (!mTurning) {
				return;
			}
			if (mItemSize > 1) {
				mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mItemSize, true);
			}
			mHandler.postDelayed(this, mTurningTime);
		}
	};

	public ConvenientBanner(Context context) {
		this(context, null);
	}

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewPager = new ViewPager(context);
		mViewPager.setId(View.generateViewId());
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mIndicatorLayout = new LinearLayout(context);
		mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		mIndicatorLayout.setPadding(pad, pad, pad, pad);
		addView(mIndicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		mViewPager.setAdapter(mAdapter);
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateIndicator();
			}
		});
	}

	public ConvenientBanner setPageItemUpdateListener(CBPageItemUpdateListener listener) {
		mPageItemUpdateListener = listener;
		mAdapter.notifyDataSetChanged();
		return this;
	}

	/** Number of pages; the pages are built again. */
	public ConvenientBanner setItemSize(int itemSize) {
		mItemSize = itemSize;
		mAdapter.notifyDataSetChanged();
		if (mViewPager.getCurrentItem() >= itemSize) {
			mViewPager.setCurrentItem(0, false);
		}
		buildIndicator();
		return this;
	}

	/** ids[0] draws the other pages' dots, ids[1] the current page's. */
	public ConvenientBanner setPageIndicator(int[] ids) {
		mIndicatorIds = ids;
		buildIndicator();
		return this;
	}

	public ConvenientBanner setPageTransformer(Transformer transformer) {
		// DefaultTransformer is the pager's own slide.
		mViewPager.setPageTransformer(false, null);
		return this;
	}

	/** Turns to the next page every turningTime milliseconds until stopTurning. */
	public ConvenientBanner startTurning(long turningTime) {
		stopTurning();
		mTurningTime = turningTime;
		mTurning = true;
		mHandler.postDelayed(mTurn, turningTime);
		return this;
	}

	public void stopTurning() {
		mTurning = false;
		mHandler.removeCallbacks(mTurn);
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mTurn);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mTurning) {
			mHandler.removeCallbacks(mTurn);
			mHandler.postDelayed(mTurn, mTurningTime);
		}
	}

	private void buildIndicator() {
		mIndicatorLayout.removeAllViews();
		if (mIndicatorIds == null || mItemSize <= 1) {
			return;
		}
		int gap = (int) (3 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < mItemSize; i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(gap, 0, gap, 0);
			mIndicatorLayout.addView(dot);
		}
		updateIndicator();
	}

	private void updateIndicator() {
		if (mIndicatorIds == null) {
			return;
		}
		int current = mViewPager.getCurrentItem();
		for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
			((ImageView) mIndicatorLayout.getChildAt(i)).setImageResource(
					i == current ? mIndicatorIds[1] : mIndicatorIds[0]);
		}
	}

	private class BannerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// There are exactly itemSize pages, so a swipe stops at the first and last page,
			// whereas with the library's default looping a swipe goes on from the last page to the
			// first.
			return mPageItemUpdateListener == null ? 0 : mItemSize;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object page = mPageItemUpdateListener.pageItemUpdate(container, position);
			if (page instanceof View && ((View) page).getParent() == null) {
				container.addView((View) page);
			}
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (object instanceof View) {
				container.removeView((View) object);
			}
		}

		@Override
		public int getItemPosition(Object object) {
			// The pages may have changed under the same positions: build them again.
			return POSITION_NONE;
		}
	}
}
