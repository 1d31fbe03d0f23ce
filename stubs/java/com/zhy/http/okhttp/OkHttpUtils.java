/*
 * Stand-in for okhttputils' OkHttpUtils (com.zhy.http.okhttp), a small layer over OkHttp: builds
 * requests with the client given to initClient (a plain OkHttpClient until then), runs them on
 * OkHttp's threads and hands callbacks to the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

	private static volatile OkHttpUtils instance;

	private final OkHttpClient client;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private OkHttpUtils(OkHttpClient client) {
		this.client = client != null ? client : new OkHttpClient();
	}

	public static OkHttpUtils initClient(OkHttpClient client) {
		// This stub always replaces the instance, while okhttputils builds one only when none
		// exists yet and ignores later clients.
		synchronized (OkHttpUtils.class) {
			instance = new OkHttpUtils(client);
		}
		return instance;
	}

	public static OkHttpUtils getInstance() {
		if (instance == null) {
			synchronized (OkHttpUtils.class) {
				if (instance == null) {
					instance = new OkHttpUtils(null);
				}
			}
		}
		return instance;
	}

	public static GetBuilder get() {
		return new GetBuilder();
	}

	public OkHttpClient getOkHttpClient() {
		return client;
	}

	/** Runs r on the main thread. */
	public void runOnMain(Runnable r) {
		mainHandler.post(r);
	}
}
