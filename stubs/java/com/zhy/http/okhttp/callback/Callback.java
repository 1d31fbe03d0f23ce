/*
 * Stand-in for okhttputils' Callback (com.zhy.http.okhttp.callback): turns a response into T on
 * OkHttp's thread, then gets the result or the error on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

	/** Download progress, from 0 to 1 of total bytes; on the main thread. */
	public void inProgress(float progress, long total, int id) {
	}

	public abstract T parseNetworkResponse(Response response, int id) throws Exception;

	public abstract void onError(Call call, Exception e, int id);

	public abstract void onResponse(T response, int id);
}
