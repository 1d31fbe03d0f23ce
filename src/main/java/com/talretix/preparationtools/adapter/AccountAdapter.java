/*
 * Binds saved Account_ entries to rows that show the account text. A tap on the delete icon and a
 * tap on the whole row are both handed to a DelPositon listener set through setDelPositonListener,
 * which receives the row position or the Account_ itself. Row views are cached in a holder kept in
 * each row's tag.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.Account_;

import java.util.List;

/**
 * 登陆时候所用到的帐号
 * 
 */
public class AccountAdapter extends CommonAdapter<Account_> implements View.OnClickListener {

	public AccountAdapter(Context context) {
		super(context);
	}

	public AccountAdapter(Context context, List mDatas) {
		super(context, mDatas);
	}

	/**
	 * Caches the row's views so a recycled row skips findViewById.
	 */
	public class ViewHodler {
		TextView tv_account;
		ImageView ib_delete;
		RelativeLayout rl_account_all;

		public ViewHodler(View convertView) {
			tv_account = (TextView) convertView.findViewById(R.id.tv_account);
			ib_delete = (ImageView) convertView.findViewById(R.id.ib_delete);
			rl_account_all = (RelativeLayout) convertView.findViewById(R.id.rl_account_all);

		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHodler viewHolder;
		// A new row is inflated and tagged with its holder; a recycled row reuses the holder from
		// its tag.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_account_, null);
			viewHolder = new ViewHodler(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHodler) convertView.getTag();
		}

		viewHolder.tv_account.setText(getItem(position).getAccount());
		// Listeners are set again on every bind so that they capture the position now shown rather
		// than the row's earlier one.
		viewHolder.ib_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, a delete tap does nothing.
				if (delPositon != null) {
					delPositon.delPosi(position);
				}
			}
		});

		viewHolder.rl_account_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the whole Account_ at this position to the listener.
				delPositon.setUserNanmeAndPsw(getItem(position));
			}
		});

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_delete: // 删除按钮点击
			break;
		}

	}

	/**
	 * Callback for row actions: delPosi gets the position of the tapped delete icon, and
	 * setUserNanmeAndPsw gets the tapped account.
	 */
	public interface DelPositon {
		public void delPosi(int index);

		public void setUserNanmeAndPsw(Account_ account_s);
	}

	private DelPositon delPositon;

	public void setDelPositonListener(DelPositon listener) {
		delPositon = listener;
	}

}
