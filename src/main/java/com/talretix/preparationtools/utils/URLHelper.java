/*
 * Percent-encodes as UTF-8 each character falling in the pattern's range, copies every other
 * character unchanged, then turns spaces into %20; input rejected by TextUtil.isEmpty yields null.
 */
package com.talretix.preparationtools.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLHelper {

	private static final String TAG = "URLHelper";

	/**
	 * 处理URL编码
	 */
	public static String encodedURL(String imageUrl) {
		String coverUrl = null;
		if (!TextUtil.isEmpty(imageUrl)) {
			StringBuffer encodeUrl = new StringBuffer();
			// Matches one character from U+0391 to U+FFE5. ASCII such as '/', ':' or '?' lies
			// outside this range, so URL separators are kept.
			String chinese = "[\u0391-\uFFE5]";
			for (int i = 0; i < imageUrl.length(); i++) {
				String temp = imageUrl.substring(i, i + 1);
				if (temp.matches(chinese)) { // 是否含有中文
					try {
						encodeUrl.append(URLEncoder.encode(temp, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else {
					encodeUrl.append(temp);
				}
			}
			coverUrl = encodeUrl.toString().replaceAll(" ", "%20");
		}
		return coverUrl;
	}

}
