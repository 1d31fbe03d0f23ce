/*
 * Shows the logged-in user's account transaction records in a list, filtered by an operation type
 * picked from a drop-down popup. initView builds both adapters and the popup, sets type 0 and page
 * 1, then calls jiaoYiJiLu, which asks PreparationModel2 for records and reports back to the
 * single JiaoYiJiLuMCacheRequest. Its success callback appends the returned records to counts, the
 * list MyAdapter draws from, and shows or hides the empty-state text. Picking a type in the popup
 * clears counts, resets the page to 1 and fetches again, so the list holds only that type's
 * records.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.JiaoYiJiLuInfo;
import com.talretix.preparationtools.entity.JiaoYiJiLuResult;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SuperToastManager;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Activity_Acount extends BaseActivity {

	private RelativeLayout rl_back_acount;
	private ListView lv;
	private RelativeLayout rl_change;
	private PopupWindow popupwindow;
	private View customView;
	private MyAdapter adapter;
	private ImageView im_triangle;
	/**
	 * Popup labels copied from Dictionary.ACCOUNT_LEIXING; a popup row's position indexes this
	 * list, and the label is turned back into the type value by Dictionary.getAccountLeixingValue.
	 */
	private List<String> itemdata;
	private ProgressBar progressBar;
	private TextView tv_center, tv_empty;
	/**
	 * Backs MyAdapter; it grows only through addAll in onRequestSuccess and is cleared only when a
	 * new type is picked, so a fetch without clearing adds to the rows already shown.
	 */
	private List<JiaoYiJiLuInfo> counts;
	private PreparationModel2 model;
	private String userid;
	DialogHelper progress;// 进度条
	/**
	 * Operation type sent with each request, 0 at start; dangQianYeMa below is the page number,
	 * set to 1 before every fetch here.
	 */
	int caoZuoLeiXing = 0;
	int dangQianYeMa = 0;
	/**
	 * One request object is reused for every fetch; its callbacks write straight into this
	 * activity's views and counts.
	 */
	JiaoYiJiLuMCacheRequest jiaoYiJiLuMCacheRequest = new JiaoYiJiLuMCacheRequest();

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_acount);

	}

	@Override
	public void initView() {
		initParams();
		progress = new DialogHelper(this);
		// The initial load in initView doesn't show this dialog; only a popup selection calls
		// showProgress, and both request callbacks dismiss it.
		progress.initProgressDialog("", false);
		model = new PreparationModel2(1);
		itemdata = new ArrayList<String>();
		counts = new ArrayList<JiaoYiJiLuInfo>();
		itemdata.addAll(Arrays.asList(Dictionary.ACCOUNT_LEIXING));
		rl_back_acount = (RelativeLayout) findViewById(R.id.rl_back_acount);
		lv = (ListView) findViewById(R.id.lv_acount);
		rl_change = (RelativeLayout) findViewById(R.id.rl_change);
		im_triangle = (ImageView) findViewById(R.id.im_triangle);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		tv_center = (TextView) findViewById(R.id.tv_center);
		customView = View.inflate(this, R.layout.popu_acount, null);
		// -1 is MATCH_PARENT, so the popup covers the full width and height below its anchor.
		popupwindow = new PopupWindow(customView, -1, -1);
		// Also runs when the popup closes from an outside touch, not only from the button, so the
		// arrow always returns to pointing down.
		popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// 修改按钮图片向下
				im_triangle.setImageResource(R.drawable.triangle_down);

			}
		});
		adapter = new MyAdapter();
		lv.setAdapter(adapter);
		// The type and page must be set before jiaoYiJiLu reads them.
		caoZuoLeiXing = 0;
		dangQianYeMa = 1;
		jiaoYiJiLu();

	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_acount.setOnClickListener(this);
		rl_change.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_acount:
			finish();
			break;
		case R.id.rl_change:
			// 切换popupWindow的显示与隐藏
			if (popupwindow != null && popupwindow.isShowing()) {
				popupwindow.dismiss();
				im_triangle.setImageResource(R.drawable.triangle_down);
			} else {
				// Runs on every open, so each time the popup list gets a fresh Lvadapter and click
				// listener.
				initmPopupWindowView();

				popupwindow.showAsDropDown(v, 0, 0);
				im_triangle.setImageResource(R.drawable.triangle_up);
			}
			break;

		}

	}

	public void initmPopupWindowView() {

		ListView lv_popuacount = (ListView) customView
				.findViewById(R.id.lv_popuacount);
		Lvadapter adapter = new Lvadapter();
		lv_popuacount.setAdapter(adapter);
		// 设置popoupWindow使其可聚集
		popupwindow.setFocusable(true);
		// 设置popoupWindow的背景
		popupwindow.setBackgroundDrawable(new BitmapDrawable());
		// 点击popoupWindow外的区域时关闭popoupWindow
		popupwindow.setOutsideTouchable(true);
		// On a pick: close the popup, clear the old type's rows and refresh, then fetch page 1 of
		// the new type so its results aren't added to the previous ones.
		lv_popuacount.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				popupwindow.dismiss();
				im_triangle.setImageResource(R.drawable.triangle_down);
				progress.showProgress();
				counts.clear();
				Activity_Acount.this.adapter.notifyDataSetChanged();
				// Example: position 2 takes itemdata.get(2), whose label is both mapped to the
				// type value and shown as the title.
				caoZuoLeiXing = Dictionary
						.getAccountLeixingValue(itemdata.get(position));
				tv_center.setText(itemdata.get(position));
				dangQianYeMa = 1;
				jiaoYiJiLu();

			}
		});
	}

	class Lvadapter extends BaseAdapter {

		@Override
		public int getCount() {
			// itemdata is filled in initView before the popup can open, so the null check only
			// guards against early calls.
			return itemdata == null ? 0 : itemdata.size();
		}

		@Override
		public Object getItem(int position) {
			return itemdata.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(getApplicationContext(),
					R.layout.item_popuacount, null);
			TextView tv_itemacount = (TextView) view
					.findViewById(R.id.tv_itemacount);
			tv_itemacount.setText(itemdata.get(position));
			return view;
		}

	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return counts == null ? 0 : counts.size();
		}

		@Override
		public Object getItem(int position) {
			return counts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHolder holder;
			// A recycled row keeps its MyHolder in the view tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				holder = new MyHolder();
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_acount, null);
				holder.tv_createtime = (TextView) convertView
						.findViewById(R.id.tv_createtime);
				holder.tv_type_count = (TextView) convertView
						.findViewById(R.id.tv_type_count);
				holder.tv_moneydetails = (TextView) convertView
						.findViewById(R.id.tv_moneydetails);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}
			holder.tv_createtime.setText(counts.get(position).getDate());
			// Operation types 1 and 3 show the amount with a "+" in green, 2 and 4 with a "-" in
			// red; all four use the record's comments as the type text.
			if (counts.get(position).getOperationType() == 1) {
				holder.tv_type_count.setText(counts.get(position).getComments());
				holder.tv_moneydetails.setText("+"
						+ DecimalFormatUtil.format(counts.get(position)
								.getMoney()));
				holder.tv_moneydetails.setTextColor(getResources().getColor(
						R.color.green));
			} else if (counts.get(position).getOperationType() == 2) {
				holder.tv_type_count.setText(counts.get(position).getComments());
				holder.tv_moneydetails.setText("-"
						+ DecimalFormatUtil.format(counts.get(position)
								.getMoney()));
				holder.tv_moneydetails.setTextColor(getResources().getColor(
						R.color.red_E94A35));
			} else if (counts.get(position).getOperationType() == 3) {
				holder.tv_type_count.setText(counts.get(position).getComments());
				holder.tv_moneydetails.setText("+"
						+ DecimalFormatUtil.format(counts.get(position)
								.getMoney()));
				holder.tv_moneydetails.setTextColor(getResources().getColor(
						R.color.green));
			} else if (counts.get(position).getOperationType() == 4) {
				holder.tv_type_count.setText(counts.get(position).getComments());
				holder.tv_moneydetails.setText("-"
						+ DecimalFormatUtil.format(counts.get(position)
								.getMoney()));
				holder.tv_moneydetails.setTextColor(getResources().getColor(
						R.color.red_E94A35));
			}
			return convertView;
		}

	}

	class MyHolder {
		TextView tv_createtime;
		TextView tv_type_count;
		TextView tv_moneydetails;

	}

	private void initParams() {

		// Reads "userId" from the private "loginstate" preferences, giving an empty string when
		// none is stored.
		SharedPreferences sp = getSharedPreferences("loginstate",
				Context.MODE_PRIVATE);
		userid = sp.getString("userId", "");
	}

	private void jiaoYiJiLu() {
		// The user id comes from the user held by MyApplication, sent with the current type and
		// page.
		model.jiaoYiJiLu(MyApplication.getInstance().getUser_2().getYongHuId(),
				caoZuoLeiXing, dangQianYeMa, jiaoYiJiLuMCacheRequest);
	}

	private final class JiaoYiJiLuMCacheRequest extends
			MCacheRequest<BaseEntity<JiaoYiJiLuInfo>> {

		@Override
		public BaseEntity<JiaoYiJiLuInfo> processOriginDataFromServer(
				JsonData rawData) {

			// The raw JSON text is parsed by fastjson into JiaoYiJiLuResult, which the callback
			// treats as a BaseEntity of records.
			return JSON.parseObject(rawData.toString(), JiaoYiJiLuResult.class);
		}

		@Override
		public void onRequestSuccess(BaseEntity<JiaoYiJiLuInfo> data) {
			progress.dismissProgressDialog();
			progressBar.setVisibility(View.GONE);

			// Code "1" means success: records are appended, and the empty text shows only when
			// counts is still empty after the append; any other code hides it and shows the
			// server's message as a toast.
			if (data.getCode().equals("1")) {
				counts.addAll(data.getList());

				adapter.notifyDataSetChanged();
				if (counts.isEmpty()) {
					tv_empty.setVisibility(View.VISIBLE);
				} else {
					tv_empty.setVisibility(View.GONE);
				}
			} else {
				tv_empty.setVisibility(View.GONE);
				SuperToastManager.makeText(Activity_Acount.this,
						data.getMessage()).show();
			}

		}

		@Override
		public void onRequestFail(FailData failData) {
			// After a failure counts stays as it was, so after a type change the list stays empty
			// with the empty text hidden.
			super.onRequestFail(failData);
			progress.dismissProgressDialog();
			progressBar.setVisibility(View.GONE);
			tv_empty.setVisibility(View.GONE);
		}

	}

	/* 销毁activity时，销毁所有的pop */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes a popup that is still showing so it isn't left attached to the window of an
		// activity that is going away.
		if (popupwindow != null) {
			popupwindow.dismiss();
		}
	}

}
