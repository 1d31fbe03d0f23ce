/*
 * Shows one row per PinDaoInfo with the channel name and cover image. Rows are reused through a
 * ViewHolder kept in the view's tag. A non-empty cover URL is encoded by URLHelper and loaded by
 * Picasso, with the default avatar as placeholder and on error. An empty URL shows the default
 * avatar directly.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.PinDaoInfo;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;

import java.util.List;

/**
 * The channels that a membership opens, each with its cover and name.
 */
public class VipBuyAdapter1_ extends CommonAdapter<PinDaoInfo> {

	public VipBuyAdapter1_(Context context, List<PinDaoInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The row is inflated without a parent, so layout parameters on its root are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_channel_list_, null);
			holder = new ViewHolder();
			holder.cover = (ImageView) convertView.findViewById(R.id.img_channel);
			holder.title = (TextView) convertView.findViewById(R.id.tv_channel_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PinDaoInfo pinDao = getItem(position);
		holder.title.setText(pinDao.getPinDaoMingCheng());
		// An empty or missing cover URL makes no network request at all.
		if (!TextUtil.isEmpty(pinDao.getPinDaoFengMianUrl())) {
			// Picasso targets the recycled ImageView, so a newer load into the same view takes the
			// place of an earlier one.
			Picasso.with(mContext).load(URLHelper.encodedURL(pinDao.getPinDaoFengMianUrl()))
					.placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
					.into(holder.cover);
		} else {
			// The default image is set explicitly, because a recycled row would otherwise keep the
			// previous channel's cover.
			holder.cover.setImageResource(R.drawable.default_avatar);
		}
		return convertView;
	}

	static class ViewHolder {
		ImageView cover;
		TextView title;
	}
}
