/*
 * Stand-in for zhouwei's CustomPopWindow (com.example.zhouwei.library): a builder around the
 * platform PopupWindow. The builder takes the content view, size, whether touching outside closes
 * the window and whether the screen behind is dimmed while it shows.
 */
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow {

	private static final float DARK_ALPHA = 0.7f;

	private final Context mContext;
	private View mContentView;
	private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
	private boolean mOutsideTouchable = true;
	private boolean mOutsideTouchDismiss = true;
	private boolean mBackgroundDark;
	private PopupWindow mPopupWindow;
	private Window mDimmedWindow;

	private CustomPopWindow(Context context) {
		mContext = context;
	}

	public PopupWindow getPopupWindow() {
		return mPopupWindow;
	}

	public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
		dimBackground();
		mPopupWindow.showAsDropDown(anchor, xOff, yOff);
		return this;
	}

	public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
		dimBackground();
		mPopupWindow.showAtLocation(parent, gravity, x, y);
		return this;
	}

	/** Closes the window (the spelling is the library's). */
	public void dissmiss() {
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
		restoreBackground();
	}

	private PopupWindow build() {
		mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
		if (mOutsideTouchDismiss) {
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
			mPopupWindow.setOutsideTouchable(mOutsideTouchable);
		} else {
			// Neither outside touches nor the back key close the window: only dissmiss() does.
			mPopupWindow.setFocusable(false);
			// Focus is dropped here, so the back key leaves the window open, whereas in this mode
			// the library keeps the window focusable and closes it on the back key while still
			// blocking outside touches.
			mPopupWindow.setOutsideTouchable(false);
			mPopupWindow.setBackgroundDrawable(null);
		}
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				restoreBackground();
			}
		});
		return mPopupWindow;
	}

	private void dimBackground() {
		if (mBackgroundDark && mContext instanceof Activity) {
			mDimmedWindow = ((Activity) mContext).getWindow();
			WindowManager.LayoutParams lp = mDimmedWindow.getAttributes();
			// The dim level is fixed at 0.7, whereas the library's builder also lets the caller
			// set it through setBgDarkAlpha.
			lp.alpha = DARK_ALPHA;
			mDimmedWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			mDimmedWindow.setAttributes(lp);
		}
	}

	private void restoreBackground() {
		if (mDimmedWindow != null) {
			WindowManager.LayoutParams lp = mDimmedWindow.getAttributes();
			lp.alpha = 1.0f;
			mDimmedWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			mDimmedWindow.setAttributes(lp);
			mDimmedWindow = null;
		}
	}

	public static class PopupWindowBuilder {

		private final CustomPopWindow mCustomPopWindow;

		public PopupWindowBuilder(Context context) {
			mCustomPopWindow = new CustomPopWindow(context);
		}

		public PopupWindowBuilder setView(View contentView) {
			mCustomPopWindow.mContentView = contentView;
			return this;
		}

		public PopupWindowBuilder size(int width, int height) {
			mCustomPopWindow.mWidth = width;
			mCustomPopWindow.mHeight = height;
			return this;
		}

		/** Dims the activity behind the window while it shows. */
		public PopupWindowBuilder enableBackgroundDark(boolean dark) {
			mCustomPopWindow.mBackgroundDark = dark;
			return this;
		}

		public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
			mCustomPopWindow.mOutsideTouchable = touchable;
			return this;
		}

		/** false: touching outside (or the back key) does not close the window. */
		public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
			mCustomPopWindow.mOutsideTouchDismiss = dismiss;
			return this;
		}

		public CustomPopWindow create() {
			mCustomPopWindow.build();
			return mCustomPopWindow;
		}
	}
}
