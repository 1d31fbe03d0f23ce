/*
 * Grid adapter over a list of grade names, each shown as a plain centred TextView built in code.
 * Tapping a grade starts SearchKeywordActivity with that grade. refresh swaps in a whole new list
 * so the same grid can show another stage.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.preparationtools.activity.SearchKeywordActivity;

import java.util.List;

/**
 * Grid of the grades of one school stage. A tap opens the market search for that grade.
 */
public class NianJiAdapter extends BaseAdapter {

	private final Context mContext;
	private List<String> mNianJiList;

	public NianJiAdapter(Context context, List<String> nianJiList) {
		mContext = context;
		mNianJiList = nianJiList;
	}

	/** Shows another stage's grades, e.g. when the row is reused. */
	public void refresh(List<String> nianJiList) {
		// A null list empties the grid, since getCount treats it as zero items.
		mNianJiList = nianJiList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mNianJiList == null ? 0 : mNianJiList.size();
	}

	@Override
	public String getItem(int position) {
		return mNianJiList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		// Only a TextView from an earlier call is reused; anything else gets a new one. The
		// styling below is therefore applied once per view.
		if (convertView instanceof TextView) {
			textView = (TextView) convertView;
		} else {
			textView = new TextView(mContext);
			// The row height is 36dp converted to pixels for this screen; for example, it is 72
			// pixels at a density of 2.0.
			int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
					mContext.getResources().getDisplayMetrics());
			textView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, height));
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(Color.parseColor("#333333"));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}
		final String nianJi = getItem(position);
		textView.setText(nianJi);
		// The listener is set on every bind, so a reused view opens the grade it shows now rather
		// than the one it was created for.
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, SearchKeywordActivity.class);
				// 1 searches the market list, filtered by this grade.
				intent.putExtra(SearchKeywordActivity.LIEBIAO_SEARCH_WAY, 1);
				intent.putExtra(SearchKeywordActivity.NIANJI, nianJi);
				mContext.startActivity(intent);
			}
		});
		return textView;
	}
}
