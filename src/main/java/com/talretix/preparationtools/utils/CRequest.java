/*
 * Parses the query part of a URL into a map. URLRequest cuts off the fragment and everything up to
 * "?", then splits on "&" and on the first "=". Both halves go through decode, which never throws.
 */
package com.talretix.preparationtools.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析链接中的参数
 */
public class CRequest {

    /**
     * 取链接 "?" 之后(到 "#" 为止)的参数, 按 "&" 和第一个 "=" 拆成键值, 值经 UTF-8 解码。
     * 键保持原样(区分大小写); 没有 "=" 的参数值为 ""; 没有参数或链接为 null 时返回空表。
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        if (url == null) {
            return mapRequest;
        }
        String str = url.trim();
        // The fragment is removed before looking for "?", so in "a#x?y=1" the "?" lies inside the
        // fragment and the result is empty.
        int hash = str.indexOf('#');
        if (hash >= 0) {
            str = str.substring(0, hash);
        }
        int q = str.indexOf('?');
        if (q < 0 || q == str.length() - 1) {
            return mapRequest;
        }
        String[] pairs = str.substring(q + 1).split("&");
        for (String pair : pairs) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            // Pairs like "=x" are dropped. The check runs before decoding, so "%20=x" is kept
            // under the key " ".
            if (key.length() == 0) {
                continue;
            }
            // A repeated key keeps its last value: "a=1&a=2" gives a=2.
            mapRequest.put(decode(key), decode(value));
        }
        return mapRequest;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
