/*
 * Drives an expandable filter list. Each header is a group, and its single child is a grid of that
 * group's options, looked up in mChildren by the header text. Group rows show the header and the
 * matching entry of mSelected. A tap in a grid is forwarded to the context through
 * OnGridViewItemClick with the group position, the option position and the option text. The
 * adapter changes no selection itself, so the caller must update mSelected and refresh.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.talretix.preparationtools.R;

import java.util.HashMap;
import java.util.List;

/**
 * Filter groups: each group row shows its header and the value chosen in it; the one child of a
 * group is a grid of the group's options. A tap on an option goes to the context, which must
 * implement OnGridViewItemClick.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

	/** Receives the option tapped in a group's grid. */
	public interface OnGridViewItemClick {
		void onGridItemClick(int groupPosition, int gridPosition, String text);
	}

	private final Context mContext;
	private final List<String> mHeaders;
	/**
	 * Indexed by group position like mHeaders, so when present it needs an entry for every group.
	 */
	private final List<String> mSelected;
	/**
	 * Keyed by header text, so two groups with the same header share one option list.
	 */
	private final HashMap<String, List<String>> mChildren;

	public ExpandableListAdapter(Context context, List<String> headers, List<String> selected,
			HashMap<String, List<String>> children) {
		mContext = context;
		mHeaders = headers;
		mSelected = selected;
		mChildren = children;
	}

	@Override
	public int getGroupCount() {
		return mHeaders == null ? 0 : mHeaders.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child, the grid, however many options the group has.
		return 1;
	}

	@Override
	public String getGroup(int groupPosition) {
		return mHeaders.get(groupPosition);
	}

	/** The options of the group, shown together in its one child. */
	@Override
	public List<String> getChild(int groupPosition, int childPosition) {
		// The lookup goes through the group's header text, not through its position.
		return mChildren.get(getGroup(groupPosition));
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_expandable_filter_group, null);
		}
		TextView header = (TextView) convertView.findViewById(R.id.tv_filter_group_header);
		TextView selected = (TextView) convertView.findViewById(R.id.tv_filter_group_selected);
		header.setText(getGroup(groupPosition));
		// The selected text is blank when no selection list was given.
		selected.setText(mSelected == null ? "" : mSelected.get(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_expandable_filter_child, null);
		}
		GridView grid = (GridView) convertView.findViewById(R.id.gv_filter_child);
		final List<String> options = getChild(groupPosition, childPosition);
		// A new ArrayAdapter is set on every bind, so a reused child view always shows the current
		// group's options.
		grid.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1,
				android.R.id.text1, options));
		// The listener is also replaced on every bind, so it captures this group's position and
		// options. A context that does not implement OnGridViewItemClick receives nothing.
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mContext instanceof OnGridViewItemClick) {
					((OnGridViewItemClick) mContext).onGridItemClick(groupPosition, position,
							options.get(position));
				}
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
