/*
 * Draws rows of friends, each with a name, an avatar and a check box. The check state comes from a
 * parallel list of State objects, one per user at the same index. The adapter only reads the
 * states; the screen that owns both lists changes them and then calls refresh to redraw.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.CommonAdapter;
import com.talretix.preparationtools.entity.State;
import com.talretix.preparationtools.entity.User;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.UserUtils;

import java.util.List;

/**
 * Friends to invite, each with a check box; states holds the check of the friend at the same index.
 * The screen toggles a state on a tap and then calls refresh.
 */
public class InviteFabuAdapter extends CommonAdapter<User> {

	/**
	 * Held as given, so changes the screen makes to it show on the next refresh.
	 */
	private final List<State> mStates;

	public InviteFabuAdapter(Context context, List<User> users, List<State> states) {
		super(context, users);
		mStates = states;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder keeps the three views found when a row is first inflated, so reused rows skip
		// findViewById.
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_invite_fabu, null);
			holder = new ViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_invite_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.tv_invite_name);
			holder.check = (CheckBox) convertView.findViewById(R.id.cb_invite);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		User user = getItem(position);
		String name = !TextUtil.isEmpty(user.getBeiZhuMing()) ? user.getBeiZhuMing() : user.getNiCheng();
		holder.name.setText(name);
		UserUtils.setUserAvatar(mContext, user.getTouXiang(), holder.avatar);
		// When states is shorter than the user list, the extra rows show unchecked instead of
		// failing. The check is always set because a reused row keeps its old state.
		holder.check.setChecked(position < mStates.size() && mStates.get(position).isChecked);
		return convertView;
	}

	static class ViewHolder {
		ImageView avatar;
		TextView name;
		CheckBox check;
	}
}
