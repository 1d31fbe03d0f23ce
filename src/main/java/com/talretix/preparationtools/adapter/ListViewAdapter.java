/*
 * Base adapter whose rows live in myList, which may be null until setList or addList supplies one;
 * subclasses supply getView.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters over myList. setList shows the given list itself (later changes to
 * it show after notifyDataSetChanged); addList appends to the shown list.
 */
public abstract class ListViewAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<T> myList;

	public ListViewAdapter(Context context) {
		this.context = context;
	}

	public List<T> getList() {
		return myList;
	}

	public void setList(List<T> list) {
		// The given list itself is kept, not a copy of it, so later addList and clearAll calls
		// change the caller's list too.
		myList = list;
		notifyDataSetChanged();
	}

	public void addList(List<T> list) {
		// addList creates the list on first use. A null argument adds nothing and only refreshes
		// the view.
		if (myList == null) {
			myList = new ArrayList<T>();
		}
		if (list != null) {
			myList.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void clearAll() {
		if (myList != null) {
			myList.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return myList == null ? 0 : myList.size();
	}

	@Override
	public T getItem(int position) {
		return myList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
