/*
 * Backend stand-in area, market: home tab, search, resource detail and its actions, channels and channel VIP.
 *
 * Tables: market_resources (shared; the resources on the market, each with the preview content of
 * its type), market_channels (channels; a sub-channel names its parent in fuPinDaoId; four VIP
 * prices, for 1, 3, 6 and 12 months), channel_members (yongHuId, pinDaoId, huiYuanGouMaiType,
 * kaiShiShiJian, guoQiShiJian; a membership of a channel covers its sub-channels and makes their
 * resources free), market_banners and market_subjects (home tab, by period), market_keywords
 * (searched words with their counts), market_comments, market_likes, market_complaints, market_shares,
 * channel_offers (made here: yongHuId, pinDaoId, each time a channel's detail offers its membership
 * to a signed-in user who is no member).
 *
 * Getting a resource charges its price to the balance (unless it is free, the user's own, bought
 * before, or covered by a channel membership), adds an order and puts a copy in the user's own
 * resources. A payment order placed for a resource (caoZuoLeiXing 1) or a channel membership
 * (caoZuoLeiXing 4) completes that purchase once a test marks it paid. The channel screens check the
 * balance themselves and pay a shortfall as a top-up (caoZuoLeiXing 5, caoZuoId the user): once paid,
 * it buys the membership (the order's huiYuanGouMaiType) of the channel last offered to that user,
 * charged from the balance the payment raised.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MarketArea extends Area {

	/** The months a membership of each purchase type (pinDaoGouMaiType / huiYuanGouMaiType 0-3) lasts. */
	private static final int[] MONTHS = {1, 3, 6, 12};
	private static final String[] PRICES = {"yiGeYueJiaGe", "sanGeYueJiaGe", "banNianJiaGe", "yiNianJiaGe"};
	/** Fields of a resource that only its type's preview answers. */
	private static final List<String> PREVIEW = Arrays.asList("url", "baiDuYunDocId", "baiDuYunDocPageCount", "host", "token", "content", "shiJuanList", "muLu");

	public MarketArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
		// ---- home tab and search ----
		on("/marketGateway/huoQuSouSuoZiYuanIndexApp", r -> {
			int xueDuan = r.i("xueDuan", 1);
			List<JSONObject> banners = new ArrayList<JSONObject>();
			for (JSONObject b : state.rows("market_banners")) {
				if (b.getIntValue("xueDuan") == 0 || b.getIntValue("xueDuan") == xueDuan) {
					banners.add(b);
				}
			}
			banners.sort(Comparator.comparingInt((JSONObject b) -> b.getIntValue("ShunXu")));
			List<JSONObject> channels = new ArrayList<JSONObject>();
			for (JSONObject c : topChannels()) {
				if (listed(c.getString("xueDuans"), xueDuan)) {
					channels.add(obj("pinDaoMingCheng", c.getString("pinDaoMingCheng"), "pinDaoId", c.getString("pinDaoId"), "url", c.getString("url"),
							"fengMianUrl", c.getString("fengMianUrl"), "ziYuanCount", inChannel(c.getString("pinDaoId")).size()));
				}
			}
			List<JSONObject> quality = new ArrayList<JSONObject>();
			for (JSONObject m : listed()) {
				if (m.getIntValue("xueDuan") == xueDuan) {
					quality.add(m);
				}
			}
			quality.sort((a, b) -> b.getIntValue("xiaZaiShu") - a.getIntValue("xiaZaiShu"));
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject m : quality.subList(0, Math.min(6, quality.size()))) {
				rows.add(row(m));
			}
			List<JSONObject> subjects = new ArrayList<JSONObject>();
			for (JSONObject s : state.rows("market_subjects")) {
				if (listed(s.getString("xueDuanValues"), xueDuan)) {
					subjects.add(s);
				}
			}
			return ok("bannerlist", banners, "pinDaoList", channels, "youZhiZiYuanList", rows, "xueKeLeiXingList", subjects);
		});
		on("/marketGateway/souSuoByKeywords", r -> {
			List<JSONObject> words = state.rows("market_keywords");
			words.sort((a, b) -> b.getIntValue("souSuoCiShu") - a.getIntValue("souSuoCiShu"));
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject w : words.subList(0, Math.min(10, words.size()))) {
				list.add(obj("guanJianZi", w.getString("guanJianZi")));
			}
			return ok("list", list);
		});
		on("/marketGateway/huoQuShiChangZiYuanLieBiao", r -> {
			String souSuo = r.p("souSuo", "").trim();
			if (!souSuo.isEmpty()) {
				countSearch(souSuo);
			}
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject m : filter(listed(), r)) {
				if (m.getString("ziYuanBiaoTi").toLowerCase().contains(souSuo.toLowerCase())) {
					found.add(m);
				}
			}
			sort(found, r.i("paiXu", 1));
			return ok("list", rows(page(found, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 10))));
		});

		// ---- resource detail ----
		on("/marketGateway/huoQuShiChangZiYuanXiangQing", r -> {
			JSONObject m = resource(r.p("shiChangZiYuanId"));
			if (m == null) {
				return fail("-1", "资源不存在");
			}
			JSONObject u = state.userOf(r);
			String uid = u == null ? null : u.getString("yongHuId");
			JSONObject item = row(m);
			JSONObject mine = mine(uid, m);
			item.put("shiFouHuoQuGuo", mine == null ? "0" : "1");
			item.put("woDeZiYuanId", mine == null ? null : mine.getString("woDeZiYuanId"));
			item.put("shiFouGouMaiGuo", bought(uid, m) ? "1" : "0");
			item.put("ziJiZiYuanBiaoZhi", m.getString("yongHuId").equals(uid) ? 1 : 0);
			item.put("shiFouShiWoDeShiChangZiYuan", m.getString("yongHuId").equals(uid) ? "1" : "0");
			item.put("huiYuanBiaoZhi", membership(uid, m.getString("pinDaoId")) != null ? 1 : 0);
			JSONObject out = ok("list", new Object[] {item});
			JSONObject sharer = state.user(r.p("shiYongRenId"));
			if (sharer != null) {
				out.putAll(obj("shiYongRenId", sharer.getString("yongHuId"), "shiYongRenNiCheng", sharer.getString("niCheng"), "shiYongRenTouXiang", sharer.getString("touXiang")));
			}
			return out;
		});
		preview("/marketGateway/app/v1.9/appHuoQuJiaoAnZiYuanXiangQing", 1);
		preview("/marketGateway/app/v1.9/appHuoQuKeJianZiYuanXiangQing", 7);
		preview("/marketGateway/app/v1.9/appHuoQuShiPinZiYuanXiangQing", 2);
		preview("/marketGateway/app/v1.9/appHuoQuShiTiZiYuanXiangQing", 3);
		preview("/marketGateway/app/v1.9/appHuoQuShiJuanZiYuanXiangQing", 4);
		preview("/marketGateway/app/v1.9/appHuoQuXueXiDanZiYuanXiangQing", 5);
		on("/marketGateway/woDeYuE", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			String yuE = state.balance(u.getString("yongHuId")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
			return ok("keYongJinE", yuE, "zongJinE", yuE);
		});
		on("/marketGateway/huoQuShiChangZiYuan", r -> acquire(r.p("yongHuId"), r.p("shiChangZiYuanId")));
		on("/marketGateway/zanShiChangZiYuan", r -> {
			JSONObject m = resource(r.p("shiChangZiYuanId"));
			JSONObject u = state.user(r.p("dianZanRenId"));
			if (m == null || u == null) {
				return fail("-1", m == null ? "资源不存在" : "请先登录");
			}
			for (JSONObject like : state.where("market_likes", "shiChangZiYuanId", m.getString("shiChangZiYuanId"))) {
				if (u.getString("yongHuId").equals(like.getString("dianZanRenId"))) {
					return fail("-2", "您已经赞过了");
				}
			}
			state.insert("market_likes", obj("shiChangZiYuanId", m.getString("shiChangZiYuanId"), "dianZanRenId", u.getString("yongHuId"), "dianZanShiJian", State.now()));
			m.put("zanShu", m.getIntValue("zanShu") + 1);
			return ok();
		});
		on("/marketGateway/huoQuShiChangZiYuanPingLunLieBiao", r -> {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject c : state.where("market_comments", "shiChangZiYuanId", r.p("shiChangZiYuanId"))) {
				JSONObject u = state.user(c.getString("pingLunRenId"));
				JSONObject row = new JSONObject(true);
				row.putAll(c);
				row.put("niCheng", u == null ? null : u.getString("niCheng"));
				row.put("touXiang", u == null ? null : u.getString("touXiang"));
				row.put("huiFu", new Object[0]);
				list.add(0, row);
			}
			return ok("list", page(list, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 10)));
		});
		on("/marketGateway/shiFouGouMaiZiYuan", r -> {
			JSONObject m = resource(r.p("shiChangZiYuanId"));
			if (m == null) {
				return fail("-1", "资源不存在");
			}
			String uid = r.p("yongHuId");
			boolean rated = false;
			for (JSONObject c : state.where("market_comments", "shiChangZiYuanId", m.getString("shiChangZiYuanId"))) {
				rated |= c.getString("pingLunRenId").equals(uid) && c.getString("zongPingFen") != null;
			}
			return ok("list", new Object[] {obj("shiFouGouMaiBiaoZhi", mine(uid, m) != null ? 1 : 0, "shiFouPingFenGuo", rated ? 1 : 0)});
		});
		on("/marketGateway/pingLunZiYuan", r -> {
			JSONObject m = resource(r.p("shiChangZiYuanId"));
			JSONObject u = state.userOf(r);
			if (m == null || u == null) {
				return fail("-1", m == null ? "资源不存在" : "请先登录");
			}
			if (mine(u.getString("yongHuId"), m) == null && !m.getString("yongHuId").equals(u.getString("yongHuId"))) {
				return fail("-2", "获取资源后才能评论");
			}
			if (r.p("neiRong", "").trim().isEmpty()) {
				return fail("-1", "请输入你的评论");
			}
			state.insert("market_comments", obj("pingLunId", state.nextId("C"), "shiChangZiYuanId", m.getString("shiChangZiYuanId"), "pingLunRenId", u.getString("yongHuId"),
					"pingLunNeiRong", r.p("neiRong"), "zongPingFen", r.p("zongPingLun"), "neiRongFengFuPingLun", r.p("neiRongFengFuPingLun"),
					"jieGouQinXiPingLun", r.p("jieGouQinXiPingLun"), "yiLiJiePingLun", r.p("yiLiJiePingLun"), "pingLunShiJian", State.now()));
			m.put("pingLunShu", m.getIntValue("pingLunShu") + 1);
			int sum = 0;
			int n = 0;
			for (JSONObject c : state.where("market_comments", "shiChangZiYuanId", m.getString("shiChangZiYuanId"))) {
				if (c.getString("zongPingFen") != null) {
					sum += c.getIntValue("zongPingFen");
					n++;
				}
			}
			m.put("pingJunPingFen", n == 0 ? 0 : (float) sum / n);
			return ok();
		});
		on("/marketGateway/market_gateway/complaintToMarketResources", r -> {
			JSONObject m = resource(r.p("marketResourceId"));
			if (m == null || r.p("comment", "").trim().isEmpty()) {
				return fail("-1", m == null ? "资源不存在" : "请输入投诉内容");
			}
			JSONObject u = state.userOf(r);
			state.insert("market_complaints", obj("touSuId", state.nextId("T"), "marketResourceId", m.getString("shiChangZiYuanId"), "comment", r.p("comment"),
					"yongHuId", u == null ? null : u.getString("yongHuId"), "touSuShiJian", State.now()));
			return ok();
		});
		on("/marketGateway/fenXiangShiChangZiYuan", r -> {
			JSONObject m = resource(r.p("shiChangZiYuanId"));
			if (m == null || state.userOf(r) == null) {
				return fail("-1", m == null ? "资源不存在" : "用户不存在");
			}
			state.insert("market_shares", obj("shiChangZiYuanId", m.getString("shiChangZiYuanId"), "yongHuId", r.p("yongHuId"), "fenXiangShiJian", State.now()));
			return ok();
		});
		on("/marketGateway/ziYuanXiaJia", r -> {
			JSONObject m = resource(r.p("ziYuanId"));
			JSONObject u = state.userOf(r);
			if (m == null) {
				return fail("-1", "资源不存在");
			}
			if (u != null && !m.getString("yongHuId").equals(u.getString("yongHuId"))) {
				return fail("-2", "只能下架自己发布的资源");
			}
			m.put("shiFouXiaJia", 1);
			return ok("message", "下架成功");
		});

		// ---- channels and channel VIP ----
		on("/marketGateway/appHuoQuPinDaoLieBiao", r -> {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject c : topChannels()) {
				list.add(obj("pinDaoId", c.getString("pinDaoId"), "pinDaoMingCheng", c.getString("pinDaoMingCheng"), "fengMianUrl", c.getString("fengMianUrl"),
						"pinDaoZiYuanCount", inChannel(c.getString("pinDaoId")).size(), "url", c.getString("url"), "isLeiMu", 0));
			}
			return ok("list", page(list, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 10)));
		});
		on("/marketGateway/appPinDaoHuiYuanXiangQing", r -> {
			JSONObject c = channel(r.p("pinDaoId"));
			if (c == null) {
				return fail("-1", "频道不存在");
			}
			JSONObject u = state.userOf(r);
			JSONObject member = membership(u == null ? null : u.getString("yongHuId"), c.getString("pinDaoId"));
			if (u != null && member == null) {
				state.insert("channel_offers", obj("yongHuId", u.getString("yongHuId"), "pinDaoId", c.getString("pinDaoId")));
			}
			JSONObject out = ok("pinDaoMing", c.getString("pinDaoMingCheng"), "pinDaoMiaoShu", c.getString("pinDaoMiaoShu"), "pinDaoFengMianUrl", c.getString("fengMianUrl"),
					"url", c.getString("url"), "yongHuId", u == null ? null : u.getString("yongHuId"), "isLeiMu", 0, "pinDaoHuiYuanFlag", member == null ? "0" : "1",
					"ifZhiShiDangQianHuiYuanFlag", member != null && member.getString("pinDaoId").equals(c.getString("pinDaoId")) ? 1 : 0);
			for (String p : PRICES) {
				out.put(p, c.getFloatValue(p));
			}
			if (member != null) {
				out.put("guoQiShiJian", time(member.getString("guoQiShiJian")).getTime());
				out.put("gouMaiQiXian", member.getString("kaiShiShiJian").split(" ")[0] + "至" + member.getString("guoQiShiJian").split(" ")[0]);
			}
			List<JSONObject> subs = state.where("market_channels", "fuPinDaoId", c.getString("pinDaoId"));
			int pageNo = r.i("dangQianYeMa", 1);
			int size = r.i("meiYeShuLiang", 10);
			if (!subs.isEmpty()) {
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (JSONObject s : subs) {
					JSONObject row = obj("pinDaoId", s.getString("pinDaoId"), "pinDaoMingCheng", s.getString("pinDaoMingCheng"), "pinDaoMiaoShu", s.getString("pinDaoMiaoShu"),
							"pinDaoFengMianUrl", s.getString("fengMianUrl"), "url", s.getString("url"), "ziYuanShu", String.valueOf(inChannel(s.getString("pinDaoId")).size()),
							"lastFlag", state.where("market_channels", "fuPinDaoId", s.getString("pinDaoId")).isEmpty() ? "1" : "0", "shanChuBiaoZhi", "0", "zhuangTai", "1");
					for (String p : PRICES) {
						row.put(p, s.getString(p));
					}
					list.add(row);
				}
				out.putAll(obj("lastFlag", "0", "ziPinDaolist", page(list, pageNo, size)));
			} else {
				List<JSONObject> found = filter(inChannel(c.getString("pinDaoId")), r);
				sort(found, 1);
				out.putAll(obj("lastFlag", "1", "pinDaoZiYuanList", rows(page(found, pageNo, size))));
			}
			return out;
		});
		on("/marketGateway/yongHuGouMaiChengWeiPinDaoHuiYuan", r -> buyMembership(r.p("yongHuId"), r.p("pinDaoId"), r.i("pinDaoGouMaiType", -1)));
		on("/marketGateway/huoQuGouMaiPinDaoHeWeiGouMaiPinDaoListApp", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			List<JSONObject> bought = new ArrayList<JSONObject>();
			List<String> boughtIds = new ArrayList<String>();
			for (JSONObject m : state.where("channel_members", "yongHuId", u.getString("yongHuId"))) {
				JSONObject c = channel(m.getString("pinDaoId"));
				if (c != null && current(m)) {
					boughtIds.add(c.getString("pinDaoId"));
					bought.add(obj("yongHuId", u.getString("yongHuId"), "pinDaoId", c.getString("pinDaoId"), "pinDaoMingCheng", c.getString("pinDaoMingCheng"),
							"pinDaoFengMianUrl", c.getString("fengMianUrl"), "url", c.getString("url"), "shanChuBiaoZhi", 0, "zhuangTai", 1,
							"yongHuNiCheng", u.getString("niCheng"), "guoQiShiJian", m.getString("guoQiShiJian"),
							"gouMaiQiXian", m.getString("kaiShiShiJian").split(" ")[0] + "至" + m.getString("guoQiShiJian").split(" ")[0]));
				}
			}
			List<JSONObject> notBought = new ArrayList<JSONObject>();
			for (JSONObject c : topChannels()) {
				if (c.getFloatValue(PRICES[0]) > 0 && !boughtIds.contains(c.getString("pinDaoId"))) {
					notBought.add(obj("pinDaoId", c.getString("pinDaoId"), "pinDaoMingCheng", c.getString("pinDaoMingCheng"), "pinDaoFengMianUrl", c.getString("fengMianUrl"),
							"url", c.getString("url"), "shanChuBiaoZhi", 0));
				}
			}
			return ok("pinDaoHuiYuanList", bought, "weiGouMaiPinDaoList", notBought);
		});
		on("/marketGateway/appWoDeZhangHuPinDaoHuiYuanXiangQing", r -> {
			JSONObject c = channel(r.p("pinDaoId"));
			if (c == null) {
				return fail("-1", "频道不存在");
			}
			List<JSONObject> list = new ArrayList<JSONObject>();
			list.add(c);
			list.addAll(state.where("market_channels", "fuPinDaoId", c.getString("pinDaoId")));
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject s : list) {
				rows.add(obj("pinDaoId", s.getString("pinDaoId"), "pinDaoMingCheng", s.getString("pinDaoMingCheng"), "pinDaoFengMianUrl", s.getString("fengMianUrl"),
						"url", s.getString("url"), "shanChuBiaoZhi", "0"));
			}
			JSONObject out = ok("list", rows, "huiYuanMing", c.getString("pinDaoMingCheng") + "会员", "pinDaoMingCheng", c.getString("pinDaoMingCheng"),
					"pinDaoMiaoShu", c.getString("pinDaoMiaoShu"), "pinDaoFengMianUrl", c.getString("fengMianUrl"), "url", c.getString("url"),
					"lastFlag", list.size() > 1 ? "0" : "1");
			for (String p : PRICES) {
				out.put(p, c.getFloatValue(p));
			}
			return out;
		});

		// A payment for a resource or a channel membership completes its purchase once it is paid;
		// a top-up from a channel screen buys the membership last offered to the user.
		WalletArea wallet = backend.area(WalletArea.class);
		wallet.onPaid("1", o -> acquire(o.getString("yongHuId"), o.getString("caoZuoId")));
		wallet.onPaid("4", o -> buyMembership(o.getString("yongHuId"), o.getString("caoZuoId"), o.getIntValue("huiYuanGouMaiType")));
		wallet.onPaid("5", o -> {
			List<JSONObject> offers = state.where("channel_offers", "yongHuId", o.getString("yongHuId"));
			if (!offers.isEmpty()) {
				buyMembership(o.getString("yongHuId"), offers.get(offers.size() - 1).getString("pinDaoId"), o.getIntValue("huiYuanGouMaiType"));
			}
		});
	}

	/** A type's preview (POST ziYuanId): the resource's preview content, or -1 for another id or type. */
	private void preview(String path, int type) {
		on(path, r -> {
			JSONObject m = resource(r.p("ziYuanId"));
			if (m == null || m.getIntValue("ziYuanLeiXing") != type) {
				return fail("-1", "资源不存在");
			}
			JSONObject item = obj("ziYuanId", m.getString("shiChangZiYuanId"), "biaoTi", m.getString("ziYuanBiaoTi"), "miaoShu", m.getString("ziYuanMiaoShu"),
					"tuoZhanMing", m.getString("tuoZhanMing"), "ziYuanTuPian", m.getString("ziYuanTuPian"), "chuangJianShiJian", m.getString("chuangJianShiJian"),
					"xueDuan", m.get("xueDuan"), "nianJi", m.get("nianJi"), "xueKe", m.get("xueKe"));
			for (String f : PREVIEW) {
				if (m.containsKey(f) && !f.equals("shiJuanList")) {
					item.put(f, m.get(f));
				}
			}
			JSONObject out = ok("list", new Object[] {item});
			if (m.containsKey("shiJuanList")) {
				out.put("shiJuanList", m.get("shiJuanList"));
			}
			return out;
		});
	}

	/**
	 * Gets a market resource for the user: charged at its price unless it is free, the user's own,
	 * bought before or covered by a channel membership; a charged one adds an order (biaoZhi 1).
	 * The resource goes into the user's own resources (ziYuanLaiYuan 2) and its xiaZaiShu rises.
	 */
	JSONObject acquire(String yongHuId, String shiChangZiYuanId) {
		JSONObject u = state.user(yongHuId);
		JSONObject m = resource(shiChangZiYuanId);
		if (u == null || m == null) {
			return fail("-1", u == null ? "用户不存在" : "资源不存在");
		}
		if (m.getIntValue("shiFouXiaJia") == 1) {
			return fail("-4", "资源已下架");
		}
		JSONObject mine = mine(yongHuId, m);
		if (mine != null) {
			return ok("woDeZiYuanId", mine.getString("woDeZiYuanId"));
		}
		BigDecimal price = new BigDecimal(m.getString("ziYuanJiaGe"));
		boolean free = price.signum() <= 0 || m.getString("yongHuId").equals(yongHuId) || bought(yongHuId, m) || membership(yongHuId, m.getString("pinDaoId")) != null;
		if (!free) {
			if (state.balance(yongHuId).compareTo(price) < 0) {
				return fail("-5", "余额不足，请先充值");
			}
			state.changeBalance(yongHuId, price.negate(), "购买资源", "购买资源《" + m.getString("ziYuanBiaoTi") + "》");
			state.addOrder(yongHuId, obj("biaoZhi", 1, "shiChangZiYuanId", m.getString("shiChangZiYuanId"), "ziYuanBiaoTi", m.getString("ziYuanBiaoTi"),
					"ziYuanLeiXing", m.get("ziYuanLeiXing"), "miaoShu", m.getString("ziYuanMiaoShu"), "ziYuanTuPianUrl", m.getString("ziYuanTuPian"),
					"xueDuan", m.get("xueDuan"), "nianJi", m.get("nianJi"), "xueKe", m.getString("xueKe"), "jiaGe", price, "chengJiaoJinE", price,
					"chuangJianShiJian", m.getString("chuangJianShiJian"), "shanChuBiaoZhi", 0));
		}
		m.put("xiaZaiShu", m.getIntValue("xiaZaiShu") + 1);
		mine = state.addMyResource(yongHuId, JSON.parseObject(m.toJSONString(), Feature.OrderedField), 2);
		return ok("woDeZiYuanId", mine.getString("woDeZiYuanId"));
	}

	/**
	 * Buys (or extends) the user's membership of a channel for the months of the purchase type,
	 * paid from the balance at the channel's price for that type; adds an order (biaoZhi 6).
	 */
	JSONObject buyMembership(String yongHuId, String pinDaoId, int type) {
		JSONObject u = state.user(yongHuId);
		JSONObject c = channel(pinDaoId);
		if (u == null || c == null || type < 0 || type > 3) {
			return fail("-1", u == null ? "用户不存在" : c == null ? "频道不存在" : "购买类型有误");
		}
		BigDecimal price = new BigDecimal(c.getString(PRICES[type]));
		if (price.signum() <= 0) {
			return fail("-1", "该频道免费，无需购买");
		}
		if (state.balance(yongHuId).compareTo(price) < 0) {
			return fail("-2", "余额不足，请先充值");
		}
		String name = c.getString("pinDaoMingCheng");
		state.changeBalance(yongHuId, price.negate(), "购买会员", "购买" + name + "会员" + MONTHS[type] + "个月");
		JSONObject member = null;
		for (JSONObject m : state.where("channel_members", "yongHuId", yongHuId)) {
			if (pinDaoId.equals(m.getString("pinDaoId"))) {
				member = m;
			}
		}
		if (member == null) {
			member = state.insert("channel_members", obj("yongHuId", yongHuId, "pinDaoId", pinDaoId, "huiYuanGouMaiType", type, "kaiShiShiJian", State.now(), "guoQiShiJian", null));
		} else if (!current(member)) {
			member.put("kaiShiShiJian", State.now());
		}
		Calendar until = Calendar.getInstance();
		if (current(member)) {
			until.setTime(time(member.getString("guoQiShiJian")));
		}
		until.add(Calendar.MONTH, MONTHS[type]);
		member.put("huiYuanGouMaiType", type);
		member.put("guoQiShiJian", format(until.getTime()));
		state.addOrder(yongHuId, obj("biaoZhi", 6, "pinDaoId", pinDaoId, "pinDaoMingCheng", name, "pinDaoMiaoShu", c.getString("pinDaoMiaoShu"),
				"pinDaoFengMianUrl", c.getString("fengMianUrl"), "pinDaoUrl", c.getString("url"), "huiYuanMing", name + "会员", "huiYuanMiaoShu", c.getString("pinDaoMiaoShu"),
				"huiYuanQiXian", MONTHS[type] + "个月", "huiYuanTianShu", MONTHS[type] * 30, "jiaGe", price, "chengJiaoJinE", price, "shanChuBiaoZhi", 0));
		return ok();
	}

	private JSONObject resource(String id) {
		return state.find("market_resources", "shiChangZiYuanId", id);
	}

	private JSONObject channel(String id) {
		return state.find("market_channels", "pinDaoId", id);
	}

	private List<JSONObject> topChannels() {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject c : state.rows("market_channels")) {
			if (c.getString("fuPinDaoId") == null) {
				out.add(c);
			}
		}
		return out;
	}

	/** The resources on the market (not taken down). */
	private List<JSONObject> listed() {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject m : state.rows("market_resources")) {
			if (m.getIntValue("shiFouXiaJia") != 1) {
				out.add(m);
			}
		}
		return out;
	}

	/** The listed resources of a channel and its sub-channels. */
	private List<JSONObject> inChannel(String pinDaoId) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject m : listed()) {
			if (within(m.getString("pinDaoId"), pinDaoId)) {
				out.add(m);
			}
		}
		return out;
	}

	/** Whether the channel is the given one or lies below it. */
	private boolean within(String pinDaoId, String ancestor) {
		for (JSONObject c = channel(pinDaoId); c != null; c = channel(c.getString("fuPinDaoId"))) {
			if (c.getString("pinDaoId").equals(ancestor)) {
				return true;
			}
		}
		return false;
	}

	/** The user's current membership of the channel or of a channel above it, or null. */
	private JSONObject membership(String yongHuId, String pinDaoId) {
		if (yongHuId == null || pinDaoId == null) {
			return null;
		}
		for (JSONObject c = channel(pinDaoId); c != null; c = channel(c.getString("fuPinDaoId"))) {
			for (JSONObject m : state.where("channel_members", "yongHuId", yongHuId)) {
				if (c.getString("pinDaoId").equals(m.getString("pinDaoId")) && current(m)) {
					return m;
				}
			}
		}
		return null;
	}

	private boolean current(JSONObject member) {
		Date until = time(member.getString("guoQiShiJian"));
		return until != null && until.after(new Date());
	}

	/** The user's own copy of the market resource, or null. */
	private JSONObject mine(String yongHuId, JSONObject m) {
		for (JSONObject w : state.where("my_resources", "yongHuId", yongHuId)) {
			if (m.getString("shiChangZiYuanId").equals(w.getString("shiChangZiYuanId"))) {
				return w;
			}
		}
		return null;
	}

	/** Whether the user has an order for the resource. */
	private boolean bought(String yongHuId, JSONObject m) {
		for (JSONObject o : state.where("orders", "yongHuId", yongHuId)) {
			if (o.getIntValue("biaoZhi") == 1 && m.getString("shiChangZiYuanId").equals(o.getString("shiChangZiYuanId"))) {
				return true;
			}
		}
		return false;
	}

	/** The resources that pass the filters sent: period, grade, subject, type, price range, free or priced. */
	private static List<JSONObject> filter(List<JSONObject> all, Request r) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject m : all) {
			BigDecimal price = new BigDecimal(m.getString("ziYuanJiaGe"));
			boolean pass = true;
			for (String f : new String[] {"xueDuan", "nianJi", "xueKe", "ziYuanLeiXing"}) {
				pass &= r.p(f, "").isEmpty() || r.p(f).equals(m.getString(f));
			}
			pass &= r.p("jiaGeQi", "").isEmpty() || price.compareTo(new BigDecimal(r.p("jiaGeQi"))) >= 0;
			pass &= r.p("jiaGeZhi", "").isEmpty() || price.compareTo(new BigDecimal(r.p("jiaGeZhi"))) <= 0;
			pass &= r.p("mianFeiBiaoZhi", "").isEmpty() || (r.p("mianFeiBiaoZhi").equals("0") ? price.signum() <= 0 : price.signum() > 0);
			if (pass) {
				out.add(m);
			}
		}
		return out;
	}

	/** Sorts by paiXu: 1 newest, 2 most got, 3 cheapest first. */
	private static void sort(List<JSONObject> list, int paiXu) {
		if (paiXu == 2) {
			list.sort((a, b) -> b.getIntValue("xiaZaiShu") - a.getIntValue("xiaZaiShu"));
		} else if (paiXu == 3) {
			list.sort(Comparator.comparing((JSONObject m) -> new BigDecimal(m.getString("ziYuanJiaGe"))));
		} else {
			list.sort(Collections.reverseOrder(Comparator.comparing((JSONObject m) -> m.getString("chuangJianShiJian"))));
		}
	}

	/** A list row of a resource: its fields without the preview content, with its price as jiaGe and its author. */
	private JSONObject row(JSONObject m) {
		JSONObject row = new JSONObject(true);
		for (String k : m.keySet()) {
			if (!PREVIEW.contains(k)) {
				row.put(k, m.get(k));
			}
		}
		JSONObject author = state.user(m.getString("yongHuId"));
		row.put("jiaGe", m.get("ziYuanJiaGe"));
		row.put("ChuangJianShiJian", m.getString("chuangJianShiJian"));
		row.put("niCheng", author == null ? null : author.getString("niCheng"));
		row.put("touXiang", author == null ? null : author.getString("touXiang"));
		return row;
	}

	private List<JSONObject> rows(List<?> list) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (Object m : list) {
			out.add(row((JSONObject) m));
		}
		return out;
	}

	/** Counts a searched word for the hot keywords. */
	private void countSearch(String word) {
		JSONObject w = state.find("market_keywords", "guanJianZi", word);
		if (w == null) {
			state.insert("market_keywords", obj("guanJianZi", word, "souSuoCiShu", 1));
		} else {
			w.put("souSuoCiShu", w.getIntValue("souSuoCiShu") + 1);
		}
	}

	private static boolean listed(String commaList, int value) {
		return commaList != null && Arrays.asList(commaList.split(",")).contains(String.valueOf(value));
	}

	private static Date time(String text) {
		try {
			return text == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	private static String format(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}
}
