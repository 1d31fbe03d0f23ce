/*
 * Stand-in for okhttputils' LoggerInterceptor (com.zhy.http.okhttp.log): an OkHttp interceptor that
 * logs each request (method, URL, headers) and its response code under the given tag.
 */
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {

	private final String tag;

	public LoggerInterceptor(String tag) {
		this.tag = tag;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Log.d(tag, request.method() + " " + request.url() + "\n" + request.headers());
		Response response = chain.proceed(request);
		Log.d(tag, response.code() + " " + response.message() + " " + request.url());
		return response;
	}
}
