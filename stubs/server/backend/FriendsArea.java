/*
 * Backend stand-in area, friends and groups: friends, friend requests, groups, user info, the friend circle.
 *
 * Tables (one record a line):
 *   friendships      yongHuId, haoYouId, beiZhuMing (the remark yongHuId gave haoYouId), chuangJianShiJian;
 *                    a friendship is two records, one each way
 *   friend_requests  liaoTianHaoYouShenQingId, shenQingRenYongHuMing (from), beiShenQingRenYongHuMing (to),
 *                    neiRongList [{neiRong}], haoYouBiaoZhi (0 waiting, 1 accepted), shenQingShiJian
 *   groups           qunId, qunHao, mingCheng, jianJie, touXiang, yongHuId (owner), chengYuan [yongHuIds, owner
 *                    first], state (1 special, 2 team, else ordinary), membersOnly (false: anyone may join),
 *                    chuangJianShiJian
 *   circle_visits    yongHuId, shangCiChaKanShiJian (when the user last opened the friend circle; none shipped)
 *   chat_messages    the messaging server's records (see com.hyphenate.chat.EMChatServer; none shipped)
 * The friend circle and a user's feed are the published resources of market_resources (by yongHuId).
 *
 * The ZhongXinKu friend paths answer {code, msg, data} with the int code 0 for success; the others
 * answer code "1". The stand-in is also the messaging server's directory (EMChatServer): users'
 * nicknames, the groups with their names and members, and where chat messages are kept.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMChatServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FriendsArea extends Area {

	private static final String P = "/marketGateway/";

	public FriendsArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
		EMChatServer.setDirectory(new ChatDirectory());

		// ---- messages tab ------------------------------------------------------------------------
		on(P + "shiFouYongYouQunHeHaoYou", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			String id = u.getString("yongHuId");
			boolean has = !friendIds(id).isEmpty() || !groupsOf(id).isEmpty();
			return ok("yongYouBiaoZhi", has ? "1" : "0");
		});
		on(P + "huoQuYiZuYongHuXinXiByYongHuMings", r -> {
			JSONObject viewer = state.userOf(r);
			JSONArray list = new JSONArray();
			for (String name : r.p("yongHuMings", "").split(",")) {
				JSONObject u = userByName(name.trim());
				if (u != null) {
					list.add(userInfo(u, viewer));
				}
			}
			return ok("list", list);
		});
		on(P + "huoQuYiZuQunXinXi", r -> {
			JSONArray list = new JSONArray();
			for (String qunId : r.p("qunIds", "").split(",")) {
				JSONObject g = state.find("groups", "qunId", qunId.trim());
				if (g != null) {
					list.add(groupInfo(g));
				}
			}
			return ok("list", list);
		});

		// ---- contacts and groups -----------------------------------------------------------------
		on(P + "huoQuHaoYouLieBiaoBeiKe", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			JSONArray list = new JSONArray();
			for (String friendId : friendIds(u.getString("yongHuId"))) {
				list.add(userInfo(state.user(friendId), u));
			}
			return ok("list", list);
		});
		on(P + "huoQuWoChuangJianDeHeWoJiaRuDeQunV2", r -> {
			JSONObject u = userByName(r.p("yongHuMing"));
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			JSONArray created = new JSONArray();
			JSONArray joined = new JSONArray();
			for (JSONObject g : groupsOf(u.getString("yongHuId"))) {
				(u.getString("yongHuId").equals(g.getString("yongHuId")) ? created : joined).add(groupInfo(g));
			}
			return ok("cJianList", created, "jRuList", joined);
		});
		on(P + "huoQuQunLieBiao", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			JSONArray list = new JSONArray();
			for (JSONObject g : groupsOf(u.getString("yongHuId"))) {
				list.add(groupInfo(g));
			}
			return ok("list", list);
		});
		on(P + "souSuoQun", r -> {
			JSONArray list = new JSONArray();
			for (JSONObject g : state.where("groups", "qunHao", r.p("qunHao", "").trim())) {
				list.add(groupInfo(g));
			}
			return ok("list", list);
		});
		on(P + "huoQuQunChengYuanLieBiao", r -> {
			JSONObject g = state.find("groups", "qunId", r.any("qunId"));
			if (g == null) {
				return fail("-3", "群不存在");
			}
			JSONObject viewer = state.userOf(r);
			JSONObject info = groupInfo(g);
			info.put("yongHuId", g.getString("yongHuId"));
			info.put("qunZhuBiaoZhi", viewer != null && viewer.getString("yongHuId").equals(g.getString("yongHuId")) ? "1" : "0");
			JSONArray members = new JSONArray();
			for (Object id : g.getJSONArray("chengYuan")) {
				members.add(userInfo(state.user(String.valueOf(id)), viewer));
			}
			info.put("qunChengYuan", members);
			return ok("list", new Object[] {info});
		});
		on(P + "chuangJianQunByYongHuMing", r -> {
			JSONObject owner = userByName(r.p("yongHuMing"));
			if (owner == null) {
				return fail("-1", "用户不存在");
			}
			String name = r.p("qunMingCheng", "").trim();
			if (name.isEmpty()) {
				return fail("-2", "群名称不能为空");
			}
			JSONArray members = new JSONArray();
			members.add(owner.getString("yongHuId"));
			for (String memberName : r.p("chengYuanYongHuMings", "").split(",")) {
				JSONObject m = userByName(memberName.trim());
				if (m == null && !memberName.trim().isEmpty()) {
					return fail("-3", "成员不存在：" + memberName.trim());
				}
				if (m != null && !members.contains(m.getString("yongHuId"))) {
					members.add(m.getString("yongHuId"));
				}
			}
			String qunId = state.nextId("Q");
			state.insert("groups", obj("qunId", qunId, "qunHao", qunId.substring(1), "mingCheng", name, "jianJie", r.p("qunJianJie", ""),
					"touXiang", null, "yongHuId", owner.getString("yongHuId"), "chengYuan", members, "state", 0, "membersOnly", false,
					"chuangJianShiJian", State.now()));
			return ok("qunId", qunId);
		});

		// ---- friends -----------------------------------------------------------------------------
		on(P + "souSuoYongHu", r -> {
			JSONObject viewer = state.userOf(r);
			String key = r.p("beiYongHuMing", "").trim();
			JSONArray list = new JSONArray();
			if (!key.isEmpty()) {
				for (JSONObject u : state.rows("users")) {
					boolean self = viewer != null && viewer.getString("yongHuId").equals(u.getString("yongHuId"));
					if (!self && (key.equals(u.getString("yongHuMing")) || key.equals(u.getString("shouJiHaoMa"))
							|| contains(u.getString("niCheng"), key) || contains(u.getString("xingMing"), key))) {
						list.add(userInfo(u, viewer));
					}
				}
			}
			return ok("list", list);
		});
		on(P + "huoQuJiaZhangAndJiaoShiXiangQing", r -> {
			JSONObject u = state.user(r.p("beiYongHuId"));
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			JSONObject info = userInfo(u, state.userOf(r));
			String id = u.getString("yongHuId");
			info.put("faBuZiYuanShu", String.valueOf(published(id).size()));
			info.put("huoQuZiYuanShu", state.where("my_resources", "yongHuId", id).size());
			return ok("list", new Object[] {info});
		});
		on(P + "shiFouWeiHaoYouByZhongXinKuServer", r -> {
			JSONObject u = userByName(r.p("yongHuMing"));
			JSONObject other = userByName(r.p("haoYouYongHuMing"));
			if (u == null || other == null) {
				return zx(1, "用户不存在", false);
			}
			return zx(0, "成功", friendship(u.getString("yongHuId"), other.getString("yongHuId")) != null);
		});
		on(P + "shenQingJiaWeiHaoYouByZhongXinKuServer", r -> {
			JSONObject from = userByName(r.p("shenQingRenRuankoYongHuMing"));
			JSONObject to = userByName(r.p("beishenQingRenRuankoYongHuMing"));
			if (from == null || to == null) {
				return zx(1, "用户不存在", null);
			}
			if (from.getString("yongHuId").equals(to.getString("yongHuId"))) {
				return zx(2, "不能添加自己为好友", null);
			}
			if (friendship(from.getString("yongHuId"), to.getString("yongHuId")) != null) {
				return zx(3, "对方已经是你的好友", null);
			}
			JSONObject neiRong = obj("neiRong", r.p("neiRong", ""));
			JSONObject req = null;
			for (JSONObject q : state.where("friend_requests", "shenQingRenYongHuMing", from.getString("yongHuMing"))) {
				if (to.getString("yongHuMing").equals(q.getString("beiShenQingRenYongHuMing"))) {
					req = q;
				}
			}
			if (req == null) {
				state.insert("friend_requests", obj("liaoTianHaoYouShenQingId", state.nextId("S"), "shenQingRenYongHuMing", from.getString("yongHuMing"),
						"beiShenQingRenYongHuMing", to.getString("yongHuMing"), "neiRongList", new JSONArray(new ArrayList<Object>(Collections.singletonList(neiRong))),
						"haoYouBiaoZhi", 0, "shenQingShiJian", State.now()));
			} else {
				req.getJSONArray("neiRongList").add(0, neiRong);
				req.put("haoYouBiaoZhi", 0);
				req.put("shenQingShiJian", State.now());
			}
			return zx(0, "发送成功", null);
		});
		on(P + "xinDePengYouLieBiaoByZhongXinKuServer", r -> {
			JSONObject u = userByName(r.p("yongHuMing"));
			if (u == null) {
				return zx(1, "用户不存在", new JSONArray());
			}
			List<JSONObject> requests = state.where("friend_requests", "beiShenQingRenYongHuMing", u.getString("yongHuMing"));
			Collections.sort(requests, newest("shenQingShiJian"));
			JSONArray data = new JSONArray();
			for (Object o : page(requests, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 10))) {
				JSONObject q = (JSONObject) o;
				JSONObject from = userByName(q.getString("shenQingRenYongHuMing"));
				JSONObject row = userInfo(from, u);
				row.put("liaoTianHaoYouShenQingId", q.getString("liaoTianHaoYouShenQingId"));
				row.put("haoYouBiaoZhi", q.getIntValue("haoYouBiaoZhi"));
				row.put("neiRongList", q.getJSONArray("neiRongList"));
				row.put("shenQingShiJian", q.getString("shenQingShiJian"));
				data.add(row);
			}
			return zx(0, "成功", data);
		});
		on(P + "jieShouChengWeiHaoYouByZhongXinKuServer", r -> {
			JSONObject q = state.find("friend_requests", "liaoTianHaoYouShenQingId", r.p("liaoTianHaoYouShenQingId"));
			if (q == null) {
				return zx(1, "好友申请不存在", null);
			}
			JSONObject from = userByName(q.getString("shenQingRenYongHuMing"));
			JSONObject to = userByName(q.getString("beiShenQingRenYongHuMing"));
			if (from == null || to == null) {
				return zx(1, "用户不存在", null);
			}
			q.put("haoYouBiaoZhi", 1);
			befriend(from.getString("yongHuId"), to.getString("yongHuId"));
			befriend(to.getString("yongHuId"), from.getString("yongHuId"));
			return zx(0, "添加好友成功", null);
		});
		on(P + "shanChuHaoYouShenQingByZhongXinKuServer", r -> {
			JSONObject q = state.find("friend_requests", "liaoTianHaoYouShenQingId", r.p("liaoTianHaoYouShenQingId"));
			if (q == null || !q.getString("beiShenQingRenYongHuMing").equals(r.p("yongHuMing"))) {
				return zx(1, "好友申请不存在", null);
			}
			state.table("friend_requests").remove(q);
			return zx(0, "删除成功", null);
		});
		on(P + "xiuGaiHaoYouBeiZhuMing", r -> {
			JSONObject u = state.userOf(r);
			JSONObject f = u == null ? null : friendship(u.getString("yongHuId"), r.p("haoYouId"));
			if (f == null) {
				return fail("-1", "对方不是你的好友");
			}
			f.put("beiZhuMing", r.p("xinBeiZhuMing", "").trim());
			return ok("message", "修改成功");
		});
		on(P + "shanChuHaoYouByZhongXinKuServer", r -> {
			JSONObject u = userByName(r.p("yongHuMing"));
			JSONObject other = userByName(r.p("haoYouYongHuMing"));
			if (u == null || other == null || friendship(u.getString("yongHuId"), other.getString("yongHuId")) == null) {
				return zx(1, "对方不是你的好友", null);
			}
			state.table("friendships").remove(friendship(u.getString("yongHuId"), other.getString("yongHuId")));
			state.table("friendships").remove(friendship(other.getString("yongHuId"), u.getString("yongHuId")));
			return zx(0, "删除成功", null);
		});
		on(P + "shouJiLianXiRenLieBiao", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			JSONArray list = new JSONArray();
			for (String phone : r.p("shouJiHaoMas", "").split(",")) {
				if (phone.trim().isEmpty()) {
					continue;
				}
				JSONObject other = null;
				for (JSONObject x : state.where("users", "shouJiHaoMa", phone.trim())) {
					other = x;
				}
				String biaoZhi = other == null ? "0" : friendship(u.getString("yongHuId"), other.getString("yongHuId")) != null ? "2" : "1";
				list.add(obj("shouJiHaoMa", phone.trim(), "biaoZhi", biaoZhi, "yongHuId", other == null ? null : other.getString("yongHuId"),
						"yongHuMing", other == null ? null : other.getString("yongHuMing")));
			}
			return ok("list", list);
		});
		on(P + "huoQuGeRenDongTai", r -> {
			JSONObject u = state.user(r.any("yongHuId"));
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			List<JSONObject> feed = new ArrayList<JSONObject>();
			List<JSONObject> own = state.where("market_resources", "yongHuId", u.getString("yongHuId"));
			Collections.sort(own, newest("chuangJianShiJian"));
			for (JSONObject m : own) {
				JSONObject item = new JSONObject(true);
				item.putAll(m);
				item.put("jiaGe", m.get("ziYuanJiaGe"));
				item.put("ziYuanShanChuBiaoZhi", m.getIntValue("shiFouXiaJia"));
				feed.add(item);
			}
			return ok("list", page(feed, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 20)));
		});

		// ---- friend circle -----------------------------------------------------------------------
		on(P + "huoQuPengYouQunShiFouYouXingDongTai", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			JSONObject visit = state.find("circle_visits", "yongHuId", u.getString("yongHuId"));
			String since = visit == null ? "" : visit.getString("shangCiChaKanShiJian");
			List<JSONObject> circle = circleOf(u.getString("yongHuId"));
			JSONObject newest = circle.isEmpty() ? null : circle.get(0);
			boolean fresh = newest != null && newest.getString("chuangJianShiJian").compareTo(since) > 0;
			return ok("list", new Object[] {obj("xinDongTaiBiaoZhi", fresh ? 1 : 0,
					"touXiang", fresh ? state.user(newest.getString("yongHuId")).getString("touXiang") : null)});
		});
		on(P + "huoQuPengYouQuanLieBiao", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			String id = u.getString("yongHuId");
			int pageNo = r.i("dangQianYeMa", 1);
			if (pageNo <= 1) {
				JSONObject visit = state.find("circle_visits", "yongHuId", id);
				if (visit == null) {
					visit = state.insert("circle_visits", obj("yongHuId", id));
				}
				visit.put("shangCiChaKanShiJian", State.now());
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject m : circleOf(id)) {
				JSONObject author = state.user(m.getString("yongHuId"));
				JSONObject row = new JSONObject(true);
				row.putAll(m);
				row.put("niCheng", author.getString("niCheng"));
				row.put("touXiang", author.getString("touXiang"));
				row.put("beiZhuMing", friendship(id, author.getString("yongHuId")).getString("beiZhuMing"));
				row.put("chuangJianBiaoZhi", "0");
				row.put("jiaGe", m.get("ziYuanJiaGe"));
				rows.add(row);
			}
			return ok("list", page(rows, pageNo, r.i("meiYeShuLiang", 10)));
		});
	}

	// ---- records -----------------------------------------------------------------------------

	private JSONObject userByName(String name) {
		return name == null || name.isEmpty() ? null : state.userByAccount(name);
	}

	/** The record in which the user gave the friend a remark, or null when they are not friends. */
	private JSONObject friendship(String yongHuId, String haoYouId) {
		for (JSONObject f : state.where("friendships", "yongHuId", yongHuId)) {
			if (f.getString("haoYouId").equals(haoYouId)) {
				return f;
			}
		}
		return null;
	}

	private void befriend(String yongHuId, String haoYouId) {
		if (friendship(yongHuId, haoYouId) == null) {
			state.insert("friendships", obj("yongHuId", yongHuId, "haoYouId", haoYouId, "beiZhuMing", "", "chuangJianShiJian", State.now()));
		}
	}

	private List<String> friendIds(String yongHuId) {
		List<String> ids = new ArrayList<String>();
		for (JSONObject f : state.where("friendships", "yongHuId", yongHuId)) {
			if (state.user(f.getString("haoYouId")) != null) {
				ids.add(f.getString("haoYouId"));
			}
		}
		return ids;
	}

	/** The groups the user owns or is a member of. */
	private List<JSONObject> groupsOf(String yongHuId) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject g : state.rows("groups")) {
			if (g.getJSONArray("chengYuan").contains(yongHuId)) {
				out.add(g);
			}
		}
		return out;
	}

	/** The user's resources on the market (not taken down), newest first. */
	private List<JSONObject> published(String yongHuId) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject m : state.where("market_resources", "yongHuId", yongHuId)) {
			if (m.getIntValue("shiFouXiaJia") == 0) {
				out.add(m);
			}
		}
		Collections.sort(out, newest("chuangJianShiJian"));
		return out;
	}

	/** What the user's friends published, newest first. */
	private List<JSONObject> circleOf(String yongHuId) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (String friendId : friendIds(yongHuId)) {
			out.addAll(published(friendId));
		}
		Collections.sort(out, newest("chuangJianShiJian"));
		return out;
	}

	/** A user as the friend and user-info answers show them to the viewer (remark is the viewer's). */
	private JSONObject userInfo(JSONObject u, JSONObject viewer) {
		JSONObject f = viewer == null ? null : friendship(viewer.getString("yongHuId"), u.getString("yongHuId"));
		String remark = f == null ? "" : f.getString("beiZhuMing");
		JSONObject info = obj("yongHuId", u.getString("yongHuId"), "yongHuMing", u.getString("yongHuMing"), "niCheng", u.getString("niCheng"),
				"beiZhuMing", remark, "xianShiMing", remark == null || remark.isEmpty() ? u.getString("niCheng") : remark,
				"touXiang", u.getString("touXiang"), "touXiangUrl", u.getString("touXiang"), "leiXing", u.get("leiXing"),
				"xingBie", u.get("xingBie"), "xueDuan", u.get("xueDuan"), "xueKe", u.get("xueKe"), "nianJi", u.get("nianJi"),
				"xiaoQu", u.getString("xiaoQu"), "shouJiHaoMa", u.getString("shouJiHaoMa"), "dianHua", u.getString("shouJiHaoMa"),
				"pengYouBiaoZhi", f == null ? "0" : "1");
		return info;
	}

	private JSONObject groupInfo(JSONObject g) {
		return obj("qunId", g.getString("qunId"), "qunHao", g.getString("qunHao"), "mingCheng", g.getString("mingCheng"),
				"jianJie", g.getString("jianJie"), "touXiang", g.getString("touXiang"), "qunRenYuanShu", g.getJSONArray("chengYuan").size(),
				"chuangJianShiJian", g.getString("chuangJianShiJian"), "state", g.get("state"), "membersOnly", g.getBooleanValue("membersOnly"));
	}

	/** A ZhongXinKu answer: int code (0 success), msg, data. */
	private static JSONObject zx(int code, String msg, Object data) {
		return obj("code", code, "msg", msg, "data", data);
	}

	private static boolean contains(String text, String key) {
		return text != null && text.contains(key);
	}

	private static Comparator<JSONObject> newest(String timeField) {
		return (a, b) -> String.valueOf(b.getString(timeField)).compareTo(String.valueOf(a.getString(timeField)));
	}

	/** The messaging server's directory: what the app's server registered there, and where messages are kept. */
	private class ChatDirectory implements EMChatServer.Directory {

		@Override
		public String nickname(String username) {
			JSONObject u = userByName(username);
			return u == null ? null : u.getString("niCheng");
		}

		@Override
		public String groupName(String groupId) {
			JSONObject g = state.find("groups", "qunId", groupId);
			return g == null ? null : g.getString("mingCheng");
		}

		@Override
		public List<String> groupMembers(String groupId) {
			JSONObject g = state.find("groups", "qunId", groupId);
			if (g == null) {
				return null;
			}
			List<String> names = new ArrayList<String>();
			for (Object id : g.getJSONArray("chengYuan")) {
				JSONObject u = state.user(String.valueOf(id));
				if (u != null) {
					names.add(u.getString("yongHuMing"));
				}
			}
			return names;
		}

		@Override
		public boolean joinOpenGroup(String groupId, String username) {
			JSONObject g = state.find("groups", "qunId", groupId);
			JSONObject u = userByName(username);
			if (g == null || u == null || g.getBooleanValue("membersOnly")) {
				return false;
			}
			if (!g.getJSONArray("chengYuan").contains(u.getString("yongHuId"))) {
				g.getJSONArray("chengYuan").add(u.getString("yongHuId"));
			}
			return true;
		}

		@Override
		public List<Object> messages() {
			return state.table("chat_messages");
		}

		@Override
		public Object lock() {
			return state;
		}
	}
}
