/*
 * Sends asynchronous HTTP requests through one shared OkHttp client and delivers every outcome on
 * the main thread. requestAsyn builds a GET, a JSON POST or a form POST with buildRequest, adds
 * the stored login token as a header, and enqueues the call. It then hands the response body or a
 * failure message to successCallBack or failedCallBack, which post to a Handler bound to the main
 * looper. The client and handler are created once inside the lazily built singleton and shared by
 * all callers, so the timeouts apply to every request.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.interface_.ReqCallBack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 异步请求, 结果在主线程交给 ReqCallBack。
 * <ul>
 * <li>TYPE_GET (0): GET, 每个参数的值依次作为一段路径接在链接后, 如 {id: "42/photos"} 得 .../42/photos;</li>
 * <li>TYPE_POST_JSON (1): POST, 参数整体作为 JSON 对象放在请求体中;</li>
 * <li>TYPE_POST_FORM (2): POST, 参数作为表单(application/x-www-form-urlencoded)。</li>
 * </ul>
 * 服务器答 2xx 时 onReqSuccess(响应体); 答其他状态码时 onReqFailed("服务器错误"); 请求没有完成时
 * onReqFailed("访问失败")。登录后每个请求都在 tokenId 头里带上 talretix-api 登录发的 tokenId。
 */
public class OkhttpRequestManager {

    private static final String TAG = "OkhttpRequestManager";
    /**
     * Request type codes accepted by requestAsyn; any other value makes buildRequest return null.
     */
    private static final int TYPE_GET = 0;
    private static final int TYPE_POST_JSON = 1;
    private static final int TYPE_POST_FORM = 2;
    /**
     * Content type for TYPE_POST_JSON bodies; its charset makes OkHttp encode the JSON text as
     * UTF-8.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Written once under the class lock and read without it; volatile makes the fully constructed
     * instance visible to other threads.
     */
    private static volatile OkhttpRequestManager mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler okHttpHandler;

    private OkhttpRequestManager(Context context) {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper, so callbacks posted here run on the UI thread whatever thread
        // OkHttp reports on.
        okHttpHandler = new Handler(Looper.getMainLooper());
    }

    public static OkhttpRequestManager getInstance(Context context) {
        // Double-checked locking: the local copy keeps the common path to one volatile read, and
        // the second check inside the lock stops two threads that both saw null from building two
        // instances.
        OkhttpRequestManager inst = mInstance;
        if (inst == null) {
            synchronized (OkhttpRequestManager.class) {
                inst = mInstance;
                if (inst == null) {
                    inst = new OkhttpRequestManager(context == null ? null : context.getApplicationContext());
                    mInstance = inst;
                }
            }
        }
        return inst;
    }

    /**
     * 发出异步请求, 返回 OkHttp 的 Call(可用来取消)。requestType 不是 0、1、2 时不发请求, 返回 null;
     * 链接不合法时不发请求, 回调 onReqFailed("访问失败"), 返回 null。
     */
    public Call requestAsyn(String actionUrl, int requestType, Map<String, ?> paramsMap, final ReqCallBack<String> callBack) {
        Request request;
        // IllegalArgumentException comes from a null link or from OkHttp failing to parse the
        // link; that failure is still reported through the main-thread callback.
        try {
            request = buildRequest(actionUrl, requestType, paramsMap);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "bad url " + actionUrl, e);
            failedCallBack("访问失败", callBack);
            return null;
        }
        // A null request means an unknown type code; no callback is fired in this case, so the
        // caller sees only the null return.
        if (request == null) {
            Log.e(TAG, "unknown request type " + requestType + " for " + actionUrl);
            return null;
        }
        // The token is read on every call, so a new login or logout applies to the next request;
        // TextUtil.isEmpty also treats the text "null" as absent, so no header is sent then.
        String tokenId = MyApplication.getInstance() == null ? null
                : new SharedPreUtils(MyApplication.getInstance()).getSharedPreString("talretix_login_tokenId");
        if (!TextUtil.isEmpty(tokenId)) {
            // header() replaces any existing tokenId header rather than adding a second one.
            request = request.newBuilder().header("tokenId", tokenId).build();
        }
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once; both methods below run on an OkHttp worker thread, which is why
        // results go through the main-thread handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request failed: " + call.request().url(), e);
                failedCallBack("访问失败", callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String body;
                        try {
                            // The body is read here on the worker thread; string() consumes it so
                            // it can be read only once, and a missing body is passed on as an
                            // empty string.
                            body = response.body() == null ? "" : response.body().string();
                        } catch (IOException e) {
                            Log.e(TAG, "read failed: " + call.request().url(), e);
                            failedCallBack("访问失败", callBack);
                            return;
                        }
                        successCallBack(body, callBack);
                    } else {
                        // Any status outside 200-299 ends here; the body is not read and the
                        // message is fixed text.
                        failedCallBack("服务器错误", callBack);
                    }
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return after a read error.
                    response.close();
                }
            }
        });
        return call;
    }

    /**
     * With TYPE_POST_JSON a map {"a": 1} is serialized by fastjson into the body {"a":1} and a
     * null map becomes "{}"; with TYPE_POST_FORM each value becomes text through String.valueOf
     * and a null map gives an empty form.
     */
    private static Request buildRequest(String actionUrl, int requestType, Map<String, ?> paramsMap) {
        if (actionUrl == null) {
            throw new IllegalArgumentException("url is null");
        }
        switch (requestType) {
            case TYPE_GET:
                return new Request.Builder().url(pathUrl(actionUrl, paramsMap)).get().build();
            case TYPE_POST_JSON:
                String json = paramsMap == null ? "{}" : JSON.toJSONString(paramsMap);
                return new Request.Builder().url(actionUrl).post(RequestBody.create(MEDIA_TYPE_JSON, json)).build();
            case TYPE_POST_FORM:
                FormBody.Builder form = new FormBody.Builder();
                if (paramsMap != null) {
                    for (Map.Entry<String, ?> entry : paramsMap.entrySet()) {
                        form.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                return new Request.Builder().url(actionUrl).post(form.build()).build();
            default:
                return null;
        }
    }

    /**
     * Each value follows a slash in the map's iteration order, so callers that need several
     * segments in a set order must pass an ordered map: link .../user with values "42" then
     * "photos" gives .../user/42/photos.
     */
    private static String pathUrl(String actionUrl, Map<String, ?> paramsMap) {
        StringBuilder sb = new StringBuilder(actionUrl);
        if (paramsMap != null) {
            for (Object value : paramsMap.values()) {
                sb.append('/').append(value);
            }
        }
        return sb.toString();
    }

    /**
     * Both helpers check callBack for null only when the posted runnable runs, so a null callback
     * is allowed and the result is dropped.
     */
    private void successCallBack(final String result, final ReqCallBack<String> callBack) {
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }
        });
    }

    private void failedCallBack(final String errorMsg, final ReqCallBack<String> callBack) {
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onReqFailed(errorMsg);
                }
            }
        });
    }
}
