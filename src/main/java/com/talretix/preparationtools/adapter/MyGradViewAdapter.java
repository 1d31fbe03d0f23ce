/*
 * Grid adapter over reading records. Each cell shows a reader's nickname and loads their avatar
 * through UserUtils, and recycled cells are reused through a ViewHolder kept in the tag.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.HaoYouYiDuJiLuList;
import com.talretix.preparationtools.utils.UserUtils;

import java.util.List;

/**
 * Grid of the friends who have read a resource: each cell shows the reader's avatar and nickname.
 */
public class MyGradViewAdapter extends CommonAdapter<HaoYouYiDuJiLuList> {

	public MyGradViewAdapter(List<HaoYouYiDuJiLuList> list, Context context) {
		super(context, list);
	}

	/** Shows list in place of the current records. */
	public void setList(List<HaoYouYiDuJiLuList> list) {
		// The new list replaces mDatas itself. A null list shows an empty grid, because getCount
		// counts null as zero.
		mDatas = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_haoyou_yidu_jilu, null);
			holder = new ViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_yidu_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.tv_yidu_nicheng);
			convertView.setTag(holder);
		} else {
			// A recycled cell keeps its holder in the tag, so only the name and the avatar are
			// rebound below.
			holder = (ViewHolder) convertView.getTag();
		}
		HaoYouYiDuJiLuList record = getItem(position);
		holder.name.setText(record.getNiCheng());
		UserUtils.setUserAvatar(mContext, record.getTouXiangUrl(), holder.avatar);
		return convertView;
	}

	static class ViewHolder {
		ImageView avatar;
		TextView name;
	}
}
