/*
 * Lists membership types from VipGuideActivity.getDatas, read anew on each call, as rows with a
 * name, description, icon and tag strip of channel names. getView fills these from the HuiYuanInfo
 * at that position. It sets the top and bottom dividers by whether the row is first or last, and
 * loads the icon with Picasso. A row click calls back into the activity's onItemClick with the
 * row's current position.
 */
package com.talretix.preparationtools.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.VipGuideActivity;
import com.talretix.preparationtools.entity.HuiYuanInfo;
import com.talretix.preparationtools.entity.PinDaoInfo;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.androidtagview.TagContainerLayout;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VipGuideAdapter extends BaseAdapter {

	VipGuideActivity mContext;


	public VipGuideAdapter(VipGuideActivity ctx) {
		super();
		mContext = ctx;
	}

	public int getCount() {
		// An empty data list reports zero rows.
		return ListUtil.isEmpty(mContext.getDatas()) ? 0 : mContext
				.getDatas().size();
	}

	public HuiYuanInfo getItem(int i) {
		return mContext.getDatas().get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	/**
	 * Builds one tag per PinDaoInfo, in list order, from getPinDaoMingCheng; an empty channel list
	 * yields no tags.
	 */
	private List<String> getTags(int position){
		HuiYuanInfo info = getItem(position);
		List<String> tags=new ArrayList<>();
		for (PinDaoInfo pinDaoInfo : info.getPinDaoList()) {
			tags.add(pinDaoInfo.getPinDaoMingCheng());
		}
		return tags;
	}
	ViewHolder viewHolder;

	public View getView(final int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_guide,
					null);
			viewHolder.tag_group=(TagContainerLayout)view.findViewById(R.id.tag_group);
			viewHolder.tv_vip_detail=(TextView)view.findViewById(R.id.tv_vip_detail);
			viewHolder.tv_vip_name=(TextView)view.findViewById(R.id.tv_vip_name);
			viewHolder.divider_bottom=view.findViewById(R.id.divider_bottom);
			viewHolder.divider_top=view.findViewById(R.id.divider_top);
			viewHolder.rl_body = (RelativeLayout) view.findViewById(R.id.rl_body);
			viewHolder.vip_icon = (RoundedImageView) view.findViewById(R.id.vip_icon);
			// The click handler is made once per inflated row and reused when the row is recycled,
			// so its position is reset on every bind below.
			viewHolder.onItemClickListener = new OnItemClick(position);
			viewHolder.rl_body.setOnClickListener(viewHolder.onItemClickListener);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		final HuiYuanInfo info=getItem(position);
		viewHolder.onItemClickListener.positon=position;
		viewHolder.tv_vip_detail.setText(info.getHuiYuanMiaoShu());
		viewHolder.tv_vip_name.setText(info.getHuiYuanMing());
		// Tags are cleared before being set so a recycled row does not keep the previous item's
		// tags.
		viewHolder.tag_group.removeAllTags();
		viewHolder.tag_group.setTags(getTags(position));
		// The first row shows only the top divider, the last row only the bottom one, and middle
		// rows neither. A single-row list takes the first branch, so it shows the top divider
		// only.
		if(position==0){
			viewHolder.divider_top.setVisibility(View.VISIBLE);
			viewHolder.divider_bottom.setVisibility(View.GONE);
		}else if((position+1)==getCount()){
			viewHolder.divider_top.setVisibility(View.GONE);
			viewHolder.divider_bottom.setVisibility(View.VISIBLE);
		}else{
			viewHolder.divider_bottom.setVisibility(View.GONE);
			viewHolder.divider_top.setVisibility(View.GONE);
		}
		// URLHelper encodes the image URL before loading; default_image is shown while loading and
		// if the load fails.
		Picasso.with(mContext).load(URLHelper.encodedURL(info.getHuiYuanTuPian())).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(viewHolder.vip_icon);
		return view;
	}

	static final class ViewHolder {
		RelativeLayout rl_body;
		TextView tv_vip_name,tv_vip_detail;
		View divider_top,divider_bottom;
		TagContainerLayout tag_group;
		OnItemClick onItemClickListener;
		RoundedImageView vip_icon;
	}

	/**
	 * Forwards clicks to the activity with the position stored for this row.
	 */
	class OnItemClick implements View.OnClickListener{
		int positon;
		OnItemClick(int positon){
			this.positon=positon;
		}
		@Override
		public void onClick(View v) {
			mContext.onItemClick(positon);
		}
	}

	public interface OnItemClickListener{
		void onItemClick(int position);
	}
}
