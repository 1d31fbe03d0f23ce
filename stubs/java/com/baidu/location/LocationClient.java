/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), and for the device's
 * location behind it. There is no location device here: a started client reports the location that
 * a run or test set with setLocation, and none while none is set (the default). Fixes
 * arrive on the main thread, first just after start (or just after setLocation, for a client
 * already started), then every scan span (1000 ms or more) until stop.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class LocationClient {

	private static BDLocation location;
	/** Started clients, so a location set later reaches them; weak, as callers may never stop. */
	private static final Map<LocationClient, Boolean> STARTED = new WeakHashMap<LocationClient, Boolean>();

	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			BDLocation fix = currentLocation();
			// With no location set, the stub reports nothing and its scan loop ends until
			// setLocation posts the report again; the Baidu SDK instead reports a BDLocation whose
			// loc type marks the failure.
			if (!started || fix == null) {
				return;
			}
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(fix);
			}
			if (started && option.scanSpan >= 1000) {
				main.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	/** The device's location from now on; a started client reports it. */
	public static void setLocation(double latitude, double longitude) {
		List<LocationClient> clients;
		synchronized (LocationClient.class) {
			location = new BDLocation(latitude, longitude, BDLocation.TypeGpsLocation);
			clients = new ArrayList<LocationClient>(STARTED.keySet());
		}
		for (LocationClient c : clients) {
			c.main.removeCallbacks(c.report);
			c.main.post(c.report);
		}
	}

	/** No location (the default): started clients report nothing. */
	public static synchronized void clearLocation() {
		location = null;
	}

	private static synchronized BDLocation currentLocation() {
		return location;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		synchronized (LocationClient.class) {
			STARTED.put(this, Boolean.TRUE);
		}
		main.post(report);
	}

	public void stop() {
		started = false;
		synchronized (LocationClient.class) {
			STARTED.remove(this);
		}
		main.removeCallbacks(report);
	}
}
