/*
 * What the app's servers hold, for the backend stand-in: one table a file in the data folder
 * (data/<table>.json, a JSON array of records), loaded when the stand-in starts and kept in memory
 * for the run. Every area reads and changes the same tables, so a balance lowered by a purchase is
 * the balance the wallet shows. The operations that several areas share (users and their tokens,
 * balances with their transaction records, orders, a resource got into a user's own resources, the
 * SMS and mail codes) are here; each area keeps the rest of its rules.
 *
 * Shared tables and the fields the shared operations use:
 *   users            yongHuId, yongHuMing, shouJiHaoMa, youXiang, miMa, niCheng, touXiang, yuE, …
 *   transactions     jiaoYiHao, yongHuId, caoZuoLeiXingStr, jinQian, shuoMing, caoZuoRiQiStr
 *   orders           dingDanId, yongHuId, biaoZhi, chengJiaoJinE, chengJiaoShiJian, … (AllOrderEntity)
 *   market_resources shiChangZiYuanId, yongHuId (author), ziYuanLeiXing, ziYuanBiaoTi, ziYuanJiaGe, …
 *   my_resources     woDeZiYuanId, yongHuId (owner), shiChangZiYuanId, ziYuanLaiYuan, chuangJianShiJian, …
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {

	private final File dir;
	private final Map<String, JSONArray> tables = new HashMap<String, JSONArray>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	private long sequence;

	State(File dir) {
		this.dir = dir;
		reset();
	}

	/** Loads the tables again from the data folder, dropping what the run changed. */
	public synchronized void reset() {
		tables.clear();
		codes.clear();
		tokens.clear();
		sequence = 50000;
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isFile() && f.getName().endsWith(".json")) {
				try {
					String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
					tables.put(f.getName().substring(0, f.getName().length() - 5), JSON.parseObject(text, JSONArray.class, Feature.OrderedField));
				} catch (IOException e) {
					throw new IllegalStateException("can't read " + f, e);
				}
			}
		}
	}

	/** The data folder (files that the app downloads are under files/). */
	public File dir() {
		return dir;
	}

	/** A table's records; an empty table if the data folder has none. */
	public synchronized JSONArray table(String name) {
		JSONArray t = tables.get(name);
		if (t == null) {
			t = new JSONArray();
			tables.put(name, t);
		}
		return t;
	}

	/** The records of a table, each as an object. */
	public List<JSONObject> rows(String table) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < table(table).size(); i++) {
			out.add(table(table).getJSONObject(i));
		}
		return out;
	}

	/** The first record whose field reads as the value, or null. */
	public JSONObject find(String table, String field, Object value) {
		List<JSONObject> found = where(table, field, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The records whose field reads as the value, in table order. */
	public List<JSONObject> where(String table, String field, Object value) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		if (value == null) {
			return out;
		}
		for (JSONObject r : rows(table)) {
			if (String.valueOf(value).equals(r.getString(field))) {
				out.add(r);
			}
		}
		return out;
	}

	/** Adds a record at the end of a table and returns it. */
	public JSONObject insert(String table, JSONObject record) {
		table(table).add(record);
		return record;
	}

	/** A new id, unique in the run, with the given prefix. */
	public synchronized String nextId(String prefix) {
		return prefix + (++sequence);
	}

	/** Now, as the servers write times. */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	// ---- users -------------------------------------------------------------------------------

	public JSONObject user(String yongHuId) {
		return find("users", "yongHuId", yongHuId);
	}

	/** The user whose user name, phone number or mail address is the account. */
	public JSONObject userByAccount(String account) {
		if (account == null || account.isEmpty()) {
			return null;
		}
		for (JSONObject u : rows("users")) {
			if (account.equals(u.getString("yongHuMing")) || account.equals(u.getString("shouJiHaoMa")) || account.equals(u.getString("youXiang"))) {
				return u;
			}
		}
		return null;
	}

	/** A new token that names the user in later requests' tokenId header. */
	public synchronized String issueToken(String yongHuId) {
		String token = "tk-" + yongHuId + "-" + Long.toHexString(random.nextLong());
		tokens.put(token, yongHuId);
		return token;
	}

	/** The user a request is made for: its yongHuId (or userId) parameter, else its tokenId header. */
	public synchronized JSONObject userOf(Request r) {
		String id = r.any("yongHuId", "userId");
		if (id == null && r.tokenId() != null) {
			id = tokens.get(r.tokenId());
		}
		return user(id);
	}

	// ---- SMS and mail codes ------------------------------------------------------------------

	/** Makes a code for a phone number or mail address, keeps it and writes it to the log. */
	public synchronized String issueCode(String account) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(account, code);
		System.out.println("[backend] code for " + account + ": " + code);
		return code;
	}

	/** Whether the code is the last one made for the account. */
	public synchronized boolean checkCode(String account, String code) {
		return account != null && code != null && code.equals(codes.get(account));
	}

	/** The last code made for the account, or null (what a run or test reads off the log). */
	public synchronized String lastCode(String account) {
		return codes.get(account);
	}

	// ---- money -------------------------------------------------------------------------------

	/** The user's balance (users.yuE). */
	public BigDecimal balance(String yongHuId) {
		JSONObject u = user(yongHuId);
		return u == null || u.getString("yuE") == null ? BigDecimal.ZERO : new BigDecimal(u.getString("yuE"));
	}

	/**
	 * Changes the user's balance by delta (negative to pay) and records it as a transaction of the
	 * kind given (caoZuoLeiXingStr, e.g. 充值, 购买资源, 转账). Returns the record.
	 */
	public synchronized JSONObject changeBalance(String yongHuId, BigDecimal delta, String kind, String text) {
		JSONObject u = user(yongHuId);
		if (u == null) {
			throw new IllegalArgumentException("no user " + yongHuId);
		}
		u.put("yuE", balance(yongHuId).add(delta).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		JSONObject t = new JSONObject(true);
		t.put("jiaoYiHao", table("transactions").size() + 1);
		t.put("yongHuId", yongHuId);
		t.put("caoZuoLeiXingStr", kind);
		t.put("jinQian", delta.setScale(2, BigDecimal.ROUND_HALF_UP));
		t.put("shuoMing", text);
		t.put("caoZuoRiQiStr", now());
		return insert("transactions", t);
	}

	/** Adds an order for the user with the fields given (AllOrderEntity's), newest last. */
	public JSONObject addOrder(String yongHuId, JSONObject fields) {
		JSONObject o = new JSONObject(true);
		o.put("dingDanId", nextId("D"));
		o.put("yongHuId", yongHuId);
		o.put("chengJiaoShiJian", now());
		o.putAll(fields);
		return insert("orders", o);
	}

	/**
	 * Puts a market resource into the user's own resources (a copy of its fields, with its own
	 * woDeZiYuanId; ziYuanLaiYuan 1 uploaded, 2 got from the market) and returns the new record.
	 */
	public JSONObject addMyResource(String yongHuId, JSONObject marketResource, int ziYuanLaiYuan) {
		JSONObject m = new JSONObject(true);
		m.putAll(marketResource);
		m.put("woDeZiYuanId", nextId("W"));
		m.put("yongHuId", yongHuId);
		m.put("ziYuanLaiYuan", String.valueOf(ziYuanLaiYuan));
		m.put("chuangJianShiJian", now());
		return insert("my_resources", m);
	}
}
