/*
 * Lists the cities of one province fetched from the server by the "provinceID" extra and opens
 * Activity_District for the tapped city. mDatas starts empty, and a successful request with code
 * "1" fills it. When the district screen returns RESULT_OK with CloseActivity true, this screen
 * forwards the result with AreaInfo, the tapped CityInfo and a city-prefixed address, then
 * finishes, so the pickers close together. ButterKnife.inject in setContentView fills lv_list,
 * which initView uses.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.CityInfo;
import com.talretix.preparationtools.entity.CityResult;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

public class Activity_City_New extends BaseActivity {

	@InjectView(R.id.rl_left)
	RelativeLayout rl_left;
	@InjectView(R.id.lv_list)
	ListView lv_list;

	Context mContext;
	List<CityInfo> mDatas;

	MyAdapter mAdapter;
	String city;
	CityInfo cityInfo;
	private static final int REQUEST_AREA = 1001;

	@OnClick(R.id.rl_left)
	public void back() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (data.hasExtra("CloseActivity") &&
					data.getBooleanExtra("CloseActivity", false)) {
				// city was set when the row was tapped; with city "X" and address "Y Z" the
				// forwarded address is "X Y Z".
				String address = city + " " + data.getStringExtra("address");
				AreaInfo areaInfo = (AreaInfo) data.getSerializableExtra("Disrtict");

				// putExtra returns the same intent, so the returned data intent is sent back with
				// the extra entries added.
				setResult(RESULT_OK, data.putExtra("CloseActivity", true).putExtra("AreaInfo", areaInfo).putExtra("CityInfo", cityInfo).putExtra("address", address));
				finish();
			}
		}
	}

	@Override
	public void initView() {
		mContext = this;
		mDatas = new ArrayList<CityInfo>();

		// Without the extra the request is made for province id 0.
		Long provinceID = getIntent().getLongExtra("provinceID", 0);
		PreparationModel2 preparationModel2=new PreparationModel2(1);
		mAdapter = new MyAdapter();
		lv_list.setAdapter(mAdapter);
		// The request is asynchronous; the adapter is attached first with the empty list and
		// refreshed only from the success callback.
		preparationModel2.tongGuoProviceIDHuoQuShi(provinceID, new MCacheRequest<BaseEntity<CityInfo>>() {
			@Override
			public BaseEntity<CityInfo> processOriginDataFromServer(JsonData data) {
				return JSON.parseObject(data.toString(), CityResult.class);
			}

			@Override
			public void onRequestFail(FailData failData) {
				super.onRequestFail(failData);
			}

			@Override
			public void onRequestSuccess(BaseEntity<CityInfo> resultBean) {
				// Any code other than "1" leaves the list empty; failures only reach the
				// superclass handler.
				if (resultBean.getCode().equals("1")) {
					mDatas.addAll(resultBean.getList());
					mAdapter.notifyDataSetChanged();
				}
			}
		});
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// city and cityInfo are read later in onActivityResult, so setting them after
				// starting the activity still happens before the result arrives.
				startActivityForResult(new Intent(Activity_City_New.this, Activity_District.class).putExtra("cityID", mAdapter.getItem(position).getCityID()), REQUEST_AREA);
				city = mAdapter.getItem(position).getCity();
				cityInfo = mAdapter.getItem(position);
			}
		});
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mDatas.size();
		}

		@Override
		public CityInfo getItem(int position) {
			return mDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so the onItemClick id argument carries no information.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are inflated once and reused, with the TextView kept in a ViewHolder tag to
			// skip findViewById on reuse.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_province, null);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.tv_name.setText(getItem(position).getCity());

			return convertView;
		}

		class ViewHolder {

			TextView tv_name;

		}
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_city_new);
		ButterKnife.inject(this);
	}

	@Override
	public void onClick(View v) {

	}
}
