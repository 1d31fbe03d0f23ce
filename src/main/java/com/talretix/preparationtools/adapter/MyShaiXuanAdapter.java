/*
 * Shows a filter list with one row per header string, and each row holds a grid of options. Row i
 * takes its options from listChild.get(i) and its current choice from hashMap key i. getView
 * passes both to a per-row MyGridShaiXuanAdapterTwo and attaches a per-row IonClickListenerIml.
 * That listener forwards grid taps to the listener set by setOnButtonClickListener. clearFilter,
 * resetForSingleFilter and reFreshDate rewrite listChild and hashMap, then call
 * notifyDataSetChanged so the visible rows rebind. listChild must hold at least as many lists as
 * listHEAD has headers, because getView reads both at the same position.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.interface_.IOnButtonClickListener;
import com.talretix.preparationtools.interface_.IOnButtonClickListener_;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.view.ScrollViewWithGridView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MyShaiXuanAdapter extends BaseAdapter {


	/**
	 * 上下文对象
	 */
	Context context;
	List<String> listHEAD;
	List<List<String>> listChild;
	IOnButtonClickListener onButtonClickListener;

	/**
	 * Selected option text for each row, keyed by row position. Keys 0, 1 and 2 start at "全部", and
	 * getView turns a missing key into an empty string.
	 */
	public HashMap<Integer, String> hashMap;

	/**
	 * @param context
	 *            传递上下文
	 * @param listHEAD
	 *            传组头数据集合
	 * @param listChild
	 *            传组中数据集合
	 */
	public MyShaiXuanAdapter(Context context,List<String> listHEAD,List<List<String>> listChild) {
		super();
		this.context = context;
		this.listHEAD = listHEAD;
		this.listChild = listChild;
		hashMap = new HashMap<Integer, String>();
		hashMap.put(0, "全部");
		hashMap.put(1, "全部");
		hashMap.put(2, "全部");

	}

	/**
	 * Clears listChild and refills it in place with the three default option lists, in fixed
	 * order, then sets all three selections back to "全部". A caller holding the same list object
	 * sees the change.
	 */
	public void clearFilter(){
		if (listChild!=null){
			listChild.clear();
			listChild.add(Arrays.asList(Dictionary.XUE_DUAN));
			listChild.add(Arrays.asList(Dictionary.NIAN_JI));
			listChild.add(Arrays.asList(Dictionary.XUE_KE));
		}
		hashMap.put(0, "全部");
		hashMap.put(1, "全部");
		hashMap.put(2, "全部");

		notifyDataSetChanged();
	}

	/**
	 * Each true flag sets that row's selection back to "全部". Only the first flag also rebuilds
	 * listChild with the default lists.
	 */
	public void resetForSingleFilter(boolean xueduan,boolean nianji,boolean xueke){
		if (xueduan) {
			if (listChild != null) {
				listChild.clear();
				listChild.add(Arrays.asList(Dictionary.XUE_DUAN));
				listChild.add(Arrays.asList(Dictionary.NIAN_JI));
				listChild.add(Arrays.asList(Dictionary.XUE_KE));
			}
			hashMap.put(0, "全部");
		}else {

			hashMap.put(0, hashMap.get(0));
		}
		if (nianji){
			hashMap.put(1, "全部");
		}else {

			hashMap.put(1, hashMap.get(1));
		}

		if (xueke){
			hashMap.put(2, "全部");
		}else {

			hashMap.put(2, hashMap.get(2));
		}



		notifyDataSetChanged();
	}

	/**
	 * A null xueDuan throws on equals. Only "全部" and "小学" rebuild listChild; "小学" swaps the third
	 * row to XUE_KE_XIAO_XUE. Any other value leaves the option lists unchanged but still stores
	 * all three selections.
	 */
	public void reFreshDate(String xueDuan,String nianJI,String xueKe ){

		if (xueDuan.equals("全部")){

			if (listChild != null) {
				listChild.clear();
				listChild.add(Arrays.asList(Dictionary.XUE_DUAN));
				listChild.add(Arrays.asList(Dictionary.NIAN_JI));
				listChild.add(Arrays.asList(Dictionary.XUE_KE));
			}
		}else if (xueDuan.equals("小学")){
			if (listChild != null) {
				listChild.clear();
				listChild.add(Arrays.asList(Dictionary.XUE_DUAN));
				listChild.add(Arrays.asList(Dictionary.NIAN_JI));
				listChild.add(Arrays.asList(Dictionary.XUE_KE_XIAO_XUE));
			}
		}


		hashMap.put(0,xueDuan);
		hashMap.put(1,nianJI);
		hashMap.put(2,xueKe);

		notifyDataSetChanged();


	}

	@Override
	public int getCount() {
		return listHEAD.size();
	}

	@Override
	public String getItem(int position) {

		return listHEAD.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Built once per inflated row and stored as its tag. A recycled row keeps its grid adapter and
	 * click listener and only receives new data.
	 */
	class ViewHolder {
		IonClickListenerIml ionClickListenerIml;// 按钮点击监听类
		ScrollViewWithGridView scrollViewWithGridView;
		MyGridShaiXuanAdapterTwo myGridAdapter; //自定义适配器
		TextView tv_shaixuan;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_shaixuan, null);
			viewHolder.scrollViewWithGridView = (ScrollViewWithGridView) convertView.findViewById(R.id.gridview);
			viewHolder.tv_shaixuan = (TextView) convertView.findViewById(R.id.tv_shaixuan);

			viewHolder.myGridAdapter = new MyGridShaiXuanAdapterTwo(context);// 自定义Adaper
			viewHolder.ionClickListenerIml = new IonClickListenerIml();// 点击事件方法类
			viewHolder.scrollViewWithGridView.setAdapter(viewHolder.myGridAdapter);// 为gridview设置数据适配器
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// 为数据适配器中的方法赋值
		viewHolder.tv_shaixuan.setText(listHEAD.get(position));
		// Set again on every getView because the listener travels with a recycled row and must
		// report the position that row now shows.
		viewHolder.ionClickListenerIml.parentPosition = position;
		if (hashMap.get(position)!=null){
			viewHolder.myGridAdapter.setRember(hashMap.get(position));
		} else {
			viewHolder.myGridAdapter.setRember("");
		}

		viewHolder.myGridAdapter.setRefresh(listChild.get(position));

		viewHolder.myGridAdapter.setOnButtonClickListener(viewHolder.ionClickListenerIml);

		return convertView;
	}

	public void setOnButtonClickListener(IOnButtonClickListener onCheckableButtonClickListener) {
		onButtonClickListener = onCheckableButtonClickListener;
	}

	class IonClickListenerIml implements IOnButtonClickListener_ {// 点击一个item的监听实现

		public int parentPosition;
		public int childPosition;

		@Override
		public void onClicked(int positionOfGridView, String text) {
			if (onButtonClickListener != null) {// 抽象接口回调对象是否为空
				onButtonClickListener.onButtonClicked(parentPosition, positionOfGridView, 0);// 把值穿过去到外部
				hashMap.put(parentPosition,text);

			}

		}

		@Override
		public void onButtonClicked(int positionOfListView, int positionOfGridView, int totalonPosition) {

		}

		@Override
		public void onButtonClicked(int positionOfGridView) {
			if (onButtonClickListener != null) {// 抽象接口回调对象是否为空
				onButtonClickListener.onButtonClicked(parentPosition, positionOfGridView, 0);// 把值穿过去到外部
			}
		}
	}
}
