/*
 * Shows the Dictionary.SHENFEN strings in a list, marks the one given by the 1-based "reb_select"
 * extra, and when a row is tapped returns that row's text as "shenfen" with RESULT_OK and
 * finishes. The back button finishes with no result set.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Intent;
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

public class Activity_Identity extends BaseActivity implements AdapterView.OnItemClickListener {
	private RelativeLayout rl_back_identity;
	private ListView lv_identity;
	private List<String> data;
	private MyAdapter adapter;
	private Integer sf;

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.rl_back_identity:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void initView() {
		data = new ArrayList<String>();
		// Arrays.asList gives a fixed-size list backed by the array, replacing the ArrayList made
		// on the line above.
		data = Arrays.asList(Dictionary.SHENFEN);
		rl_back_identity = (RelativeLayout) findViewById(R.id.rl_back_identity);
		lv_identity = (ListView) findViewById(R.id.lv_identity);
		adapter = new Activity_Identity.MyAdapter();
		lv_identity.setAdapter(adapter);

		// Left null when the extra is absent, and then no row is marked.
		sf = (Integer) getIntent().getSerializableExtra("reb_select");

	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_identity.setOnClickListener(this);
		lv_identity.setOnItemClickListener(this);

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_identity);
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return data == null ? 0 : data.size();
		}

		@Override
		public Object getItem(int i) {
			return data.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int position, View view, ViewGroup viewgroup) {
			// A new row is inflated on every call and the recycled view is never reused.
			view = View.inflate(getApplicationContext(), R.layout.item_sub, null);
			TextView tv_subname = (TextView) view.findViewById(R.id.tv_subname);
			tv_subname.setText(data.get(position));
			if (sf != null) {
				// sf counts from 1 while position counts from 0, so sf 2 marks the row at position
				// 1.
				if (sf - 1 == position) {
					ImageView im_seb = (ImageView) view.findViewById(R.id.im_seb);
					im_seb.setVisibility(View.VISIBLE);
				}
			}
			return view;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intend = new Intent();
		// The caller receives the row's text, not its index.
		intend.putExtra("shenfen", data.get(position));
		setResult(Activity.RESULT_OK, intend);
		finish();
	}

}
