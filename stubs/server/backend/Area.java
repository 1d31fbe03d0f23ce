/*
 * One area of the app's servers in the backend stand-in (accounts, market, bounties and orders,
 * resources and papers, friends and groups, schedule, wallet, teacher profile, scanning). An area
 * registers the paths it answers and computes each answer from the request and the shared state.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class Area {

	/** Answers one request; null means 404. */
	public interface Handler {
		Object answer(Request r) throws Exception;
	}

	protected final BackendStandIn backend;
	protected final State state;

	protected Area(BackendStandIn backend) {
		this.backend = backend;
		this.state = backend.state;
	}

	/** Registers the paths the area answers (see on). */
	protected abstract void register();

	/**
	 * Answers the requests whose path is this one (no host: "/marketGateway/dengLu"), or this one
	 * followed by more segments, which the request then holds in segments.
	 */
	protected void on(String path, Handler handler) {
		backend.route(path, handler);
	}

	/** A JSON object of the names and values given in turn, in that order. */
	public static JSONObject obj(Object... namesAndValues) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			o.put(String.valueOf(namesAndValues[i]), namesAndValues[i + 1]);
		}
		return o;
	}

	/** The market and centre gateways' success: code "1", message, and the fields given. */
	public static JSONObject ok(Object... namesAndValues) {
		JSONObject o = obj("code", "1", "message", "成功");
		o.putAll(obj(namesAndValues));
		return o;
	}

	/** A failure answer with the code and message that the app's code handles. */
	public static JSONObject fail(String code, String message) {
		return obj("code", code, "message", message);
	}

	/** The ids of a comma-joined list ("a,b,c"), blanks left out. */
	public static List<String> ids(String commaJoined) {
		List<String> out = new ArrayList<String>();
		if (commaJoined != null) {
			for (String s : commaJoined.split(",")) {
				if (!s.trim().isEmpty()) {
					out.add(s.trim());
				}
			}
		}
		return out;
	}

	/** The page asked for (pages count from 1; 0 or less is the first), size records a page. */
	public static <T> JSONArray page(Collection<T> all, int pageNo, int size) {
		List<T> list = new ArrayList<T>(all);
		int from = Math.max(pageNo, 1) * size - size;
		JSONArray out = new JSONArray();
		if (size > 0 && from < list.size()) {
			out.addAll(list.subList(from, Math.min(list.size(), from + size)));
		}
		return out;
	}
}
