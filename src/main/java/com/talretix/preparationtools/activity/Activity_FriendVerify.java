/*
 * Lets the user write a short verification message and send a friend request. initView loads the
 * saved nickname, prefills the message with it, caps input at 20 characters and reads the target
 * id from the "haoYouId" extra. On send, onClick rejects blank text, shows a progress dialog and
 * posts form parameters on a worker thread through FileUpload.post. The parsed response code
 * chooses between a success toast that closes the screen and an error toast, and each branch
 * dismisses the dialog back on the UI thread.
 */
package com.talretix.preparationtools.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.NewFriendBase;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUpload;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;

import in.srain.cube.util.CLog;

import java.util.HashMap;
import java.util.Map;

/**
 * app发送好友邀请时。填写申请好友页面
 */
public class Activity_FriendVerify extends BaseActivity {

    private TextView tv_center;
    private TextView btn_add_bank_cart;
    private EditText et_verify_content;

    private int MAX_COUNT = 20;
    private String myNiCheng;
    private String tempYongHuId;
    private ImageView iv_cancle;
    /**
     * Id of the user being invited, read from the "haoYouId" extra and sent as
     * beishenQingRenRuankoYongHuMing.
     */
    private String toChateId;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    @Override
    public void initView() {
        // Runs before the prefill below so that myNiCheng is already loaded.
        initParams();
        tv_center = (TextView) findViewById(R.id.tv_center);
        btn_add_bank_cart = (TextView) findViewById(R.id.btn_add_bank_cart);
        et_verify_content = (EditText) findViewById(R.id.et_verify_content);
        iv_cancle = (ImageView) findViewById(R.id.iv_cancle);
        // LengthFilter counts UTF-16 chars, so 20 Chinese or 20 ASCII characters fit alike, unlike
        // the half-width weighting in calculateLength.
        et_verify_content.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20)});

        tv_center.setText("朋友验证");
        btn_add_bank_cart.setText("发送");

        et_verify_content.setText("我是"+myNiCheng);
        btn_add_bank_cart.setOnClickListener(this);
        iv_cancle.setOnClickListener(this);
        // Read here but used only at send time; a missing extra leaves it null, and that null goes
        // into the parameter map.
        toChateId=getIntent().getStringExtra("haoYouId");
    }
    
    // ASCII characters count as half a character
    private long calculateLength(CharSequence c) {
		 double len = 0;
		 for (int i = 0; i < c.length(); i++) {
		  int tmp = (int) c.charAt(i);
		  // Only codes 1 to 126 count as half, so NUL and DEL weigh a full character; "ab中" sums
		  // 0.5 + 0.5 + 1 = 2.0.
		  if (tmp > 0 && tmp < 127) {
		     len += 0.5;
		  } else {
		     len++;
		  } 
		 }
		 // Math.round rounds halves up, so "abc" gives 1.5 and returns 2; empty input returns 0.
		 return Math.round(len);
		}
    
    
    private void setLeftCount() {
    }
    private void initParams() {
		// Nickname is stored under key "called" in the private "loginstate" preferences, with an
		// empty default.
		SharedPreferences share=getSharedPreferences("loginstate",MODE_PRIVATE);
		myNiCheng = share.getString("called", "");
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_friend_verify);
	}
	
	final DialogHelper progress=new DialogHelper(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_cancle:
			finish();
			break;
		case R.id.btn_add_bank_cart:
			//发送好友申请
			if(TextUtil.isEmpty(et_verify_content.getText().toString().trim())){
				//如果验证内容为空时
				SuperToastManager.makeText(Activity_FriendVerify.this, "请输入验证内容").show();;
				return;
			}
			// Shown before the request starts; every outcome below, including exceptions,
			// dismisses it on the UI thread.
			progress.initProgressDialog("", false);
			progress.showProgress();
			final Map<String, String> params=new HashMap<String, String>();
			// Prefers getYongHuMing and falls back to getUserName; if both are empty, the
			// applicant key is left out of the map.
			if(!TextUtil.isEmpty(MyApplication.getInstance().getUser_2().getYongHuMing())){
				params.put("shenQingRenRuankoYongHuMing", MyApplication.getInstance().getUser_2().getYongHuMing());
			}else if(!TextUtil.isEmpty(MyApplication.getInstance().getUser_2().getUserName())){
				params.put("shenQingRenRuankoYongHuMing", MyApplication.getInstance().getUser_2().getUserName());
			}
			params.put("beishenQingRenRuankoYongHuMing", toChateId);
			
			params.put("neiRong", et_verify_content.getText().toString().trim());
			params.put("xiTongLaiYuan","2");
			// FileUpload.post returns the response body directly, so it runs on a new thread, and
			// all toast and dialog work is posted back with runOnUiThread.
			new Thread(new Runnable() {
				NewFriendBase result;

				public void run() {
					try {
						CLog.i(TAG, APPFINAL.shenQingJiaWeiHaoYouByZhongXinKuServer + "?" + params.toString());
						String json = FileUpload.post(APPFINAL.shenQingJiaWeiHaoYouByZhongXinKuServer, params, null);
						result = JSON.parseObject(json, NewFriendBase.class);
						if (result.getCode() == 0) {
							runOnUiThread(new Runnable() {
								public void run() {
									showToast(getStringById(R.string.send_successful), 0);
									progress.dismissProgressDialog();
									finish();
								}
							});
						} else {
							runOnUiThread(new Runnable() {
								public void run() {
									progress.dismissProgressDialog();
									if(!TextUtil.isEmpty(result.getMsg())){
										showToast(result.getMsg(), 0);
									}else{
										showToast(getStringById(R.string.Request_add_buddy_failure), 0);
									}
								}
							});
						}

					} catch (Exception e) {
						runOnUiThread(new Runnable() {
							public void run() {
								progress.dismissProgressDialog();
								showToast(getStringById(R.string.Request_add_buddy_failure), 0);
							}
						});
					}

				}
			}).start();
			
			break;
		default:
			break;
		}
	}
	
}
