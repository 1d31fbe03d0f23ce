/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): one location fix, as the
 * LocationClient stand-in reports it (a GPS fix of the coordinates a run or test set).
 */
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {

	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	private final double latitude;
	private final double longitude;
	private final int locType;
	private final String time;

	BDLocation(double latitude, double longitude, int locType) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.locType = locType;
		this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getLocType() {
		return locType;
	}

	/** When the fix was taken, "yyyy-MM-dd HH:mm:ss". */
	public String getTime() {
		return time;
	}

	/** Accuracy radius in metres; the stand-in's fixes are exact. */
	public float getRadius() {
		return 0f;
	}

	/**
	 * Speed and satellite count are always 0 here; a GPS fix from the Baidu SDK carries measured
	 * values.
	 */
	public float getSpeed() {
		return 0f;
	}

	public int getSatelliteNumber() {
		return 0;
	}

	/** The address; the stand-in's GPS fixes carry none. */
	public String getAddrStr() {
		return null;
	}
}
