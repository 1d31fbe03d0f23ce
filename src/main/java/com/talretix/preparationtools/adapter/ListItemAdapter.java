/*
 * Abstract BaseAdapter holding one list: setList, addItem and addList change it and notify, and
 * subclasses only supply getView.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @功能描述
 * 
 *       如果事项继承此类需要即时更新数据，则需要修改List 里面内容需要通过setList,addItem,addList来
 * 
 *       不要使用myList.add(item); 那样不会更新数据
 * 
 * @param <T>
 */
public abstract class ListItemAdapter<T> extends BaseAdapter {
	
	protected List<T> myList;
	protected Context context;

	public ListItemAdapter(Context context) {
		this.context=context;
	}

	public List<T> getList() {
		return myList;
	}

	/**
	 * Keeps the given list itself, not a copy, so later outside edits need a notify from the
	 * caller.
	 */
	public void setList(List<T> mList) {
		this.myList = mList;
		notifyDataSetChanged();
	}
	/**
	 * 
	 * @描述：方法描述 添加一条数据，并通知数据刷新
	 * 
	 * @param t
	 *
	 */
	public void addItem(T t){
		// The list is created lazily, so adding works before setList has ever been called.
		if(myList==null){
			myList=new ArrayList<T>();
		}
		myList.add(t);
		notifyDataSetChanged();
	}
	
	public void addList(List<T> list){
		if(myList==null){
			myList=new ArrayList<T>();
		}
		myList.addAll(list);
		notifyDataSetChanged();
	}
	/**
	 * True for both a null and an empty list.
	 */
	public Boolean isNull(){
		if(myList==null|| myList.size()==0){
			return true;
		}else {
			return false;
		}
	}

	@Override
	public int getCount() {
		return myList == null ? 0 : myList.size();
	}

	@Override
	public Object getItem(int position) {
		return myList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they change when items are inserted before a row.
		return position;
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);

}
