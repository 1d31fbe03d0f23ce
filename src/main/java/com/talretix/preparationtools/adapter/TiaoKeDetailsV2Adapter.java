/*
 * RecyclerView adapter for a lesson's student list built from KeciTingKeMingDanBean.DataBean
 * entries, showing name, avatar and a text label for the attendance status. Each bind maps status
 * codes 0 to 9 to fixed strings and attaches a row click. The click sends a user-name lookup whose
 * response, in the shared GetYongHuIDHandler, opens the friend detail screen for the first user
 * returned. It uses the same item layout as the first adapter, but the reason text, arrow and
 * check views are looked up and never set here.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_AddFriendDetail;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.HuoQuYongHuXiangQingResult;
import com.talretix.preparationtools.entity.KeciTingKeMingDanBean;
import com.talretix.preparationtools.entity.UserInfo;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.CircleImageView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.lang.ref.SoftReference;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/*
 * 课次学生列表：显示学生考勤状态
 */
public class TiaoKeDetailsV2Adapter extends RecyclerView.Adapter<TiaoKeDetailsV2Adapter.ViewHolder> {

	Context context;
	/**
	 * Read by position on each bind; getItemCount returns its size.
	 */
	List<KeciTingKeMingDanBean.DataBean> mList;


	boolean isShowBtn;
	/**
	 * One handler per adapter, shared by the lookups from every row.
	 */
	GetYongHuIDHandler yongHuIdHandler;
	public TiaoKeDetailsV2Adapter(Context context, List<KeciTingKeMingDanBean.DataBean> mList,  boolean isShowBtn) {
		this.context=context;
		this.mList=mList;

		this.isShowBtn=isShowBtn;
		yongHuIdHandler=new GetYongHuIDHandler(context);
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_tiaoke_details, viewGroup,
				false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder,final int position) {
		// Final so the row click listener captures this entry.
		final KeciTingKeMingDanBean.DataBean dataBean=mList.get(position);

		holder.item_keci_details_student_name.setText(dataBean.getName());

		// Only the label text changes; the label's colour and visibility stay as the layout
		// defines them. For example, status 4 shows "家长点出勤".
		if (dataBean.getKeCiZhuangTai()==0){

			holder.item_keci_details_state.setText("待老师确认");

		}else if (dataBean.getKeCiZhuangTai()==1){

			holder.item_keci_details_state.setText("已出勤");
		}else if (dataBean.getKeCiZhuangTai()==2){

			holder.item_keci_details_state.setText("已请假");

		}else if (dataBean.getKeCiZhuangTai()==3){

			holder.item_keci_details_state.setText("已旷课");
		}else if (dataBean.getKeCiZhuangTai()==4){

			holder.item_keci_details_state.setText("家长点出勤");
		}else if (dataBean.getKeCiZhuangTai()==5){

			holder.item_keci_details_state.setText("调课中");
		}else if (dataBean.getKeCiZhuangTai()==6){

			holder.item_keci_details_state.setText("已调课");
		}else if (dataBean.getKeCiZhuangTai()==7){

			holder.item_keci_details_state.setText("已消耗");
		}else if (dataBean.getKeCiZhuangTai()==8){

			holder.item_keci_details_state.setText("主任确认旷课");
		}else if (dataBean.getKeCiZhuangTai()==9){

			holder.item_keci_details_state.setText("主任同意请假");
		}else{
			// Codes outside 0 to 9 clear the text so a recycled holder does not keep the previous
			// row's label.
			holder.item_keci_details_state.setText("");
		}

		// Picasso uses icon_demo2 as both the loading and the failure image.
		Picasso.with(context).load(dataBean.getTouXiangUrl())
				.placeholder(R.drawable.icon_demo2)
				.error(R.drawable.icon_demo2).into(holder.circleImageView);
		
		holder.item_keci_details_onclick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Requires a non-empty user id, but the request is built from the ruanko user
				// name, which getYongHuId also requires to be non-empty.
				if (!TextUtil.isEmpty(dataBean.getUserId())) {

					getYongHuId(dataBean.getRuankoUserName());
				}
			}
		});

	
	}
	/**
	 * Posts the signed-in user's id and the given user name to the user lookup endpoint, logging
	 * the URL with its query first. Does nothing when the name is empty.
	 */
	public void getYongHuId(String ruankoUserName) {
		
		if (!TextUtil.isEmpty(ruankoUserName)) {
			RequestParams params = new RequestParams();
			params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
			params.put("yongHuMings", ruankoUserName);
			SysooLin.i(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings+"?"+params.toString());
			MyApplication.ahc.post(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings, params, yongHuIdHandler);
		}

	}
	/**
	 * Parses the response with fastjson and starts the friend detail activity through the
	 * adapter's context field. The soft reference it keeps is not used in this path.
	 */
	private class GetYongHuIDHandler extends JsonHttpResponseHandler {
		SoftReference<Context> main;

		public GetYongHuIDHandler(Context main) {
			this.main = new SoftReference<Context>(main);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			HuoQuYongHuXiangQingResult result = JSON.parseObject(
					response.toString(), HuoQuYongHuXiangQingResult.class);
			// Navigation happens only when the list exists, is non-empty and its first user has a
			// non-empty id.
			List<UserInfo> userInfos = result.getList();
			if (userInfos != null && !userInfos.isEmpty()
					&& userInfos.get(0) != null && !TextUtil.isEmpty(userInfos.get(0).getYongHuId())) {
				// 跳转到好友详情
				context.startActivity(new Intent(context,
						Activity_AddFriendDetail.class).putExtra(
						"haoyouId", userInfos.get(0).getYongHuId()));
			}
			
		}

		/**
		 * Defers entirely to the library default, so a failed request leads to no navigation.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
		}

	}
	int selectedNUm = 0;
	/**
	 * Stores the value and triggers a full rebind of visible rows through notifyDataSetChanged.
	 */
	public void setSelectedNUm(int selectedNUm) {
		this.selectedNUm = selectedNUm;
		notifyDataSetChanged();
	}

	public void setIsShowBtn(boolean isShowBtn) {
		this.isShowBtn = isShowBtn;
	}


	/**
	 * Finds all item views once per holder; only the name, state, avatar and click container are
	 * used by this adapter.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout item_keci_details_onclick,
		item_keci_details_yuanyin_img_layout;
		CircleImageView circleImageView;
		TextView item_keci_details_student_name, item_keci_details_state,
		item_keci_details_yuanyin;
		ImageView item_keci_details_check,
		item_keci_details_yuanyin_img;
		public ViewHolder(View itemView) {
			super(itemView);
			item_keci_details_onclick = (LinearLayout) itemView
					.findViewById(R.id.item_keci_details_onclick);
			
			circleImageView = (CircleImageView) itemView.findViewById(R.id.item_keci_details_touxiang);
			
			item_keci_details_student_name = (TextView) itemView
					.findViewById(R.id.item_keci_details_student_name);
			item_keci_details_state = (TextView) itemView
					.findViewById(R.id.item_keci_details_state);
			
			item_keci_details_yuanyin = (TextView) itemView
					.findViewById(R.id.item_keci_details_yuanyin);
			
			item_keci_details_check = (ImageView) itemView
					.findViewById(R.id.item_keci_details_check);
			
			item_keci_details_yuanyin_img = (ImageView) itemView
					.findViewById(R.id.item_keci_details_yuanyin_img);
			item_keci_details_yuanyin_img_layout = (LinearLayout) itemView
			.findViewById(R.id.item_keci_details_yuanyin_img_layout);
		}
	}

	
}
