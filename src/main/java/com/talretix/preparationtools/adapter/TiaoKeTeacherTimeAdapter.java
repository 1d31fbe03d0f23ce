/*
 * Binds a list of TiaoKeTeacherTimeDetail records to recycled tiaoke_teacher_time_item rows. The
 * list is kept by reference, so the count and the items follow whatever the caller later puts in
 * it, and each item id is just its position. For each row, getView first clears every field. It
 * then fills a type label and check image from getYeWuLeiXing, a 上午/下午 label and a time range from
 * the start and end strings, and three labels through NianJiXueKeUtil. A null field leaves its
 * view blank.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.TiaoKeTeacherTimeDetail;
import com.talretix.preparationtools.utils.NianJiXueKeUtil;

import java.util.List;

public class TiaoKeTeacherTimeAdapter extends BaseAdapter {
	private Context mContext;
	private List<TiaoKeTeacherTimeDetail> mData;

	public TiaoKeTeacherTimeAdapter(Context mContext,List<TiaoKeTeacherTimeDetail> mData) {
		this.mContext=mContext;
		this.mData=mData;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyViewHolder holder = null;
		// A new row is inflated and its views are cached in a holder stored as the view's tag, so
		// a recycled row reuses that holder without calling findViewById again.
		if(convertView==null){
			holder = new MyViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.tiaoke_teacher_time_item,null);
			holder.item_keci_details_check=(ImageView) convertView.findViewById(R.id.item_keci_details_check);
			holder.tv_keci_type=(TextView) convertView.findViewById(R.id.tv_keci_type);
			holder.tv_keci_shiduan=(TextView) convertView.findViewById(R.id.tv_keci_shiduan);
			holder.tv_keci_shijian=(TextView) convertView.findViewById(R.id.tv_keci_shijian);
			holder.tv_keci_xueduan=(TextView) convertView.findViewById(R.id.tv_keci_xueduan);
			holder.tv_keci_nianji=(TextView) convertView.findViewById(R.id.tv_keci_nianji);
			holder.tv_keci_xueke=(TextView) convertView.findViewById(R.id.tv_keci_xueke);
			convertView.setTag(holder);
		}else{
			holder = (MyViewHolder) convertView.getTag();
		}
		// Every view is reset before binding because a recycled row still carries the previous
		// record's text and check state; without this, a row with a null field would show stale
		// data.
		holder.tv_keci_type.setText("");
		holder.item_keci_details_check.setVisibility(View.INVISIBLE);
		holder.item_keci_details_check.setSelected(false);
		holder.tv_keci_shiduan.setText("");
		holder.tv_keci_shijian.setText("");
		holder.tv_keci_xueduan.setText("");
		holder.tv_keci_nianji.setText("");
		holder.tv_keci_xueke.setText("");
		// Only type 1 shows the check image, selected to match isSelected. Types 0, 2, 3 and 4 get
		// a label with the image hidden, and any other code keeps the blank label.
		if(mData.get(position).getYeWuLeiXing()!=null){
			if (mData.get(position).getYeWuLeiXing()==1) {
				//小组课
				holder.tv_keci_type.setText("小组课");
				holder.item_keci_details_check.setVisibility(View.VISIBLE);
				if(mData.get(position).isSelected())
					holder.item_keci_details_check.setSelected(true);
				else
					holder.item_keci_details_check.setSelected(false);
			}else if (mData.get(position).getYeWuLeiXing()==0) {
				//1对1
				holder.tv_keci_type.setText("一对一");
				holder.item_keci_details_check.setVisibility(View.INVISIBLE);
			}else if (mData.get(position).getYeWuLeiXing()==2) {
				//强化班
				holder.tv_keci_type.setText("强化班");
				holder.item_keci_details_check.setVisibility(View.INVISIBLE);
			}else if (mData.get(position).getYeWuLeiXing()==3) {
				//影课
				holder.tv_keci_type.setText("影课");
				holder.item_keci_details_check.setVisibility(View.INVISIBLE);
			}else if (mData.get(position).getYeWuLeiXing()==4) {
				//托管
				holder.tv_keci_type.setText("托管");
				holder.item_keci_details_check.setVisibility(View.INVISIBLE);
			}
		}
		
		if(mData.get(position).getQiShiShiJian()!=null){
			// The hour is the text before the first colon, parsed as an int: "13:30" gives 13, so
			// 下午; "09:00" gives 9, so 上午. The start string must begin with a numeric hour, or
			// parseInt throws NumberFormatException.
			String tempStr = mData.get(position).getQiShiShiJian().split(":")[0];
			if(Integer.parseInt(tempStr)>=12){
				holder.tv_keci_shiduan.setText("下午");
			}else{
				holder.tv_keci_shiduan.setText("上午");
			}
			
		}
		
		// The range is shown only when both ends are present, as the start and end strings joined
		// by a hyphen.
		if(mData.get(position).getQiShiShiJian()!=null&&mData.get(position).getJieZhiShiJian()!=null){
			holder.tv_keci_shijian.setText(mData.get(position).getQiShiShiJian()+"-"+mData.get(position).getJieZhiShiJian());
		}
		
		if(mData.get(position).getXueDuan()!=null){
			// The code is converted to its string form before lookup; the null check above keeps
			// the text "null" from being passed in.
			holder.tv_keci_xueduan.setText(NianJiXueKeUtil.xueDuan(mData.get(position).getXueDuan()+""));
		}
		
		if(mData.get(position).getNianJi()!=null){
			holder.tv_keci_nianji.setText(NianJiXueKeUtil.nianJi(mData.get(position).getNianJi()+""));
		}
		
		if(mData.get(position).getXueKe()!=null){
			holder.tv_keci_xueke.setText(NianJiXueKeUtil.xueKe(mData.get(position).getXueKe()+""));
		}
		
		return convertView;
	}
	/**
	 * Caches the row's views so each bind avoids repeated lookups; it lives in the row view's tag.
	 */
	class MyViewHolder{
		ImageView item_keci_details_check;
		TextView tv_keci_type;
		TextView tv_keci_shiduan;
		TextView tv_keci_shijian;
		TextView tv_keci_xueduan;
		TextView tv_keci_nianji;
		TextView tv_keci_xueke;
	}
}
