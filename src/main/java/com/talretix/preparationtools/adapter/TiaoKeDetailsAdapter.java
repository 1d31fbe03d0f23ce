/*
 * RecyclerView adapter that lists the students of one lesson with avatar, name, an attendance
 * label and a collapsible leave or absence reason. onBindViewHolder reads each
 * KeciDetails.ListEntity by position, picks the label from kcState by its status code and wires
 * two click handlers. The arrow handler flips a flag stored on the entity itself, so a row that is
 * scrolled away and back keeps its open or closed state. The row handler calls getYongHuId, which
 * posts a user lookup by user name; the single shared GetYongHuIDHandler then opens the friend
 * detail screen for the first user returned.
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
import com.talretix.preparationtools.entity.KeciDetails;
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
 * 课次学生列表：显示学生考勤状态及请假/旷课原因
 */
public class TiaoKeDetailsAdapter extends RecyclerView.Adapter<TiaoKeDetailsAdapter.ViewHolder> {

	Context context;
	/**
	 * Read by position on every bind; getItemCount returns its size, and the reason toggle writes
	 * each entity's showYuanYou flag back into these objects.
	 */
	List<KeciDetails.ListEntity> mList;

int type;
int dingDanLaiYuan;
boolean isShowBtn;
GetYongHuIDHandler yongHuIdHandler;
	public TiaoKeDetailsAdapter(Context context, List<KeciDetails.ListEntity> mList, int type, int dingDanLaiYuan, boolean isShowBtn) {
		this.context=context;
		this.mList=mList;
		this.type=type;
		this.dingDanLaiYuan=dingDanLaiYuan;
		this.isShowBtn=isShowBtn;
		// Built once per adapter, so taps on every row send their responses to this one handler.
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
		// Final so the click listeners below act on this row's entity, not on whatever the holder
		// shows later.
		final KeciDetails.ListEntity item=mList.get(position);
		
		// Picasso shows icon_demo2 while loading and again if the load fails, so the avatar view
		// is never left with an earlier row's image.
		Picasso.with(context).load(item.getTouXiangUrl())
		.placeholder(R.drawable.icon_demo2)
		.error(R.drawable.icon_demo2).into(holder.circleImageView);
		
		holder.item_keci_details_student_name.setText(item.getZhenShiXingMing());

		
		// Tested on the entity's own order source, not on the constructor argument; any value
		// other than 1 hides the label.
		if (item.getDingDanLaiYuan() == 1) {//老师接单时所属机构
			
				// The label shows only when shangKeBiaoZhi is 1 and the status is below 10 but not
				// 1. The upper bound keeps the index inside kcState's ten entries. For example,
				// status 1 or 12 goes to the hidden branch.
				if (item.getShangKeBiaoZhi() == 1 && item.getKeCiZhuangTai() < 10 && item.getKeCiZhuangTai() != 1) {
				if (item.getKeCiZhuangTai() == 0) {//待确认
					
					// The status is used directly as the kcState index, so status 0 shows
					// kcState[0], "待确认", in grey.
					holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
					holder.item_keci_details_state.setVisibility(View.VISIBLE);
					holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.black_666666));
				} else if (item.getKeCiZhuangTai() == 2 || item.getKeCiZhuangTai() == 9) {//学生已请假
					
					holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
					holder.item_keci_details_state.setVisibility(View.VISIBLE);
					// Statuses 2 and 9 both map to "请假" in kcState and share the red colour.
					holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.red_fe4f49));
				} else if (item.getKeCiZhuangTai() == 4 || item.getKeCiZhuangTai() == 7) {//已出勤
					
					holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
					holder.item_keci_details_state.setVisibility(View.VISIBLE);
					// Statuses 4 and 7 both read "已出勤" and are shown in green.
					holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.green_38c56d));
				}  else if (item.getKeCiZhuangTai() == 3 || item.getKeCiZhuangTai() == 8) {//学生已旷课
					
					holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
					holder.item_keci_details_state.setVisibility(View.VISIBLE);
					holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.red_fe4f49));
				} else if (item.getKeCiZhuangTai() == 6) {//已调课
					
					holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
					holder.item_keci_details_state.setVisibility(View.VISIBLE);
					holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.red_fe4f49));
				} 
				else {//待调课
					// Among 0 to 9, only status 5 can reach this branch after the outer filter,
					// giving kcState[5], "待调课", in grey.
					holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
					holder.item_keci_details_state.setVisibility(View.VISIBLE);
					holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.black_666666));
				}
			} else {//不显示老师接单时所属机构的状态
				// Text is cleared and the view set GONE, because a recycled holder would otherwise
				// keep the previous row's label.
				holder.item_keci_details_state.setText("");
				holder.item_keci_details_state.setVisibility(View.GONE);
			}
			
		} else {//老师接单时所属个体  不显示学生状态
			holder.item_keci_details_state.setText("");
			holder.item_keci_details_state.setVisibility(View.GONE);
		}

		// The reason text and its visibility are set when the item has a reason; otherwise the
		// text is cleared and hidden so a recycled holder shows nothing for an item with none.
		if (!TextUtil.isEmpty(item.getKuangKeYuanYin()) || !TextUtil.isEmpty(item.getQingJiaShiYou())) {
			// When both fields are filled, the absence reason wins over the leave reason.
			if (!TextUtil.isEmpty(item.getKuangKeYuanYin())) {
				holder.item_keci_details_yuanyin.setText(item.getKuangKeYuanYin());
			} else if (!TextUtil.isEmpty(item.getQingJiaShiYou())) {
				holder.item_keci_details_yuanyin.setText(item.getQingJiaShiYou());
			}else{
				holder.item_keci_details_yuanyin.setText("");
			}
			
			// Visibility follows the per-entity flag that the arrow click toggles, so an expanded
			// reason stays expanded after recycling.
			if(item.isShowYuanYou()){
				holder.item_keci_details_yuanyin.setVisibility(View.VISIBLE);
			}else{
				holder.item_keci_details_yuanyin.setVisibility(View.GONE);
			}
		} else {
			holder.item_keci_details_yuanyin.setText("");
			holder.item_keci_details_yuanyin.setVisibility(View.GONE);
		}
		
		//考勤状态是已旷课或已请假时，在状态后面显示下拉选项，点击后显示原因
		if (item.getKeCiZhuangTai() == 2 || item.getKeCiZhuangTai() == 9 || item.getKeCiZhuangTai() == 3 || item.getKeCiZhuangTai() == 8) {
			// The arrow appears only for leave statuses 2 and 9 and absence statuses 3 and 8, the
			// same codes whose labels are red.
			holder.item_keci_details_yuanyin_img_layout.setVisibility(View.VISIBLE);
		}else{
			holder.item_keci_details_yuanyin_img_layout.setVisibility(View.GONE);
		}
		
		// The holder is stored as the view's tag so the listener can reach this holder's views; a
		// new listener replaces the old one on each bind.
		holder.item_keci_details_yuanyin_img_layout.setTag(holder);
		holder.item_keci_details_yuanyin_img_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ViewHolder holder=(ViewHolder)v.getTag();
				// Flips the entity's flag, then swaps the arrow drawable and shows or hides the
				// reason view directly, without asking the adapter to rebind.
				if (item.isShowYuanYou()) {
					item.setShowYuanYou(false);
					holder.item_keci_details_yuanyin_img.setBackground(context.getResources().getDrawable(R.drawable.order_more_down));
					holder.item_keci_details_yuanyin.setVisibility(View.GONE);
				}else{
					item.setShowYuanYou(true);
					holder.item_keci_details_yuanyin_img.setBackground(context.getResources().getDrawable(R.drawable.order_more_up));
					holder.item_keci_details_yuanyin.setVisibility(View.VISIBLE);
				}
			}
		});

		// Selection of the check image is set on every bind from the entity, so no recycled state
		// carries over.
		if (item.isChecked()) {
			holder.item_keci_details_check.setSelected(true);
		} else {
			holder.item_keci_details_check.setSelected(false);
		}

		holder.item_keci_details_onclick
				.setOnClickListener(new View.OnClickListener() {
				@Override
					public void onClick(View v) {
					
					
						// Requires a user id here, and getYongHuId also requires a user name, so a
						// request is sent only when both are non-empty.
						if (!TextUtil.isEmpty(item.getYongHuId())) {
					
							getYongHuId(item);
						}
					}
				});
	}
	/**
	 * Builds a POST with the signed-in user's id and this entity's user name, logs the full URL
	 * with the query, and sends it through the app-wide client. The response is handled
	 * asynchronously by yongHuIdHandler.
	 */
	public void getYongHuId(KeciDetails.ListEntity data) {
		
		if (!TextUtil.isEmpty(data.getYongHuMing())) {
			RequestParams params = new RequestParams();
			params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
			params.put("yongHuMings", data.getYongHuMing());
			SysooLin.i(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings+"?"+params.toString());
			MyApplication.ahc.post(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings, params, yongHuIdHandler);
		}

	}
	/**
	 * Parses the lookup response with fastjson and navigates only on a usable result. It keeps a
	 * soft reference to the context but starts the activity through the adapter's own context
	 * field.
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
			List<UserInfo> userInfos = result.getList();
			// Only the first returned user is used, and only when the list is non-null and
			// non-empty and that user has a non-empty id; otherwise nothing happens.
			if (userInfos != null && !userInfos.isEmpty()
					&& userInfos.get(0) != null && !TextUtil.isEmpty(userInfos.get(0).getYongHuId())) {
				// 跳转到好友详情
				context.startActivity(new Intent(context,
						Activity_AddFriendDetail.class).putExtra(
						"haoyouId", userInfos.get(0).getYongHuId()));
			}
			
		}

		/**
		 * Does nothing beyond the library's default, so a failed lookup opens no screen and shows
		 * no message.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
		}

	}
	int selectedNUm = 0;
	/**
	 * Stores the count and calls notifyDataSetChanged, which rebinds every visible row.
	 */
	public void setSelectedNUm(int selectedNUm) {
		this.selectedNUm = selectedNUm;
		notifyDataSetChanged();
	}

	public void setIsShowBtn(boolean isShowBtn) {
		this.isShowBtn = isShowBtn;
	}
	
	private String[] stateStr = new String[] { "待接单", "待家长支付", "订单已取消", "家长申诉中","待授课","待确认","待家长确认", "已结课", "申诉成功", "确认超时", "申诉失败","已取消需求","取消需求","授课中","订单已取消" };
	/**
	 * Indexed by status code 0 to 9. Codes 2 and 9, 3 and 8, and 4 and 7 share the same text.
	 */
	String kcState[]={"待确认","待家长确认","请假","旷课","已出勤","待调课","已调课","已出勤","旷课","请假"};
	/**
	 * Looks up every child view once when the holder is created. The V2 adapter inflates the same
	 * item layout with the same ids.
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
