/*
 * Shows the details of an incoming friend request and lets the user accept it. initView shows a
 * progress dialog, reads the NewFriendInfos "msg" and the "position" extras, loads device contacts
 * into mDatas, and only then posts a user lookup. UserInfoJsonHttpResponseHandler fills in gender,
 * subject, stage, avatar and the verification message. It labels the applicant with a contact's
 * display name when the phone numbers match. Accepting posts the request id, and on code 0
 * AgreeHaoYouJsonHttpResponseHandler opens the chat, notifies WatchListener with the saved
 * position and closes the screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.ContactInfo;
import com.talretix.preparationtools.entity.HuoQUHaoYouQingQiuResult;
import com.talretix.preparationtools.entity.HuoQuYongHuXiangQingResult;
import com.talretix.preparationtools.entity.NeiRong;
import com.talretix.preparationtools.entity.NewFriendInfos;
import com.talretix.preparationtools.entity.UserInfo;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.utils.ContactUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 朋友验证的详细信息页面
 */
public class Activity_FriendVerify_Detail extends BaseActivity {

	private TextView tv_center;
	private RelativeLayout rl_left;	
	private ImageView iv_genral;
	private TextView tv_xueke;
	private TextView tv_xueduan;

	private TextView tv_apply_name;
	private TextView tv_verify_message;
	private RoundedImageView civ_icon_circle;
	private Button bt_promise_verify;
	private String newFriendId;//发送申请好友的id
	/**
	 * Stops getData from starting a second lookup while one is in flight; both lookup callbacks
	 * clear it.
	 */
	private boolean isloading=false;
	private String mNiCheng;
	private DialogHelper progress=new DialogHelper(this);
	private NewFriendInfos msgs; 
	UserInfoJsonHttpResponseHandler resourceHandler;
	AgreeHaoYouJsonHttpResponseHandler agreeHaoYouHandler;
	/**
	 * Stays -1 until the lookup reports a gender; 0 selects the woman drawable and any other value
	 * selects the man drawable.
	 */
	private int sex=-1;
	/**
	 * Parsed from the "position" extra and passed to WatchListener.notifyUpdate after a successful
	 * accept.
	 */
	private int mPosition;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
	}

	@Override
	public void initView() {
		tv_xueke = (TextView) findViewById(R.id.tv_xueke);
		tv_xueduan = (TextView) findViewById(R.id.tv_xueduan);
		iv_genral = (ImageView) findViewById(R.id.iv_genral);

		tv_apply_name = (TextView) findViewById(R.id.tv_apply_name);
		tv_verify_message = (TextView) findViewById(R.id.tv_verify_message);
		civ_icon_circle = (RoundedImageView) findViewById(R.id.civ_icon_circle);
		rl_left = (RelativeLayout) findViewById(R.id.rl_left);
		bt_promise_verify = (Button) findViewById(R.id.bt_promise_verify);
        bt_promise_verify.setOnClickListener(this);
		rl_left.setOnClickListener(this);
		civ_icon_circle.setOnClickListener(this);
		
		tv_center = (TextView) findViewById(R.id.tv_center);
		tv_center.setText("详细信息");
		
		// Dismissed by the lookup handler in onSuccess or in its JSONObject onFailure.
		progress.initProgressDialog("", false);
		progress.showProgress();
		msgs = (NewFriendInfos) getIntent().getSerializableExtra("msg");
		// The position arrives as a string extra; Integer.parseInt throws NumberFormatException if
		// it is missing or not numeric.
		mPosition = Integer.parseInt(getIntent().getStringExtra("position"));
		mDatas = new ArrayList<>();
		resourceHandler = new UserInfoJsonHttpResponseHandler(this);
		agreeHaoYouHandler=new AgreeHaoYouJsonHttpResponseHandler(this);
		// Contacts load synchronously first, so mDatas is already full when the asynchronous
		// lookup response is matched against phone numbers.
		getContacts();
		getData();
	}

	@Override
	public void initUtils() {

	}
	
	@Override
	public void Control() {

	}
	
	@Override
	public void setContentView() {
		setContentView(R.layout.activity_friendverify_detail);

	}
	private ArrayList<ContactInfo> mDatas;

	private void getContacts() {
		ContactUtil util=new ContactUtil(getApplicationContext());
		mDatas.addAll(util.getContacts());
	}
	private void getData() {
		if (!isloading) {
			isloading = true;
			RequestParams params = new RequestParams();
			params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
			// Looks the applicant up by the user name in the request; the handler reads only the
			// first user returned.
			params.put("yongHuMings", msgs.getYongHuMing());
			// Posts through the shared client ahc without blocking; the result arrives in
			// resourceHandler.
			MyApplication.ahc.post(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings, params, resourceHandler);
		}

	}
	
	/**
	 * Replaces the handler that later getData calls pass to the client.
	 */
	public void setResourceHandler(UserInfoJsonHttpResponseHandler resourceHandler) {
		this.resourceHandler = resourceHandler;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.civ_icon_circle:
			
			startActivity(new Intent(this,Activity_AddFriendDetail.class).putExtra("haoyouId", msgs.getYongHuId()));
			break;
		case R.id.bt_promise_verify:
			 
			acceptInvitation(msgs);
			
			break;
		case R.id.rl_left:
			finish();

			break;
		default:
			break;
		}
	}

	/**
	 * 接受好友邀请  调用服务器进行好友添加
	 */
	private void acceptInvitation(final NewFriendInfos msg) {
		RequestParams params = new RequestParams();
		params.put("liaoTianHaoYouShenQingId", msg.getLiaoTianHaoYouShenQingId());
		MyApplication.ahc.post(APPFINAL.jieShouChengWeiHaoYouByZhongXinKuServer, params, agreeHaoYouHandler);
		
	}

	/**
	 * Non-static inner class, so its callbacks reach the outer activity's members such as msgs and
	 * mPosition directly.
	 */
	private class AgreeHaoYouJsonHttpResponseHandler extends JsonHttpResponseHandler{

		SoftReference<Activity_FriendVerify_Detail> main;
		public AgreeHaoYouJsonHttpResponseHandler(Activity_FriendVerify_Detail main2) {
			main=new SoftReference<Activity_FriendVerify_Detail>(main2);
		}
		
		public void onSuccess(int statusCode, org.apache.http.Header[] headers, org.json.JSONObject response) {
			HuoQUHaoYouQingQiuResult result= JSON.parseObject(response.toString(), HuoQUHaoYouQingQiuResult.class);
			// This endpoint reports success as numeric code 0, while the user lookup checks the
			// string "1".
			if(result.getCode()==0){
				showToast("添加好友成功", 0);
				//添加好友成功通知 聊天界面
				Intent in=new Intent(Activity_FriendVerify_Detail.this,ChatActivity.class);
				in.putExtra("userId", msgs.getYongHuMing());
				in.putExtra("yongHuId", msgs.getYongHuId());
				startActivity(in);
				// Tells WatchListener which entry was accepted, using the index the screen was
				// opened with.
				WatchListener.getInstance().notifyUpdate(mPosition);
				finish();
			}else{
				showToast(result.getMsg(), 0);
			}
		}
		public void onFailure(int statusCode, org.apache.http.Header[] headers, java.lang.Throwable throwable, org.json.JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
		}
	}
	
	/**
	 * Static, and holding the activity only through a SoftReference, so callbacks that arrive
	 * after the activity has been reclaimed change nothing.
	 */
	private static final class UserInfoJsonHttpResponseHandler extends JsonHttpResponseHandler {
		SoftReference<Activity_FriendVerify_Detail> main;
		//是否是联系人
		boolean isContract = false;

		public UserInfoJsonHttpResponseHandler(Activity_FriendVerify_Detail main2) {
			main = new SoftReference<Activity_FriendVerify_Detail>(main2);
		}

		@Override
		public void onSuccess(int statusCode, org.apache.http.Header[] headers, org.json.JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			// Each access goes through main.get() again, and this check guards the whole update.
			if (main.get() != null) {
				main.get().isloading = false;
				main.get().progress.dismissProgressDialog();
				HuoQuYongHuXiangQingResult result = JSON.parseObject(response.toString(), HuoQuYongHuXiangQingResult.class);
				// Success is the string "1"; any other code shows the server message and closes
				// the screen.
				if (result.getCode().equals("1")) {
					// Uses the first user in the list; an empty list would throw
					// IndexOutOfBoundsException.
					UserInfo user = result.getList().get(0);

					//获取用户的性别
					if (user.getXingBie() == null) {
						// A null gender hides the icon instead of guessing one.
						main.get().iv_genral.setVisibility(View.GONE);
					} else {
						main.get().sex = user.getXingBie();
						main.get().iv_genral.setVisibility(View.VISIBLE);
						//设置用户性别， 0女  1男   null未知
						if (main.get().sex == 0) {
							main.get().iv_genral.setImageResource(R.drawable.woman);
						} else {
							main.get().iv_genral.setImageResource(R.drawable.man);
						}
					}
					main.get().newFriendId = user.getYongHuId();
					main.get().mNiCheng = user.getNiCheng();
					// Shows the nickname followed by the first entry of the request's NeiRong
					// list.
					main.get().tv_verify_message.setText(user.getNiCheng() + ":" + main.get().msgs.getNeiRongList().get(0).getNeiRong());

					//设置用户的学段学科
					if (user.getXueKe() != null) {
						// Subject and stage codes are turned into display text by Dictionary; a
						// null code leaves the layout's text unchanged.
						main.get().tv_xueke.setText(Dictionary.XueKe(user.getXueKe()));
					}
					if (user.getXueDuan() != null) {
						main.get().tv_xueduan.setText(Dictionary.XueDuan(user.getXueDuan()));
					}
					// The avatar URL is encoded by URLHelper before Picasso loads it, with the
					// application's placeholder shown meanwhile.
					Picasso.with(main.get().getApplicationContext()).load(URLHelper.encodedURL(user.getTouXiang()))
							.placeholder(MyApplication.getInstance().getAvatarPlaceHolder()).into(main.get().civ_icon_circle);

					// Reset on every response so that an earlier match cannot carry over.
					isContract = false;
					//如果是联系人，显示联系人名字
					for (ContactInfo contactInfo : main.get().mDatas) {
						// The loop does not break, so if several contacts share the phone number,
						// the last match's name is the one shown.
						if (contactInfo.getPhone().equals(user.getDianHua())) {
							isContract = true;
							main.get().tv_apply_name.setText(user.getNiCheng() + "(" + contactInfo.getDisPlayName() + ")");
						}
					}
					if (!isContract) {
						main.get().tv_apply_name.setText(user.getNiCheng());
					}

				} else {
					// On a non-success code the server message is shown for a long duration before
					// the screen closes.
					SuperToastManager.makeText(main.get(), result.getMessage(), Toast.LENGTH_LONG).show();
					main.get().finish();
				}
			}
		}

		public void onFailure(int statusCode, org.apache.http.Header[] headers, java.lang.Throwable throwable,
				org.json.JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			if (main.get() != null) {
				// A network failure only clears the flag and the dialog; the screen stays open
				// with no data filled in.
				main.get().isloading = false;
				main.get().progress.dismissProgressDialog();
			}
		}
	}
}
