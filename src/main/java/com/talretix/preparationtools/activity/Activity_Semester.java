/*
 * Shows the XUE_DUAN dictionary entries, minus "全部", as a list and marks the row matching the
 * caller's current choice. Tapping a row returns that entry's text under "semester" with
 * RESULT_OK.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.Dictionary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Activity_Semester extends BaseActivity implements  AdapterView.OnItemClickListener {
	private Integer xueduan;
	private RelativeLayout rl_back_semester;
	private ListView lv_semester;
	private MyAdapter adapter;
	private List<String> data ;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_semester:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void initView() {
		
		data=new ArrayList<String>();
		// Entries keep their dictionary order after the filter, and the marker test in getView
		// depends on this order.
		for (String item : Arrays.asList(Dictionary.XUE_DUAN)) {
			if(!item.equals("全部")){
				data.add(item);
			}
		}
		rl_back_semester=(RelativeLayout) findViewById(R.id.rl_back_semester);
		lv_semester=(ListView) findViewById(R.id.lv_semester);
		adapter=new MyAdapter();
		lv_semester.setAdapter(adapter);
		// May be null, and then no row is marked.
		xueduan=(Integer) getIntent().getSerializableExtra("intent_rl_semester");
		Log.i("xueduan", "---"+xueduan);
		
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_semester.setOnClickListener(this);
		lv_semester.setOnItemClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_semester);
	}

	/**
	 * adapter
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return data == null ? 0 : data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on each call, so a marker never carries over to another row.
			View view = View.inflate(getApplicationContext(), R.layout.item_sub, null);
			TextView textView = (TextView) view.findViewById(R.id.tv_subname);
			textView.setText(data.get(position));
			if(xueduan!=null){
				// The value is treated as 1-based. For example, 2 marks the row at position 1.
				if( (xueduan-1)==position){
					ImageView imageView = (ImageView) view.findViewById(R.id.im_seb);
					imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_educational_background_selected));
					imageView.setVisibility(View.VISIBLE);
				}
		    }

            return view;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This intent only carries the chosen text back to the caller, which reads it from the
		// result.
		Intent intent = new Intent(this,Activity_Filter.class);
		intent.putExtra("semester",data.get(position));
		setResult(RESULT_OK, intent);
		finish();
	}
}
