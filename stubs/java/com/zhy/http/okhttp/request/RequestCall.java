/*
 * Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp.request): runs a built request with
 * OkHttp. The callback parses the response on OkHttp's thread; onResponse and onError run on the
 * main thread. A response that is not 2xx counts as an error.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs a GET and hands the callback id 0 every time. okhttputils instead passes the id set on the
 * request builder, and also calls the callback's onBefore and onAfter, which this stub never does.
 */
public class RequestCall {

	private final String url;
	private final Map<String, String> headers;

	public RequestCall(String url, Map<String, String> headers) {
		this.url = url;
		this.headers = headers;
	}

	public <T> void execute(final Callback<T> callback) {
		Request.Builder builder = new Request.Builder().url(url).get();
		for (Map.Entry<String, String> h : headers.entrySet()) {
			builder.addHeader(h.getKey(), h.getValue());
		}
		final int id = 0;
		final OkHttpUtils utils = OkHttpUtils.getInstance();
		utils.getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				sendError(utils, callback, call, e, id);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if (!response.isSuccessful()) {
						sendError(utils, callback, call,
								new IOException("request failed, response's code is: " + response.code()), id);
						return;
					}
					final T result = callback.parseNetworkResponse(response, id);
					utils.runOnMain(new Runnable() {
						@Override
						public void run() {
							callback.onResponse(result, id);
						}
					});
				} catch (Exception e) {
					sendError(utils, callback, call, e, id);
				} finally {
					response.close();
				}
			}
		});
	}

	private static <T> void sendError(OkHttpUtils utils, final Callback<T> callback, final Call call,
			final Exception e, final int id) {
		utils.runOnMain(new Runnable() {
			@Override
			public void run() {
				callback.onError(call, e, id);
			}
		});
	}
}
