/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): the
 * standard player, playing with the platform VideoView (see GSYVideoPlayer). Its controls are
 * built in code unless a subclass gives a layout; the start button shows the platform's play or
 * pause icon; setStandardVideoAllCallBack sets the listener of playback events.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

	public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
		super(context, fullFlag);
	}

	public StandardGSYVideoPlayer(Context context) {
		super(context);
	}

	public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		// Returns 0 in this stub, so every control is built in code; the library's standard player
		// returns its own layout resource.
		return 0;
	}

	public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
		mVideoAllCallBack = callBack;
	}

	@Override
	protected void updateStartImage() {
		if (mStartButton instanceof ImageView) {
			((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
					? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
		}
	}
}
