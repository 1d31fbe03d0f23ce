/*
 * Shows classrooms as named rows with a check image mirroring each entity's selected flag. Both
 * marking methods edit the stored entities in place and refresh, so their changes last through
 * recycling and later redraws.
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
import com.talretix.preparationtools.entity.TiaoKeJiaoShiDetailEntity;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.List;

public class TiaoKeClassroomAdapter extends BaseAdapter {

	private Context mContext;
	private List<TiaoKeJiaoShiDetailEntity> mData;

	public TiaoKeClassroomAdapter(Context mContext,
			List<TiaoKeJiaoShiDetailEntity> mData) {
		this.mContext = mContext;
		this.mData = mData;
	}

	/** 显示默认教室 */
	public void showDefaultClassroom(int position) {
		// Appends the suffix to the stored name. Calling it twice for one position appends it
		// twice.
		mData.get(position).setJiaoShiMing(
				mData.get(position).getJiaoShiMing() + " (原授课教室)");
		notifyDataSetChanged();
	}

	/** 更新教室状态 */
	public void updateItem(int position) {
		// Only sets this row's flag; other rows keep theirs.
		mData.get(position).setSelected(true);
		notifyDataSetChanged();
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		MyViewHolder holder;

		if (convertView == null) {
			holder = new MyViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.modify_classroom_item, null);
			holder.tv_classroom_name = (TextView) convertView
					.findViewById(R.id.tv_classroom_name);

			holder.item_keci_details_check = (ImageView) convertView
					.findViewById(R.id.item_keci_details_check);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}

		// The name is written only when non-empty.
		if (!TextUtil.isEmpty(mData.get(position).getJiaoShiMing())) {
			holder.tv_classroom_name.setText(mData.get(position).getJiaoShiMing());
		}

		// Both states are set explicitly because a recycled view may still show the previous row's
		// check state.
		if (mData.get(position).isSelected()) {
			holder.item_keci_details_check.setSelected(true);
		} else {
			holder.item_keci_details_check.setSelected(false);
		}

		return convertView;
	}

	class MyViewHolder {
		TextView tv_classroom_name;
		ImageView item_keci_details_check;
	}
}
