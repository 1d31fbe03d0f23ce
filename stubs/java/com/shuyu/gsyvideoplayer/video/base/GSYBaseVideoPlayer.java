/*
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer.video.base): the
 * player's views and its fullscreen copy, on a platform FrameLayout. The controls come from the
 * layout of getLayoutId() when it holds views with these id names: surface_container (a
 * ViewGroup for the picture), start, back, title, current, total, progress (a SeekBar) and
 * fullscreen; any it lacks are built in code. startWindowFullscreen puts a copy of the player (made
 * with its (Context, Boolean) constructor) over the whole activity and hands play over to it; its
 * back or fullscreen button hands play back (resolveNormalVideoShow). Turning the device to
 * landscape or portrait (onConfigurationChanged) does the same.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

	/** Whether entering fullscreen is animated; the copy here always appears at once. */
	protected boolean mShowFullAnimation = true;
	/** true for the fullscreen copy. */
	protected boolean mIfCurrentIsFullscreen;
	protected View mStartButton;
	protected ImageView mBackButton;
	protected ImageView mFullscreenButton;
	protected TextView mTitleTextView;
	protected TextView mCurrentTimeTextView;
	protected TextView mTotalTimeTextView;
	protected SeekBar mProgressBar;
	protected ViewGroup mTextureViewContainer;
	protected boolean mTouchingProgressBar;
	private TextView mProgressDialogView;
	/** The normal player's fullscreen copy while it shows. */
	private GSYVideoPlayer mFullWindowPlayer;
	/** The fullscreen copy's normal player. */
	private GSYBaseVideoPlayer mNormalPlayer;
	private boolean mHidActionBar;
	private boolean mHidStatusBar;

	public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
		super(context);
		mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
		init(context);
	}

	public GSYBaseVideoPlayer(Context context) {
		super(context);
		init(context);
	}

	public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/** The controls' layout; 0 builds them all in code. */
	public abstract int getLayoutId();

	/** Starts, pauses or resumes play, by the current state. */
	protected abstract void clickStartIcon();

	/** The user dragged the progress bar to progress (0 to 100). */
	protected abstract void seekToProgress(int progress);

	/** Length of the video in ms, 0 when unknown. */
	protected abstract int getDuration();

	/** Hands the video, its position and whether it plays over to another player; this one stops. */
	protected abstract void handPlayOver(GSYVideoPlayer to);

	/** Tells the listener that fullscreen was closed. */
	protected abstract void reportQuitFullscreen();

	protected void init(Context context) {
		if (getLayoutId() != 0) {
			View.inflate(context, getLayoutId(), this);
		}
		setBackgroundColor(Color.BLACK);
		mTextureViewContainer = find("surface_container", ViewGroup.class);
		if (mTextureViewContainer == null) {
			mTextureViewContainer = new FrameLayout(context);
			addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		mStartButton = find("start", View.class);
		if (mStartButton == null) {
			mStartButton = new ImageView(context);
			addView(mStartButton, new LayoutParams(dp(48), dp(48), Gravity.CENTER));
		}
		mBackButton = find("back", ImageView.class);
		mTitleTextView = find("title", TextView.class);
		if (mBackButton == null || mTitleTextView == null) {
			LinearLayout top = bar(Gravity.TOP);
			if (mBackButton == null) {
				mBackButton = new ImageView(context);
				mBackButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
				top.addView(mBackButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
			}
			if (mTitleTextView == null) {
				mTitleTextView = new TextView(context);
				mTitleTextView.setTextColor(Color.WHITE);
				mTitleTextView.setSingleLine(true);
				top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			}
		}
		mCurrentTimeTextView = find("current", TextView.class);
		mProgressBar = find("progress", SeekBar.class);
		mTotalTimeTextView = find("total", TextView.class);
		mFullscreenButton = find("fullscreen", ImageView.class);
		if (mCurrentTimeTextView == null || mProgressBar == null || mTotalTimeTextView == null
				|| mFullscreenButton == null) {
			LinearLayout bottom = bar(Gravity.BOTTOM);
			if (mCurrentTimeTextView == null) {
				mCurrentTimeTextView = timeText(context);
				bottom.addView(mCurrentTimeTextView);
			}
			if (mProgressBar == null) {
				mProgressBar = new SeekBar(context);
				mProgressBar.setMax(100);
				bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			}
			if (mTotalTimeTextView == null) {
				mTotalTimeTextView = timeText(context);
				bottom.addView(mTotalTimeTextView);
			}
			if (mFullscreenButton == null) {
				mFullscreenButton = new ImageView(context);
				mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
				bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
			}
		}
		mProgressDialogView = new TextView(context);
		mProgressDialogView.setTextColor(Color.WHITE);
		mProgressDialogView.setBackgroundColor(0x99000000);
		mProgressDialogView.setPadding(dp(12), dp(8), dp(12), dp(8));
		mProgressDialogView.setVisibility(GONE);
		addView(mProgressDialogView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		mStartButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clickStartIcon();
			}
		});
		mFullscreenButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIfCurrentIsFullscreen) {
					backFromFull();
				} else {
					startWindowFullscreen(getContext(), true, true);
				}
			}
		});
		mBackButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIfCurrentIsFullscreen) {
					backFromFull();
				}
			}
		});
		mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					int total = getDuration();
					int time = (int) ((long) progress * total / 100);
					showProgressDialog(0, stringForTime(time), time, stringForTime(total), total);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				mTouchingProgressBar = true;
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				mTouchingProgressBar = false;
				dismissProgressDialog();
				seekToProgress(seekBar.getProgress());
			}
		});
	}

	public ImageView getFullscreenButton() {
		return mFullscreenButton;
	}

	public ImageView getBackButton() {
		return mBackButton;
	}

	/** The fullscreen copy while it shows, else null. */
	public GSYVideoPlayer getFullWindowPlayer() {
		return mFullWindowPlayer;
	}

	/**
	 * Shows a copy of this player over the whole activity of context, hiding the action bar
	 * (actionBar) and the status bar (statusBar), and hands play over to it.
	 */
	public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
		Activity activity = findActivity(context);
		if (activity == null || mFullWindowPlayer != null) {
			return mFullWindowPlayer;
		}
		GSYVideoPlayer full;
		try {
			full = (GSYVideoPlayer) getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
		} catch (Exception e) {
			throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor for fullscreen", e);
		}
		GSYBaseVideoPlayer fullBase = full;
		if (actionBar && activity instanceof AppCompatActivity) {
			ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
			if (bar != null && bar.isShowing()) {
				bar.hide();
				fullBase.mHidActionBar = true;
			}
		}
		if (statusBar) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			fullBase.mHidStatusBar = true;
		}
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		fullBase.mNormalPlayer = this;
		mFullWindowPlayer = full;
		handPlayOver(full);
		return full;
	}

	/** Closes this fullscreen copy and hands play back to its normal player. */
	protected void backFromFull() {
		if (!mIfCurrentIsFullscreen || mNormalPlayer == null) {
			return;
		}
		Activity activity = findActivity(getContext());
		if (activity != null) {
			if (mHidActionBar && activity instanceof AppCompatActivity
					&& ((AppCompatActivity) activity).getSupportActionBar() != null) {
				((AppCompatActivity) activity).getSupportActionBar().show();
			}
			if (mHidStatusBar) {
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		ViewGroup vp = (ViewGroup) getParent();
		GSYBaseVideoPlayer normal = mNormalPlayer;
		mNormalPlayer = null;
		normal.resolveNormalVideoShow(this, vp, (GSYVideoPlayer) this);
	}

	/** Takes play back from the fullscreen copy gsyVideoPlayer (view oldF in vp), which goes away. */
	protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
		if (vp != null && oldF != null && oldF.getParent() == vp) {
			vp.removeView(oldF);
		}
		mFullWindowPlayer = null;
		if (gsyVideoPlayer != null) {
			gsyVideoPlayer.handPlayOver((GSYVideoPlayer) this);
		}
		reportQuitFullscreen();
	}

	/** Landscape opens fullscreen, portrait closes it. */
	public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (!mIfCurrentIsFullscreen && mFullWindowPlayer == null) {
				startWindowFullscreen(activity != null ? activity : getContext(), true, true);
			}
		} else if (mFullWindowPlayer != null) {
			mFullWindowPlayer.backFromFull();
		}
	}

	/** Shows where a drag of the progress bar would seek to. */
	protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
		// This stub ignores deltaX and the two millisecond values and only shows the text; the
		// library's standard player opens a dialog with its own progress bar.
		mProgressDialogView.setText(seekTime + " / " + totalTime);
		mProgressDialogView.setVisibility(VISIBLE);
	}

	protected void dismissProgressDialog() {
		mProgressDialogView.setVisibility(GONE);
	}

	protected static String stringForTime(int timeMs) {
		int totalSeconds = Math.max(0, timeMs) / 1000;
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds)
				: String.format("%02d:%02d", minutes, seconds);
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T find(String idName, Class<T> type) {
		int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
		View view = id == 0 ? null : findViewById(id);
		return type.isInstance(view) ? (T) view : null;
	}

	private LinearLayout bar(int gravity) {
		LinearLayout bar = new LinearLayout(getContext());
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(0x66000000);
		bar.setPadding(dp(8), 0, dp(8), 0);
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), gravity));
		return bar;
	}

	private TextView timeText(Context context) {
		TextView text = new TextView(context);
		text.setTextColor(Color.WHITE);
		text.setText(stringForTime(0));
		text.setPadding(dp(4), 0, dp(4), 0);
		return text;
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	private static Activity findActivity(Context context) {
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}
}
