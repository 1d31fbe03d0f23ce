/*
 * Sends HTTP requests that share a cookie session and uploads multipart forms. The three GET entry
 * points all go through get, which appends the parameters with withQuery, runs an Apache
 * HttpClient on a new thread with the given CookieStore, and posts exactly one callback to the
 * main thread. The store, now holding the server's cookies, is handed back through onSucceed so it
 * can be passed to a later GET. post works separately on the caller's thread, writing the
 * multipart body by hand over HttpURLConnection.
 */
package com.talretix.preparationtools.utils;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProxySelector;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

/**
 * 带 cookie 会话的请求与表单上传。
 * <ul>
 * <li>doGetWithCookie: 用新的 cookie 会话发 GET, 成功时把会话(含服务器设的 cookie)交给回调, 供后续请求带上;</li>
 * <li>doGetWithPutCookie / doGetWithPutCookieTwo: 带上已有的 cookie 会话发 GET;</li>
 * <li>post: 在调用线程上以 multipart/form-data 提交文字参数和文件, 返回响应体。</li>
 * </ul>
 * GET 的参数按 UTF-8 编码放在链接的查询串中。请求在后台线程进行, 回调都在主线程。
 */
public class FileUpload {

    /**
     * Milliseconds, used as both the connect and the read timeout by the GET client and by post.
     */
    private static final int TIMEOUT = 30 * 1000;
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread started
     * the request.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * A fresh store means no earlier cookies are sent; whatever the server sets ends up in it.
     */
    public static void doGetWithCookie(Map<String, String> params, String url, FileUploadCallBack callBack) {
        get(new BasicCookieStore(), params, url, callBack);
    }

    public static void doGetWithPutCookie(CookieStore cookieStore, Map<String, String> params, String url,
                                          FileUploadCallBack callBack) {
        get(cookieStore == null ? new BasicCookieStore() : cookieStore, params, url, callBack);
    }

    /**
     * Object keys and values are turned into text with String.valueOf inside withQuery.
     */
    public static void doGetWithPutCookieTwo(CookieStore cookieStore, Map<Object, Object> params, String url,
                                             FileUploadCallBack callBack) {
        get(cookieStore == null ? new BasicCookieStore() : cookieStore, params, url, callBack);
    }

    private static void get(final CookieStore cookieStore, Map<?, ?> params, String url,
                            final FileUploadCallBack callBack) {
        // The URL is built before the thread starts, so an error here, such as a null url with
        // parameters, is thrown to the caller instead of reaching onError.
        final String fullUrl = withQuery(url, params);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each request gets a new client, so the session lives only in the CookieStore,
                // which this client also writes the server's cookies into.
                DefaultHttpClient client = new DefaultHttpClient();
                try {
                    HttpParams httpParams = client.getParams();
                    HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT);
                    HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT);
                    // 走系统的代理设置(http.proxyHost / http.proxyPort)
                    client.setRoutePlanner(new ProxySelectorRoutePlanner(
                            client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
                    client.setCookieStore(cookieStore);
                    HttpResponse response = client.execute(new HttpGet(fullUrl));
                    final int code = response.getStatusLine().getStatusCode();
                    // The body is read completely whatever the status, and a response without an
                    // entity gives "".
                    final String body = response.getEntity() == null ? ""
                            : EntityUtils.toString(response.getEntity(), "UTF-8");
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack == null) {
                                return;
                            }
                            // Only 200 counts as success; any other code, 204 included, goes to
                            // onFailed with that code.
                            if (code == HttpStatus.SC_OK) {
                                callBack.onSucceed(cookieStore, body);
                            } else {
                                callBack.onFailed(code);
                            }
                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onError(-1, e);
                            }
                        }
                    });
                } finally {
                    // Runs on every path and releases the connections of this one-off client.
                    client.getConnectionManager().shutdown();
                }
            }
        }).start();
    }

    private static String withQuery(String url, Map<?, ?> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.indexOf('?') >= 0 ? '&' : '?');
        boolean first = true;
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(encode(String.valueOf(entry.getKey()))).append('=')
                    .append(encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue())));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            // UTF-8 is always supported, so this fallback is not reached.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * 以 multipart/form-data 提交 params 中的文字参数和 files 中的文件(可为 null), 在调用线程上
     * 阻塞进行, 返回响应体(UTF-8)。响应码不是 200 或网络出错时抛出 IOException。
     */
    public static String post(String actionUrl, Map<String, String> params, Map<String, File> files) throws IOException {
        // A random boundary is unlikely to occur inside any part's content; the same value goes
        // into the header and into every delimiter line.
        String boundary = UUID.randomUUID().toString();
        String prefix = "--";
        String lineEnd = "\r\n";

        HttpURLConnection conn = (HttpURLConnection) new URL(actionUrl).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    StringBuilder sb = new StringBuilder();
                    // Each text part is the delimiter line, its headers, a blank line, the value
                    // and a CRLF, e.g. "--B\r\nContent-Disposition: form-data;
                    // name=\"k\"\r\n...\r\n\r\nv\r\n".
                    sb.append(prefix).append(boundary).append(lineEnd);
                    sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"").append(lineEnd);
                    sb.append("Content-Type: text/plain; charset=UTF-8").append(lineEnd);
                    sb.append(lineEnd);
                    sb.append(entry.getValue() == null ? "" : entry.getValue());
                    sb.append(lineEnd);
                    out.write(sb.toString().getBytes("UTF-8"));
                }
            }
            if (files != null) {
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    File file = entry.getValue();
                    // Null entries, missing files and directories are skipped without error.
                    if (file == null || !file.isFile()) {
                        continue;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(prefix).append(boundary).append(lineEnd);
                    sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey())
                            .append("\"; filename=\"").append(file.getName()).append("\"").append(lineEnd);
                    sb.append("Content-Type: application/octet-stream").append(lineEnd);
                    sb.append(lineEnd);
                    out.write(sb.toString().getBytes("UTF-8"));
                    InputStream is = new FileInputStream(file);
                    try {
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        is.close();
                    }
                    // This CRLF ends the file data before the next delimiter.
                    out.write(lineEnd.getBytes("UTF-8"));
                }
            }
            // The final delimiter carries a trailing "--", which ends the form.
            out.write((prefix + boundary + prefix + lineEnd).getBytes("UTF-8"));
            out.flush();
            // Closing the stream finishes the request body before the response code is read.
            out.close();

            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                // On a non-200 answer the body is not read.
                throw new IOException("HTTP " + code + " from " + actionUrl);
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                // The body is decoded as UTF-8 regardless of the charset the response declares.
                return new String(bos.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } finally {
            // Runs after success and after any exception.
            conn.disconnect();
        }
    }
}
