/*
 * Stand-in for SinVoice's SinVoicePlayer (com.libra.sinvoice), the sender side of the sound modem
 * (a native library plays text as tones). There is no sound device here and nothing is played:
 * the player only keeps its listener between init and uninit.
 */
package com.libra.sinvoice;

import android.content.Context;

public class SinVoicePlayer {

	/** Told when playing starts and ends and which tokens it plays. */
	public interface Listener {
		void onSinVoicePlayStart();

		void onSinVoicePlayEnd();

		void onSinToken(int[] tokens);
	}

	private Context mContext;
	private Listener mListener;

	public void init(Context context) {
		mContext = context;
	}

	public void setListener(Listener listener) {
		mListener = listener;
	}

	/** Stops playing; nothing plays here, so there is nothing to stop. */
	public void stop() {
	}

	public void uninit() {
		stop();
		mContext = null;
		mListener = null;
	}
}
