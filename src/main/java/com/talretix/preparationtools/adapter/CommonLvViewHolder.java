/*
 * Holds one inflated row plus a cache of its child views by id, so a recycled row skips both
 * inflation and repeated findViewById calls.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of CommonLvAdapter: inflates the row once and remembers the views looked up in it.
 */
public class CommonLvViewHolder {

	private final SparseArray<View> mViews = new SparseArray<View>();
	private final View mConvertView;

	private CommonLvViewHolder(Context context, ViewGroup parent, int layoutId) {
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// get uses this tag to find the holder again when the list hands the row back as
		// convertView.
		mConvertView.setTag(this);
	}

	/** The holder of convertView, or a new row of layoutId when there is none to reuse. */
	public static CommonLvViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new CommonLvViewHolder(context, parent, layoutId);
		}
		// convertView must be a row created by this class, since only such rows carry a holder
		// tag.
		return (CommonLvViewHolder) convertView.getTag();
	}

	public View getConvertView() {
		return mConvertView;
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V getView(int viewId) {
		// Lookups are cached per id. A missing view yields null, and that id is looked up again
		// next time.
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (V) view;
	}

	/**
	 * Returns this so calls can be chained; the view with this id must be a TextView.
	 */
	public CommonLvViewHolder setText(int viewId, CharSequence text) {
		TextView textView = getView(viewId);
		textView.setText(text);
		return this;
	}

	public CommonLvViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
		getView(viewId).setOnClickListener(listener);
		return this;
	}
}
