/*
 * Backend stand-in area, wallet: balance, recharge and payment orders, withdrawal and bank cards,
 * transfers, ERP money, records, pay password.
 *
 * Payment orders (table pay_orders): Activity_Pay has the server place a business order
 * (shengChengShangWuDingDan) and hands it to WeChat pay; WXPayEntryActivity then asks the server for
 * its verdict (shangWuDingDanShiFouChengGong). No payment service stands behind this stand-in, so an
 * order is paid only when a test's own call marks it (markPaid): the user's balance then rises by
 * the amount paid, with its record, and the areas' listeners for that kind of order run.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
			return ok("shangWuDingDanId", id, "partnerid", "stand-in", "prepayid", "prepay-" + id, "noncestr", Long.toHexString(System.nanoTime()),
					"timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned");
		});
		on("/marketGateway/shangWuDingDanShiFouChengGong", r -> {
			JSONObject o = state.find("pay_orders", "shangWuDingDanId", r.p("shangWuDingDanId"));
			if (o == null) {
				return fail("-2", "订单不存在");
			}
			return "1".equals(o.getString("zhiFuZhuangTai")) ? ok() : fail("-1", "订单未支付");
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
