/*
 * Performs a blocking GET with Apache HttpClient: parameters are URL-encoded into the query
 * string, a fresh client is configured with timeouts and the system proxy selector, and the body
 * is returned as text. Unlike HttpClientUtil, failures are thrown rather than turned into an empty
 * string.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.net.ProxySelector;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 阻塞式 GET(在调用线程上进行)
 */
public class HttpUtil {

    /**
     * Connection and socket timeout in milliseconds.
     */
    private static final int TIMEOUT = 30 * 1000;

    /**
     * 把 map 按 UTF-8 编码成查询串接到 url 后发 GET, 返回响应体(按响应声明的字符集解码, 未声明时按
     * HTTP 默认的 ISO-8859-1; 微信的回调再把昵称按 UTF-8 还原)。
     * 响应码不是 200 或网络出错时抛出 IOException。
     */
    public static String submitDataByHttpClientDoGet(Map<String, String> map, String url, Context context) throws IOException {
        StringBuilder sb = new StringBuilder(url);
        if (map != null && !map.isEmpty()) {
            sb.append(url.indexOf('?') >= 0 ? '&' : '?');
            boolean first = true;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        // A new client per call; its connection manager is shut down in finally, so no connection
        // is kept between calls.
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUT);
            HttpConnectionParams.setSoTimeout(client.getParams(), TIMEOUT);
            // 走系统的代理设置(http.proxyHost / http.proxyPort)
            client.setRoutePlanner(new ProxySelectorRoutePlanner(
                    client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
            HttpResponse response = client.execute(new HttpGet(sb.toString()));
            int code = response.getStatusLine().getStatusCode();
            if (code != HttpStatus.SC_OK) {
                // The message carries the url as passed in, without the added query.
                throw new IOException("HTTP " + code + " from " + url);
            }
            // A reply with no entity yields "".
            return response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity());
        } finally {
            client.getConnectionManager().shutdown();
        }
    }
}
