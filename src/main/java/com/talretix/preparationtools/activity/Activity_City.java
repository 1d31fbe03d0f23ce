/*
 * Shows the cities of one province, picked by the "position" index in the launching intent, and
 * saves the tapped city to shared preferences. initView first parses the bundled citys_weather XML
 * into two parallel lists: province names, and city lists at the same indexes. It then reads the
 * index and the saved province and city, and only then builds the adapter, which reads the city
 * list at that index. If the saved province equals the shown one, a header row shows the saved
 * city. Tapping a row writes province and city under "persondata", sets result code 11 and closes.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class Activity_City extends BaseActivity implements AdapterView.OnItemClickListener {
	
	private RelativeLayout rl_back_city;
	private List<String> data_province;
	private List<List<String>> data_city;
	private ListView lv_city_city;
	private int position;//点击的第一个listView的item的位置
	private String province;
	private String city;
	private MyAdapter adapter;
	private TextView tv_selectedcity;
	private RelativeLayout rl_selectedcity;
	private View v_selectedcity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_city:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_city);
	}

	@Override
	public void initView() {
		// Both calls must run before the adapter is attached and before the check below, since
		// getCount and the province comparison read data_city, data_province, position and
		// province.
		getData();
		initParams();
		lv_city_city = (ListView) findViewById(R.id.lv_city_city);
		adapter = new MyAdapter();
		lv_city_city.setAdapter(adapter);
		lv_city_city.setOnItemClickListener(this);
		tv_selectedcity = (TextView) findViewById(R.id.tv_selectedcity);
		rl_selectedcity = (RelativeLayout) findViewById(R.id.rl_selectedcity);
		v_selectedcity = findViewById(R.id.v_selectedcity);
		// province defaults to "" when nothing is saved, so the header stays hidden until a
		// province has been stored that equals the one at position.
		if (province.equals(data_province.get(position)) && city!=null) {
			rl_selectedcity.setVisibility(View.VISIBLE);
			v_selectedcity.setVisibility(View.VISIBLE);
			tv_selectedcity.setText(city);
		}
		rl_back_city = (RelativeLayout) findViewById(R.id.rl_back_city);
	}
	@Override
	public void initUtils() {
		
	}
	@Override
	public void Control() {
		rl_back_city.setOnClickListener(this);
	}
	
	/**
	 * Lists are created at START_DOCUMENT; a "pn" tag adds a province and starts a new city list,
	 * each "d" tag appends to that list, and the end of "p" appends the list to data_city. For
	 * example, a p holding pn "A" and two d values "x", "y" yields ["A"] and [["x","y"]]. On a
	 * parse exception the trace is printed and the lists keep what was read so far.
	 */
	public void getData() {
		XmlResourceParser parser = getResources().getXml(R.xml.citys_weather);
        try {
            int eventType = parser.getEventType();
            //每一行的数据包含省，市，县，把县放在List里
        	List<String> city = null;
	            while (eventType!=XmlPullParser.END_DOCUMENT) {
	            	if (eventType == XmlPullParser.START_DOCUMENT) {
	            		data_province = new ArrayList<String>();
						data_city = new ArrayList<List<String>>();
					}else if (eventType == XmlPullParser.START_TAG) {
						if ("pn".equals(parser.getName())) {
							// nextText leaves the parser on the matching end tag, so the next() at
							// the bottom moves past it.
							data_province.add(parser.nextText());
							city = new ArrayList<String>();
						}else if ("d".equals(parser.getName())) {
							city.add(parser.nextText());
						}
					}else if (eventType == XmlPullParser.END_TAG) {
						if ("p".equals(parser.getName())) {
							data_city.add(city);
						}
					}
	                eventType = parser.next();
	                
	            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// No parameter here, so the row count comes from the city list of the province at the
			// outer position field; a null entry gives zero rows.
			return data_city.get(position) == null ? 0 : data_city.get(position).size();
		}

		@Override
		public Object getItem(int position) {
			// The qualified outer position picks the province; the parameter, which shadows it,
			// picks the city row.
			return data_city.get(Activity_City.this.position).get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on every call; convertView is not reused.
			View view = View.inflate(getApplicationContext(), R.layout.item_city, null);
			TextView tv_province = (TextView) view.findViewById(R.id.tv_city);
			tv_province.setText(data_city.get(Activity_City.this.position).get(position));
			return view;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
		Intent intent = new Intent();
		intent.putExtra("musicname", "");
		// The caller receives result code 11 with an empty "musicname" extra.
		setResult(11, intent);
		SharedPreferences sharedpreferences = getSharedPreferences("persondata",Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedpreferences.edit();
		// this.position is the province index from the intent; the parameter position is the
		// tapped city row.
		edit.putString("province", data_province.get(this.position));
		edit.putString("city", data_city.get(this.position).get(position));
		// commit writes synchronously, so the values are stored before finish.
		edit.commit();
		finish();
	}

	private void initParams() {
		Intent intent = getIntent();
		// A missing extra selects index 0, the first province.
		position = intent.getIntExtra("position", 0);
		SharedPreferences sharedPreferences = getSharedPreferences("persondata", Context.MODE_PRIVATE);
		city = sharedPreferences.getString("city", "");
		province = sharedPreferences.getString("province", "");
	}

}
