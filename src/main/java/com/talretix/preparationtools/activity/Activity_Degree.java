/*
 * Shows a fixed list of education levels from Dictionary.XUELI and returns the tapped one to the
 * caller. The caller may pass the current level as a one-based Integer extra, which the adapter
 * uses to mark the matching row with the selected icon. A tap puts the row text into the result
 * intent under "degree" with RESULT_OK and closes the screen; back closes with no result.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SysooLin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Activity_Degree extends BaseActivity implements OnItemClickListener {

	private RelativeLayout rl_back_degree;
	private ListView lv_degree;
	private MyAdapter adapter;
	private List<String> data;
	private Integer xl;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_degree:
			finish();
			break;

		}

	}

	@Override
	public void initView() {
		data = new ArrayList<String>();
		// Arrays.asList gives a fixed-size list backed by the dictionary array, replacing the
		// empty list built just before; the adapter only reads it.
		data = Arrays.asList(Dictionary.XUELI);

		rl_back_degree = (RelativeLayout) findViewById(R.id.rl_back_degree);
		lv_degree = (ListView) findViewById(R.id.lv_degree);

		adapter = new MyAdapter();
		lv_degree.setAdapter(adapter);
		// If the extra is absent, xl stays null and no row is marked.
		xl = (Integer) getIntent().getSerializableExtra("intent_rl_degree");
		if (xl != null) {// 表示已字段内有了学历
			SysooLin.i(xl.intValue());

		}
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_degree.setOnClickListener(this);
		lv_degree.setOnItemClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_degree);
	}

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
		public View getView(int position, View convertView, ViewGroup parent) {

			// A fresh row is inflated on every call and convertView is ignored, so a row never
			// keeps the selected icon from a previously shown position.
			View v = View.inflate(getApplicationContext(), R.layout.item_sub,
					null);
			TextView tv_subname = (TextView) v.findViewById(R.id.tv_subname);
			tv_subname.setText(data.get(position));
			if (xl != null) {
				// xl is one-based: for xl = 3 the row at position 2 gets the selected icon.
				if (xl-1== position ) {

					ImageView im_seb = (ImageView) v.findViewById(R.id.im_seb);
					im_seb.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_educational_background_selected));
				}

			}

			return v;

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent data = new Intent();

		// this.data is the list field; the local Intent named data shadows it.
		data.putExtra("degree", this.data.get(position));

		setResult(RESULT_OK, data);

		finish();

	}
}
