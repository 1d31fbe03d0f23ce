/*
 * Shows a grid of filter labels, highlights the one equal to the remembered text, and forwards
 * each tap to an IOnButtonClickListener_ with the position and the label. setRefresh replaces the
 * labels and redraws the grid. setRember only stores the selection, which takes effect on the next
 * redraw.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.interface_.IOnButtonClickListener_;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyGridShaiXuanAdapter extends BaseAdapter {
	Context context;
	ArrayList<String> arrayList = new ArrayList<String>();
	/**
	 * Label to highlight; an empty value means no cell is selected.
	 */
	String rember = "";
	IOnButtonClickListener_ onButtonClickListener;
	HashMap<Integer, Integer> hashMap;

	public MyGridShaiXuanAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Copies the strings into the adapter's own list and redraws; an empty list empties the grid.
	 */
	public void setRefresh(List<String> arrays) {

		arrayList.clear();

		arrayList.addAll(arrays);

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public String getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GridViewHolder gridViewHolder;
		if (convertView == null) {
			gridViewHolder = new GridViewHolder();
			convertView = View.inflate(context, R.layout.item_shaixuan_grid,
					null);
			gridViewHolder.btn_shaixuan = (TextView) convertView
					.findViewById(R.id.btn_shaixuan);
			convertView.setTag(gridViewHolder);
		} else {
			gridViewHolder = (GridViewHolder) convertView.getTag();
		}

		gridViewHolder.btn_shaixuan.setText(getItem(position));
		// Set again on each bind so a recycled cell reports its current position. With no listener
		// set, taps are ignored.
		gridViewHolder.btn_shaixuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onButtonClickListener != null) {
					onButtonClickListener.onClicked(position,
							getItem(position));
				}
			}
		});
		// Both branches set the selected state and text colour explicitly, because a recycled cell
		// may still carry the highlight from another label. Matching is exact string equality, so
		// with rember "Math" only the cell whose text is exactly "Math" turns white.
		if (!TextUtil.isEmpty(rember)) {
			SysooLin.i("rember = " + rember + ",position = " + position);
			if (getItem(position).equals(rember)) {
				gridViewHolder.btn_shaixuan.setSelected(true);
				gridViewHolder.btn_shaixuan.setTextColor(context.getResources().getColor(R.color.white));
			} else {
				gridViewHolder.btn_shaixuan.setTextColor(context.getResources().getColor(R.color.textColor_gray));
				gridViewHolder.btn_shaixuan.setSelected(false);
			}
		} else {
			gridViewHolder.btn_shaixuan.setSelected(false);
			gridViewHolder.btn_shaixuan.setTextColor(context.getResources().getColor(R.color.textColor_gray));
		}
		return convertView;
	}

	public void setOnButtonClickListener(
			IOnButtonClickListener_ onCheckableButtonClickListener) {
		this.onButtonClickListener = onCheckableButtonClickListener;
	}

	public void setOnClickMap(HashMap<Integer, Integer> onClickMap) {
		this.hashMap = onClickMap;

	}



	/**
	 * Does not redraw; call setRefresh or notifyDataSetChanged for the new highlight to show.
	 */
	public void setRember(String rember) {
		this.rember = rember;
	}

	class GridViewHolder {
		TextView btn_shaixuan;
		ImageView iv_select;

	}

}
