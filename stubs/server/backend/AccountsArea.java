/*
 * Backend stand-in area, accounts: login and the follow-up logins, third-party sign-in and binding,
 * registration, password recovery, settings, the launch ad, the dictionary and the version check;
 * also WeChat's sign-in API (api.weixin.qq.com, over the proxy's TLS tunnel) and bugly's report.
 *
 * Tables of this area:
 *   launch_ads       chanPinXuHao, duanLeiXing, biaoTi, banBenHao, url, tuPianUrl (the launch ad)
 *   app_versions     banBenHao, leiXing, appLeiXing, quDaoId, shuoMing, xiaZaiDiZhi (the packages)
 *   third_bindings   yingSheId, diSanFangLeiXing (1 WeChat, 2 QQ, 3 Weibo), yongHuId, niCheng,
 *                    unionId, zhuangTai ("1" bound, "0" released by the user), bangDingShiJian
 *   notify_settings  yongHuId, ziYuanTongShiSheZhi, xuanShangTongZhiSheZhi, jingBiaoTongZhiSheZhi
 *   feedback         fanKuiId, yongHuId, fanKuiNeiRong, fanKuiLaiYuan, fanKuiShiJian
 *   about_us         biaoTi, neiRong
 * Accounts are the shared users table: registration and a first third-party sign-in append to it,
 * and a binding or a new password changes the user's record for the rest of the run.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AccountsArea extends Area {

	/** Third-party kinds: diSanFangLeiXing 1, 2, 3, as the bind screens name them. */
	private static final String[] KINDS = {null, "wechat", "qq", "sina"};

	/** WeChat access tokens handed out, with the account each was given for. */
	private final Map<String, Map<String, String>> wechatTokens = new HashMap<String, Map<String, String>>();

	public AccountsArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
		logins();
		launch();
		thirdParty();
		registration();
		recovery();
		settings();
		wechat();
		// bugly's crash report and its statistics: taken, a plain success
		on("/rqd/async", r -> r.url.matches("https://(android\\.bugly\\.qq\\.com|astat\\.bugly\\.[^/]+)/.*") ? new byte[0] : null);
		on("/kv", r -> r.url.startsWith("https://h.trace.qq.com/") ? new byte[0] : null);
	}

	private void logins() {
		on("/marketGateway/dengLu", r -> {
			JSONObject u = state.userByAccount(r.p("yongHuMing"));
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			if (!passwordIs(u, r.p("miMa"))) {
				return fail("-2", "密码错误");
			}
			return ok("list", new Object[] {teacher(u)});
		});
		on("/marketGateway/huoQuBeiKeZiDianBiaoZiYuan", r -> ok("list", state.table("dictionary")));
		on("/talretix-api/user/v1/wduseraccount/login", r -> {
			JSONObject u = state.userByAccount(r.p("phone"));
			if (u == null || !passwordIs(u, r.p("pwd"))) {
				return obj("code", 0, "msg", "账号或密码错误");
			}
			return obj("code", 1, "msg", "成功", "data", obj("tokenId", state.issueToken(u.getString("yongHuId")),
					"ruankoUserName", u.getString("yongHuMing"), "ruankoUserId", u.getString("ruankoUserId")));
		});
		on("/onehour_gateway/centerTalretix/huoQuYonhuId", r -> {
			JSONObject u = state.userByAccount(r.p("runkuUsername"));
			return u == null ? fail("0", "用户不存在") : ok("yonghuId", u.getString("yonghuId"), "xueDuanNianJiList", stages(), "xueKeList", subjects());
		});
		on("/app/user2_1_0/login", r -> {
			JSONObject u = state.userByAccount(r.p("phone"));
			return u != null && passwordIs(u, r.p("pwd")) ? obj("code", 0, "msg", "登录成功") : obj("code", 1, "msg", "账号或密码错误");
		});
		on("/knowresource/know_resource_android!login.action", r -> {
			JSONObject u = state.userByAccount(r.p("username"));
			if (u == null || !passwordIs(u, r.p("password"))) {
				return obj("result", "1", "message", "账号或密码错误");
			}
			return obj("result", "0", "token", state.issueToken(u.getString("yongHuId")),
					"userAccount", obj("id", u.getString("ziYuanGuanLiId"), "account", u.getString("yongHuMing")));
		});
	}

	// ---- launch: the launch ad and the version check ------------------------------------------

	private void launch() {
		on("/onehour_gateway/centerTalretix/huoQuQiDongGuangGao", r -> {
			List<JSONObject> ads = new ArrayList<JSONObject>();
			for (JSONObject ad : state.rows("launch_ads")) {
				if (matches(ad, r, "chanPinXuHao") && matches(ad, r, "duanLeiXing")) {
					ads.add(ad);
				}
			}
			ads.sort((a, b) -> b.getIntValue("banBenHao") - a.getIntValue("banBenHao"));
			return ok("list", ads);
		});
		// MainActivity.checkVision: status "0" when a newer package is out, with its address
		on("/app/banBenJianChaService/jianChaBanBen", r -> {
			JSONObject latest = latestVersion(r);
			if (latest == null || compareVersions(latest.getString("banBenHao"), r.p("version", "0")) <= 0) {
				return obj("status", "1", "statusDesc", "已是最新版本");
			}
			return obj("status", "0", "statusDesc", latest.getString("shuoMing"), "zuiXinAppDiZhi", latest.getString("xiaZaiDiZhi"),
					"banBenHao", latest.getString("banBenHao"));
		});
		// the settings screen's version row: list[0].status "1" when a newer package is out
		on("/marketGateway/banBenGenXingXingXi", r -> {
			JSONObject latest = latestVersion(r);
			boolean newer = latest != null && compareVersions(latest.getString("banBenHao"), r.p("version", "0")) > 0;
			return ok("list", new Object[] {obj("status", newer ? "1" : "0", "banBenHao", latest == null ? r.p("version") : latest.getString("banBenHao"),
					"shuoMing", newer ? latest.getString("shuoMing") : "已是最新版本", "xiaZaiDiZhi", newer ? latest.getString("xiaZaiDiZhi") : "")});
		});
	}

	/** The newest package for the app kind, role and channel sent (those not sent don't narrow). */
	private JSONObject latestVersion(Request r) {
		JSONObject latest = null;
		for (JSONObject v : state.rows("app_versions")) {
			if (matches(v, r, "leiXing") && matches(v, r, "appLeiXing") && matches(v, r, "quDaoId")
					&& (latest == null || compareVersions(v.getString("banBenHao"), latest.getString("banBenHao")) > 0)) {
				latest = v;
			}
		}
		return latest;
	}

	/** Compares version names part by part as numbers ("1.10" is after "1.9"). */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\D+");
		String[] y = b.split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
			long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	/** Whether the record's field is what the request sent for it; a field not sent doesn't narrow. */
	private static boolean matches(JSONObject record, Request r, String field) {
		String sent = r.p(field);
		return sent == null || sent.isEmpty() || record.getString(field) == null || sent.equals(record.getString(field));
	}

	// ---- third-party sign-in and binding -------------------------------------------------------

	private void thirdParty() {
		// A first sign-in makes an account without a phone (the app then binds one); a released
		// binding answers "-7" (bind a phone again); a bound one signs in its account.
		on("/marketGateway/diSanFangDengLuNew", r -> {
			String yingSheId = r.p("yingSheId");
			int kind = r.i("diSanFangLeiXing", 0);
			if (yingSheId == null || yingSheId.isEmpty() || kind < 1 || kind >= KINDS.length) {
				return fail("-1", "第三方账号信息不全");
			}
			JSONObject b = binding(yingSheId, kind);
			if (b == null) {
				JSONObject u = newUser(null, null, r.i("leiXing", 2), KINDS[kind] + "_");
				u.put("niCheng", r.p("niCheng", "新用户"));
				u.put("touXiang", r.p("touXiang"));
				u.put("xingBie", r.i("xingBie", 0));
				b = bind(yingSheId, kind, u.getString("yongHuId"), r.p("niCheng"), r.p("unionId"));
			} else if (!"1".equals(b.getString("zhuangTai"))) {
				return fail("-7", "该账号已解除绑定，请绑定手机号");
			}
			return ok("list", new Object[] {teacher(state.user(b.getString("yongHuId")))});
		});
		on("/talretix-api/user/v1/wduseraccount/thirdUser", r -> {
			JSONObject b = binding(r.p("appCode"), r.i("appNameType", 0));
			if (b == null || !"1".equals(b.getString("zhuangTai"))) {
				return obj("code", 0, "msg", "第三方账号未绑定");
			}
			JSONObject u = state.user(b.getString("yongHuId"));
			return obj("code", 1, "msg", "成功", "data", obj("tokenId", state.issueToken(u.getString("yongHuId")),
					"ruankoUserName", u.getString("yongHuMing"), "ruankoUserId", u.getString("ruankoUserId")));
		});
		on("/app/centerUserService/login", r -> {
			JSONObject u = state.userByAccount(r.p("userName"));
			return u == null ? obj("code", 1, "msg", "用户不存在") : obj("code", 0, "msg", "登录成功");
		});
		// Activity_BindPhoneAndPassWrod: a code for the new phone, then the phone bound to the account
		on("/marketGateway/chongXinBangDingShouJiHuoQuYanZhengMa", r -> {
			String phone = r.p("xinShouJiHaoMa");
			if (!isPhone(phone)) {
				return fail("-1", "手机号码不正确");
			}
			if (byPhone(phone) != null) {
				return fail("-2", "该手机号已被其他账号绑定");
			}
			state.issueCode(phone);
			return ok();
		});
		on("/marketGateway/chongXinBangDingShouJi", r -> {
			JSONObject u = state.userOf(r);
			String phone = r.p("xinShouJiHaoMa");
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			if (!state.checkCode(phone, r.p("yanZhengMa"))) {
				return fail("-3", "验证码错误");
			}
			JSONObject other = byPhone(phone);
			if (other != null && other != u) {
				return fail("-2", "该手机号已被其他账号绑定");
			}
			u.put("shouJiHaoMa", phone);
			return ok();
		});
		on("/marketGateway/huoQuYongHuBindXingXiById", r -> {
			JSONObject u = state.userOf(r);
			return u == null ? fail("-1", "用户不存在") : ok("bindinfo", bindinfo(u));
		});
		on("/marketGateway/huoQuYongHuBindXingXiByDianHua", r -> ok("bindinfo", bindinfo(byPhone(r.p("dianHua")))));
		on("/marketGateway/jieChuZhangHaoBind", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			if ("phone".equals(r.p("type"))) {
				return fail("-2", "手机号是登录账号，不能解除");
			}
			JSONObject b = activeBinding(u.getString("yongHuId"), kindOf(r.p("type")));
			if (b == null) {
				return fail("-3", "未绑定该账号");
			}
			b.put("zhuangTai", "0");
			return ok();
		});
	}

	/** The binding of a third-party account (bound or released), or null. */
	private JSONObject binding(String yingSheId, int kind) {
		for (JSONObject b : state.where("third_bindings", "yingSheId", yingSheId)) {
			if (b.getIntValue("diSanFangLeiXing") == kind) {
				return b;
			}
		}
		return null;
	}

	/** The user's bound account of the kind, or null. */
	private JSONObject activeBinding(String yongHuId, int kind) {
		for (JSONObject b : state.where("third_bindings", "yongHuId", yongHuId)) {
			if (b.getIntValue("diSanFangLeiXing") == kind && "1".equals(b.getString("zhuangTai"))) {
				return b;
			}
		}
		return null;
	}

	/** Binds the third-party account to the user, in place of the user's earlier one of that kind. */
	private JSONObject bind(String yingSheId, int kind, String yongHuId, String niCheng, String unionId) {
		JSONObject earlier = activeBinding(yongHuId, kind);
		if (earlier != null) {
			earlier.put("zhuangTai", "0");
		}
		JSONObject b = binding(yingSheId, kind);
		if (b == null) {
			b = state.insert("third_bindings", obj("yingSheId", yingSheId, "diSanFangLeiXing", kind));
		}
		b.put("yongHuId", yongHuId);
		if (niCheng != null || !b.containsKey("niCheng")) {
			b.put("niCheng", niCheng);
		}
		if (unionId != null || !b.containsKey("unionId")) {
			b.put("unionId", unionId);
		}
		b.put("zhuangTai", "1");
		b.put("bangDingShiJian", State.now());
		return b;
	}

	private static int kindOf(String name) {
		for (int k = 1; k < KINDS.length; k++) {
			if (KINDS[k].equals(name)) {
				return k;
			}
		}
		return 0;
	}

	/** What the bind screens read: phone, QQ, WeChat and Weibo, each "1" bound (data: its name) or "0". */
	private JSONArray bindinfo(JSONObject u) {
		JSONArray out = new JSONArray();
		String phone = u == null ? null : u.getString("shouJiHaoMa");
		out.add(obj("type", "phone", "result", phone == null || phone.isEmpty() ? "0" : "1", "data", phone == null ? "" : phone));
		for (int kind : new int[] {2, 1, 3}) {
			JSONObject b = u == null ? null : activeBinding(u.getString("yongHuId"), kind);
			out.add(obj("type", KINDS[kind], "result", b == null ? "0" : "1", "data", b == null || b.getString("niCheng") == null ? "" : b.getString("niCheng")));
		}
		return out;
	}

	// ---- registration --------------------------------------------------------------------------

	private void registration() {
		on("/marketGateway/shouJiZhuCeHuoQuYanZhengMa", r -> {
			if (!isPhone(r.p("shouJiHaoMa"))) {
				return fail("-1", "手机号码不正确");
			}
			state.issueCode(r.p("shouJiHaoMa"));
			return ok();
		});
		// A new account for the phone; with yongHuId, the phone and password go to that account;
		// with yingSheId (Activity_ReBindPhone), the third-party account is bound to the phone's
		// account, made if there is none.
		on("/marketGateway/shouJiZhuCe", r -> {
			String phone = r.p("shouJiHaoMa");
			String password = r.p("miMa");
			if (!isPhone(phone)) {
				return fail("-1", "手机号码不正确");
			}
			if (!state.checkCode(phone, r.p("yanZhengMa"))) {
				return fail("-2", "验证码错误");
			}
			if (password == null || password.length() < 6) {
				return fail("-4", "密码不能少于6位");
			}
			String yingSheId = r.p("yingSheId");
			int kind = r.i("diSanFangLeiXing", 0);
			if (yingSheId != null && (kind < 1 || kind >= KINDS.length)) {
				return fail("-5", "第三方账号信息不全");
			}
			JSONObject u = byPhone(phone);
			JSONObject asked = r.p("yongHuId") == null ? null : state.user(r.p("yongHuId"));
			if (u != null && yingSheId == null) {
				return fail("-3", "该手机号已注册");
			}
			if (u == null && asked != null) {
				u = asked;
				u.put("shouJiHaoMa", phone);
				u.put("miMa", password);
			}
			if (u == null) {
				u = newUser(phone, password, r.i("leiXing", 2), null);
			}
			if (yingSheId != null) {
				JSONObject earlier = binding(yingSheId, kind);
				bind(yingSheId, kind, u.getString("yongHuId"), earlier == null ? null : earlier.getString("niCheng"), r.p("unionId"));
			}
			return ok("yongHuId", u.getString("yongHuId"));
		});
	}

	/** Appends an account to the users table: phone and password may be null (a third-party account). */
	private JSONObject newUser(String phone, String password, int leiXing, String namePrefix) {
		String id = state.nextId("");
		JSONObject u = obj("yongHuId", id, "yongHuMing", phone != null ? phone : namePrefix + id, "miMa", password,
				"niCheng", phone != null ? "用户" + phone.substring(7) : null, "shouJiHaoMa", phone,
				"beiKeXiaoErId", state.nextId(""), "ruankoUserId", state.nextId(""), "yonghuId", state.nextId(""),
				"ziYuanGuanLiId", state.nextId(""), "leiXing", leiXing, "yuE", "0.00", "zhuCeShiJian", State.now());
		return state.insert("users", u);
	}

	// ---- password recovery by phone or mail ----------------------------------------------------

	private void recovery() {
		recovery("shouJiHaoMa", "手机号", "/marketGateway/zhaoHuiMiMaHuoQuShouJiYanZhengMa",
				"/marketGateway/wangJiMiMaShouJiYanZhengYanZhengMa", "/marketGateway/shouJiZhaoHuiMiMaChongZhiMiMa");
		recovery("youXiang", "邮箱", "/marketGateway/zhaoHuiMiMaHuoQuYouXiangYanZhengMa",
				"/marketGateway/wangJiMiMaYouXiangYanZhengYanZhengMa", "/marketGateway/youXiangZhaoHuiMiMaChongZhiMiMa");
	}

	/** The three steps for one kind of account field: send a code, check it, set the new password. */
	private void recovery(String field, String what, String send, String check, String reset) {
		on(send, r -> {
			if (state.find("users", field, r.p(field)) == null) {
				return fail("-1", "该" + what + "未注册");
			}
			state.issueCode(r.p(field));
			return ok();
		});
		on(check, r -> state.checkCode(r.p(field), r.p("yanZhengMa")) ? ok() : fail("-2", "验证码错误"));
		on(reset, r -> {
			JSONObject u = state.find("users", field, r.p(field));
			if (u == null) {
				return fail("-1", "该" + what + "未注册");
			}
			if (!state.checkCode(r.p(field), r.p("yanZhengMa"))) {
				return fail("-2", "验证码错误");
			}
			if (r.p("xinMiMa", "").length() < 6) {
				return fail("-4", "密码不能少于6位");
			}
			u.put("miMa", r.p("xinMiMa"));
			return ok();
		});
	}

	// ---- settings ------------------------------------------------------------------------------

	private void settings() {
		on("/marketGateway/yongHuXiuGaiMiMa", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			if (!passwordIs(u, r.p("jiuMiMa"))) {
				return fail("-3", "原密码错误");
			}
			if (r.p("xinMiMa", "").length() < 6) {
				return fail("-4", "密码不能少于6位");
			}
			u.put("miMa", r.p("xinMiMa"));
			return ok();
		});
		on("/marketGateway/huoQuTongZhiSheZhi", r -> {
			JSONObject u = state.userOf(r);
			return u == null ? fail("-1", "用户不存在") : ok("list", new Object[] {notifySettings(u.getString("yongHuId"))});
		});
		// sheZhiDuiXiang 1: resource pushes (0 all, 1 free, 2 paid, 3 none), 2: bounties, 3: bids (0 off, 1 on)
		on("/marketGateway/tongZhiSheZhi", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			int what = r.i("sheZhiDuiXiang", 0);
			int value = r.i("sheZhiZhi", -1);
			String[] fields = {null, "ziYuanTongShiSheZhi", "xuanShangTongZhiSheZhi", "jingBiaoTongZhiSheZhi"};
			if (what < 1 || what > 3 || value < 0 || value > (what == 1 ? 3 : 1)) {
				return fail("-2", "设置不正确");
			}
			notifySettings(u.getString("yongHuId")).put(fields[what], value);
			return ok();
		});
		on("/marketGateway/yiJianFanKui", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			if (r.p("fanKuiNeiRong", "").trim().isEmpty()) {
				return fail("-2", "反馈内容不能为空");
			}
			state.insert("feedback", obj("fanKuiId", state.nextId("F"), "yongHuId", u.getString("yongHuId"), "fanKuiNeiRong", r.p("fanKuiNeiRong"),
					"fanKuiLaiYuan", r.p("fanKuiLaiYuan", "0"), "fanKuiShiJian", State.now()));
			return ok();
		});
		on("/marketGateway/guanYuWoMen", r -> ok("list", state.table("about_us")));
	}

	/** The user's notification settings, made with the defaults (all on) on first use. */
	private JSONObject notifySettings(String yongHuId) {
		JSONObject n = state.find("notify_settings", "yongHuId", yongHuId);
		if (n == null) {
			n = state.insert("notify_settings", obj("yongHuId", yongHuId, "ziYuanTongShiSheZhi", 0, "xuanShangTongZhiSheZhi", 1, "jingBiaoTongZhiSheZhi", 1));
		}
		return n;
	}

	// ---- WeChat's sign-in API (https://api.weixin.qq.com) ----------------------------------------

	private void wechat() {
		// the one-time code from the WeChat stand-in, for an access token of its account
		on("/sns/oauth2/access_token", r -> {
			Map<String, String> a = WXAPIFactory.accountFor(r.p("code"));
			// Only the code and grant_type are checked, and any appid or secret sent is ignored.
			// WeChat's own endpoint requires both and answers an error when they are wrong.
			if (a == null || !"authorization_code".equals(r.p("grant_type"))) {
				return wechatAnswer(obj("errcode", 40029, "errmsg", "invalid code"));
			}
			String token = UUID.randomUUID().toString().replace("-", "");
			wechatTokens.put(token, a);
			return wechatAnswer(obj("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString().replace("-", ""),
					"openid", a.get("openid"), "scope", "snsapi_userinfo", "unionid", a.get("unionid")));
		});
		on("/sns/userinfo", r -> {
			// A token handed out here stays valid for the rest of the run, whatever expires_in
			// says. WeChat's own access tokens lapse once those 7200 seconds have passed.
			Map<String, String> a = wechatTokens.get(r.p("access_token"));
			if (a == null || !a.get("openid").equals(r.p("openid"))) {
				return wechatAnswer(obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest"));
			}
			return wechatAnswer(obj("openid", a.get("openid"), "nickname", a.get("nickname"), "sex", Integer.parseInt(a.get("sex")),
					"province", "", "city", "", "country", "CN", "headimgurl", a.get("headimgurl"), "privilege", new JSONArray(),
					"unionid", a.get("unionid")));
		});
	}

	/** WeChat's API names no charset for its UTF-8 JSON; the app's callback decodes it so. */
	private static byte[] wechatAnswer(JSONObject o) {
		return JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8);
	}

	// ---- accounts ------------------------------------------------------------------------------

	private static boolean passwordIs(JSONObject u, String password) {
		return u.getString("miMa") != null && u.getString("miMa").equals(password);
	}

	private static boolean isPhone(String s) {
		return s != null && s.matches("1\\d{10}");
	}

	private JSONObject byPhone(String phone) {
		return phone == null || phone.isEmpty() ? null : state.find("users", "shouJiHaoMa", phone);
	}

	/** The stages with their grades (LoginBean.xueDuanNianJiList), from the dictionary: [{code, name, nianJiList[{code, name}]}]. */
	JSONArray stages() {
		JSONObject d = state.table("dictionary").getJSONObject(0);
		JSONArray out = new JSONArray();
		for (Object o : d.getJSONArray("xueDuanLeiXingList")) {
			JSONObject stage = (JSONObject) o;
			JSONArray grades = new JSONArray();
			for (Object g : d.getJSONArray("nianJiLeiXingList")) {
				if (stage.getString("xueDuanLeiXingValue").equals(((JSONObject) g).getString("xueDuanValue"))) {
					grades.add(obj("code", ((JSONObject) g).getString("nianJiLeiXingValue"), "name", ((JSONObject) g).getString("nianJiLeiXingMingCheng")));
				}
			}
			out.add(obj("code", stage.getString("xueDuanLeiXingValue"), "name", stage.getString("xueDuanLeiXingMingCheng"), "nianJiList", grades));
		}
		return out;
	}

	/** The subjects (LoginBean.xueKeList), from the dictionary: [{code, name}]. */
	JSONArray subjects() {
		JSONArray out = new JSONArray();
		for (Object o : state.table("dictionary").getJSONObject(0).getJSONArray("xueKeLeiXingList")) {
			out.add(obj("code", ((JSONObject) o).getString("xueKeLeiXingValue"), "name", ((JSONObject) o).getString("xueKeLeiXingMingCheng")));
		}
		return out;
	}

	/** The teacher record that the logins answer: the user without passwords, with balance and counts. */
	JSONObject teacher(JSONObject u) {
		JSONObject t = new JSONObject(true);
		t.putAll(u);
		t.remove("miMa");
		t.remove("zhiFuMiMa");
		String id = u.getString("yongHuId");
		String yuE = state.balance(id).setScale(2).toPlainString();
		t.put("keYongYuE", yuE);
		t.put("keYongJinE", yuE);
		t.put("zongYuE", yuE);
		t.put("userName", u.getString("yongHuMing"));
		t.put("userId", id);
		t.put("touXiangUrl", u.getString("touXiang"));
		t.put("woDeZiYuanShu", state.where("my_resources", "yongHuId", id).size());
		t.put("woDeXuanShangShu", state.where("bounties", "yongHuId", id).size());
		t.put("dingDanShu", state.where("orders", "yongHuId", id).size());
		return t;
	}
}
