/*
 * Backend stand-in area, wallet: balance, recharge and payment orders, withdrawal and bank cards,
 * transfers, ERP money, records, pay password.
 *
 * The balance is the shared users.yuE (State.balance / changeBalance, which writes the transactions
 * record that jiaoYiJiLu lists). Tables of its own: pay_passwords (yongHuId, zhiFuMiMa, cuoWuCiShu,
 * suoDingShiJian, token), banks (bankName, imgUrl), bank_cards, withdrawals, recent_payees (yongHuId,
 * toYongHuId), erp_students (yongHuId, studentId, …, balance) and erp_transfers. The wallet screens
 * name the user by ruankoId (= yongHuId). A pay password is six digits; three wrong in a row lock
 * paying for 24 hours ("-50"), a wrong one before that is "-60"; a reset by phone (SMS code, then
 * the token it gives) sets a new one and lifts the lock. A user with no ERP students gets "-4".
 *
 * Payment orders (table pay_orders): Activity_Pay has the server place a business order
 * (shengChengShangWuDingDan) and hands it to WeChat pay; WXPayEntryActivity then asks the server for
 * its verdict (shangWuDingDanShiFouChengGong). No payment service stands behind this stand-in, so an
 * order is paid only when a test's own call marks it (markPaid): the user's balance then rises by
 * the amount paid, with its record, and the areas' listeners for that kind of order run.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class WalletArea extends Area {

	private final Map<String, List<Consumer<JSONObject>>> paidListeners = new HashMap<String, List<Consumer<JSONObject>>>();

	public WalletArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
		on("/marketGateway/shengChengShangWuDingDan", r -> {
			JSONObject u = state.userOf(r);
			BigDecimal amount;
			try {
				amount = new BigDecimal(r.p("jinQian"));
			} catch (RuntimeException e) {
				return fail("-1", "支付金额有误");
			}
			if (u == null || amount.signum() <= 0) {
				return fail("-1", u == null ? "用户不存在" : "支付金额有误");
			}
			String id = state.nextId("SW");
			state.insert("pay_orders", obj("shangWuDingDanId", id, "yongHuId", u.getString("yongHuId"), "caoZuoLeiXing", r.p("caoZuoLeiXing", "0"),
					"caoZuoId", r.p("caoZuoId"), "jinQian", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), "miaoShu", r.p("miaoShu"),
					"huiYuanGouMaiType", r.p("huiYuanGouMaiType"), "zhiFuZhuangTai", "0", "chuangJianShiJian", State.now()));
			// The partnerid, prepayid, noncestr and sign returned here are made up locally and
			// never signed, unlike a real WeChat Pay order, whose prepayid comes from WeChat and
			// whose sign is computed over these fields, so the WeChat app would not accept them.
			return ok("shangWuDingDanId", id, "partnerid", "stand-in", "prepayid", "prepay-" + id, "noncestr", Long.toHexString(System.nanoTime()),
					"timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned");
		});
		on("/marketGateway/shangWuDingDanShiFouChengGong", r -> {
			JSONObject o = state.find("pay_orders", "shangWuDingDanId", r.p("shangWuDingDanId"));
			if (o == null) {
				return fail("-3", "商务订单不存在");
			}
			return "1".equals(o.getString("zhiFuZhuangTai")) ? ok() : fail("-2", "订单未支付");
		});
		registerBalanceAndRecords();
		registerPayPassword();
		registerCardsAndWithdrawal();
		registerTransfer();
		registerErp();
	}

	// ---- balance and records ----------------------------------------------------------------

	private void registerBalanceAndRecords() {
		on("/onehour_gateway/centerTalretix/woDeYuE", r -> {
			JSONObject u = walletUser(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			String yuE = state.balance(u.getString("yongHuId")).setScale(2).toPlainString();
			return ok("keYongJinE", yuE, "zongJinE", yuE, "shouCiSheZhiZhiFuMiMaBiaoZhi", payPassword(u) == null ? "0" : "1");
		});
		on("/onehour_gateway/centerTalretix/jiaoYiJiLu", r -> {
			JSONObject u = walletUser(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			List<JSONObject> mine = state.where("transactions", "yongHuId", u.getString("yongHuId"));
			Collections.reverse(mine);
			return ok("list", page(mine, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", 10)));
		});
	}

	/** The user a wallet request names: ruankoId (the yongHuId), fromRuankoId, or yongHuId. */
	private JSONObject walletUser(Request r) {
		String id = r.any("ruankoId", "fromRuankoId");
		return id != null ? state.user(id) : state.userOf(r);
	}

	// ---- pay password -----------------------------------------------------------------------

	private static final long LOCK_MILLIS = 24L * 60 * 60 * 1000;

	/** The user's pay password record, or null when none is set. */
	private JSONObject payPassword(JSONObject u) {
		JSONObject p = state.find("pay_passwords", "yongHuId", u.getString("yongHuId"));
		return p == null || p.getString("zhiFuMiMa") == null ? null : p;
	}

	/**
	 * Checks the pay password sent: null when it is right, else the failure the screens handle
	 * ("-60" wrong, "-50" locked after three wrong ones in a row, for 24 hours).
	 */
	private JSONObject checkPayPassword(JSONObject u, String zhiFuMiMa) {
		JSONObject p = payPassword(u);
		if (p == null) {
			return fail("-1", "请先设置支付密码");
		}
		if (locked(p)) {
			return fail("-50", "支付已锁定，请24小时后重试");
		}
		if (!p.getString("zhiFuMiMa").equals(zhiFuMiMa)) {
			int wrong = p.getIntValue("cuoWuCiShu") + 1;
			p.put("cuoWuCiShu", wrong);
			if (wrong >= 3) {
				p.put("suoDingShiJian", State.now());
				return fail("-50", "支付已锁定，请24小时后重试");
			}
			return fail("-60", "支付密码错误，还可以再试" + (3 - wrong) + "次");
		}
		p.put("cuoWuCiShu", 0);
		return null;
	}

	private static boolean locked(JSONObject p) {
		String since = p.getString("suoDingShiJian");
		if (since == null || since.isEmpty()) {
			return false;
		}
		try {
			return System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(since).getTime() < LOCK_MILLIS;
		} catch (ParseException e) {
			return false;
		}
	}

	private void setPayPassword(JSONObject u, String zhiFuMiMa) {
		JSONObject p = state.find("pay_passwords", "yongHuId", u.getString("yongHuId"));
		if (p == null) {
			p = state.insert("pay_passwords", obj("yongHuId", u.getString("yongHuId")));
		}
		p.put("zhiFuMiMa", zhiFuMiMa);
		p.put("cuoWuCiShu", 0);
		p.remove("suoDingShiJian");
		p.remove("token");
	}

	private static boolean sixDigits(String s) {
		return s != null && s.matches("\\d{6}");
	}

	private void registerPayPassword() {
		String base = "/onehour_gateway/centerTalretix/";
		on(base + "sheZhiZhiFuMiMa", r -> {
			JSONObject u = walletUser(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			if (payPassword(u) != null) {
				return fail("-1", "已设置过支付密码");
			}
			if (!sixDigits(r.p("zhiFuMiMa"))) {
				return fail("-1", "支付密码须为6位数字");
			}
			setPayPassword(u, r.p("zhiFuMiMa"));
			return ok("message", "设置成功");
		});
		on(base + "heDuiZhiFuMiMa", r -> {
			JSONObject u = walletUser(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			JSONObject wrong = checkPayPassword(u, r.p("zhiFuMiMa"));
			return wrong != null ? wrong : ok("message", "验证成功");
		});
		on(base + "xiuGaiZhiFuMiMa", r -> {
			JSONObject u = walletUser(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			JSONObject wrong = checkPayPassword(u, r.p("jiuZhiFuMiMa"));
			if (wrong != null) {
				return wrong;
			}
			if (!sixDigits(r.p("xinZhiFuMiMa"))) {
				return fail("-1", "支付密码须为6位数字");
			}
			setPayPassword(u, r.p("xinZhiFuMiMa"));
			return ok("message", "修改成功");
		});
		on(base + "shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa", r -> {
			JSONObject u = walletUser(r);
			if (u == null || u.getString("shouJiHaoMa") == null) {
				return fail("-1", "未绑定手机号");
			}
			state.issueCode(u.getString("shouJiHaoMa"));
			return ok("message", "验证码已发送");
		});
		on(base + "yanZhengShouJiZhaoHuiZhiFuMiMaYanZhengMa", r -> {
			JSONObject u = walletUser(r);
			if (u == null || !state.checkCode(u.getString("shouJiHaoMa"), r.p("yanZhengMa"))) {
				return fail("-1", "验证码错误");
			}
			JSONObject p = state.find("pay_passwords", "yongHuId", u.getString("yongHuId"));
			if (p == null) {
				p = state.insert("pay_passwords", obj("yongHuId", u.getString("yongHuId")));
			}
			String token = UUID.randomUUID().toString();
			p.put("token", token);
			return ok("message", "验证成功", "token", token);
		});
		on(base + "shouJiZhaoHuiZhiFuMiMa", r -> {
			JSONObject u = walletUser(r);
			JSONObject p = u == null ? null : state.find("pay_passwords", "yongHuId", u.getString("yongHuId"));
			if (p == null || p.getString("token") == null || !p.getString("token").equals(r.p("token"))) {
				return fail("-1", "验证已失效，请重新获取验证码");
			}
			if (!sixDigits(r.p("xinZhiFuMiMa"))) {
				return fail("-1", "支付密码须为6位数字");
			}
			setPayPassword(u, r.p("xinZhiFuMiMa"));
			return ok("message", "支付密码已重置");
		});
	}

	// ---- bank cards and withdrawal ----------------------------------------------------------

	private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String ID_CHECK = "10X98765432";

	/** A resident ID number: 15 digits, or 17 digits and its check character. */
	static boolean validId(String id) {
		if (id == null) {
			return false;
		}
		id = id.trim();
		if (id.matches("\\d{15}")) {
			return validMonthDay(id.substring(8, 10), id.substring(10, 12));
		}
		if (!id.matches("\\d{17}[\\dXx]") || !validMonthDay(id.substring(10, 12), id.substring(12, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		return Character.toUpperCase(id.charAt(17)) == ID_CHECK.charAt(sum % 11);
	}

	private static boolean validMonthDay(String month, String day) {
		int m = Integer.parseInt(month);
		int d = Integer.parseInt(day);
		return m >= 1 && m <= 12 && d >= 1 && d <= 31;
	}

	/** A card as the card answers carry it, with its bank's icon and the last four digits. */
	private JSONObject card(JSONObject c) {
		JSONObject out = new JSONObject(true);
		out.putAll(c);
		JSONObject bank = state.find("banks", "bankName", c.getString("yinHangKaLeiXing"));
		out.put("yinHangKaTuBiaoUrl", bank == null ? null : bank.getString("imgUrl"));
		String no = c.getString("yinHangKaHao");
		out.put("lastNum", no.substring(no.length() - 4));
		return out;
	}

	private void registerCardsAndWithdrawal() {
		on("/onehour_gateway/centerTalretix/huoQuYinHanMingTuBiaoList", r -> ok("list", state.table("banks")));
		on("/marketGateway/addBank", r -> {
			JSONObject u = state.userOf(r);
			String no = r.p("yinHangKaHao", "");
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			if (state.find("banks", "bankName", r.p("yinHangKaLeiXing")) == null) {
				return fail("-1", "请选择银行");
			}
			if (r.p("yinHangKaHuMing", "").isEmpty() || r.p("kaiHuZhiHangMingCheng", "").isEmpty()) {
				return fail("-1", "请填写开卡人姓名和开户支行");
			}
			if (!no.matches("\\d{16,19}")) {
				return fail("-1", "请输入合理的银行卡号");
			}
			if (!validId(r.p("shenFenZhengHaoMa"))) {
				return fail("-1", "请输入合法的身份证号码");
			}
			for (JSONObject c : state.where("bank_cards", "yongHuId", u.getString("yongHuId"))) {
				if (no.equals(c.getString("yinHangKaHao"))) {
					return fail("-1", "该银行卡已绑定");
				}
			}
			state.insert("bank_cards", obj("yongHuYinHangKaId", state.nextId("K"), "yongHuId", u.getString("yongHuId"),
					"yinHangKaLeiXing", r.p("yinHangKaLeiXing"), "yinHangKaHuMing", r.p("yinHangKaHuMing"), "yinHangKaHao", no,
					"kaiHuZhiHangMingCheng", r.p("kaiHuZhiHangMingCheng"), "shenFenZhengHaoMa", r.p("shenFenZhengHaoMa")));
			return ok("message", "绑定成功");
		});
		on("/marketGateway/getCard", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			List<JSONObject> cards = state.where("bank_cards", "yongHuId", u.getString("yongHuId"));
			JSONObject out = ok();
			if (!cards.isEmpty()) {
				out.putAll(card(cards.get(cards.size() - 1)));
			}
			return out;
		});
		on("/marketGateway/getBankList", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			JSONArray list = new JSONArray();
			for (JSONObject c : state.where("bank_cards", "yongHuId", u.getString("yongHuId"))) {
				list.add(card(c));
			}
			return ok("list", list);
		});
		on("/marketGateway/deleteBank", r -> {
			JSONObject c = state.find("bank_cards", "yongHuYinHangKaId", r.p("yinHangKaId"));
			if (c == null) {
				return fail("-1", "银行卡不存在");
			}
			state.table("bank_cards").remove(c);
			return ok("message", "删除成功");
		});
		on("/marketGateway/withDraw", r -> {
			JSONObject u = state.userOf(r);
			JSONObject c = state.find("bank_cards", "yongHuYinHangKaId", r.p("yongHuYinHangKaId"));
			if (u == null || c == null || !u.getString("yongHuId").equals(c.getString("yongHuId"))) {
				return fail("-1", "请选择储蓄卡");
			}
			BigDecimal amount = amount(r.p("jinQian"));
			if (amount == null) {
				return fail("-1", "请输入正确的金额");
			}
			if (amount.compareTo(state.balance(u.getString("yongHuId"))) > 0) {
				return fail("-2", "提现金额不能超过可提现金额");
			}
			String card = c.getString("yinHangKaLeiXing") + "(" + card(c).getString("lastNum") + ")";
			JSONObject t = state.changeBalance(u.getString("yongHuId"), amount.negate(), "提现", "提现到" + card);
			state.insert("withdrawals", obj("tiXianId", state.nextId("T"), "yongHuId", u.getString("yongHuId"), "yongHuYinHangKaId",
					c.getString("yongHuYinHangKaId"), "jinQian", amount.toPlainString(), "jiaoYiHao", t.get("jiaoYiHao"), "shenQingShiJian", State.now()));
			return ok("message", "提现申请已提交");
		});
	}

	/** Why the user can't pay the amount from the balance with that pay password, or null. */
	private JSONObject refusePay(JSONObject u, String zhiFuMiMa, BigDecimal amount) {
		JSONObject wrong = checkPayPassword(u, zhiFuMiMa);
		if (wrong != null) {
			return wrong;
		}
		return amount == null || amount.compareTo(state.balance(u.getString("yongHuId"))) > 0 ? fail("-2", "余额不足") : null;
	}

	/** An amount of money greater than zero with at most two decimals, or null. */
	private static BigDecimal amount(String s) {
		try {
			BigDecimal a = new BigDecimal(s.trim());
			return a.signum() > 0 && a.scale() <= 2 ? a.setScale(2) : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	// ---- transfer ---------------------------------------------------------------------------

	/** A payee as the transfer list shows one. */
	private JSONObject payee(JSONObject u, String beiZhuMing) {
		String name = beiZhuMing != null && !beiZhuMing.isEmpty() ? beiZhuMing : u.getString("niCheng");
		return obj("yongHuId", u.getString("yongHuId"), "touXiangUrl", u.getString("touXiang"), "niCheng", u.getString("niCheng"),
				"xianShiMing", name != null ? name : u.getString("yongHuMing"), "zhenShiXingMing", u.getString("xingMing"), "userName", u.getString("yongHuMing"));
	}

	private void registerTransfer() {
		on("/marketGateway/huoQuQianBaoZhuanZhangYongHuLieBiao", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			String me = u.getString("yongHuId");
			List<JSONObject> recent = state.where("recent_payees", "yongHuId", me);
			Collections.reverse(recent);
			JSONArray zuiJin = new JSONArray();
			for (JSONObject p : recent) {
				JSONObject to = state.user(p.getString("toYongHuId"));
				if (to != null) {
					zuiJin.add(payee(to, null));
				}
			}
			JSONArray haoYou = new JSONArray();
			for (JSONObject f : state.where("friendships", "yongHuId", me)) {
				JSONObject to = state.user(f.getString("haoYouId"));
				if (to != null) {
					haoYou.add(payee(to, f.getString("beiZhuMing")));
				}
			}
			return ok("zuiJinZhuanZhangRenList", zuiJin, "haoYouList", haoYou);
		});
		on("/onehour_gateway/centerTalretix/appZhuanZhang", r -> {
			JSONObject from = walletUser(r);
			JSONObject to = state.user(r.p("toRuankoId"));
			if (from == null || to == null || from == to) {
				return fail("-1", "收款人不存在");
			}
			JSONObject wrong = checkPayPassword(from, r.p("zhiFuMiMa"));
			if (wrong != null) {
				return wrong;
			}
			BigDecimal amount = amount(r.p("jinQian"));
			if (amount == null) {
				return fail("-1", "请输入正确的金额");
			}
			String a = from.getString("yongHuId"), b = to.getString("yongHuId");
			if (amount.compareTo(state.balance(a)) > 0) {
				return fail("-2", "转账金额不能大于账户余额");
			}
			String note = r.p("beiZhu", "");
			state.changeBalance(a, amount.negate(), "转账", "转账给" + to.getString("niCheng") + (note.isEmpty() ? "" : " " + note));
			state.changeBalance(b, amount, "收到转账", "来自" + from.getString("niCheng") + (note.isEmpty() ? "" : " " + note));
			for (JSONObject p : state.where("recent_payees", "yongHuId", a)) {
				if (b.equals(p.getString("toYongHuId"))) {
					state.table("recent_payees").remove(p);
				}
			}
			state.insert("recent_payees", obj("yongHuId", a, "toYongHuId", b, "zhuanZhangShiJian", State.now()));
			return ok("message", "转账成功");
		});
	}

	// ---- ERP money --------------------------------------------------------------------------

	/** The user's ERP student with that id, or null. */
	private JSONObject student(JSONObject u, String studentId) {
		for (JSONObject s : state.where("erp_students", "yongHuId", u.getString("yongHuId"))) {
			if (s.getString("studentId").equals(studentId)) {
				return s;
			}
		}
		return null;
	}

	private static void addToStudent(JSONObject s, BigDecimal delta) {
		s.put("balance", new BigDecimal(s.getString("balance")).add(delta).setScale(2).toPlainString());
	}

	/** Records a move between the wallet and an ERP account (fangXiang 转入 into the wallet, 转出 out of it). */
	private JSONObject erpTransfer(JSONObject u, JSONObject s, String fangXiang, BigDecimal amount) {
		String now = State.now();
		return state.insert("erp_transfers", obj("jiaoYiLiuShuiId", state.nextId("L"), "yongHuId", u.getString("yongHuId"), "fangXiang", fangXiang,
				"studentId", s.getString("studentId"), "studentName", s.getString("studentName"), "schoolName", s.getString("schoolName"),
				"jiGouDianHua", s.getString("corpPhoneNum"), "jinE", amount.toPlainString(), "chuLiZhuangTai", 2,
				"shenQingShiJian", now, "chuLiZhongShiJian", now, "wanChengShiJian", now));
	}

	/** The user's ERP move with that id, else the user's last one in that direction. */
	private Object erpProgress(Request r, String fangXiang) {
		JSONObject u = state.userOf(r);
		if (u == null) {
			return fail("-1", "用户不存在");
		}
		JSONObject found = null;
		for (JSONObject t : state.where("erp_transfers", "yongHuId", u.getString("yongHuId"))) {
			if (r.p("jiaoYiLiuShuiId") != null ? r.p("jiaoYiLiuShuiId").equals(t.getString("jiaoYiLiuShuiId")) : fangXiang.equals(t.getString("fangXiang"))) {
				found = t;
			}
		}
		return found == null ? fail("-1", "没有这笔转账") : ok("list", new Object[] {found});
	}

	private void registerErp() {
		String base = "/onehour_gateway/centerTalretix/";
		on(base + "huoQuErpXueShengXinXiLieBiao", r -> {
			JSONObject u = walletUser(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			List<JSONObject> students = state.where("erp_students", "yongHuId", u.getString("yongHuId"));
			if (students.isEmpty()) {
				return fail("-4", "您还没有ERP账户，请先到机构登记学生信息");
			}
			return ok("keYongJinE", state.balance(u.getString("yongHuId")).setScale(2).toPlainString(), "list", students);
		});
		on(base + "shenQingErpZhuanChu", r -> {
			JSONObject u = walletUser(r);
			JSONObject s = u == null ? null : student(u, r.p("studentId"));
			if (s == null) {
				return fail("-1", "学生账户不存在");
			}
			JSONObject wrong = checkPayPassword(u, r.p("zhiFuMiMa"));
			if (wrong != null) {
				return wrong;
			}
			BigDecimal amount = amount(r.p("money"));
			if (amount == null || amount.compareTo(new BigDecimal(s.getString("balance"))) > 0) {
				return fail("-2", "ERP余额不足");
			}
			addToStudent(s, amount.negate());
			state.changeBalance(u.getString("yongHuId"), amount, "ERP转入", s.getString("schoolName") + "-" + s.getString("studentName") + " " + r.p("remark", ""));
			JSONObject t = erpTransfer(u, s, "转入", amount);
			return ok("message", "转入申请已提交", "msg", obj("jiaoYiLiuShuiId", t.getString("jiaoYiLiuShuiId")).toJSONString(),
					"shenQingShiJian", t.getString("shenQingShiJian"), "yuJiWanChengShiJian", t.getString("wanChengShiJian"));
		});
		on("/marketGateway/shenQingErpZhuanChuMsg", r -> erpProgress(r, "转入"));
		on(base + "zhuanRuErp", r -> {
			JSONObject u = walletUser(r);
			JSONObject s = u == null ? null : student(u, r.p("studentId"));
			if (s == null) {
				return fail("-1", "学生账户不存在");
			}
			BigDecimal amount = amount(r.p("money"));
			JSONObject refused = refusePay(u, r.p("zhiFuMiMa"), amount);
			if (refused != null) {
				return refused;
			}
			state.changeBalance(u.getString("yongHuId"), amount.negate(), "转出到ERP", s.getString("schoolName") + "-" + s.getString("studentName") + " " + r.p("remark", ""));
			addToStudent(s, amount);
			erpTransfer(u, s, "转出", amount);
			return ok("message", "转入成功");
		});
		on("/marketGateway/shenQingErpZhuanRuMsg", r -> erpProgress(r, "转出"));
		on(base + "zhiFuSaoYiSaoErp", r -> {
			JSONObject u = walletUser(r);
			JSONObject s = null;
			for (JSONObject each : state.where("erp_students", "studentId", r.p("studentId"))) {
				if (each.getString("schoolId").equals(r.p("schoolId"))) {
					s = each;
				}
			}
			if (u == null || s == null) {
				return fail("-1", "学生账户不存在");
			}
			BigDecimal amount = amount(r.p("money"));
			JSONObject refused = refusePay(u, r.p("zhiFuMiMa"), amount);
			if (refused != null) {
				return refused;
			}
			state.changeBalance(u.getString("yongHuId"), amount.negate(), "扫码缴费", s.getString("schoolName") + "-" + s.getString("studentName") + " " + r.p("subject", ""));
			addToStudent(s, amount);
			return ok("message", "支付成功");
		});
	}

	/** Runs the listener for each order of this kind (caoZuoLeiXing) that a test marks paid. */
	public void onPaid(String caoZuoLeiXing, Consumer<JSONObject> listener) {
		List<Consumer<JSONObject>> l = paidListeners.get(caoZuoLeiXing);
		if (l == null) {
			l = new ArrayList<Consumer<JSONObject>>();
			paidListeners.put(caoZuoLeiXing, l);
		}
		l.add(listener);
	}

	/**
	 * A test's own call: the payment service reports the order paid. The user's balance rises by the
	 * amount (a 充值 record), then the listeners for the order's kind run. Returns false for an
	 * unknown or already paid order.
	 */
	public boolean markPaid(String shangWuDingDanId) {
		synchronized (state) {
			JSONObject o = state.find("pay_orders", "shangWuDingDanId", shangWuDingDanId);
			if (o == null || "1".equals(o.getString("zhiFuZhuangTai"))) {
				return false;
			}
			o.put("zhiFuZhuangTai", "1");
			state.changeBalance(o.getString("yongHuId"), new BigDecimal(o.getString("jinQian")), "充值", "微信支付 " + shangWuDingDanId);
			List<Consumer<JSONObject>> l = paidListeners.get(o.getString("caoZuoLeiXing"));
			if (l != null) {
				for (Consumer<JSONObject> c : l) {
					c.accept(o);
				}
			}
			return true;
		}
	}
}
