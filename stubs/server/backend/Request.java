/*
 * One request as the backend stand-in saw it, with its parameters read from wherever the app puts
 * them: the query string, a form body, a multipart body (its files kept apart), a JSON body's
 * top-level fields, the path segments that follow the registered path (OkhttpRequestManager's GET
 * appends its values so), and the tokenId header.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
	public final String method;
	public final String url;
	public final String path;
	public final String body;
	/** The JSON body, when the body is a JSON object; else null. */
	public final JSONObject json;
	/** Every parameter by name: query, form, multipart text and JSON top-level fields. */
	public final Map<String, String> params = new LinkedHashMap<String, String>();
	/** The files of a multipart body, by part name. */
	public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	/** The path segments after the path the answering area registered. */
	public List<String> segments = Collections.emptyList();
	private final Map<String, String> headers = new LinkedHashMap<String, String>();

	Request(String method, URI uri, String host, Map<String, List<String>> headerLists, byte[] raw) {
		this.method = method;
		String p = uri.getRawPath() == null ? "/" : uri.getRawPath();
		this.path = decode(p);
		String q = uri.getRawQuery();
		this.url = (uri.getScheme() == null ? "http://" + host : uri.getScheme() + "://" + uri.getRawAuthority()) + p + (q == null ? "" : "?" + q);
		for (Map.Entry<String, List<String>> h : headerLists.entrySet()) {
			if (h.getKey() != null && !h.getValue().isEmpty()) {
				headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
			}
		}
		parseForm(q);
		String type = header("content-type") == null ? "" : header("content-type");
		JSONObject j = null;
		if (type.startsWith("multipart/form-data")) {
			parseMultipart(raw, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
			body = "(multipart: " + params + ", files " + files.keySet() + ")";
		} else {
			body = new String(raw, StandardCharsets.UTF_8);
			String t = body.trim();
			if (t.startsWith("{")) {
				try {
					j = JSON.parseObject(t);
				} catch (RuntimeException notJson) {
					j = null;
				}
			}
			if (j != null) {
				for (Map.Entry<String, Object> e : j.entrySet()) {
					if (e.getValue() != null) {
						params.put(e.getKey(), String.valueOf(e.getValue()));
					}
				}
			} else if (!t.isEmpty()) {
				parseForm(body);
			}
		}
		json = j;
	}

	/** A parameter, or null. */
	public String p(String name) {
		return params.get(name);
	}

	/** A parameter, or the given value when it is missing or empty. */
	public String p(String name, String otherwise) {
		String v = params.get(name);
		return v == null || v.isEmpty() ? otherwise : v;
	}

	/** A whole-number parameter, or the given value when it is missing or not a number. */
	public int i(String name, int otherwise) {
		try {
			return Integer.parseInt(params.get(name).trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	/** The first of the names that is sent (non-empty), or null. */
	public String any(String... names) {
		for (String n : names) {
			String v = params.get(n);
			if (v != null && !v.isEmpty()) {
				return v;
			}
		}
		return null;
	}

	/** A path segment after the registered path, or null. */
	public String segment(int index) {
		return index < segments.size() ? segments.get(index) : null;
	}

	public String header(String name) {
		return headers.get(name.toLowerCase());
	}

	public String tokenId() {
		return header("tokenId");
	}

	@Override
	public String toString() {
		String shown = body.matches("(?s).*[\\x00-\\x08\\x0e-\\x1f\\ufffd].*") ? "(" + body.length() + " chars, not text)" : body;
		return method + " " + url + (shown.isEmpty() ? "" : " " + (shown.length() > 2000 ? shown.substring(0, 2000) + "…" : shown));
	}

	private void parseForm(String s) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = decode(eq < 0 ? pair : pair.substring(0, eq));
			if (!k.isEmpty()) {
				params.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
			}
		}
	}

	private void parseMultipart(byte[] raw, String boundary) {
		byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		List<Integer> starts = new ArrayList<Integer>();
		for (int i = 0; i + sep.length <= raw.length; i++) {
			if (raw[i] == sep[0] && Arrays.equals(Arrays.copyOfRange(raw, i, i + sep.length), sep)) {
				starts.add(i);
				i += sep.length - 1;
			}
		}
		for (int n = 0; n + 1 < starts.size(); n++) {
			int from = starts.get(n) + sep.length + 2;
			int to = starts.get(n + 1) - 2;
			String head = null;
			for (int i = from; i + 3 < to; i++) {
				if (raw[i] == '\r' && raw[i + 1] == '\n' && raw[i + 2] == '\r' && raw[i + 3] == '\n') {
					head = new String(raw, from, i - from, StandardCharsets.UTF_8);
					from = i + 4;
					break;
				}
			}
			if (head == null || to < from) {
				continue;
			}
			String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
			byte[] content = Arrays.copyOfRange(raw, from, to);
			if (head.contains("filename=")) {
				files.put(name, content);
			} else {
				params.put(name, new String(content, StandardCharsets.UTF_8));
			}
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			return s;
		}
	}
}
