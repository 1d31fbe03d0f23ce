/*
 * Stand-in for SinVoice's LogHelper (com.libra.sinvoice): the library's debug log, written to the
 * platform log.
 */
package com.libra.sinvoice;

import android.util.Log;

public class LogHelper {

	private LogHelper() {
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
