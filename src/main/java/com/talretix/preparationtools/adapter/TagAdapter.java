/*
 * Feeds a list-style view with tag entries, each showing its name and a check mark that is visible
 * only when the entry is checked. Views are reused through a ViewHolder stored in the row's tag.
 * refresh reads the same list again, so callers change the items' checked state and then call it.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.MyTagsInfo;

import java.util.List;

public class TagAdapter extends BaseAdapter {
	private Context context;
	private List<MyTagsInfo> tags;

	public TagAdapter(List<MyTagsInfo> tags, Context context) {
		this.context = context;
		this.tags = tags;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no row is requested.
		return tags == null ? 0 : tags.size();
	}

	@Override
	public MyTagsInfo getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A new view is inflated only when none is offered for reuse. Its holder is kept through
		// setTag, so a reused view skips the findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_tag_, null);
			holder.tv_subname = (TextView) convertView.findViewById(R.id.tv_subname);
			holder.im_seb = (ImageView) convertView.findViewById(R.id.im_seb);
			holder.rl_body = (RelativeLayout) convertView.findViewById(R.id.rl_body);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_subname.setText(tags.get(position).getBiaoQianMing());
		// The checked flag controls only the check mark image. GONE removes it from the layout
		// rather than just hiding it.
		if (getItem(position).isChekBoxIsCheck()) {
			holder.im_seb.setVisibility(View.VISIBLE);
		} else {
			holder.im_seb.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_subname;
		ImageView im_seb;
		RelativeLayout rl_body;
	}
}
