/*
 * Receives WeChat payment results and checks them against the server. onResp asks
 * PreparationModel2 whether the order whose id MyApplication holds succeeded. On a reply it
 * replaces resp.errCode with the server code, builds a WXPayEvent whose flags depend on the static
 * Activity_Pay.caoZuoLeiXing, and posts NotifyPayEvent and then that event on EventBus. On a user
 * cancel a toast is shown, and the activity always finishes.
 */
package com.talretix.preparationtools.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_Pay;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.NotifyPayEvent;
import com.talretix.preparationtools.event.PrepatationEvent;
import com.talretix.preparationtools.event.WXPayEvent;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
        // handleIntent routes the WeChat result into onResp below.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	
	}

	@Override
	public void onResp(BaseResp resp) {
		
		
		PreparationModel2 preparationModel2 = new PreparationModel2(1);
		RequestParams params = new RequestParams();
		params.put("shangWuDingDanId", MyApplication.getInstance().getShengChengShangWuDingDan());// 获取商务订单id
		preparationModel2.shangWuDingDanShiFouChengGong(params, new PreparationModel2.GenerateOrders() {

			@Override
			public void success(String response) {
				SysooLin.i(response);
				
				
				BaseInfo baseInfo_ = JSON.parseObject(response,  BaseInfo.class);

					
					WXPayEvent event = new WXPayEvent(resp);
					// Overwrites WeChat's error code with the server code; the payment event carries
					// it to the listeners (1 paid; -1, -2, -3 not paid).
					resp.errCode=Integer.parseInt(baseInfo_.getCode());
					// Integer.parseInt throws if the code is not numeric, in which case neither
					// event is posted.
					event.resultCode = Integer.parseInt(baseInfo_.getCode());
					

					// 根据操作类型设置事件
					if (Activity_Pay.caoZuoLeiXing==1) {
						
						// Type 1 sets goumai and finish, 2 sets fabu, 3 sets fabu and copies
						// caoZuoId and isYueJuanXuanShang, 0 sets chongzhi; any other value leaves
						// all flags unset.
						event.goumai = true;
						event.finish = true;
						SysooLin.i("goumai");
					} else
						if (Activity_Pay.caoZuoLeiXing==2) {
						
							
							event.fabu=true;
						SysooLin.i("fabu");
					}else
						if (Activity_Pay.caoZuoLeiXing==3) {
						
							
							event.fabu=true;
							event.caoZuoId = Activity_Pay.caoZuoId;
							event.isYueJuanXuanShang = Activity_Pay.isYueJuanXuanShang;
					}else
						if (Activity_Pay.caoZuoLeiXing==0) {
						
							event.chongzhi = true;
							SysooLin.i("chongzhi");
							
							
							// Only a recharge also posts a user-info-changed event, and through
							// EventCenter rather than EventBus.
							PrepatationEvent	evenst = new PrepatationEvent();
							evenst.userInfoChanged = true;
							EventCenter.getInstance().post(evenst);
						}
					
					NotifyPayEvent notifyPayEvent = new NotifyPayEvent();
					notifyPayEvent.isPay = true;
					// Posted on every server reply with isPay true and type 0, whatever the result
					// code or operation type.
					notifyPayEvent.caoZuoLeiXing = 0;
					EventBus.getDefault().post(notifyPayEvent);
					
					// Listeners get the payment event after NotifyPayEvent.
					EventBus.getDefault().post(event);
			}

			@Override
			public void fail(JSONObject jsonObject) {
				// On failure only a timeout toast appears and no event is posted.
				SuperToastManager.makeText(WXPayEntryActivity.this, "网络超时").show();
			}
		});
		
		// success() overwrites resp.errCode, so the code tested here is the server's or WeChat's
		// depending on whether that callback has already run.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(this, R.string.pay_cancle, Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
		// Finishes right after starting the request; the callbacks do not use this screen's views.
		finish();
	}
}
