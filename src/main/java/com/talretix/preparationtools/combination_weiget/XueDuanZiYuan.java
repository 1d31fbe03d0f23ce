/*
 * Compound view for one school-stage section, with a title header that can take a left icon and a
 * background, shown above a grid. Callers set the title and icon, supply the grid's adapter, and
 * can get the layout with id ll_grid_height through getLl_1.
 */
package com.talretix.preparationtools.combination_weiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;

public class XueDuanZiYuan extends LinearLayout {
	TextView tv_xueduan;
	RelativeLayout rl_xueduan_titile;
	GridView gridview_nainji;
	LinearLayout ll_grid_height;

	public XueDuanZiYuan(Context context) {
		this(context, null);
	}

	public XueDuanZiYuan(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.xueduan_ziyuan, this,
				true);
		initView();
	}

	private void initView() {
		tv_xueduan = (TextView) findViewById(R.id.tv_xueduan);
		rl_xueduan_titile=(RelativeLayout) findViewById(R.id.rl_xueduan_titile);
		gridview_nainji = (GridView) findViewById(R.id.gridview_nainji);
		ll_grid_height=(LinearLayout) findViewById(R.id.ll_grid_height);
	}
	
	// 设置网格的数据
			public void setAdapter_(BaseAdapter adapter) {
				gridview_nainji.setAdapter(adapter);
				// Calling notifyDataSetChanged right after setAdapter asks the grid to refresh
				// from the adapter's current data.
				adapter.notifyDataSetChanged();
			}
			
	public LinearLayout getLl_1(){
		return ll_grid_height;
		
	}

	public void changeBg(Drawable background) {
		// Any exception while setting the header background is printed and swallowed, so it never
		// reaches the caller.
		try {

			rl_xueduan_titile.setBackgroundDrawable(background);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	/**
	 *  设置学段标题左侧图片
	 */
	public void setTitleLeftIcon(Drawable background) {
				// 这一步必须要做,否则不会显示.  
		background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());  
		// setCompoundDrawables draws the drawable at the bounds already set, here its minimum
		// size, and places it on the left of the title with nothing on the other sides.
		tv_xueduan.setCompoundDrawables(background, null, null, null);
	}

	/**
	 *  设置学段标题
	 */
	public void setXueDuanTitle(String xueDuanTitle) {
		tv_xueduan.setText(xueDuanTitle);
	}

}
