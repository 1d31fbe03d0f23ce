/*
 * Form screen for publishing a paid reward request. Taps on the form rows open chooser or editor
 * screens with startActivityForResult, and onActivityResult stores each returned label in a string
 * field and shows it. When the user submits, senReward checks the fields in a fixed order and
 * compares the price with the balance that woDeYuE fetched at startup. It then posts the request
 * through faBuXuanShang. On success, the code either opens the payment screen for the shortfall or
 * pays from the balance through faBuXuanShangYuEZhiFu. Payment results also arrive as EventBus
 * events in onEvent, and the activity is registered in initView and unregistered in onDestroy.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.event.PrepatationEvent;
import com.talretix.preparationtools.event.WXPayEvent;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.StringUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.math.BigDecimal;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_SendReward extends BaseActivity {
	
	/**
	 * Form rows, each bound to onClick in Control; the TextViews below show the values chosen for
	 * them.
	 */
	private RelativeLayout rl_back_sendreward,rl_sendtitle,rl_senddesrip,rl_sendprice,
	rl_sendsubject,rl_sendsemster,rl_send_grade,rl_sendtype,rl_comsendre;
	private TextView tv_sp,tv_sb,tv_semester,tv_sgrade,tv_stype,tv_stitle,tv_scontent;

	private String price = "";
	private String subject = "";
	private String semester = "";
	private String grade = "";
	private String type = "";
	private String title = "";
	private String content = "";
	private String p = "";
	
	private String priceQi = "";
	private String priceZhi = "";
	
	private Double jiaGeQi = null;
	private Double jiaGeZhi = null;
	
	/**
	 * Numeric codes that senReward looks up from the chosen labels through Dictionary and sends as
	 * request parameters.
	 */
	private Integer xueKe = null;
	private Integer xueDuan = null;
	private Integer nianJi = null;
	private Integer ziYuanLeiXing = null;
	private Integer mianFeiBiaoZhi = null;
	
	/**
	 * Available balance as returned by the server. It stays null until woDeYuE succeeds with code
	 * "1", and senReward treats a null balance as enough to pay.
	 */
	String yuE = null;

    /**
     * Request code of the last chooser launched from onClick; onActivityResult switches on its own
     * parameter, not on this field.
     */
    private int requestCode;
    private String xd , nj , jg , xk ;

	/**
	 * Filled from the "loginstate" preferences by islogin, defaulting to an empty string, and sent
	 * as yongHuId in both publish calls.
	 */
	private String userId;
	/**
	 * Flag returned by the price chooser and passed back to it the next time it opens.
	 */
	private boolean is_select_price;
	/**
	 * 发布悬赏时余额是否足够支付
	 */
	boolean yuEEnouch ;
	
	/**
	 * One progress dialog shared by both HTTP calls; each success and failure handler dismisses
	 * it.
	 */
	DialogHelper progress;
	
	/**
	 * Created in initView with argument 1 and used here only for the balance lookup.
	 */
	PreparationModel2 model;
	
	String body;
	/**
	 * Id returned by the publish call, later passed to the payment screen or to the
	 * balance-payment request.
	 */
	String xuanShangId;
	
	/**
	 * Price minus balance as a float. For example, price "20.00" with balance "5.50" gives 14.5,
	 * which is sent as both jinQian and total_fee.
	 */
	float needPay;

    private static final int REQUEST_PAY = 401;
	
	private final int  PRICE_SELECT = 125;

	private String moneySelectd = "";

	/**
	 * Formatted price string from the price chooser. senReward requires it to be a number above
	 * zero, and it is sent as jiaGe.
	 */
	String selectMoneyd = "";


	@Override
	public void onClick(View v) {
		// Created for every tap and reused by the chooser cases; the price case replaces it with
		// its own intent.
		Intent intent = new Intent(this,Activity_ChooseTag.class);
		switch (v.getId()) {
		case R.id.rl_back_sendreward:
			finish();
			break;
		case R.id.rl_comsendre:
			/**
			 * 简单处理快速点击
			 */
			v.setClickable(false); 
			// Re-enables the submit row 3000 ms later, whether or not the submission has finished.
			new Handler().postDelayed(new Runnable(){
				public void run() {
				    v.setClickable(true);
				}
			}, 3000);
			senReward();
			break;
		// Request codes 6 and 7 match the title and description cases in onActivityResult.
		case R.id.rl_sendtitle:
			Intent intent_addtitle = new Intent(this,Activity_AddTitle.class);
			intent_addtitle.putExtra("title", title);
			startActivityForResult(intent_addtitle, 6);
			break;
		case R.id.rl_senddesrip:
			Intent intent_adddes = new Intent(this,Activity_Des.class);
			intent_adddes.putExtra("content", content);
			startActivityForResult(intent_adddes, 7);
			break;
		case R.id.rl_sendtype:
			requestCode = Activity_ChooseTag.CHOOSE_ZIYUANLEIXING;
			intent.putExtra("CHOOSE_TYPE", requestCode);
			intent.putExtra("SHOW_ALL", false);
			intent.putExtra("SHOW_XUE_XI_DAN", true);
			intent.putExtra("CHOOSE_ORIGIN_VALUE", tv_stype.getText().toString());
			startActivityForResult(intent, requestCode);
			break;
		case R.id.rl_sendprice:
				// Sends the current price and flag so the chooser receives the previous selection;
				// the reply comes back under PRICE_SELECT.
				intent = new Intent(this,Activity_ChoosePriceTag_New.class).putExtra("MONEY_RESULT", selectMoneyd).putExtra("IS_SELECT_PRICE", is_select_price);
			startActivityForResult(intent, PRICE_SELECT);
			
			break;
		case R.id.rl_sendsubject:
			 requestCode = Activity_ChooseTag.CHOOSE_XUEKE;
			intent.putExtra("CHOOSE_TYPE", requestCode);
			// SHOW_ALL is set to false only when no stage has been chosen yet; otherwise the extra
			// is left out, and the current stage (possibly empty) is still sent as
			// CHOOSE_TYPE_XUEDUAN.
			if (TextUtils.isEmpty(semester)) {
				intent.putExtra("SHOW_ALL", false);
			}
			intent.putExtra("CHOOSE_TYPE_XUEDUAN", semester);
			intent.putExtra("CHOOSE_ORIGIN_VALUE", tv_sb.getText().toString());
			startActivityForResult(intent, requestCode);
			break;
		case R.id.rl_sendsemster:
			 requestCode = Activity_ChooseTag.CHOOSE_XUEDUAN;
			intent.putExtra("CHOOSE_TYPE", requestCode);
			intent.putExtra("SHOW_ALL", false);
			intent.putExtra("CHOOSE_ORIGIN_VALUE", tv_semester.getText().toString());
			startActivityForResult(intent, requestCode);
			break;
		case R.id.rl_send_grade:
			 requestCode = Activity_ChooseTag.CHOOSE_NIANJI;
			intent.putExtra("CHOOSE_TYPE", requestCode);
			if (TextUtils.isEmpty(semester)) {
				intent.putExtra("SHOW_ALL", false);
			}
			intent.putExtra("CHOOSE_TYPE_XUEDUAN", semester);
			intent.putExtra("CHOOSE_ORIGIN_VALUE", tv_sgrade.getText().toString());
			startActivityForResult(intent, requestCode);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Asynchronous balance lookup for the logged-in user. A submit made before the reply arrives,
	 * or after a failed reply, sees yuE as null and skips the shortfall path.
	 */
	private void woDeYuE(){
		model.woDeYuE(MyApplication.getInstance().getUser_2().getYongHuId(), 
				new MCacheRequest<YuEResult>() {

					@Override
					public void onRequestSuccess(YuEResult data) {
						if (data.getCode().equals("1")) {
							yuE = data.getKeYongJinE();
						}
					}

					@Override
					public YuEResult processOriginDataFromServer(JsonData rawData) {
						return JSON.parseObject(rawData.toString(), YuEResult.class);
					}

					@Override
					public void onRequestFail(FailData failData) {
						super.onRequestFail(failData);
					}
				});
	}

	/**
	 * Checks the fields in order and shows only the first failure: title of at least 5 trimmed
	 * characters, description of at least 10, type, price above zero, subject, stage and grade.
	 * Only when every check passes does it build the request.
	 */
	private void senReward() {
		if (TextUtils.isEmpty(title)) {
			SuperToastManager.makeText(Activity_SendReward.this,
					"请填写标题", Toast.LENGTH_SHORT).show();

		} else if (title.trim().length() < 5) {
			SuperToastManager.makeText(Activity_SendReward.this, getResources().getString(R.string.pleace_no_less_five),
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(content)) {
			SuperToastManager.makeText(Activity_SendReward.this,
					"请填写描述信息", Toast.LENGTH_SHORT).show();
		} else if (content.trim().length() < 10) {
			SuperToastManager.makeText(Activity_SendReward.this, getResources().getString(R.string.pleace_no_less_ten),
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(type)) {
			SuperToastManager.makeText(Activity_SendReward.this,
					"请选择类型", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(selectMoneyd)) {
			SuperToastManager.makeText(Activity_SendReward.this,
					"请选择价格", Toast.LENGTH_SHORT).show();
		}  else if (Double.parseDouble(selectMoneyd)<=0) {
			SuperToastManager.makeText(Activity_SendReward.this, getResources().getString(R.string.price_morethan_zero),
					Toast.LENGTH_SHORT).show();
		}  else if (TextUtils.isEmpty(subject)) {
			SuperToastManager.makeText(Activity_SendReward.this,
					"请选择学科", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(semester)) {
			SuperToastManager.makeText(Activity_SendReward.this,
					"请选择学段", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(grade)) {
			SuperToastManager.makeText(Activity_SendReward.this,
					"请选择年级", Toast.LENGTH_SHORT).show();
		} else {
			
			
			jiaGeQi = null;
			jiaGeZhi = null;
			
			// Converts the displayed labels into the numeric codes the server expects.
			xueKe=Dictionary.getXueKeValue(subject);
			xueDuan=Dictionary.getXueDuanValue(semester);
			nianJi=Dictionary.getNianJiValue(grade);
			
			ziYuanLeiXing = Dictionary.getZiyuanLeixingValue(type);
			
			
			// Uses BigDecimal subtraction on the two strings. For example, "20.00" minus "30"
			// gives -10, so the balance counts as enough; "20.00" minus "5.50" gives 14.5, so it
			// does not.
			if (yuE != null) {
				BigDecimal b1 = new BigDecimal(selectMoneyd);
				BigDecimal b2 = new BigDecimal(yuE);
				
				needPay = b1.subtract(b2).floatValue();
				
				if (needPay > 0) {
					yuEEnouch = false;
				}else {
					yuEEnouch = true;
				}
			}else {
				yuEEnouch = true;
			}
			


			// Declared final because the confirm-dialog listener below captures it.
			final RequestParams params = new RequestParams();
			params.put("yongHuId", userId);
			params.put("biaoTi", title);
			params.put("miaoShu", content);
			params.put("jiaGe", selectMoneyd);
			params.put("xueKe", xueKe);
			params.put("xueDuan", xueDuan);
			params.put("nianJi", nianJi);
			params.put("leiXing", ziYuanLeiXing);
			
			// A shortfall asks for confirmation first, and only the non-cancel button goes on to
			// publish; with enough balance the request is posted at once.
			if (!yuEEnouch ) {
				body = "发布需要扣费（" + jiaGeZhi + "）,"+ "余额不足(" + yuE + ")，充值" + needPay + "到账户" + MyApplication.getInstance().getUser_2().getYongHuId();
				
				DialogHelper.showComfirm(Activity_SendReward.this, "", "您的余额不足,确认继续吗？", "取消", "确认", new DialogHelper.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						if (view.getId() != R.id.btn_1) {// 非取消即继续发布
							progress.initProgressDialog("", false);
							progress.showProgress();
							
							faBuXuanShang(params);
						}
					}
				});
			}else {
				progress.initProgressDialog("", false);
				progress.showProgress();
				
				faBuXuanShang(params);
			}
			
			
			
		}	
	}

	/**
	 * EventBus callback that acts only on publish events whose isYueJuanXuanShang flag is false.
	 * Code 1 follows the same success path as a balance payment, codes -1 to -3 show messages, and
	 * any other code is ignored.
	 */
	public void onEvent(WXPayEvent pEvent) {
		if (pEvent.fabu && !pEvent.isYueJuanXuanShang ) {
			switch (pEvent.resultCode) {
			case 1:
				yuEEnouch = true;

				PrepatationEvent prepatationEvent = new PrepatationEvent();
				prepatationEvent.sendRewardSucceed = true;
				EventBus.getDefault().post(prepatationEvent);

				Intent intent = new Intent(this, Activity_BidingDetail.class);
				intent.putExtra("xid", pEvent.caoZuoId);
				intent.putExtra("isxushang", true);
				startActivity(intent);
				finish();

				break;
			case -1:
				SuperToastManager.makeText(this, "系统错误").show();
				break;
			case -2:
				SuperToastManager.makeText(this, "悬赏失败",Toast.LENGTH_SHORT).show();
				break;
			case -3:
				SuperToastManager.makeText(this, "商务订单不存在").show();
				break;
			default:
				break;
			}

		}
	}

	/**
	 * 通过价格选择发布
	 */
	private void faBuXuanShang(final RequestParams params){
		
		// Posts the publish request. A reply without "code" only dismisses the dialog.
		SysooLin.i(APPFINAL.faBuZiYuanXuanShang+"?"+params.toString());
		MyApplication.ahc.post(APPFINAL.faBuZiYuanXuanShang,params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				
				CLog.i(TAG, "zuo = " + response.toString());
				progress.dismissProgressDialog();
				if(response.has("code")){
					String j;
					try {
						j = response.getString("code");
						 if(j.equals("1")){
							 // The branch below uses yuEEnouch as senReward set it at submit time.
							 xuanShangId = response.getString("xuanShangId");
							 if(!yuEEnouch){//余额不足
								 
							     CLog.i(TAG, "xuanshang url = " +APPFINAL.SEDNREWRD + "?" + params.toString());
                                 // Opens the payment screen with operation type 3, the new id and
                                 // the shortfall as the amount.
                                 Intent intent = new Intent(Activity_SendReward.this,Activity_Pay.class);
                                 intent.putExtra("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
                                 intent.putExtra("caoZuoLeiXing", 3);
                                 intent.putExtra("caoZuoId", xuanShangId);
                                 intent.putExtra("jinQian", needPay);


                                 intent.putExtra("total_fee", needPay);

                                 intent.putExtra("miaoShu", "发布考拉资源");
                                 intent.putExtra("subject", "发布考拉资源");
                                 intent.putExtra("body", "发布考拉资源");

                                 startActivityForResult(intent, REQUEST_PAY);
							 } else {
								 faBuXuanShangYuEZhiFu(xuanShangId);
							 }
						 } else if(j.equals("-2")){
							 SuperToastManager.makeText(Activity_SendReward.this, "发布失败",Toast.LENGTH_SHORT).show();
						}else{
							SuperToastManager.makeText(Activity_SendReward.this, response.getString("message"),Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						// A missing field in the reply is only logged; the dialog has already been
						// dismissed.
						e.printStackTrace();
					}
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				progress.dismissProgressDialog();
			}
			
		});
		
	}

	/**
	 * 发布悬赏余额支付
	 */
	private void faBuXuanShangYuEZhiFu(final String xuanShangId){
		// Asks the server to charge the new reward to the user's balance.
		RequestParams params2 = new RequestParams();
		params2.put("yongHuId", userId);
		params2.put("xuanShangId", xuanShangId);
		CLog.i(TAG,APPFINAL.faBuXuanShangYuEZhiFuNew+"?"+params2.toString());
		
		MyApplication.ahc.post(APPFINAL.faBuXuanShangYuEZhiFuNew, params2, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
				progress.dismissProgressDialog();
				BaseEntity result = JSON.parseObject(response.toString(), BaseEntity.class);
				
				// On code "1", notifies listeners with sendRewardSucceed, shows the server
				// message, opens the detail screen for this id and closes the form.
				if (result.getCode().equals("1")) {
					
					PrepatationEvent prepatationEvent = new PrepatationEvent();
					prepatationEvent.sendRewardSucceed = true;
					EventBus.getDefault().post(prepatationEvent);
					
					SuperToastManager.makeText(Activity_SendReward.this, result.getMessage()).show();
					Intent intent = new Intent(Activity_SendReward.this,Activity_BidingDetail.class);
					intent.putExtra("xid", xuanShangId);
					intent.putExtra("isxushang", true);
					startActivity(intent);
					finish();
				} else if (result.getCode().equals("-100")) {
					// -100 时不提示
					
				}else {
					SuperToastManager.makeText(Activity_SendReward.this, result.getMessage()).show();
				}
				
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				progress.dismissProgressDialog();
			}
		});
	}


	/**
	 * Results that carry no data Intent are ignored entirely, so the fields keep their previous
	 * values.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
			case PRICE_SELECT:
                    String selectmoney = data.getStringExtra("MONEY_RESULT");
                    is_select_price = data.getBooleanExtra("IS_SELECT_PRICE", false);
                    if (!TextUtil.isEmpty(selectmoney)) {
                        // A lone "." is rejected. Otherwise the string goes through fileChinase,
                        // is parsed as a double and formatted by moneyFormat before it is stored
                        // and shown with the "元" suffix.
                        if (selectmoney.equals(".")) {
                            SuperToastManager.makeText(this, getResources().getString(R.string.error_money), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectmoney = StringUtils.moneyFormat(Double.parseDouble(StringUtils.fileChinase(selectmoney)));
                        selectMoneyd = selectmoney;
                        tv_sp.setText(selectMoneyd + "元");
					}
				break;
			case Activity_ChooseTag.CHOOSE_XUEKE:
				// 学科
				subject = data.getStringExtra("CHOOSE_TYPE_RESULT");
				tv_sb.setText(subject);
				break;
			case Activity_ChooseTag.CHOOSE_XUEDUAN:
				// 学段
				semester = data.getStringExtra("CHOOSE_TYPE_RESULT");
				tv_semester.setText(semester);

				// Changing the stage clears a grade that Dictionary reports as outside it, or for
				// which it returns null, such as when no grade is set; a null grade then fails the
				// isEmpty check in senReward.
				if (Dictionary.isNianjiInXuDuan(grade, semester) == null
						|| !Dictionary.isNianjiInXuDuan(grade, semester)) {
					grade = null;
					tv_sgrade.setText("");
				}
				break;
			case Activity_ChooseTag.CHOOSE_NIANJI:
				// 年级
				grade = data.getStringExtra("CHOOSE_TYPE_RESULT");
				tv_sgrade.setText(grade);
				
				// Choosing a grade derives the stage from it and overwrites any stage chosen
				// earlier.
				semester = Dictionary.getXuduanByNianji(grade);
				tv_semester.setText(semester);
				break;
			case Activity_ChooseTag.CHOOSE_ZIYUANLEIXING:
				// 类型
				type = data.getStringExtra("CHOOSE_TYPE_RESULT");
				tv_stype.setText(type);
				break;
			case 6:
				// Stored untrimmed and shown trimmed; senReward measures the trimmed length but
				// sends the untrimmed text. The description case below works the same way.
				title = data.getStringExtra("title");
				if (!TextUtil.isEmpty(title)) {
					tv_stitle.setText(title.trim());
				}
				break;
			case 7:
				content = data.getStringExtra("content");
				if (!TextUtil.isEmpty(content)) {
					tv_scontent.setText(content.trim());
				}
				break;
			default:
				
				break;
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initView so onEvent stops receiving events after the
		// screen is destroyed.
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void initView() {
		// Starts the balance request and reads the user id before looking up views. The layout
		// must already be set, and Control depends on the views found here.
		model = new PreparationModel2(1);
		woDeYuE();
		initParams();
		rl_back_sendreward = (RelativeLayout) findViewById(R.id.rl_back_sendreward);
		rl_sendtitle = (RelativeLayout) findViewById(R.id.rl_sendtitle);
		rl_senddesrip = (RelativeLayout) findViewById(R.id.rl_senddesrip);
		rl_sendprice = (RelativeLayout) findViewById(R.id.rl_sendprice);
		rl_sendsubject = (RelativeLayout) findViewById(R.id.rl_sendsubject);
		rl_sendsemster = (RelativeLayout) findViewById(R.id.rl_sendsemster);
		rl_send_grade = (RelativeLayout) findViewById(R.id.rl_send_grade);
		rl_sendtype = (RelativeLayout) findViewById(R.id.rl_sendtype);
		rl_comsendre = (RelativeLayout)findViewById(R.id.rl_comsendre);
		
		tv_sp = (TextView) findViewById(R.id.tv_sp);
		tv_sb = (TextView) findViewById(R.id.tv_sb);
		tv_semester = (TextView) findViewById(R.id.tv_semester);
		tv_sgrade = (TextView) findViewById(R.id.tv_sgrade);
		tv_stype = (TextView) findViewById(R.id.tv_stype);
		tv_stitle = (TextView) findViewById(R.id.tv_stitle);
		tv_scontent = (TextView) findViewById(R.id.tv_scontent);
		
		progress = new DialogHelper(this);
		// Registers for WXPayEvent delivery to onEvent.
		progress.initProgressDialog("", false);
		
		EventBus.getDefault().register(this);
	}

	
	private boolean islogin() {
		// The returned login flag is ignored by initParams; only the userId side effect is used.
		SharedPreferences share = this.getSharedPreferences("loginstate",MODE_PRIVATE);
		boolean islogin = share.getBoolean("islogin", false);
		userId = share.getString("userId", "");
		return islogin;
	}
	private void initParams() {
		islogin();//读取登录状态和用户ID
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		// Every row, including submit, is routed to onClick.
		rl_back_sendreward.setOnClickListener(this);
		rl_sendtitle.setOnClickListener(this);
		rl_senddesrip.setOnClickListener(this);
		rl_sendprice.setOnClickListener(this);
		rl_sendsubject.setOnClickListener(this);
		rl_sendsemster.setOnClickListener(this);
		rl_send_grade.setOnClickListener(this);
		rl_sendtype.setOnClickListener(this);
		rl_comsendre.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_sendreward);
	}

}
