/*
 * Shared base for list adapters that keep their rows in mDatas and use a row's position as its id;
 * subclasses supply getView.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters that hold their rows in mDatas; subclasses only build the row views.
 * A subclass may replace mDatas and then call notifyDataSetChanged.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected List<T> mDatas;

	public CommonAdapter(Context context) {
		this(context, new ArrayList<T>());
	}

	public CommonAdapter(Context context, List<T> mDatas) {
		this.mContext = context;
		this.mDatas = mDatas;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getItem still needs a list to be present.
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
