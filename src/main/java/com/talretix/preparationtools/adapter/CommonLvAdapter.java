/*
 * Adapter that binds every row from one layout through CommonLvViewHolder, so subclasses only
 * implement convert.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter whose rows all use one layout; a subclass fills a row in convert.
 */
public abstract class CommonLvAdapter<T> extends CommonAdapter<T> {

	private final int mLayoutId;

	public CommonLvAdapter(Context context, List<T> datas, int layoutId) {
		super(context, datas);
		mLayoutId = layoutId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row comes back with its holder, so convert must set every view it uses, not
		// only the views that differ from the layout's defaults.
		CommonLvViewHolder holder = CommonLvViewHolder.get(mContext, convertView, parent, mLayoutId);
		convert(holder, getItem(position), position);
		return holder.getConvertView();
	}

	public abstract void convert(CommonLvViewHolder holder, T bean, int position);
}
