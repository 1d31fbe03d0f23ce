/*
 * Recorder that names each voice file uid plus the first 15 characters of the current Time string
 * plus ".amr", and stores the name without ".amr" in noHouZhuiMingPath.
 */
package com.talretix.preparationtools.utils;

import android.os.Handler;
import android.text.format.Time;

import com.hyphenate.util.VoiceRecorder;

public class VoiceRecorder_ extends VoiceRecorder {
	public String noHouZhuiMingPath;
	public VoiceRecorder_(Handler handler) {
		super(handler);
		
	}
	@Override
	public String getVoiceFileName(String uid) {
		Time now = new Time();
		now.setToNow();
		noHouZhuiMingPath=uid+ now.toString().substring(0, 15);
		return uid+ now.toString().substring(0, 15) + ".amr";

	}

}
