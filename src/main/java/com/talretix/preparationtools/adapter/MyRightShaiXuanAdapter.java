/*
 * Shows a list of strings as rows of R.layout.new_myshaixuan_item and colours one selected row
 * green and the others grey. updateTvColor moves the selection and redraws the list. A ViewHolder
 * kept in each row's tag lets recycled rows skip the view lookup.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.preparationtools.R;

import java.util.List;

public class MyRightShaiXuanAdapter extends BaseAdapter {
	List<String> nianJiList;
	Context context;
	/**
	 * The index of the highlighted row. It starts at 0, so the first row is green until
	 * updateTvColor is called, and an index outside the list highlights nothing.
	 */
	int selectPosition = 0;

	public MyRightShaiXuanAdapter(Context context, List<String> nianJiList) {
		this.context = context;
		this.nianJiList = nianJiList;
	}

	@Override
	public int getCount() {
		return nianJiList.size();
	}

	@Override
	public Object getItem(int position) {
		return nianJiList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 更新列表字体颜色
	public void updateTvColor(int mPosition) {
		selectPosition = mPosition;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.new_myshaixuan_item,
					null);
			viewHolder = new ViewHolder();
			viewHolder.tv_new_shaixuan = (TextView) convertView
					.findViewById(R.id.tv_new_shaixuan);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Both colours are set explicitly because a recycled row may still carry the colour from
		// its previous position.
		if (selectPosition == position) {
			viewHolder.tv_new_shaixuan.setTextColor(context.getResources()
					.getColor(R.color.green_3AC66F));
		} else {
			viewHolder.tv_new_shaixuan.setTextColor(context.getResources()
					.getColor(R.color.black_666666));
		}

		viewHolder.tv_new_shaixuan.setText(nianJiList.get(position));

		return convertView;
	}

	class ViewHolder {
		TextView tv_new_shaixuan;
	}

}
