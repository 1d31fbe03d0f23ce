/*
 * Stand-in for GSYVideoPlayer's StandardVideoAllCallBack (com.shuyu.gsyvideoplayer.listener):
 * told of a player's playback events, with the URL and the objects given to setUp (the title).
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only four callbacks here; GSYVideoPlayer's also declares click and seek ones.
 */
public interface StandardVideoAllCallBack {

	/** The video is loaded and starts playing. */
	void onPrepared(String url, Object... objects);

	/** The video played to its end. */
	void onAutoComplete(String url, Object... objects);

	/** The video could not be played. */
	void onPlayError(String url, Object... objects);

	/** The fullscreen player was closed and play went back to the normal one. */
	void onQuitFullscreen(String url, Object... objects);
}
