/*
 * Sends a form-encoded POST on the calling thread and reads the reply as a string. getRequestData
 * builds the body first so its byte length can go into Content-Length; the connection is always
 * disconnected in finally, and every IOException or non-200 status collapses into an empty string.
 */
package com.talretix.preparationtools.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 阻塞式表单 POST(在调用线程上进行)
 */
public class HttpClientUtil {

    /**
     * Applied to both connect and read, in milliseconds.
     */
    private static final int TIMEOUT = 30 * 1000;

    /**
     * 以 application/x-www-form-urlencoded 提交 params(按 encode 编码), 返回响应体。
     * 响应码不是 200 或网络出错时返回 ""。
     */
    public static String submitPostData(String strUrlPath, Map<String, String> params, String encode) {
        HttpURLConnection conn = null;
        try {
            // An unknown encode name throws UnsupportedEncodingException here, before any
            // connection is opened, and the method returns "".
            byte[] data = getRequestData(params, encode).getBytes(encode);
            conn = (HttpURLConnection) new URL(strUrlPath).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encode);
            conn.setRequestProperty("Content-Length", String.valueOf(data.length));
            // The body must be fully written and closed before getResponseCode, which is what
            // sends the request and waits for the reply.
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.flush();
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                // The reply is decoded with the same encode used for the request, not with any
                // charset the server names.
                return new String(bos.toByteArray(), encode);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Joins URL-encoded pairs with "&" in the map's iteration order; a null value becomes empty,
     * e.g. {a:"x y", b:null} gives "a=x+y&b=". Null params give an empty body.
     */
    private static String getRequestData(Map<String, String> params, String encode) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), encode)).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), encode));
            }
        }
        return sb.toString();
    }
}
