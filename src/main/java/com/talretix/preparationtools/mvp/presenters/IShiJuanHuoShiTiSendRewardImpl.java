/*
 * Publishes a marking bounty for a resource and then pays for it, either from the user's balance
 * or through a separate payment screen. The constructor starts an asynchronous balance fetch into
 * yuE, and faBuYueJuanXuanShang compares the price against that balance before posting the publish
 * request. The shared response handler takes the returned bounty id and then either opens
 * Activity_Pay for needPay or calls the balance-payment request, depending on yuEEnouch. Results
 * reach the view through successResult, failResult or cancelPay.
 */
package com.talretix.preparationtools.mvp.presenters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_Pay;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.event.PrepatationEvent;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.mvp.view.ShiJuanFaBuXuanShangView;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.math.BigDecimal;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP的Persenter处理层
 * 
 * @see {@link IShiJuanHuoShiTiSendReward#faBuYueJuanXuanShang(String, String, String, double, int, Integer, Integer, Integer)}
 */
public class IShiJuanHuoShiTiSendRewardImpl implements IShiJuanHuoShiTiSendReward {
	/**
	 * A single handler instance serves every publish request and reads yuEEnouch and needPay only
	 * when a response arrives, so a second publish before the first response overwrites the values
	 * the first one will use.
	 */
	private IShiJuanHuoShiTiSendRewardJsonHttpResponseHandler iShiJuanHuoShiTiSendRewardJsonHttpResponseHandler;
	public ShiJuanFaBuXuanShangView shiJuanFaBuXuanShangView;
	PreparationModel2 model;
	private Activity context;
	private String body;
	private String xuanShangId;
	/**
	 * Holds the available balance as the server's string. It stays null until a balance response
	 * with code "1" arrives, and it also stays null if the request fails.
	 */
	String yuE = null;
	boolean isEnouchMoney = false;// 钱够不够
	boolean yuEEnouch;
	/**
	 * Price minus balance, set only when yuE is known; for example, price 10.0 with balance "3.5"
	 * gives 6.5.
	 */
	float needPay;
	private static final int REQUEST_PAY = 401;

	public IShiJuanHuoShiTiSendRewardImpl(ShiJuanFaBuXuanShangView shiJuanFaBuXuanShangView, Activity context) {
		this.shiJuanFaBuXuanShangView = shiJuanFaBuXuanShangView;
		this.context = context;
		model = new PreparationModel2(1);
		iShiJuanHuoShiTiSendRewardJsonHttpResponseHandler = new IShiJuanHuoShiTiSendRewardJsonHttpResponseHandler();
		// The balance request completes later, so a publish made right after construction may
		// still see yuE as null and treat the balance as enough.
		huoQuWoDeYuE();
	}

	@Override
	public void faBuYueJuanXuanShang(String woDeZiYuanId, String biaoTi, String miaoShu, double jiaGe, final int yueJuanTianShu, Integer xueDuan, Integer xueKe, Integer nianJi) {
		// Besides the return value, this call sets yuEEnouch and needPay, which the response
		// handler relies on.
		isEnouchMoney = isEnouchMoney(jiaGe);
		// 发布悬赏，返回悬赏id 再调用余额支付
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		params.put("biaoTi", biaoTi);
		params.put("woDeZiYuanId", woDeZiYuanId);
		params.put("miaoShu", miaoShu);
		params.put("jiaGe", jiaGe);
		params.put("yueJuanTianShu", yueJuanTianShu);
		// Optional filters are sent only when non-null, so the server receives absent keys rather
		// than empty values.
		if (xueDuan != null) {
			params.put("xueDuan", xueDuan);
		}
		if (xueKe != null) {
			params.put("xueKe", xueKe);
		}
		if (nianJi != null) {
			params.put("nianJi", nianJi);
		}
		SysooLin.i(APPFINAL.faBuYueJuanXuanShang + "?" + params.toString());
		if (!isEnouchMoney) {
			body = "发布需要扣费（" + jiaGe + "）,余额不足(" + yuE + ")，充值" + needPay + "到账户" + MyApplication.getInstance().getUser_2().getYongHuId();
			// When the balance is short, btn_1 cancels through the view. The other button still
			// publishes, and the handler then sends the user to third-party payment for needPay.
			DialogHelper.showComfirm(context, "", "您的余额不足,确认继续吗？", "取消", "确认", new DialogHelper.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (v.getId() == R.id.btn_1) {
						shiJuanFaBuXuanShangView.cancelPay();
					} else {
						faBuYueJuanXuanShang(params);
					}
				}
			});
		} else {
			faBuYueJuanXuanShang(params);
		}
	}

	/**
	 * 发布悬赏，返回悬赏id
	 * 
	 * @param params
	 */
	public void faBuYueJuanXuanShang(RequestParams params) {
		// The response goes to the shared inner handler, which continues with payment.
		MyApplication.ahc.post(APPFINAL.faBuYueJuanXuanShang, params, iShiJuanHuoShiTiSendRewardJsonHttpResponseHandler);
	}

	/**
	 * 获取用户余额
	 */
	public void huoQuWoDeYuE() {
		model.woDeYuE(MyApplication.getInstance().getUser_2().getYongHuId(), new MCacheRequest<YuEResult>() {
			@Override
			public YuEResult processOriginDataFromServer(JsonData data) {
				return JSON.parseObject(data.toString(), YuEResult.class);
			}

			@Override
			public void onRequestSuccess(YuEResult result) {
				// Only code "1" updates yuE; any other code keeps the previous value.
				if (result.getCode().equals("1")) {
					yuE = result.getKeYongJinE();
				}
			}

			@Override
			public void onRequestFail(FailData failData) {
				super.onRequestFail(failData);
			}
		});
	}

	/**
	 * 自己实现方法 判断余额是否足够 验证支付方法
	 * 
	 * @param jiaGe
	 * @return
	 */
	public boolean isEnouchMoney(double jiaGe) {
		// Concatenation yields the double's shortest decimal text, so 0.1 becomes "0.1" instead of
		// the long binary expansion that BigDecimal(double) would produce.
		String priceD = jiaGe + "";
		if (yuE != null) {
			BigDecimal b1 = new BigDecimal(priceD);
			BigDecimal b2 = new BigDecimal(yuE);
			needPay = b1.subtract(b2).floatValue();
			// A zero or negative difference counts as enough; for example, price 5.0 with balance
			// "5.00" gives 0, which is enough.
			yuEEnouch = needPay > 0 ? false : true;
		} else {
			// With no known balance the check passes, so the flow goes straight to balance
			// payment.
			yuEEnouch = true;
		}
		return yuEEnouch;
	}

	/**
	 * 余额支付zhifu
	 * 
	 * @param xuanShangId
	 */
	private void faBuXuanShangYuEZhiFu(final String xuanShangId) {
		// Pays for the bounty id returned by the publish request, using the user's balance.
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		params.put("xuanShangId", xuanShangId);
		SysooLin.i(APPFINAL.faBuXuanShangYuEZhiFuNew + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.faBuXuanShangYuEZhiFuNew, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				BaseEntity baseEntity = JSON.parseObject(response.toString(), BaseEntity.class);
				// On success, an event with sendRewardSucceed set lets EventBus subscribers react,
				// and the view receives both the response and the bounty id.
				if (baseEntity.getCode().equals("1")) {
					PrepatationEvent prepatationEvent = new PrepatationEvent();
					prepatationEvent.sendRewardSucceed = true;
					EventBus.getDefault().post(prepatationEvent);
					SuperToastManager.makeText(context, baseEntity.getMessage()).show();
					shiJuanFaBuXuanShangView.successResult(response, xuanShangId);
				} else {
					shiJuanFaBuXuanShangView.failResult(response);
					SuperToastManager.makeText(context, baseEntity.getMessage()).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				shiJuanFaBuXuanShangView.failResult(errorResponse);
			}
		});
	}

	/**
	 * Handles the publish response and chooses the payment route.
	 */
	public class IShiJuanHuoShiTiSendRewardJsonHttpResponseHandler extends JsonHttpResponseHandler {
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			try {
				// A response without "code" produces no view callback.
				if (response.has("code")) {
					if (response.getString("code").equals("1")) {
						xuanShangId = response.getString("xuanShangId");
						// Uses yuEEnouch from the most recent isEnouchMoney call.
						if (!yuEEnouch) {
							// 跳转第三方支付
							Intent intent = new Intent(context, Activity_Pay.class);
							intent.putExtra("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
							intent.putExtra("caoZuoLeiXing", 3);
							intent.putExtra("caoZuoId", xuanShangId);
							// needPay is a float and is passed under both jinQian and total_fee.
							intent.putExtra("jinQian", needPay);
							intent.putExtra("total_fee", needPay);
							intent.putExtra("miaoShu", "发布考拉资源");
							intent.putExtra("subject", "发布考拉资源");
							intent.putExtra("body", "发布考拉资源");
							intent.putExtra("isYueJuanXuanShang", true);
							// The payment result is delivered to the hosting activity's
							// onActivityResult under REQUEST_PAY, not to this presenter.
							context.startActivityForResult(intent, REQUEST_PAY);
						} else {
							// 余额支付
							faBuXuanShangYuEZhiFu(xuanShangId);
						}
					} else {
						shiJuanFaBuXuanShangView.failResult(response);
						SuperToastManager.makeText(context, response.getString("message"), Toast.LENGTH_SHORT).show();
					}
				}
			} catch (JSONException e) {
				// A JSON error, such as a missing xuanShangId, only prints a stack trace and
				// leaves the view without a callback.
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			shiJuanFaBuXuanShangView.failResult(errorResponse);
		}
	}
}
