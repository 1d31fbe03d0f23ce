/*
 * Grid adapter over the channel entries of a search result. Each cell shows the channel name and
 * its cover, and tapping the cell opens Activity_Channel_Detail with the channel's pinDaoId. Cells
 * are recycled through a ViewHolder kept in the tag.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_Channel_Detail;
import com.talretix.preparationtools.entity.HuoQuSouSuoZiYuanEntity;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;

import java.util.List;

/**
 * Grid of the channels on the home page: cover and name; a tap opens the channel.
 */
public class PinDaoGridAdapter extends CommonAdapter<HuoQuSouSuoZiYuanEntity.PinDaoListBean> {

	public PinDaoGridAdapter(Context context, List<HuoQuSouSuoZiYuanEntity.PinDaoListBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.gridview_item_resource, null);
			holder = new ViewHolder();
			holder.cover = (ImageView) convertView.findViewById(R.id.imageView);
			holder.name = (TextView) convertView.findViewById(R.id.textView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final HuoQuSouSuoZiYuanEntity.PinDaoListBean pinDao = getItem(position);
		holder.name.setText(pinDao.getPinDaoMingCheng());
		// The cover URL is passed through URLHelper.encodedURL before it is loaded. The default
		// image shows while loading, after a load error, and when the entry has no URL at all.
		if (!TextUtil.isEmpty(pinDao.getFengMianUrl())) {
			Picasso.with(mContext).load(URLHelper.encodedURL(pinDao.getFengMianUrl()))
					.placeholder(R.drawable.default_image).error(R.drawable.default_image)
					.into(holder.cover);
		} else {
			holder.cover.setImageResource(R.drawable.default_image);
		}
		// The listener is set on every bind and captures this position's entry, so a recycled cell
		// opens the channel it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(mContext, Activity_Channel_Detail.class)
						.putExtra("pinDaoId", pinDao.getPinDaoId()));
			}
		});
		return convertView;
	}

	static class ViewHolder {
		ImageView cover;
		TextView name;
	}
}
