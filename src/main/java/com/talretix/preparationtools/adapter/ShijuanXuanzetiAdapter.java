/*
 * Always reports four rows, with no backing data behind them. Each row is a SingleChooseView built
 * in code. getView sets the option label to "" when the view is checked and "A" otherwise.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.talretix.preparationtools.view.SingleChooseView;

public class ShijuanXuanzetiAdapter extends BaseAdapter{

	Context mContext;

	public ShijuanXuanzetiAdapter(Context mContext) {
		super();
		this.mContext = mContext;
	}
	
	class XOnClickListener implements View.OnClickListener {
		public int position;
		public int selectedPosition = -1;// 选中的位置
		@Override
		public void onClick(View v) {
			// selectedPosition starts at -1 before any click. A click copies position into it,
			// shows it in a toast (a position of 2 shows "2"), then asks the list to rebind.
			selectedPosition = position;

			Toast.makeText(mContext, selectedPosition+"", Toast.LENGTH_LONG).show();
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		// The row count is fixed at four. getItem returns null and getItemId returns 0 for every
		// row.
		return 4 ;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null ; 
		if(convertView == null){
			holder = new ViewHolder();
			// No layout is inflated: the SingleChooseView itself is the row, and the holder rides
			// on its tag.
			holder.singleView = new SingleChooseView(mContext);
			convertView = holder.singleView;
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.singleView.setChecked(holder.singleView.isChecked());
		if(holder.singleView.isChecked()){
			holder.singleView.setXuanXiangXuHao("");
		}else{
			holder.singleView.setXuanXiangXuHao("A");
		}
		return convertView ;
	}

	private static class ViewHolder {  
		SingleChooseView singleView ; 
	}
	
}
