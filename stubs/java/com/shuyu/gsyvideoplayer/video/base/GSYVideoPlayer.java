/*
 * Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base): plays the
 * URL given to setUp with the platform VideoView (MediaPlayer), in the player's surface
 * container. The start button starts, pauses and resumes; the progress bar and time texts follow
 * play every second; the listener hears of prepared, completed and failed play.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

	public static final int CURRENT_STATE_NORMAL = 0;
	public static final int CURRENT_STATE_PREPAREING = 1;
	public static final int CURRENT_STATE_PLAYING = 2;
	/**
	 * The library also has a buffering state, 3. This stub has none and goes straight from
	 * preparing to playing.
	 */
	public static final int CURRENT_STATE_PAUSE = 5;
	public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
	public static final int CURRENT_STATE_ERROR = 7;

	// No field initialisers here: init runs from GSYBaseVideoPlayer's constructor, before them.
	protected int mCurrentState;
	protected String mUrl;
	protected String mTitle;
	protected boolean mCache;
	protected StandardVideoAllCallBack mVideoAllCallBack;
	private VideoView mVideoView;
	private int mSeekOnStart;
	private Handler mHandler;
	private Runnable mProgressTicker;

	public GSYVideoPlayer(Context context, Boolean fullFlag) {
		super(context, fullFlag);
	}

	public GSYVideoPlayer(Context context) {
		super(context);
	}

	public GSYVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the start button for mCurrentState. */
	protected abstract void updateStartImage();

	/** Takes url (cacheWithPlay: the library's download cache, not kept here) and shows title. */
	public boolean setUp(String url, boolean cacheWithPlay, String title) {
		if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
			releaseVideo();
		}
		mUrl = url;
		mCache = cacheWithPlay;
		mTitle = title;
		mSeekOnStart = 0;
		if (mTitleTextView != null) {
			mTitleTextView.setText(title);
		}
		setStateAndUi(CURRENT_STATE_NORMAL);
		return !TextUtils.isEmpty(url);
	}

	/** Loads the URL into the VideoView; it plays once prepared. */
	protected void prepareVideo() {
		if (mVideoView == null) {
			mVideoView = new VideoView(getContext());
			mTextureViewContainer.addView(mVideoView, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
			mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					if (mSeekOnStart > 0) {
						mVideoView.seekTo(mSeekOnStart);
						mSeekOnStart = 0;
					}
					setStateAndUi(CURRENT_STATE_PLAYING);
					if (mVideoAllCallBack != null) {
						mVideoAllCallBack.onPrepared(mUrl, mTitle);
					}
				}
			});
			mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
					setTextAndProgress(100);
					if (mVideoAllCallBack != null) {
						mVideoAllCallBack.onAutoComplete(mUrl, mTitle);
					}
				}
			});
			mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					setStateAndUi(CURRENT_STATE_ERROR);
					if (mVideoAllCallBack != null) {
						mVideoAllCallBack.onPlayError(mUrl, mTitle);
					}
					return true;
				}
			});
		}
		mVideoView.setVideoURI(Uri.parse(mUrl));
		mVideoView.start();
		setStateAndUi(CURRENT_STATE_PREPAREING);
	}

	@Override
	protected void clickStartIcon() {
		switch (mCurrentState) {
		case CURRENT_STATE_PLAYING:
			onVideoPause();
			break;
		case CURRENT_STATE_PAUSE:
			onVideoResume();
			break;
		case CURRENT_STATE_PREPAREING:
			break;
		default:
			if (TextUtils.isEmpty(mUrl)) {
				Toast.makeText(getContext(), "播放地址无效", Toast.LENGTH_SHORT).show();
			} else {
				prepareVideo();
			}
			break;
		}
	}

	public void onVideoPause() {
		if (mCurrentState == CURRENT_STATE_PLAYING && mVideoView != null) {
			mVideoView.pause();
			setStateAndUi(CURRENT_STATE_PAUSE);
		}
	}

	public void onVideoResume() {
		if (mCurrentState == CURRENT_STATE_PAUSE && mVideoView != null) {
			mVideoView.start();
			setStateAndUi(CURRENT_STATE_PLAYING);
		}
	}

	/** Stops play and lets the video go; the player is back at its start state. */
	public void onCompletion() {
		releaseVideo();
		setStateAndUi(CURRENT_STATE_NORMAL);
		setProgressAndTime(0, 0, 0, 0);
	}

	@Override
	protected void seekToProgress(int progress) {
		if (mVideoView != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
			mVideoView.seekTo((int) ((long) progress * getDuration() / 100));
		}
	}

	@Override
	protected int getDuration() {
		return mVideoView == null || mCurrentState == CURRENT_STATE_NORMAL
				|| mCurrentState == CURRENT_STATE_PREPAREING ? 0 : mVideoView.getDuration();
	}

	@Override
	protected void handPlayOver(GSYVideoPlayer to) {
		boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING;
		int position = mVideoView != null && mCurrentState != CURRENT_STATE_PREPAREING ? mVideoView.getCurrentPosition() : mSeekOnStart;
		to.setUp(mUrl, mCache, mTitle);
		to.mVideoAllCallBack = mVideoAllCallBack;
		to.mSeekOnStart = position;
		releaseVideo();
		setStateAndUi(CURRENT_STATE_NORMAL);
		if (playing && !TextUtils.isEmpty(mUrl)) {
			to.prepareVideo();
		}
	}

	@Override
	protected void reportQuitFullscreen() {
		if (mVideoAllCallBack != null) {
			mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle);
		}
	}

	/** Shows the played share from the video's position; secProgress is the buffered share. */
	protected void setTextAndProgress(int secProgress) {
		int position = mVideoView == null ? 0 : mVideoView.getCurrentPosition();
		int duration = getDuration();
		int progress = duration > 0 ? (int) ((long) position * 100 / duration) : 0;
		setProgressAndTime(progress, secProgress, position, duration);
	}

	protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
		if (!mTouchingProgressBar) {
			mProgressBar.setProgress(progress);
		}
		mProgressBar.setSecondaryProgress(secProgress);
		mCurrentTimeTextView.setText(stringForTime(currentTime));
		mTotalTimeTextView.setText(stringForTime(totalTime));
	}

	protected void setStateAndUi(int state) {
		mCurrentState = state;
		if (state == CURRENT_STATE_PLAYING) {
			startProgressTicker();
		} else {
			stopProgressTicker();
		}
		updateStartImage();
	}

	private void releaseVideo() {
		stopProgressTicker();
		if (mVideoView != null) {
			mVideoView.stopPlayback();
			mTextureViewContainer.removeView(mVideoView);
			mVideoView = null;
		}
	}

	private void startProgressTicker() {
		if (mHandler == null) {
			mHandler = new Handler(Looper.getMainLooper());
			mProgressTicker = new Runnable() {
				@Override
				public void run() {
					if (mCurrentState == CURRENT_STATE_PLAYING && mVideoView != null) {
						setTextAndProgress(mVideoView.getBufferPercentage());
						mHandler.postDelayed(this, 1000);
					}
				}
			};
		}
		mHandler.removeCallbacks(mProgressTicker);
		mHandler.post(mProgressTicker);
	}

	private void stopProgressTicker() {
		if (mHandler != null) {
			mHandler.removeCallbacks(mProgressTicker);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopProgressTicker();
		super.onDetachedFromWindow();
	}
}
