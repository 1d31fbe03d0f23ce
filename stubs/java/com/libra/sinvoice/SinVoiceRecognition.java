/*
 * Stand-in for SinVoice's SinVoiceRecognition (com.libra.sinvoice), the listening side of the
 * sound modem (a native library decodes text from tones heard by the microphone). There is no
 * microphone or native library here: what it "hears" is what a run or test gives with
 * hear(text). A started recognizer reports each heard text, on the calling thread, as
 * onSinVoiceRecognitionStart, one onSinVoiceRecognition a character, then
 * onSinVoiceRecognitionEnd(0); text heard while no recognizer is started waits for the next start.
 */
package com.libra.sinvoice;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SinVoiceRecognition {

	/** Told when a recognition starts, each character recognized, and when it ends (0: no error). */
	public interface Listener {
		void onSinVoiceRecognitionStart();

		void onSinVoiceRecognition(char ch);

		void onSinVoiceRecognitionEnd(int result);
	}

	private static final List<SinVoiceRecognition> sListening = new ArrayList<SinVoiceRecognition>();
	private static final LinkedList<String> sWaiting = new LinkedList<String>();

	private Context mContext;
	private Listener mListener;
	private int mTokenCount;
	private boolean mReadFromFile;

	/** The sound the microphones hear next carries text. */
	public static void hear(String text) {
		List<SinVoiceRecognition> listening;
		synchronized (SinVoiceRecognition.class) {
			if (sListening.isEmpty()) {
				sWaiting.add(text);
				return;
			}
			listening = new ArrayList<SinVoiceRecognition>(sListening);
		}
		for (SinVoiceRecognition recognition : listening) {
			recognition.recognize(text);
		}
	}

	public void init(Context context) {
		mContext = context;
	}

	public void setListener(Listener listener) {
		mListener = listener;
	}

	/**
	 * Starts listening. tokenCount is the token alphabet size the native decoder was told;
	 * readFromFile made it read a recorded file instead of the microphone.
	 */
	public void start(int tokenCount, boolean readFromFile) {
		mTokenCount = tokenCount;
		mReadFromFile = readFromFile;
		List<String> waiting;
		synchronized (SinVoiceRecognition.class) {
			if (sListening.contains(this)) {
				return;
			}
			sListening.add(this);
			waiting = new ArrayList<String>(sWaiting);
			sWaiting.clear();
		}
		for (String text : waiting) {
			recognize(text);
		}
	}

	public void stop() {
		synchronized (SinVoiceRecognition.class) {
			sListening.remove(this);
		}
	}

	public void uninit() {
		stop();
		mContext = null;
		mListener = null;
	}

	private void recognize(String text) {
		Listener listener = mListener;
		if (listener == null || text == null) {
			return;
		}
		listener.onSinVoiceRecognitionStart();
		for (int i = 0; i < text.length(); i++) {
			listener.onSinVoiceRecognition(text.charAt(i));
		}
		listener.onSinVoiceRecognitionEnd(0);
	}
}
