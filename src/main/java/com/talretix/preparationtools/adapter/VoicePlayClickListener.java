/*
 * Toggles playback of one voice file per listener, with a new MediaPlayer for each play. isPlaying
 * and currentPlayListener are static, so every instance shares them. A tap first stops whichever
 * other listener is playing, then starts its own file. Completion and failed preparation both go
 * through stopPlayVoice, which releases the player and clears the shared state.
 */
package com.talretix.preparationtools.adapter;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

/**
 * Plays a recorded voice answer when its view is tapped; a second tap stops it. Only one voice
 * plays at a time: isPlaying and currentPlayListener tell which one, so that a page can stop it
 * when it goes away.
 */
public class VoicePlayClickListener implements View.OnClickListener {

	/**
	 * Shared by all instances. This is true only between a successful start and the matching
	 * stopPlayVoice.
	 */
	public static boolean isPlaying = false;
	public static VoicePlayClickListener currentPlayListener = null;

	private final String mVoicePath;
	private MediaPlayer mMediaPlayer;

	public VoicePlayClickListener(String voicePath) {
		mVoicePath = voicePath;
	}

	@Override
	public void onClick(View v) {
		// A second tap on the voice that is playing stops it instead of restarting it.
		if (isPlaying && currentPlayListener == this) {
			stopPlayVoice();
			return;
		}
		if (isPlaying && currentPlayListener != null) {
			currentPlayListener.stopPlayVoice();
		}
		playVoice();
	}

	private void playVoice() {
		// A new player is made for each play, since stopPlayVoice releases the old one and sets it
		// to null.
		mMediaPlayer = new MediaPlayer();
		try {
			mMediaPlayer.setDataSource(mVoicePath);
			mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					stopPlayVoice();
				}
			});
			mMediaPlayer.prepare();
			mMediaPlayer.start();
			// The shared state is set only after start succeeds, so a file that fails to prepare
			// never marks itself as playing.
			isPlaying = true;
			currentPlayListener = this;
		} catch (IOException e) {
			e.printStackTrace();
			stopPlayVoice();
		}
	}

	/** Stops and releases the player of this voice. */
	public void stopPlayVoice() {
		if (mMediaPlayer != null) {
			try {
				mMediaPlayer.stop();
			} catch (IllegalStateException e) {
				// not started yet
			}
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		// Only the current owner clears the shared state, so stopping an idle listener leaves
		// another voice's state intact.
		if (currentPlayListener == this) {
			isPlaying = false;
			currentPlayListener = null;
		}
	}
}
