/*
 * Backend stand-in area, bounties and orders: bounties of both kinds (a wanted resource, leiXing the
 * resource type; marking a paper, leiXing 8), their bids, the user's published resources, the order
 * list, and sending one's resources to friends and groups.
 *
 * Tables:
 *   bounties  xuanShangId, yongHuId (owner), leiXing, biaoTi, miaoShu, jiaGe, xueDuan, nianJi, xueKe,
 *             zhuangTai (0 open, 2 won, 4 expired, 5 cancelled, 6 ended), zhiFuZhuangTai ("1" paid
 *             from the balance), chuangJianShiJian, zhongBiaoRenId, zhongBiaoJingBiaoId,
 *             zhongBiaoWoDeZiYuanId, zhongBiaoShiJian; paper marking also woDeZiYuanId (the paper),
 *             yueJuanTianShu (days the winner has to mark it), piYueZhuangTai (0 to mark, 2 marked)
 *   bids      jingBiaoId, xuanShangId, jingBiaoRenId, woDeZiYuanId (the bidder's resource; none for
 *             marking), miaoShu, jiaGe, zhongBiaoBiaoZhi (0 bidding, 1 won, 2 lost), chuangJianShiJian
 *   sent_resources  one record per resource and recipient that appFaSongWoDeZiYuan handed on
 *   send_tokens     the tokens huoQuToken issued (they go along with the sent resources)
 * Shared: users and balances (a bounty is paid from the balance, the price goes to the winner,
 * a cancelled bounty is refunded), orders (a paid bounty is an order, biaoZhi 2), my_resources
 * (a bid offers one; the winning resource and a resource sent to a friend are copied to the
 * receiver), market_resources (published resources, by yongHuId), and the friends area's friendships
 * and groups (who may be sent to).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BountiesArea extends Area {

	/** leiXing of a bounty for marking a paper. */
	static final String YUE_JUAN = "8";

	public BountiesArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
		// ---- publishing ----
		on("/marketGateway/faBuZiYuanXuanShang", r -> publish(r, r.p("leiXing")));
		on("/marketGateway/faBuYueJuanXuanShang", r -> {
			JSONObject u = state.userOf(r);
			JSONObject paper = state.find("my_resources", "woDeZiYuanId", r.p("woDeZiYuanId"));
			if (u != null && (paper == null || !u.getString("yongHuId").equals(paper.getString("yongHuId")))) {
				return fail("-1", "试卷不存在");
			}
			return publish(r, YUE_JUAN);
		});
		on("/marketGateway/faBuXuanShangYuEZhiFuNew", r -> {
			JSONObject b = state.find("bounties", "xuanShangId", r.p("xuanShangId"));
			JSONObject u = state.userOf(r);
			if (b == null || u == null || !owner(b, u)) {
				return fail("-1", "悬赏不存在");
			}
			if ("1".equals(b.getString("zhiFuZhuangTai"))) {
				return fail("-2", "悬赏已支付");
			}
			return payFromBalance(b) ? ok("message", "发布成功") : fail("-3", "余额不足");
		});
		// A bounty whose price was above the balance: the payment order (caoZuoLeiXing 3, caoZuoId
		// the bounty) tops the balance up when a test marks it paid; the bounty is then paid from it.
		backend.area(WalletArea.class).onPaid("3", o -> {
			JSONObject b = state.find("bounties", "xuanShangId", o.getString("caoZuoId"));
			if (b != null && !"1".equals(b.getString("zhiFuZhuangTai"))) {
				payFromBalance(b);
			}
		});

		// ---- lists ----
		on("/marketGateway/woDeXuanShang", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject b : newestFirst(state.where("bounties", "yongHuId", u.getString("yongHuId")))) {
				if ("1".equals(b.getString("zhiFuZhuangTai")) && matches(b.getString("biaoTi"), r.p("guanJianZi"))) {
					out.add(bountyRow(b));
				}
			}
			return ok("list", page(out, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 20)));
		});
		on("/marketGateway/huoQuShiChangXuanShangLieBiaoNew", r -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject b : newestFirst(state.rows("bounties"))) {
				if (open(b) && matches(b.getString("biaoTi"), r.p("souSuo")) && same(b, "xueKe", r) && same(b, "xueDuan", r)
						&& same(b, "nianJi", r) && same(b, "leiXing", r) && inRange(b.getBigDecimal("jiaGe"), r.p("jiaGeQi"), r.p("jiaGeZhi"))) {
					out.add(bountyRow(b));
				}
			}
			if ("2".equals(r.p("paiXu"))) {
				Collections.sort(out, (x, y) -> y.getInteger("jingBiaoRenShuLiang") - x.getInteger("jingBiaoRenShuLiang"));
			} else if ("3".equals(r.p("paiXu"))) {
				Collections.sort(out, Comparator.comparing((JSONObject x) -> x.getBigDecimal("jiaGe")));
			}
			return ok("list", page(out, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 10)));
		});
		on("/marketGateway/woDeJingBiaoLieBiao", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject bid : newestFirst(state.where("bids", "jingBiaoRenId", u.getString("yongHuId")))) {
				JSONObject b = state.find("bounties", "xuanShangId", bid.getString("xuanShangId"));
				if (b != null && matches(b.getString("biaoTi"), r.p("guanJianZi"))) {
					out.add(myBidRow(b, bid));
				}
			}
			return ok("list", page(out, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 10)));
		});
		on("/marketGateway/huoQuWoFaBuDeZiYuan", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject m : newestFirst(state.where("market_resources", "yongHuId", u.getString("yongHuId")))) {
				JSONObject row = publishedRow(m);
				String free = r.p("mianFeiBiaoZhi");
				if (matches(row.getString("ziYuanBiaoTi"), r.p("guanJianZi")) && same(row, "xueKe", r) && same(row, "xueDuan", r)
						&& same(row, "nianJi", r) && same(row, "leiXing", r) && inRange(row.getBigDecimal("jiaGe"), r.p("jiaGeQi"), r.p("jiaGeZhi"))
						&& (free == null || free.equals(row.getBigDecimal("jiaGe").signum() > 0 ? "1" : "0"))) {
					out.add(row);
				}
			}
			return ok("list", page(out, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 20)));
		});
		on("/marketGateway/huoQuQuanBuDingDan", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			String biaoZhi = "1".equals(r.p("leiXing")) ? "1" : "2".equals(r.p("leiXing")) ? "6" : null;
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject o : newestFirst(state.where("orders", "yongHuId", u.getString("yongHuId")))) {
				if (biaoZhi == null || biaoZhi.equals(o.getString("biaoZhi"))) {
					out.add(o);
				}
			}
			return ok("list", page(out, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 10)));
		});
		on("/marketGateway/shanChuDingDan", r -> {
			JSONObject o = state.find("orders", "dingDanId", r.p("dingDanId"));
			if (o == null) {
				return fail("-1", "订单不存在");
			}
			state.table("orders").remove(o);
			return ok();
		});

		// ---- the bounty and its bids ----
		on("/marketGateway/huoQuZiYuanXuanShangXiangQing", this::detail);
		on("/marketGateway/huoQuYueJuanXuanShangXiangQing", this::detail);
		on("/marketGateway/yueJuanXuanShangShiFouGuoQi", r -> {
			JSONObject b = state.find("bounties", "xuanShangId", r.p("xuanShangId"));
			JSONObject u = state.userOf(r);
			if (b == null || !YUE_JUAN.equals(b.getString("leiXing"))) {
				return fail("-1", "悬赏不存在");
			}
			expire(b);
			boolean expired = "4".equals(b.getString("zhuangTai"));
			JSONObject answer = ok("xuanShangGuoQiBiaoZhi", expired ? 1 : 0, "message", expired ? "阅卷时间已过期" : "成功");
			// Only the owner and the winner may open the paper (caoZuoBiaoZhi 0: the winner starts marking it).
			if (u != null && (owner(b, u) || u.getString("yongHuId").equals(b.getString("zhongBiaoRenId")))) {
				answer.put("woDeZiYuanId", b.getString("woDeZiYuanId"));
			}
			return answer;
		});
		on("/marketGateway/huoQuWoDeZiYuan", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject m : newestFirst(state.where("my_resources", "yongHuId", u.getString("yongHuId")))) {
				if (matches(m.getString("ziYuanBiaoTi"), r.p("guanJianZi"))) {
					out.add(m);
				}
			}
			return ok("list", page(out, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 10)));
		});
		on("/marketGateway/ziYuanJingBiao", r -> bid(r, false));
		on("/marketGateway/yueJuanJingBiao", r -> bid(r, true));
		on("/marketGateway/zhongBiaoNew", r -> {
			JSONObject b = state.find("bounties", "xuanShangId", r.p("xuanShangId"));
			JSONObject bid = state.find("bids", "jingBiaoId", r.p("jingBiaoId"));
			if (b == null || bid == null || !b.getString("xuanShangId").equals(bid.getString("xuanShangId"))) {
				return fail("-1", "竞标不存在");
			}
			if (!open(b)) {
				return fail("-2", "悬赏已结束");
			}
			award(b, bid);
			return ok();
		});
		on("/marketGateway/quXiaoXuanShangNew", r -> {
			JSONObject b = state.find("bounties", "xuanShangId", r.p("xuanShangId"));
			JSONObject u = state.userOf(r);
			if (b == null || u == null || !owner(b, u)) {
				return fail("-1", "悬赏不存在");
			}
			if (!"0".equals(b.getString("zhuangTai"))) {
				return fail("-2", "悬赏已结束，不能取消");
			}
			b.put("zhuangTai", 5);
			for (JSONObject bid : state.where("bids", "xuanShangId", b.getString("xuanShangId"))) {
				bid.put("zhongBiaoBiaoZhi", 2);
			}
			if ("1".equals(b.getString("zhiFuZhuangTai"))) {
				state.changeBalance(b.getString("yongHuId"), b.getBigDecimal("jiaGe"), "悬赏退款", b.getString("biaoTi"));
			}
			return ok();
		});
		on("/marketGateway/ziYuanXuanShangCheBiao", this::withdraw);
		on("/marketGateway/yueJuanXuanShangCheBiao", this::withdraw);

		// ---- sending resources to friends and groups (the friends area lists them) ----
		on("/marketGateway/huoQuToken", r -> {
			String token = state.nextId("TK") + Long.toHexString(System.nanoTime());
			state.insert("send_tokens", obj("token", token, "chuangJianShiJian", State.now()));
			return ok("list", new Object[] {obj("token", token)});
		});
		on("/marketGateway/appFaSongWoDeZiYuan", this::send);
	}

	// ---- bounties -------------------------------------------------------------------------------

	/** Makes an unpaid bounty of the kind given from the form's fields; the balance pays it next. */
	private Object publish(Request r, String leiXing) {
		JSONObject u = state.userOf(r);
		if (u == null) {
			return fail("-2", "用户不存在");
		}
		BigDecimal price;
		try {
			price = new BigDecimal(r.p("jiaGe"));
		} catch (RuntimeException e) {
			return fail("-1", "请选择价格");
		}
		if (price.signum() <= 0) {
			return fail("-1", "价格必须大于0");
		}
		if (r.p("biaoTi", "").trim().isEmpty() || r.p("miaoShu", "").trim().isEmpty() || leiXing == null) {
			return fail("-1", "请填写完整的悬赏信息");
		}
		String id = state.nextId("X");
		JSONObject b = obj("xuanShangId", id, "yongHuId", u.getString("yongHuId"), "leiXing", Integer.valueOf(leiXing),
				"biaoTi", r.p("biaoTi").trim(), "miaoShu", r.p("miaoShu").trim(), "jiaGe", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
				"xueDuan", r.i("xueDuan", 0), "nianJi", r.i("nianJi", 0), "xueKe", r.i("xueKe", 0), "zhuangTai", 0, "zhiFuZhuangTai", "0",
				"chuangJianShiJian", State.now());
		if (YUE_JUAN.equals(leiXing)) {
			b.put("woDeZiYuanId", r.p("woDeZiYuanId"));
			b.put("yueJuanTianShu", r.i("yueJuanTianShu", 1));
		}
		state.insert("bounties", b);
		return ok("xuanShangId", id);
	}

	/** Pays the bounty's price from its owner's balance, if it covers it; the payment is an order. */
	private boolean payFromBalance(JSONObject b) {
		String owner = b.getString("yongHuId");
		BigDecimal price = b.getBigDecimal("jiaGe");
		if (state.balance(owner).compareTo(price) < 0) {
			return false;
		}
		state.changeBalance(owner, price.negate(), "发布悬赏", b.getString("biaoTi"));
		b.put("zhiFuZhuangTai", "1");
		state.addOrder(owner, obj("biaoZhi", 2, "chengJiaoJinE", price, "xuanShangId", b.getString("xuanShangId"),
				"xuanShangBiaoTi", b.getString("biaoTi"), "xuanShangMiaoShu", b.getString("miaoShu"), "xuanShangLeiXing", b.getInteger("leiXing"),
				"xuanShangJiaGeQi", price, "xuanShangXueDuan", b.getInteger("xueDuan"), "xuanShangNianJi", b.getInteger("nianJi"),
				"xuanShangXueKe", b.getInteger("xueKe"), "xuanShangChuangJianShiJian", b.getString("chuangJianShiJian")));
		return true;
	}

	private static boolean owner(JSONObject b, JSONObject u) {
		return u.getString("yongHuId").equals(b.getString("yongHuId"));
	}

	/** Paid and still taking bids. */
	private boolean open(JSONObject b) {
		expire(b);
		return "1".equals(b.getString("zhiFuZhuangTai")) && "0".equals(b.getString("zhuangTai"));
	}

	/** A won marking bounty whose marking days have passed without a marked paper expires. */
	private void expire(JSONObject b) {
		if (YUE_JUAN.equals(b.getString("leiXing")) && "2".equals(b.getString("zhuangTai")) && !"2".equals(b.getString("piYueZhuangTai"))
				&& secondsLeft(b) <= 0) {
			b.put("zhuangTai", 4);
		}
	}

	/** Seconds the winner of a marking bounty has left to mark the paper. */
	private static long secondsLeft(JSONObject b) {
		try {
			long won = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(b.getString("zhongBiaoShiJian")).getTime();
			return (won + b.getIntValue("yueJuanTianShu") * 86400000L - System.currentTimeMillis()) / 1000;
		} catch (ParseException | RuntimeException e) {
			return 0;
		}
	}

	/** A bounty as the lists show it (MyXuanShangInfo, XuanShang). */
	private JSONObject bountyRow(JSONObject b) {
		JSONObject row = new JSONObject(true);
		row.putAll(b);
		List<JSONObject> bids = state.where("bids", "xuanShangId", b.getString("xuanShangId"));
		row.put("xuanShangLeiXing", b.getInteger("leiXing"));
		row.put("jiaGeQi", 0);
		row.put("jiaGeZhi", 0);
		row.put("jingBiaoRenShuLiang", bids.size());
		row.put("pingJunJiaGe", average(bids));
		return row;
	}

	/** A bid with its bounty, as My bids shows it (MyBidding): zhuangTai 0 bidding, 1 won, 2 lost, 3 marked. */
	private JSONObject myBidRow(JSONObject b, JSONObject bid) {
		expire(b);
		String zhuangTai;
		if ("1".equals(bid.getString("zhongBiaoBiaoZhi"))) {
			zhuangTai = "2".equals(b.getString("piYueZhuangTai")) ? "3" : "1";
		} else {
			zhuangTai = open(b) ? "0" : "2";
		}
		List<JSONObject> bids = state.where("bids", "xuanShangId", b.getString("xuanShangId"));
		return obj("xuanShangId", b.getString("xuanShangId"), "biaoTi", b.getString("biaoTi"), "leiXing", b.getInteger("leiXing"),
				"xueDuan", b.getString("xueDuan"), "nianJi", b.getString("nianJi"), "xueKe", b.getString("xueKe"), "zhuangTai", zhuangTai,
				"jingBiaoJiaGe", bid.getString("jiaGe"), "jingBiaoRenShuLiang", String.valueOf(bids.size()), "pingJunJiaGe", average(bids).toPlainString(),
				"jiaGeQi", "0", "jiaGeZhi", "0", "yueJuanTianShu", b.getInteger("yueJuanTianShu"),
				"shengYuMiaoshu", "1".equals(zhuangTai) && YUE_JUAN.equals(b.getString("leiXing")) ? Math.max(secondsLeft(b), 0) : 0,
				"chuangJianShiJian", bid.getString("chuangJianShiJian"));
	}

	private static BigDecimal average(List<JSONObject> bids) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JSONObject bid : bids) {
			sum = sum.add(bid.getBigDecimal("jiaGe"));
		}
		return bids.isEmpty() ? BigDecimal.ZERO : sum.divide(new BigDecimal(bids.size()), 2, BigDecimal.ROUND_HALF_DOWN);
	}

	/**
	 * The bounty with one page of its bids (BountyDetail list[0]). caoZuoBiaoZhi tells what this user
	 * may do: 1 cancel the own open bounty, 2 withdraw the own open bid, 3 bid, 0 nothing.
	 */
	private Object detail(Request r) {
		JSONObject b = state.find("bounties", "xuanShangId", r.p("xuanShangId"));
		JSONObject u = state.userOf(r);
		if (b == null || (!"1".equals(b.getString("zhiFuZhuangTai")) && (u == null || !owner(b, u)))) {
			return fail("-1", "悬赏不存在");
		}
		expire(b);
		String me = u == null ? null : u.getString("yongHuId");
		JSONObject mine = null;
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject bid : state.where("bids", "xuanShangId", b.getString("xuanShangId"))) {
			if (bid.getString("jingBiaoRenId").equals(me)) {
				mine = bid;
			}
			rows.add(bidRow(b, bid));
		}
		int caoZuo = 0;
		if (u != null && owner(b, u)) {
			caoZuo = "0".equals(b.getString("zhuangTai")) ? 1 : 0;
		} else if (u != null && open(b)) {
			caoZuo = mine == null ? 3 : "0".equals(mine.getString("zhongBiaoBiaoZhi")) ? 2 : 0;
		}
		JSONObject o = users(b.getString("yongHuId"));
		JSONObject d = obj("xuanShangId", b.getString("xuanShangId"), "yongHuId", b.getString("yongHuId"), "niCheng", o.getString("niCheng"),
				"touXiangUrl", o.getString("touXiang"), "biaoTi", b.getString("biaoTi"), "miaoShu", b.getString("miaoShu"),
				"changJianShiJian", b.getString("chuangJianShiJian"), "jiaGe", b.getBigDecimal("jiaGe"), "xueDuan", b.getString("xueDuan"),
				"nianJi", b.getString("nianJi"), "xueKe", b.getString("xueKe"), "xuanShangLeiXing", b.getInteger("leiXing"),
				"zhuangTai", b.getInteger("zhuangTai"), "caoZuoBiaoZhi", caoZuo, "zhongBiaoRenId", b.getString("zhongBiaoRenId") == null ? "" : b.getString("zhongBiaoRenId"),
				"zhongBiaoWoDeZiYuanId", b.getString("zhongBiaoWoDeZiYuanId"),
				"jingBiaoList", page(rows, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 10)));
		if (YUE_JUAN.equals(b.getString("leiXing"))) {
			JSONObject paper = state.find("my_resources", "woDeZiYuanId", b.getString("woDeZiYuanId"));
			d.put("woDeZiYuanId", b.getString("woDeZiYuanId"));
			d.put("ziYuanBiaoTi", paper == null ? null : paper.getString("ziYuanBiaoTi"));
			d.put("ziYuanLeiXing", paper == null ? null : paper.getInteger("ziYuanLeiXing"));
			d.put("ziYuanTuPian", paper == null ? null : paper.getString("ziYuanTuPianUrl"));
			d.put("yueJuanTianShu", b.getInteger("yueJuanTianShu"));
			d.put("yueJuanMiaoShu", "2".equals(b.getString("zhuangTai")) ? secondsLeft(b) : 0);
			d.put("piYueZhuangTai", b.getInteger("piYueZhuangTai"));
		}
		return ok("list", new Object[] {d});
	}

	/** One bid as the detail lists it (CompetitiveList). */
	private JSONObject bidRow(JSONObject b, JSONObject bid) {
		JSONObject who = users(bid.getString("jingBiaoRenId"));
		JSONObject res = bid.getString("woDeZiYuanId") == null ? null : state.find("my_resources", "woDeZiYuanId", bid.getString("woDeZiYuanId"));
		JSONObject row = obj("jingBiaoId", bid.getString("jingBiaoId"), "jingBiaoRenId", bid.getString("jingBiaoRenId"),
				"niCheng", who.getString("niCheng"), "jingBiaoRenTouXiang", who.getString("touXiang"),
				"changJianShiJian", bid.getString("chuangJianShiJian"), "jiaGe", bid.getString("jiaGe"),
				"zhongBiaoBiaoZhi", bid.getInteger("zhongBiaoBiaoZhi"), "jingBiaoMiaoShu", bid.getString("miaoShu"),
				"xuanShangLeiXing", b.getInteger("leiXing"));
		if (res != null) {
			row.put("woDeZiYuanId", res.getString("woDeZiYuanId"));
			row.put("biaoTi", res.getString("ziYuanBiaoTi"));
			row.put("miaoShu", res.getString("miaoShu"));
			row.put("ziYuanTuPian", res.getString("ziYuanTuPianUrl"));
			row.put("ziYuanLeiXing", res.getString("ziYuanLeiXing"));
			row.put("xueDuan", res.getString("xueDuan"));
			row.put("nianJi", res.getString("nianJi"));
			row.put("xueKe", res.getString("xueKe"));
		}
		return row;
	}

	/**
	 * A bid on another's open bounty: with one of the bidder's resources, or to mark the paper; its
	 * price is the jiaGe sent, or the bounty's when none is sent.
	 */
	private Object bid(Request r, boolean yueJuan) {
		JSONObject b = state.find("bounties", "xuanShangId", r.p("xuanShangId"));
		JSONObject u = state.userOf(r);
		if (b == null || u == null || yueJuan != YUE_JUAN.equals(b.getString("leiXing"))) {
			return fail("-1", "悬赏不存在");
		}
		if (!open(b)) {
			return fail("-2", "悬赏已结束");
		}
		if (owner(b, u)) {
			return fail("-3", "不能竞标自己的悬赏");
		}
		for (JSONObject other : state.where("bids", "xuanShangId", b.getString("xuanShangId"))) {
			if (u.getString("yongHuId").equals(other.getString("jingBiaoRenId"))) {
				return fail("-4", "您已竞标过该悬赏");
			}
		}
		String resource = null;
		if (!yueJuan) {
			JSONObject m = state.find("my_resources", "woDeZiYuanId", r.p("woDeZiYuanId"));
			if (m == null || !u.getString("yongHuId").equals(m.getString("yongHuId"))) {
				return fail("-5", "请选择您的资源");
			}
			resource = m.getString("woDeZiYuanId");
		}
		state.insert("bids", obj("jingBiaoId", state.nextId("J"), "xuanShangId", b.getString("xuanShangId"), "jingBiaoRenId", u.getString("yongHuId"),
				"woDeZiYuanId", resource, "miaoShu", r.p("miaoShu"), "jiaGe", r.p("jiaGe", b.getString("jiaGe")), "zhongBiaoBiaoZhi", 0, "chuangJianShiJian", State.now()));
		return ok();
	}

	/**
	 * The owner picks the winner: the bid is won, the others lost, the bounty's price goes to the
	 * winner's balance. A resource bounty's owner gets the winning resource; the winner of a marking
	 * bounty now has the marking days to mark the paper.
	 */
	private void award(JSONObject b, JSONObject winner) {
		for (JSONObject bid : state.where("bids", "xuanShangId", b.getString("xuanShangId"))) {
			bid.put("zhongBiaoBiaoZhi", bid == winner ? 1 : 2);
		}
		b.put("zhuangTai", 2);
		b.put("zhongBiaoRenId", winner.getString("jingBiaoRenId"));
		b.put("zhongBiaoJingBiaoId", winner.getString("jingBiaoId"));
		b.put("zhongBiaoShiJian", State.now());
		if (YUE_JUAN.equals(b.getString("leiXing"))) {
			b.put("piYueZhuangTai", 0);
			b.put("zhongBiaoWoDeZiYuanId", b.getString("woDeZiYuanId"));
		} else {
			JSONObject m = state.find("my_resources", "woDeZiYuanId", winner.getString("woDeZiYuanId"));
			if (m != null) {
				b.put("zhongBiaoWoDeZiYuanId", state.addMyResource(b.getString("yongHuId"), m, 0).getString("woDeZiYuanId"));
			}
		}
		state.changeBalance(winner.getString("jingBiaoRenId"), b.getBigDecimal("jiaGe"), "悬赏中标", b.getString("biaoTi"));
	}

	/** The bidder takes back the bid while the bounty is still open. */
	private Object withdraw(Request r) {
		JSONObject b = state.find("bounties", "xuanShangId", r.p("xuanShangId"));
		JSONObject u = state.userOf(r);
		if (b == null || u == null) {
			return fail("-1", "悬赏不存在");
		}
		for (JSONObject bid : state.where("bids", "xuanShangId", b.getString("xuanShangId"))) {
			if (u.getString("yongHuId").equals(bid.getString("jingBiaoRenId"))) {
				if (!open(b) || !"0".equals(bid.getString("zhongBiaoBiaoZhi"))) {
					return fail("-2", "竞标已结束，不能撤标");
				}
				state.table("bids").remove(bid);
				return ok();
			}
		}
		return fail("-3", "您没有竞标该悬赏");
	}

	// ---- published resources -------------------------------------------------------------------

	/** A market resource as My published resources lists it (MarketResours). */
	private static JSONObject publishedRow(JSONObject m) {
		JSONObject row = new JSONObject(true);
		row.putAll(m);
		row.put("jiaGe", m.getBigDecimal(m.containsKey("jiaGe") ? "jiaGe" : "ziYuanJiaGe") == null ? BigDecimal.ZERO
				: m.getBigDecimal(m.containsKey("jiaGe") ? "jiaGe" : "ziYuanJiaGe"));
		row.put("leiXing", m.containsKey("leiXing") ? m.getInteger("leiXing") : m.getInteger("ziYuanLeiXing"));
		row.put("shenHeZhuangTai", m.containsKey("shenHeZhuangTai") ? m.getInteger("shenHeZhuangTai") : 2);
		return row;
	}

	// ---- sending resources ---------------------------------------------------------------------

	/**
	 * Sends the user's resources to the friends and groups named: one entry per resource and
	 * recipient (faSongLeiXing 1 friend, jieShouYongHuMing its chat name; 2 group, qunId). A friend
	 * gets a copy in the inbox of their resources (woDeZiYuanIdNew) that names the sender
	 * (faSongZheYongHuId). Only the user's own resources go, and only to the user's friends and groups.
	 */
	private Object send(Request r) {
		JSONObject u = state.userOf(r);
		if (u == null) {
			return fail("-1", "用户不存在");
		}
		String me = u.getString("yongHuId");
		List<JSONObject> resources = new ArrayList<JSONObject>();
		for (String id : ids(r.p("woDeZiYuanIds"))) {
			JSONObject m = state.find("my_resources", "woDeZiYuanId", id);
			if (m == null || !me.equals(m.getString("yongHuId"))) {
				return fail("-2", "资源不存在");
			}
			resources.add(m);
		}
		List<String> friends = friendsOf(me);
		List<String> groups = new ArrayList<String>();
		for (JSONObject g : groupsOf(me)) {
			groups.add(g.getString("qunId"));
		}
		for (String f : ids(r.p("haoYouYongHuIds"))) {
			if (!friends.contains(f)) {
				return fail("-3", "对方不是您的好友");
			}
		}
		for (String q : ids(r.p("qunIds"))) {
			if (!groups.contains(q)) {
				return fail("-4", "您不在该群中");
			}
		}
		if (resources.isEmpty() || ids(r.p("haoYouYongHuIds")).isEmpty() && ids(r.p("qunIds")).isEmpty()) {
			return fail("-5", "请选择资源和联系人");
		}
		JSONArray out = new JSONArray();
		for (JSONObject m : resources) {
			for (String f : ids(r.p("haoYouYongHuIds"))) {
				JSONObject copy = state.addMyResource(f, m, 0);
				copy.put("faSongZheYongHuId", me);
				JSONObject e = entry(r, m, 1);
				e.put("jieShouYongHuId", f);
				e.put("jieShouYongHuMing", users(f).getString("yongHuMing"));
				e.put("woDeZiYuanIdNew", copy.getString("woDeZiYuanId"));
				out.add(record(e, me));
			}
			for (String q : ids(r.p("qunIds"))) {
				JSONObject e = entry(r, m, 2);
				e.put("qunId", q);
				out.add(record(e, me));
			}
		}
		return ok("list", out);
	}

	private JSONObject entry(Request r, JSONObject m, int faSongLeiXing) {
		JSONObject e = new JSONObject(true);
		for (String k : new String[] {"woDeZiYuanId", "ziYuanBiaoTi", "ziYuanLeiXing", "miaoShu", "jiaGe", "xueDuan", "nianJi", "xueKe", "size",
				"tuoZhanMing", "ziYuanTuPianUrl", "shiJuanDaTiZhuangTai", "zhangTai"}) {
			if (m.containsKey(k)) {
				e.put(k, m.get(k));
			}
		}
		e.put("faSongLeiXing", faSongLeiXing);
		e.put("fuZhiQuanXianBiaoZhi", r.i("fuZhiQuanXianBiaoZhi", 0));
		e.put("daYinQuanXianBiaoZhi", r.i("daYinQuanXianBiaoZhi", 0));
		e.put("xiaZaiQuanXianBiaoZhi", r.i("xiaZaiQuanXianBiaoZhi", 0));
		return e;
	}

	private JSONObject record(JSONObject e, String sender) {
		JSONObject rec = new JSONObject(true);
		rec.putAll(e);
		rec.put("faSongId", state.nextId("S"));
		rec.put("faSongRenId", sender);
		rec.put("faSongShiJian", State.now());
		state.insert("sent_resources", rec);
		return e;
	}

	/** The user's friends (the friends area's friendships: one record each way, yongHuId to haoYouId). */
	private List<String> friendsOf(String yongHuId) {
		List<String> out = new ArrayList<String>();
		for (JSONObject f : state.where("friendships", "yongHuId", yongHuId)) {
			out.add(f.getString("haoYouId"));
		}
		return out;
	}

	/** The groups the user belongs to (the friends area's groups; chengYuan holds the members, owner included). */
	private List<JSONObject> groupsOf(String yongHuId) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject g : state.rows("groups")) {
			JSONArray members = g.getJSONArray("chengYuan");
			if (members != null && members.contains(yongHuId)) {
				out.add(g);
			}
		}
		return out;
	}

	// ---- helpers -------------------------------------------------------------------------------

	private JSONObject users(String yongHuId) {
		JSONObject u = state.user(yongHuId);
		return u == null ? new JSONObject() : u;
	}

	/** The records, newest first by their creation time (chuangJianShiJian or chengJiaoShiJian). */
	private static List<JSONObject> newestFirst(List<JSONObject> rows) {
		List<JSONObject> out = new ArrayList<JSONObject>(rows);
		Collections.reverse(out);
		Collections.sort(out, (x, y) -> time(y).compareTo(time(x)));
		return out;
	}

	private static String time(JSONObject o) {
		String t = o.getString(o.containsKey("chengJiaoShiJian") ? "chengJiaoShiJian" : "chuangJianShiJian");
		return t == null ? "" : t;
	}

	private static boolean matches(String text, String keyword) {
		return keyword == null || keyword.trim().isEmpty() || text != null && text.contains(keyword.trim());
	}

	/** The record's field equals the request's parameter of that name, or the parameter is not sent (or 0). */
	private static boolean same(JSONObject o, String field, Request r) {
		String want = r.p(field);
		return want == null || want.isEmpty() || "0".equals(want) || want.equals(o.getString(field));
	}

	private static boolean inRange(BigDecimal price, String from, String to) {
		try {
			return (from == null || price.compareTo(new BigDecimal(from)) >= 0) && (to == null || price.compareTo(new BigDecimal(to)) <= 0);
		} catch (RuntimeException e) {
			return true;
		}
	}
}
