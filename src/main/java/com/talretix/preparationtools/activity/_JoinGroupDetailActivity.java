/*
 * Shows a chat group's public details and lets the user start a join request. onCreate reads the
 * GroupInfo extra, fills the avatar, creation time, description and title, and starts a
 * member-list request through EasemobModel. When that request returns code "1", the first list
 * entry is stored in mGroup and updateGroup refreshes the group from the Hyphenate server on a
 * background thread. joinGroup relies on mGroup to decide whether to show a toast or open
 * _JoinGroupActivity, so it does nothing until the member list has arrived.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alexvasilkov.android.commons.utils.Views;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseActivity;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.GroupInfo;
import com.talretix.preparationtools.entity.HuoQuQunChengYuanLieBiaoResult;
import com.talretix.preparationtools.model.datamodel.EasemobModel;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.BitmapUtil;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DecorUtils;
import com.talretix.preparationtools.utils.StopingRunnable;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.ViewFreezUtil;
import com.squareup.picasso.Picasso;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.util.List;

public class _JoinGroupDetailActivity extends BaseActivity {


	private ViewHolder mViews;
	private Bitmap join_group_bg;

	private GroupInfo mGroupInfo;


	private EasemobModel model =new EasemobModel(1);
	private HuoQuQunChengYuanLieBiaoMCacheRequest huoQuQunChengYuanLieBiaoMCacheRequest;

	private com.talretix.preparationtools.entity.QuQunChengYuanLieBiaoInfo mGroup;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_group_detail);

		mViews = new ViewHolder(this);

		setSupportActionBar(mViews.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		DecorUtils.marginForStatusBar(mViews.toolbar);

		// The decoded bitmap is kept in a field so onDestroy can recycle it.
		join_group_bg = BitmapUtil.getBitmap(getResources(), R.drawable.join_group_bg);

		mViews.iv_image.setImageBitmap(join_group_bg);

		mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("GroupInfo");

		// Picasso loads the avatar asynchronously from the value of getTouXiang.
		Picasso.with(getApplicationContext()).load(mGroupInfo.getTouXiang()).into(mViews.iv_avatar);
		mViews.tv_time.setText("本群创建于 " + DateTimeFormatUtil.getDefault(mGroupInfo.getChuangJianShiJian()));
		mViews.tv_miao.setText(mGroupInfo.getJianJie());
		mViews.toolbar_title.setText(mGroupInfo.getMingCheng());

		huoQuQunChengYuanLieBiao();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		BitmapUtil.recycle(join_group_bg);

		// mRunnable exists only after a successful member-list response has called updateGroup.
		if (null != mRunnable) {
			mRunnable.cancel();
		}

		huoQuQunChengYuanLieBiaoMCacheRequest = null;

		mViews = null;
	}

	public void joinGroup(View view) {
		ViewFreezUtil.freez(view);

		// 自己是群成员，不让申请加入
		if(mGroup != null){
			// Skip the membership scan when the group's YongHuId matches the current Hyphenate
			// user; that case is handled by the check below.
			if (mGroup.getYongHuId() != null && !"".equals(mGroup.getYongHuId()) && mGroup.getYongHuId().equals(EMClient.getInstance().getCurrentUser())) {

			} else {
				// Otherwise compare the app user's YongHuId with every entry in getQunChengYuan; a
				// match ends the method right after the toast.
				boolean isMember = checkIsMember(MyApplication.getInstance().getUser_2().getYongHuId(), mGroup.getQunChengYuan());
				if (isMember) {
					SuperToastManager.makeText(this, "你已经是该群组的成员了").show();
					return;
				}
			}

			// A current user equal to the group's YongHuId gets a toast instead of the join
			// screen; everyone else is sent to _JoinGroupActivity with the same GroupInfo.
			if(EMClient.getInstance().getCurrentUser().equals(mGroup.getYongHuId())){
				SuperToastManager.makeText(this, "你是群主，不需要申请加入").show();
			}else{
				startActivity(new Intent(this, _JoinGroupActivity.class).putExtra("GroupInfo", mGroupInfo));
			}
		}
	}


	public void huoQuQunChengYuanLieBiao(){
		huoQuQunChengYuanLieBiaoMCacheRequest = new HuoQuQunChengYuanLieBiaoMCacheRequest(this);
		model.huoQuQunChengYuanLieBiao(mGroupInfo.getQunId(),huoQuQunChengYuanLieBiaoMCacheRequest);

	}

	/**
	 * Static request callback that reaches the activity only through mActivity; it parses the raw
	 * JSON into HuoQuQunChengYuanLieBiaoResult before onRequestSuccess receives it.
	 */
	private static class HuoQuQunChengYuanLieBiaoMCacheRequest extends MCacheRequest<BaseInfo> {

		_JoinGroupDetailActivity mActivity;

		public HuoQuQunChengYuanLieBiaoMCacheRequest(_JoinGroupDetailActivity activity) {
			mActivity = activity;
		}

		@Override
		public BaseInfo processOriginDataFromServer(JsonData rawData) {
			return JSONObject.parseObject(rawData.toString(), HuoQuQunChengYuanLieBiaoResult.class);
		}

		@Override
		public void onRequestSuccess(BaseInfo data) {
			// Only code "1" stores data; for any other code mGroup stays null and joinGroup keeps
			// doing nothing.
			if (data.getCode().equals("1")) {
				mActivity.mGroup = ((HuoQuQunChengYuanLieBiaoResult) data).getList().get(0);
				mActivity.updateGroup();
			} else if(data.getCode().equals("-3")) {
			}
		}

		@Override
		public void onRequestFail(FailData failData) {
			super.onRequestFail(failData);
		}

	}

	private class ViewHolder {

		private Toolbar toolbar;

		private ImageView iv_avatar;
		private TextView tv_time;
		private ImageView iv_image;
		private TextView tv_miao;
		private TextView toolbar_title;

		private Button btn_apply_group;

		public ViewHolder(Activity rootView) {

			toolbar = Views.find(rootView, R.id.toolbar);

			iv_avatar = Views.find(rootView, R.id.iv_avatar);
			tv_time = Views.find(rootView, R.id.tv_time);
			iv_image = Views.find(rootView, R.id.iv_image);
			tv_miao = Views.find(rootView, R.id.tv_miao);
			toolbar_title = Views.find(rootView, R.id.toolbar_title);

			btn_apply_group = Views.find(rootView, R.id.btn_apply_group);
		}

	}

	/**
	 * Linear scan that stops at the first member whose YongHuId equals userid; an empty list
	 * returns false.
	 */
	private boolean checkIsMember(String userid, List<com.talretix.preparationtools.entity.UserInfo> members) {
		boolean flag = false;

		for (com.talretix.preparationtools.entity.UserInfo user : members) {
			if (user.getYongHuId().equals(userid)) {
				flag = true;
				break;
			}
		}

		return flag;
	}

	private StopingRunnable mRunnable;

	private void updateGroup() {
		// The getGroupFromServer call runs on a new thread rather than the UI thread; exceptions
		// are only printed, and onFinish does nothing with the outcome.
		mRunnable = new StopingRunnable() {

			@Override
			public void doInBackground() {
				try {
					EMClient.getInstance().groupManager().getGroupFromServer(mGroupInfo.getQunId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFinish(boolean success) {
			}

			@Override
			protected void onCancel() {
				super.onCancel();
			}

		};

		new Thread(mRunnable).start();
	}
}
