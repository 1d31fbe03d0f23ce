/*
 * Lets the user write a comment on the resource whose id arrives in the launching Intent and, when
 * the server reports it bought, score it on three sub-bars whose mean drives an overall bar.
 * initView copies the id and type into requestDatas and wires the rating listeners. It then calls
 * shiFouGouMaiZiYuan, whose asynchronous answer sets mGouMaiZiYuan and the visibility of the four
 * rating rows. comment() adds the text, plus the four scores only when mGouMaiZiYuan is true, and
 * sends requestDatas through PreparationModel2. The views exist only after setContentView has run
 * ButterKnife.inject, so initView depends on that order.
 */
package com.talretix.preparationtools.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.ShiFouGouMaiZiYuanInfo;
import com.talretix.preparationtools.entity.ShiFouGouMaiZiYuanResult;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dip2PxUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class Activity_AddComment_bak extends BaseActivity {

	@InjectView(R.id.rl_back)
	RelativeLayout rl_back;

	@InjectView(R.id.btn_right)
	Button btn_right;

	@InjectView(R.id.rb_rate)
	RatingBar rb_rate;

	@InjectView(R.id.et_comment)
	EditText et_comment;
	
	@InjectView(R.id.tv_fenshu)
	TextView tv_fenshu;
	
	@InjectView(R.id.linearLayout1)
	RelativeLayout linearLayout1;
	
	@InjectView(R.id.linearLayout2)
	RelativeLayout linearLayout2;
	
	@InjectView(R.id.linearLayout3)
	RelativeLayout linearLayout3;
	
	@InjectView(R.id.linearLayout4)
	RelativeLayout linearLayout4;
	
	
	@InjectView(R.id.rb_rate2)
	RatingBar rb_rate2;
	
	@InjectView(R.id.rb_rate3)
	RatingBar rb_rate3;
	
	@InjectView(R.id.rb_rate4)
	RatingBar rb_rate4; 
	
	
	@InjectView(R.id.tv_fenshu2)
	TextView tv_fenshu2;
	
	@InjectView(R.id.tv_fenshu3)
	TextView tv_fenshu3;
	
	@InjectView(R.id.tv_fenshu4)
	TextView tv_fenshu4;
	
	
	/**
	 * rating1 holds the overall score and rating2 to rating4 the sub-scores; all start at 0, so a
	 * sub-bar that hasn't moved counts as 0 in the mean.
	 */
	float rating1;
	float rating2;
	float rating3;
	float rating4;

	/**
	 * Request body built in initView and reused by every submit tap; comment() overwrites neiRong
	 * and the score keys on each call.
	 */
	Map<String, Object> requestDatas;

	PreparationModel2 model;
	
	
	/**
	 * Stays false until the purchase check returns flag 1; while false, comment() sends only the
	 * text and the keys set in initView.
	 */
	boolean mGouMaiZiYuan;
	
	

	/**
	 * Kept from the Intent so the purchase check can send it; it is assigned in initView before
	 * shiFouGouMaiZiYuan is called.
	 */
	String resId;
	@OnClick(R.id.rl_back)
	public void back() {
		finish();
	}

	@OnClick(R.id.btn_right)
	public void comment() {
		
		// Empty text stops here with a prompt toast and no request; text of only spaces is not
		// empty for TextUtils.isEmpty, so it passes.
		if(TextUtils.isEmpty(et_comment.getText().toString())){
			SuperToastManager.makeText(Activity_AddComment_bak.this,"请输入你的评论", Toast.LENGTH_LONG).show();
			return;
		}
		
		// The button stays disabled for 3000 ms to block a second submit; the re-enable runs after
		// that delay whether or not the request has finished.
		btn_right.setEnabled(false);// 防连点
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				btn_right.setEnabled(true);
			}
		}, 3000);
		
		
		final DialogHelper progress = new DialogHelper(this);
		progress.initProgressDialog("正在发表评论", false);
		progress.showProgress();

		// Scores are read from the bars themselves, so they match what is on screen at the moment
		// of the tap.
		float zongPingLun = rb_rate.getRating();//标题上的其实是总评论
		float neiRongFengFuPingLun = rb_rate2.getRating();
		float jieGouQinXiPingLun = rb_rate3.getRating();
		float yiLiJiePingLun = rb_rate4.getRating();
		
	
 		requestDatas.put("neiRong", et_comment.getText().toString());
		
		
		// The four scores go out only for a bought resource; otherwise the request has no score
		// keys.
		if(mGouMaiZiYuan){
		
			requestDatas.put("zongPingLun",zongPingLun);
			requestDatas.put("neiRongFengFuPingLun",neiRongFengFuPingLun);
			requestDatas.put("jieGouQinXiPingLun",jieGouQinXiPingLun);
			requestDatas.put("yiLiJiePingLun",yiLiJiePingLun);
		}
		
		model.pingLunZiYuan(requestDatas,
				new MCacheRequest<BaseEntity>() {

					@Override
					public BaseEntity processOriginDataFromServer(
							JsonData rawData) {
						// fastjson maps the raw JSON onto BaseEntity, whose code field decides
						// success below.
						BaseEntity entity = JSON.parseObject(rawData.toString(),
								BaseEntity.class);
						return entity;
					}

					@Override
					public void onRequestFail(FailData failData) {
						progress.dismissProgressDialog();
						// The failure toast is posted 1100 ms after the dialog is dismissed, and
						// the screen stays open.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								SuperToastManager.makeText(Activity_AddComment_bak.this,
										"评论失败", Toast.LENGTH_LONG).show();
							};
						}, 1100);
					}

					@Override
					public void onRequestSuccess(BaseEntity data) {
						progress.dismissProgressDialog();
						// Code "1" means success: RESULT_OK is set at once so the caller receives
						// it when the screen closes, the toast follows at 1100 ms and finish at
						// 1200 ms. Any other code shows the server's message at once and leaves
						// the screen open for another try.
						if (data.getCode().equals("1")) {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									SuperToastManager.makeText(Activity_AddComment_bak.this,
											"评论成功", Toast.LENGTH_LONG).show();
								};
							}, 1100);
							
							setResult(RESULT_OK);

							
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									finish();
								}
							}, 1200);
													
						} else {
							SuperToastManager.makeText(Activity_AddComment_bak.this,
									data.getMessage(), Toast.LENGTH_LONG).show();
						}
					}

				});
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_addcomment);
		// Binds the annotated fields through the generated view injector; no field may be touched
		// before this call.
		ButterKnife.inject(this);

	}

	@Override
	public void initView() {

		btn_right.setText("发表");

		// model and requestDatas are created here, so comment() only works after initView has run.
		model = new PreparationModel2(1);

		requestDatas = new HashMap<String, Object>();

		requestDatas.put("shiChangZiYuanId",
				getIntent().getStringExtra("shiChangZiYuanId"));
		
		//需要保存 请求资源是否购买
		resId=getIntent().getStringExtra("shiChangZiYuanId");
		
		requestDatas.put("yongHuId", MyApplication.getInstance().getUser_2()
				.getYongHuId());
		requestDatas.put("ziYuanLeiXing",
				getIntent().getIntExtra("ziYuanLeiXing", 0));
		
		// Type 5 shows the four rating rows up front and sets the text box to 150 dip converted by
		// Dip2PxUtil; the purchase check may still hide the rows when it reports flag 0.
		if(getIntent().getIntExtra("ziYuanLeiXing", 0)==5){
			linearLayout1.setVisibility(View.VISIBLE);
			
			linearLayout2.setVisibility(View.VISIBLE);
			
			linearLayout3.setVisibility(View.VISIBLE);
			
			linearLayout4.setVisibility(View.VISIBLE);
			
			et_comment.setHeight(Dip2PxUtil.dip2px(this, 150));
			
		}

		// The overall bar is display only; code sets its value from the three sub-bars.
		rb_rate.setIsIndicator(true);//总评分只显示，不允许手动操作
		
		// RatingBar fires this for programmatic changes too, so each setRating from a sub-bar
		// listener lands here and rewrites tv_fenshu with the plain float text of the new value.
		rb_rate.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				
				rating1=rating;
				tv_fenshu.setText(rating + "");
			}
		});
		
		
		rb_rate2.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {			
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// Stores the new value, recomputes rating1 as the mean of all three sub-scores,
				// rounds it through formatPingFen and pushes it to the overall bar. Example: 5, 4
				// and 3 give 12 / 3 = 4.0. When the purchase check sets the bars to 5 in turn,
				// this listener first sees 5 / 3 ≈ 1.67 before rounding, rb_rate3 then gives 10 /
				// 3, and rb_rate4 ends at 15 / 3 = 5.
				rating2=rating;
				tv_fenshu2.setText( DecimalFormatUtil.formatPingFen(rating2) +"");
				
				//刷新平均值
				rating1=(rating2+rating3+rating4)/3.0f;
				// Parsing the formatted text back gives the overall bar the same rounded figure
				// that tv_fenshu shows.
				rating1= Float.parseFloat(DecimalFormatUtil.formatPingFen(rating1));
			
				CLog.i(TAG,"(rating2 + rating3 + rating4) / (3.0f)  = ("+rating2+"+"+rating3+"+"+rating4+") / (3.0f) = " +  rating1);
				tv_fenshu.setText( DecimalFormatUtil.formatPingFen(rating1) +"");  
				
				rb_rate.setRating(rating1);
			}
		});
		
		rb_rate3.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {			
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// Same update as rb_rate2's listener, with rb_rate3 as the changed input.
				rating3=rating;
				tv_fenshu3.setText( DecimalFormatUtil.formatPingFen(rating3) +"");
				
				
				//刷新平均值
				rating1=(rating2+rating3+rating4)/3.0f;		
				rating1= Float.parseFloat(DecimalFormatUtil.formatPingFen(rating1));  
				
				CLog.i(TAG,"(rating2 + rating3 + rating4) / (3.0f)  = ("+rating2+"+"+rating3+"+"+rating4+") / (3.0f) = " +  rating1);
				tv_fenshu.setText( DecimalFormatUtil.formatPingFen(rating1) +"");
				
				rb_rate.setRating(rating1);
			}
		});
		
		rb_rate4.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {			
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// Same update again, with rb_rate4 as the changed input.
				rating4=rating;
				tv_fenshu4.setText( DecimalFormatUtil.formatPingFen(rating4)  +"");
				
				//刷新平均值
				rating1=(rating2+rating3+rating4)/3.0f;					
				rating1= Float.parseFloat(DecimalFormatUtil.formatPingFen(rating1));
				
				CLog.i(TAG,"(rating2 + rating3 + rating4) / (3.0f)  = ("+rating2+"+"+rating3+"+"+rating4+") / (3.0f) = " +  rating1 );
				tv_fenshu.setText( DecimalFormatUtil.formatPingFen(rating1) +"");

				rb_rate.setRating(rating1); 
			}
		});
		
		
		//检查是否购买资源
		shiFouGouMaiZiYuan();
		
		
	}
	
	
	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
	}

	@Override
	public void onClick(View v) {

	}
	
	
	
	
	private void shiFouGouMaiZiYuan(){
		
		// Without a logged-in user no check is sent, and mGouMaiZiYuan stays false, so comments go
		// out without scores.
		if(MyApplication.getInstance().getUser_2()!=null){
			RequestParams params=new RequestParams();	
			params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
			params.put("shiChangZiYuanId", resId);
			
			// The POST completes after initView returns; until then the rows keep the visibility
			// set in initView, and a submit sends no scores.
			MyApplication.ahc.post(APPFINAL.shiFouGouMaiZiYuan, params, new JsonHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						JSONObject response) { 					
					super.onSuccess(statusCode, headers, response);
					
					CLog.i(TAG,response.toString());
					
					ShiFouGouMaiZiYuanResult shiFouGouMaiZiYuanResult = JSON.parseObject(response + "", ShiFouGouMaiZiYuanResult.class);
					
					// Only code "1" is acted on, and then the flag of the first list entry
					// decides: 0 hides all four rows, 1 shows them and sets every bar to 5. Any
					// other code or flag leaves the screen unchanged.
					if(shiFouGouMaiZiYuanResult.getCode().equals("1")){
						ShiFouGouMaiZiYuanInfo shiFouGouMaiZiYuanInfo = shiFouGouMaiZiYuanResult.getList().get(0);
						int shiFouGouMai= shiFouGouMaiZiYuanInfo.getShiFouGouMaiBiaoZhi();
						
						if(shiFouGouMai==0){
							mGouMaiZiYuan=false;
							linearLayout1.setVisibility(View.GONE);
							
							linearLayout2.setVisibility(View.GONE);
							
							linearLayout3.setVisibility(View.GONE);
							
							linearLayout4.setVisibility(View.GONE);
														
						}else if(shiFouGouMai==1){
							linearLayout1.setVisibility(View.VISIBLE);
							
							linearLayout2.setVisibility(View.VISIBLE);
							
							linearLayout3.setVisibility(View.VISIBLE);
							
							linearLayout4.setVisibility(View.VISIBLE);
							mGouMaiZiYuan=true;
							
							// rb_rate is set first and its listener records 5 in rating1; the
							// three sub-bar updates that follow recompute it, ending at 5.
							rb_rate.setRating(5);
							rb_rate2.setRating(5);
							rb_rate3.setRating(5);
							rb_rate4.setRating(5);
						}
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						Throwable throwable, JSONObject errorResponse) {
					// A failed check changes nothing on screen, and mGouMaiZiYuan keeps its
					// current value.
					super.onFailure(statusCode, headers, throwable, errorResponse);}
			});
		}
	}
	
	
	
}
