/*
 * Backend stand-in area, accounts: login and the follow-up logins, third-party sign-in and binding,
 * registration, password recovery, settings, the launch ad, the dictionary and the version check.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class AccountsArea extends Area {

	public AccountsArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
		on("/marketGateway/dengLu", r -> {
			JSONObject u = state.userByAccount(r.p("yongHuMing"));
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			if (!u.getString("miMa").equals(r.p("miMa"))) {
				return fail("-2", "密码错误");
			}
			return ok("list", new Object[] {teacher(u)});
		});
		on("/marketGateway/huoQuBeiKeZiDianBiaoZiYuan", r -> ok("list", state.table("dictionary")));
		on("/talretix-api/user/v1/wduseraccount/login", r -> {
			JSONObject u = state.userByAccount(r.p("phone"));
			if (u == null || !u.getString("miMa").equals(r.p("pwd"))) {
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
			return u != null && u.getString("miMa").equals(r.p("pwd")) ? obj("code", 0, "msg", "登录成功") : obj("code", 1, "msg", "账号或密码错误");
		});
		on("/knowresource/know_resource_android!login.action", r -> {
			JSONObject u = state.userByAccount(r.p("username"));
			if (u == null || !u.getString("miMa").equals(r.p("password"))) {
				return obj("result", "1", "message", "账号或密码错误");
			}
			return obj("result", "0", "token", state.issueToken(u.getString("yongHuId")),
					"userAccount", obj("id", u.getString("ziYuanGuanLiId"), "account", u.getString("yongHuMing")));
		});
		on("/onehour_gateway/centerTalretix/huoQuQiDongGuangGao", r -> ok("list", state.table("launch_ads")));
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
