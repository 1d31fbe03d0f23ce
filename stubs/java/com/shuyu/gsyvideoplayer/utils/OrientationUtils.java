/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils): turns the
 * activity of a video player between portrait and landscape. resolveByClick turns it (fullscreen
 * button), backToProtVideo turns it back to portrait; while enabled, turning the device (the
 * platform OrientationEventListener) turns the activity too. Without an activity it does nothing.
 * The player argument names the player whose activity this is.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

	private final Activity mActivity;
	private OrientationEventListener mOrientationEventListener;
	private boolean mLandscape;

	public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
		mActivity = activity;
		if (activity != null) {
			mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
				@Override
				public void onOrientationChanged(int rotation) {
					if (rotation == ORIENTATION_UNKNOWN) {
						return;
					}
					boolean landscape = (rotation > 60 && rotation < 120) || (rotation > 240 && rotation < 300);
					boolean portrait = rotation < 30 || rotation > 330;
					if (landscape && !mLandscape) {
						setLandscape(true);
					} else if (portrait && mLandscape) {
						setLandscape(false);
					}
				}
			};
			// The listener starts disabled here, so turning the device does nothing until
			// setEnable(true); GSYVideoPlayer's OrientationUtils enables it as soon as it is
			// built.
			mOrientationEventListener.disable();
		}
	}

	/** Turns the activity to landscape, or back to portrait when it is landscape. */
	public void resolveByClick() {
		setLandscape(!mLandscape);
	}

	/** Turns the activity back to portrait. */
	public void backToProtVideo() {
		if (mLandscape) {
			setLandscape(false);
		}
	}

	/** true: turning the device turns the activity. */
	public void setEnable(boolean enable) {
		if (mOrientationEventListener == null) {
			return;
		}
		if (enable) {
			mOrientationEventListener.enable();
		} else {
			mOrientationEventListener.disable();
		}
	}

	public void releaseListener() {
		if (mOrientationEventListener != null) {
			mOrientationEventListener.disable();
		}
	}

	private void setLandscape(boolean landscape) {
		mLandscape = landscape;
		if (mActivity != null) {
			mActivity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
