/*
 * Loads the current user's devices from a remote gateway and lists them by name, marking locked
 * ones with a lock icon. initView wires the list and adapter, then getData posts the user id. The
 * callback fills the devices list from the JSON response and refreshes the adapter. Tapping a row
 * opens Activity_TV with that device's name, state and id. devices is the list that both the
 * adapter and the click handler read.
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
import android.widget.Toast;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.Device;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Device extends BaseActivity implements
		OnItemClickListener {

	private RelativeLayout rl_back_device;
	private ListView lv_device;
	private MyDeviceAdapter adapter;
	private List<String> datas;
	private List<Device> devices;
	private String userid;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_device:
			finish();
			break;

		}

	}

	@Override
	public void initUtils() {
	}

	@Override
	public void Control() {
		rl_back_device.setOnClickListener(this);

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_device);

	}

	@Override
	public void initView() {
		datas = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			datas.add(i + "");

		}
		lv_device = (ListView) findViewById(R.id.lv_device111);
		adapter = new MyDeviceAdapter();
		lv_device.setAdapter(adapter);
		rl_back_device = (RelativeLayout) findViewById(R.id.rl_back_device);

		lv_device.setOnItemClickListener(this);

		// Until the response arrives the list is empty, because getData installs an empty devices
		// list before posting.
		getData();

	}

	private void getData() {

		// A new list is made on each call, so a repeated load replaces earlier results rather than
		// appending to them.
		devices = new ArrayList<Device>();
		
		// An empty string is sent when no user id has been stored under "userId".
		userid = getSharedPreferences("loginstate", MODE_PRIVATE).getString("userId", "");
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		MyApplication.ahc.post("http://203.0.113.10:8880/market_gateway/getDevice",
				params, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						
						// The "code" and "list" checks are independent. A "-2" code shows the
						// toast, yet any "list" in the same response is still parsed and shown.
						if (response.has("code")) {
							try {
								if (response.getString("code").equals("-2")) {
									SuperToastManager.makeText(Activity_Device.this,
											"获取失败", Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
						}
						
						if (response.has("list")) {
							try {
								JSONArray jsonArray = response.getJSONArray("list");
								// Each key is optional per entry, and a missing one leaves that
								// Device property unset. A JSONException on an entry stops the
								// loop: entries added before it stay in devices, but the adapter
								// is not notified.
								for (int i = 0; i < jsonArray.length(); i++) {
									Device device = new Device();
									JSONObject j = jsonArray.getJSONObject(i);
									if (j.has("name")) {
										device.setName(j.getString("name"));
									}
									if(j.has("states")){
										device.setStates(j.getString("states"));
									}
									if (j.has("decId")) {
										device.setDecId(j.getString("decId"));
									}
									devices.add(device);
								}
								
								
							
								adapter.notifyDataSetChanged();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// Only the base handling runs; the screen shows no message on failure.
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						
					}

				});
	}

	class MyDeviceAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return devices == null ? 0 : devices.size();
		}

		@Override
		public Object getItem(int position) {
			return devices.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHolder holder;
			// View-holder pattern: the two child views are looked up once per inflated row and
			// reused when the ListView recycles it.
			if (convertView == null) {
				holder = new MyHolder();
				convertView = View.inflate(Activity_Device.this,
						R.layout.item_device, null);
				holder.tv_tvtitle = (TextView) convertView
						.findViewById(R.id.tv_tvtitle);
				holder.im_lock = (ImageView) convertView
						.findViewById(R.id.im_lock);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}

			// Name and lock state are rewritten on every call because the holder may belong to a
			// recycled row. Both visibility branches are set for the same reason, and
			// "1".equals(...) treats a null state as unlocked.
			holder.tv_tvtitle.setText(devices.get(position).getName());
			
			// state "1" means locked: show the lock icon
			if("1".equals(devices.get(position).getStates())){
				  holder.im_lock.setVisibility(View.VISIBLE);
			} else {
				  holder.im_lock.setVisibility(View.GONE);
			}
		

			return convertView;
		}

	}

	class MyHolder {
		TextView tv_tvtitle;
		ImageView im_lock;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The three fields travel as separate string extras; position indexes devices, which
		// matches the adapter's rows.
		Intent intent=new Intent(this,Activity_TV.class);
		intent.putExtra("name", devices.get(position).getName());
		intent.putExtra("states", devices.get(position).getStates());
		intent.putExtra("decId", devices.get(position).getDecId());
		startActivity(intent);
	}

}
