/*
 * Previews a resource passed in as the "myResces" extra and lets the user open it or get it.
 * setContentView inflates the layout and injects the views; initView fills the labels, builds the
 * presenter and starts the token check. The presenter's callbacks set the finish and canView
 * flags. open requires both a finished check and permission, while get requires permission only.
 * Both mark the resource as read through the presenter before acting.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.mvp.presenters.IHuoQuAndOpenSendResPresenterImpl;
import com.talretix.preparationtools.mvp.view.HuoQuAndOpenSendResView;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.FileSizeUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.ViewUtils;

import in.srain.cube.request.FailData;

public class Chat_ResourceFileReview extends BaseActivity implements HuoQuAndOpenSendResView {

	/**
	 * Becomes true only when the token check replies with code "1"; a failed check or any other
	 * code leaves it false.
	 */
	boolean canView;
	
	/**
	 * Set by either token callback, so it means the check has ended, not that it succeeded; it
	 * gates open.
	 */
	boolean finish;
	@InjectView(R.id.tv_center)
	TextView tv_center;
	@InjectView(R.id.tv_title)
	TextView tv_title;
	@InjectView(R.id.tv_sender)
	TextView tv_sender;
	@InjectView(R.id.tv_time)
	TextView tv_time;
	@InjectView(R.id.tv_xueke)
	TextView tv_xueke;
	@InjectView(R.id.tv_nianji)
	TextView tv_nianji;
	@InjectView(R.id.tv_type)
	TextView tv_type;
	@InjectView(R.id.tv_size)
	TextView tv_size;
	@InjectView(R.id.tv_area)
	TextView tv_area;
	@InjectView(R.id.btn_open)
	Button btn_open;
	@InjectView(R.id.btn_get)
	Button btn_get;
	
	@OnClick(R.id.rl_left)
	public void close(){
		finish();
	}
	@OnClick(R.id.btn_open)
	public void open(){
		
		// Before the token reply arrives, taps on open do nothing and show no message.
		if(finish){
			if(!canView){
				SuperToastManager.makeText(this, "资源已过期", Toast.LENGTH_LONG).show();
			}else{
			// Marks the resource as read, then opens MyResourceDetails_New with the title, type
			// and resourceId from this activity's own intent, the resource object, and
			// hideRightButton set to true.
			iHuoQuAndOpenSendResPresenter.toYiYueDuFaSongDeZiYuan();
			// 打开资源详情
			Intent intent = new Intent(this, MyResourceDetails_New.class);
			intent.putExtra("title", getIntent().getStringExtra("title"));
			intent.putExtra("type", getIntent().getStringExtra("type"));
			intent.putExtra("resourceId", getIntent().getStringExtra("resourceId"));
			intent.putExtra("hideRightButton", true);
			intent.putExtra("myResces", resourceInfo);
			startActivity(intent);
			}
		}
	}
	@OnClick(R.id.btn_get)
	public void get(){

		// Unlike open, get does not wait for the token reply; before it arrives canView is still
		// false, so the expiry toast is shown.
		if(!canView){
			SuperToastManager.makeText(this, "资源已过期", Toast.LENGTH_LONG).show();
		}else{
			// The read mark is sent first, then the request to get the resource; the result
			// returns in huoQuShiChangZiYuanSuccess or huoQuShiChangZiYuanFail.
			iHuoQuAndOpenSendResPresenter.toYiYueDuFaSongDeZiYuan();
			iHuoQuAndOpenSendResPresenter.toHuoQuShiChangZiYuan();
		}
		
		
	}
	


	/**
	 * Created in initView and set to null in onDestroy.
	 */
	PreparationModel2 model;
	// 资源详情类
	MyResc resourceInfo;
	YuEResult yueInfo;
	// 获取资源的价格
	Float resourcePrice;

	String resId;// 备课资源(或其他资源)的id
	

	// 验证token,获取，查看资源实现类
	IHuoQuAndOpenSendResPresenterImpl iHuoQuAndOpenSendResPresenter;

	String sender;
	String time;


    public static final int RESULT_RECHARGE_SUCCEED = 200;
    public static final int RESULT_RECHARGE_FAILED = 201;
	private static final int REQUEST_PAY = 401;



	@Override
	public void initUtils() {

	}

	@Override
	public void initView() {

		model = new PreparationModel2(1);


		// The "myResces" extra must be present, because its price and id are read straight away.
		resourceInfo = (MyResc) getIntent().getSerializableExtra("myResces");
		resourcePrice = resourceInfo.getJiaGe();
		resId = resourceInfo.getWoDeZiYuanId();

		sender = getIntent().getStringExtra("sender");
		time = getIntent().getStringExtra("time");

		tv_sender.setText(sender);
		tv_time.setText(time);
		tv_center.setText("文件预览");

		// Any exception while filling the labels is discarded, so some labels may stay blank while
		// the presenter and token check still start.
		try {
			setViewParem(resourceInfo);
		} catch (Exception e) {
		}


		// The token check starts as soon as the view is set up; open and get depend on the flags
		// that its callbacks set.
		iHuoQuAndOpenSendResPresenter = new IHuoQuAndOpenSendResPresenterImpl(this, this, resId, resourceInfo);
		iHuoQuAndOpenSendResPresenter.toYanZhengToken();


	}

	@Override
	public void Control() {


	}

	public void setViewParem(MyResc resourceInfo) {
		tv_title.setText(resourceInfo.getZiYuanBiaoTi());
		tv_xueke.setText(Dictionary.XueKe(resourceInfo.getXueKe()));
		tv_nianji.setText(Dictionary.NianJi(resourceInfo.getNianJi()));
		tv_type.setText(Dictionary.LeiXing(resourceInfo.getZiYuanLeiXing()));
		// The size is turned into a string before being formatted by FileSizeUtil.
		tv_size.setText(FileSizeUtil.convertFileSize(String.valueOf(resourceInfo.getSize())));
		tv_area.setText("");
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinds the drawables under the root view and drops the model reference.
		ViewUtils.unbindDrawables(getRootView(this));
		model = null;

	}


	@Override
	public void setContentView() {
		setContentView(R.layout.activity_resource_review);
		// Injection must follow setContentView so that the ids resolve to views in the inflated
		// layout.
		ButterKnife.inject(this);
	}

	@Override
	public void yanZhengTokenSuccess(BaseEntity data) {
		finish = true;
		// Only the exact code "1" grants viewing; every other code sets canView to false.
		if(data.getCode().equals("1")){
			canView = true;
		}else{
			canView = false;
		}
		
		
	}

	@Override
	public void yanZhengTokenfail(FailData failData) {
		finish = true;
		canView = false;
		SuperToastManager.makeText(this, "获取失败", Toast.LENGTH_LONG).show();
		
	}

	@Override
	public void yiYueDuFaSongDeZiYuan() {
		SuperToastManager.makeText(this, "获取失败", Toast.LENGTH_LONG).show();
		
	}

	@Override
	public void huoQuShiChangZiYuanSuccess(BaseEntity data) {
		
		// On code "1" a fixed success toast is shown; otherwise the server's message is shown.
		if(data.getCode().equals("1")){
			SuperToastManager.makeText(this, "获取成功", Toast.LENGTH_LONG).show();
		}else{
			SuperToastManager.makeText(this, data.getMessage(), Toast.LENGTH_LONG).show();
		}
		
		
	}

	@Override
	public void huoQuShiChangZiYuanFail(FailData failData) {
		SuperToastManager.makeText(this, "获取失败", Toast.LENGTH_LONG).show();
	}

}
