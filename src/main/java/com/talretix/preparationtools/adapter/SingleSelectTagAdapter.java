/*
 * Supplies the tags of a single-select FlowTagLayout as plain TextViews built in code. onlyAddAll
 * replaces the data and redraws. Each tag overrides setSelected, so whenever the layout changes a
 * tag's selection the tag recolours itself. isSelectedPosition tells the layout that no tag starts
 * selected.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.preparationtools.view.singleselecttagview.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of a FlowTagLayout, one TextView each; none starts selected. The layout marks the selected
 * tag with setSelected, which this adapter shows by colour.
 */
public class SingleSelectTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

	private final Context mContext;
	private final List<T> mDataList = new ArrayList<T>();

	public SingleSelectTagAdapter(Context context) {
		mContext = context;
	}

	/** Replaces the tags with list. */
	public void onlyAddAll(List<T> list) {
		// The old tags are cleared before the new ones are added, and a null list just empties the
		// layout.
		mDataList.clear();
		if (list != null) {
			mDataList.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public T getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView is built on every call and convertView is not used, so each tag carries
		// its own setSelected override.
		TextView tag = new TextView(mContext) {
			@Override
			public void setSelected(boolean selected) {
				super.setSelected(selected);
				// Selected tags are blue and the rest grey. super runs first so the view's
				// selected state is already updated when the colour changes.
				setTextColor(selected ? Color.parseColor("#1e88e5") : Color.parseColor("#666666"));
			}
		};
		int padH = dp(12);
		int padV = dp(6);
		tag.setPadding(padH, padV, padH, padV);
		tag.setGravity(Gravity.CENTER);
		tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		// The initial grey matches the unselected colour, because setSelected has not been called
		// on a new tag.
		tag.setTextColor(Color.parseColor("#666666"));
		// String.valueOf turns any T into text through toString; a null item shows as "null".
		tag.setText(String.valueOf(getItem(position)));
		return tag;
	}

	@Override
	public boolean isSelectedPosition(int position) {
		// Answering false for every position means no tag starts selected.
		return false;
	}

	private int dp(int value) {
		// Converts dp to pixels for the current screen density and truncates the result, e.g.
		// dp(12) at density 1.5 gives 18 px and dp(6) gives 9 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				mContext.getResources().getDisplayMetrics());
	}
}
