/*
 * Lists the school periods from Dictionary.XUE_DUAN, without the "全部" entry, and opens
 * Activity_Subject_New for the tapped one. A previously chosen period and subject, passed in as
 * tempDegree and tempSubject, are forwarded only when the user taps that same period again.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学段选择界面
 */

public class ActivityPeriod extends BaseActivity implements AdapterView.OnItemClickListener {

	private RelativeLayout rl_back_degree;
	private List<String> data;

	private MyAdapter adapter;
	private String tempDegree;
	private String tempSubject;
	private ListView lv_degree;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_degree:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, Activity_Subject_New.class);
		// For example, with tempDegree "X", tapping "X" passes both earlier values on. Tapping any
		// other period sends only currentPeriod, so the old subject is dropped.
		if (!TextUtil.isEmpty(tempDegree) && tempDegree.equals(data.get(position))) {
			 intent.putExtra("tempDegree", tempDegree);
			 intent.putExtra("tempSubject", tempSubject);
		}
		intent.putExtra("currentPeriod", data.get(position));
		startActivity(intent);	
	}

	class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Until initView fills data, the list reports no rows.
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
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(getApplicationContext(),
					R.layout.item_period, null);
			TextView tv_subname = (TextView) view
					.findViewById(R.id.tv_subname);
			tv_subname.setText(data.get(position));
			return view;
		}
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_period);
	}

	@Override
	public void initView() {
		data = new ArrayList<String>();
		// Skipping "全部" here keeps data indexes equal to list positions, which onItemClick uses
		// directly.
		for (String s : Dictionary.XUE_DUAN) {
			if ("全部".equals(s)) {
				continue;
			}
			data.add(s);
		}
		// Either extra may be absent; the TextUtil.isEmpty check in onItemClick covers a missing
		// tempDegree.
		tempSubject = getIntent().getStringExtra("tempSubject");
		tempDegree = getIntent().getStringExtra("tempDegree");
		rl_back_degree = (RelativeLayout) findViewById(R.id.rl_back_degree);
		lv_degree = (ListView) findViewById(R.id.lv_degree);
		adapter = new MyAdapter();
		lv_degree.setAdapter(adapter);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_degree.setOnClickListener(this);
		lv_degree.setOnItemClickListener(this);
	}

}
