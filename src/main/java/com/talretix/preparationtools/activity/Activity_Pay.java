/*
 * Runs a two-step payment. The button calls createOrder, which checks the amount and sends the
 * order fields through PreparationModel2. On a code 1 answer with an order id, it stores the id in
 * MyApplication and calls payByWeChat, which builds a PayReq from the same order JSON and hands it
 * to the WeChat app. The answer comes back later as a WXPayEvent on the default EventBus, which
 * this activity joins in onCreate and leaves in onDestroy. The static fields are set anew by each
 * payment screen, overwriting the previous payment's values.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.ShengChengShangWuDingDanInfo;
import com.talretix.preparationtools.event.WXPayEvent;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

import de.greenrobot.event.EventBus;

/**
 * Pays an amount through WeChat pay. The caller names what is paid for: caoZuoLeiXing (0 top-up,
 * 1 buying a resource, 2 and 3 publishing a reward, 4 and 5 a membership) with caoZuoId, the
 * amount jinQian (float or double) and the description miaoShu. Paying first has the server place
 * the business order (its id is kept in MyApplication), then hands the order to WeChat.
 * WXPayEntryActivity asks the server about the order once WeChat answers and posts WXPayEvent
 * with the server's code; code 1 is success. The result is
 * RESULT_PAY_SUCCEED (1001) on success and RESULT_PAY_FAILED (1000) when the payment failed or was
 * left unfinished. Nothing passes without that paid answer.
 */
public class Activity_Pay extends BaseToolBarActivity {

    public static final int RESULT_PAY_SUCCEED = 1001;
    public static final int RESULT_PAY_FAILED = 1000;

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /** What the payment running now is for; WXPayEntryActivity reads them to tag its event. */
    public static int caoZuoLeiXing = -1;
    /**
     * caoZuoId and isYueJuanXuanShang are set from the extras in onCreate, overwriting any earlier
     * payment's values.
     */
    public static String caoZuoId;
    public static boolean isYueJuanXuanShang;

    private String yongHuId;
    private String jinQian;
    private String miaoShu;
    private String body;
    private Integer huiYuanGouMaiType;

    private Button btn_pay;
    /** True once an order went to WeChat and no answer has ended it yet. */
    private boolean payStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_wechat);
        setTitleText("支付");
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        yongHuId = extras.getString("yongHuId");
        // The type defaults to 0, a top-up, when the caller gives none, so the field's initial -1
        // lasts only until a payment screen opens.
        caoZuoLeiXing = extras.getInt("caoZuoLeiXing", 0);
        caoZuoId = extras.getString("caoZuoId");
        isYueJuanXuanShang = extras.getBoolean("isYueJuanXuanShang", false);
        // The amount is read untyped because callers may put it as a float, a double or another
        // type, and amount turns it into a string.
        jinQian = amount(extras.get("jinQian"));
        miaoShu = extras.getString("miaoShu");
        body = extras.getString("body");
        Object type = extras.get("huiYuanGouMaiType");
        // Only an Integer is kept. Any other type leaves the field null, and the parameter is then
        // not sent.
        huiYuanGouMaiType = type instanceof Integer ? (Integer) type : null;

        ((TextView) findViewById(R.id.tv_pay_money)).setText("￥" + jinQian);
        ((TextView) findViewById(R.id.tv_pay_miaoshu)).setText(miaoShu == null ? "" : miaoShu);
        btn_pay = (Button) findViewById(R.id.btn_pay_wechat);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The amount in yuan with two decimals; a float such as 0.1f stays "0.10". */
    private static String amount(Object value) {
        if (value instanceof Number) {
            // The number goes through toString rather than being widened, so 0.1f reads as "0.1"
            // and not as its long binary value. Half-up rounding turns 12.345 into "12.35".
            return new BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        // A value that is not a number is passed through as its string, unchanged; a missing extra
        // becomes "0.00".
        return value == null ? "0.00" : value.toString();
    }

    /** Has the server place the business order for this payment. */
    private void createOrder() {
        // A zero or negative amount stops here, before any request; for example, "0.00" gives
        // signum 0.
        if (new BigDecimal(jinQian).signum() <= 0) {
            SuperToastManager.makeText(this, "支付金额有误").show();
            return;
        }
        // The button is disabled while the order request runs, so repeated taps cannot place
        // several orders. Both callbacks enable it again.
        btn_pay.setEnabled(false);
        showProgressDialog("");
        RequestParams params = new RequestParams();
        params.put("yongHuId", yongHuId);
        params.put("caoZuoLeiXing", caoZuoLeiXing);
        // caoZuoId and huiYuanGouMaiType are sent only when present. jinQian goes as the
        // normalised string.
        if (!TextUtils.isEmpty(caoZuoId)) {
            params.put("caoZuoId", caoZuoId);
        }
        params.put("jinQian", jinQian);
        params.put("miaoShu", miaoShu);
        if (huiYuanGouMaiType != null) {
            params.put("huiYuanGouMaiType", huiYuanGouMaiType);
        }
        new PreparationModel2(1).shengChengShangWuDingDan(params, new PreparationModel2.GenerateOrders() {
            @Override
            public void success(String result) {
                dismissProgressDialog();
                btn_pay.setEnabled(true);
                ShengChengShangWuDingDanInfo order = JSON.parseObject(result, ShengChengShangWuDingDanInfo.class);
                if (order != null && "1".equals(order.getCode()) && !TextUtils.isEmpty(order.getShangWuDingDanId())) {
                    // The order id is stored before WeChat is called, so it is already in place
                    // when the WeChat answer is handled later.
                    MyApplication.getInstance().setShengChengShangWuDingDan(order.getShangWuDingDanId());
                    payByWeChat(order.getShangWuDingDanId(), result);
                } else {
                    // Any other answer shows the server's message, or a generic one when there is
                    // none, and the payment never reaches WeChat.
                    SuperToastManager.makeText(Activity_Pay.this,
                            order == null || TextUtils.isEmpty(order.getMessage()) ? "生成订单失败" : order.getMessage()).show();
                }
            }

            @Override
            public void fail(JSONObject response) {
                dismissProgressDialog();
                btn_pay.setEnabled(true);
                SuperToastManager.makeText(Activity_Pay.this, "网络超时").show();
            }
        });
    }

    /** Hands the order to WeChat with the prepay details that the server sent with it. */
    private void payByWeChat(String orderId, String orderJson) {
        JSONObject order;
        try {
            // The full order answer is parsed again for the prepay fields. If it cannot be parsed,
            // an empty object yields empty fields instead of an exception.
            order = new JSONObject(orderJson);
        } catch (JSONException e) {
            order = new JSONObject();
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);
        api.registerApp(WECHAT_APP_ID);
        // Without the WeChat app installed, the method returns with payStarted still false, so
        // backing out then sets no failed result.
        if (!api.isWXAppInstalled()) {
            SuperToastManager.makeText(this, "您还未安装微信").show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = WECHAT_APP_ID;
        req.partnerId = order.optString("partnerid");
        req.prepayId = order.optString("prepayid");
        req.nonceStr = order.optString("noncestr");
        req.timeStamp = order.optString("timestamp");
        // package falls back to "Sign=WXPay" when the server leaves it out. Every other missing
        // field becomes an empty string through optString.
        req.packageValue = order.optString("package", "Sign=WXPay");
        req.sign = order.optString("sign");
        // The business order id travels with the request in both extData and transaction.
        req.extData = orderId;
        req.transaction = orderId;
        // The flag is set before sendReq and reset when the request could not be sent, so it is
        // true only while WeChat holds an order.
        payStarted = true;
        if (!api.sendReq(req)) {
            payStarted = false;
            SuperToastManager.makeText(this, "无法调起微信支付").show();
        }
    }

    /** Posted by WXPayEntryActivity with the server's verdict on the order. */
    public void onEvent(WXPayEvent event) {
        // Only resultCode 1 counts as paid; null or any other code gives the failed result. Either
        // way the screen closes.
        payStarted = false;
        if (event.resultCode != null && event.resultCode == 1) {
            SuperToastManager.makeText(this, "支付成功").show();
            setResult(RESULT_PAY_SUCCEED);
        } else {
            SuperToastManager.makeText(this, "支付失败").show();
            setResult(RESULT_PAY_FAILED);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // An order sent to WeChat and never confirmed paid counts as a failed payment.
        if (payStarted) {
            setResult(RESULT_PAY_FAILED);
        }
        // When no order is with WeChat, no result is set, so the caller gets the platform default
        // RESULT_CANCELED rather than 1000 or 1001.
        super.onBackPressed();
    }
}
