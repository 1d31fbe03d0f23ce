/*
 * Lists the signed-in user's bank cards in swipe rows, marks the card whose id came in as the
 * "BankId" extra, and deletes a card after a confirmation dialog. setContentView inflates, injects
 * and titles the screen, and initView shows a progress dialog and attaches an adapter that starts
 * out empty. Each onResume reloads the list from the server, so a card added on the add-card
 * screen appears on return. The card list field is shared by the adapter, the loader and the
 * delete callback: the loader replaces it, and a delete removes from it in place, returns the
 * remaining list as the activity result and refreshes the rows.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.HuoQuYongHuYingHangKa;
import com.talretix.preparationtools.entity.HuoQuYongHuYingHangKaInfo;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_BankCartList extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Compared with each row's card id in fillValues. When it is null, no row is marked.
	 */
	private String mBankId;

	@InjectView(R.id.tv_center)
	TextView tv_center;
	@InjectView(R.id.iv_cancle)
	ImageView iv_cancle;
	@InjectView(R.id.lv_my_bank_cart)
	ListView lv_my_bank_cart;
	MyAdapter adapter;
	@InjectView(R.id.btn_add_bank_cart)
	Button btn_add_bank_cart;
	DialogHelper dialogHelper;

	@Override
	public void initView() {
		initParams();
		dialogHelper = new DialogHelper(this);
		dialogHelper.initProgressDialog("", false);
		// The spinner is shown once here and dismissed by the first list response, whether that
		// succeeds or fails.
		dialogHelper.showProgress();
		adapter = new MyAdapter(this);
		lv_my_bank_cart.setAdapter(adapter);
	}

	private void initParams() {
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		lv_my_bank_cart.setOnItemClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_bankcart_list);
		ButterKnife.inject(this);
		tv_center.setText("银行卡列表");
	}

	/** 获取银行卡列表 **/
	private List<HuoQuYongHuYingHangKaInfo> huoQuYongHuYingHangKaInfo;
	private List<HuoQuYongHuYingHangKaInfo> huoQuYongHuYingHangKaInfos;

	@Override
	protected void onResume() {
		super.onResume();
		//初始化列表数据
		getBankCartList();
		//需要打上√号的银行卡id号
		mBankId = getIntent().getStringExtra("BankId");
	}

	// 获取银行卡列表
	private void getBankCartList() {
		RequestParams params = new RequestParams();
		// The user id comes from the application's cached user object rather than from
		// preferences.
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		Log.i("url", APPFINAL.huoQuYongHuYingHangKa + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.huoQuYongHuYingHangKa, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				dialogHelper.dismissProgressDialog();
				try {
					if (response.getString("code").equals("1")) {
						// The old list is emptied before the reference is swapped, so any other
						// holder of that list also sees it empty.
						if (huoQuYongHuYingHangKaInfo != null) {
							huoQuYongHuYingHangKaInfo.clear();
						}
						HuoQuYongHuYingHangKa huoQuYongHuYingHangKa = JSON.parseObject(response.toString(), HuoQuYongHuYingHangKa.class);
						// If the parsed object carries no list, this becomes null and the adapter
						// shows no rows.
						huoQuYongHuYingHangKaInfo = huoQuYongHuYingHangKa.getList();
						adapter.notifyDataSetChanged();
					} else {
						SuperToastManager.makeText(Activity_BankCartList.this, "获取失败", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// The three failure overloads cover a JSON object, a plain string and a JSON array as
			// error body, so the spinner is dismissed whatever form the error takes.
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dialogHelper.dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				dialogHelper.dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dialogHelper.dismissProgressDialog();
			}
		});

	}

	// 删除某张银行卡
	public void deletBankCart(final int postion, final String id) {
		RequestParams params = new RequestParams();
		params.put("yinHangKaId", id);
		Log.i("url", APPFINAL.shanChuYingHangKa + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.shanChuYingHangKa, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					if (response.getString("code").equals("1")) {
						// The card is found by its id, since the list may have changed since the
						// row was drawn.
						for (int i = 0; i < huoQuYongHuYingHangKaInfo.size(); i++) {
							if (id.equals(huoQuYongHuYingHangKaInfo.get(i).getId())) {
								huoQuYongHuYingHangKaInfo.remove(i);
								break;
							}
						}

						// The result carries a copy of the cards left after removal, so the caller
						// receives the list as it stood at this moment.
						setResult(RESULT_OK, new Intent().putExtra("BankList", new ArrayList<HuoQuYongHuYingHangKaInfo>(huoQuYongHuYingHangKaInfo)));
						adapter.notifyDataSetChanged();

						SuperToastManager.makeText(Activity_BankCartList.this, "删除成功", Toast.LENGTH_SHORT).show();

					} else {
						SuperToastManager.makeText(Activity_BankCartList.this, "删除失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		});

	}

	@Override
	public void onClick(View v) {
	}

	@OnClick(R.id.btn_add_bank_cart)
	public void addBankCart() {
		Intent intent = new Intent(this, Activity_AddBankCart.class);
		startActivity(intent);
	}

	@OnClick(R.id.iv_cancle)
	public void cancle() {
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

	}

	/**
	 * Swipe adapter over the shared card list. Each row has a swipe area with a delete action and
	 * a check icon for the preselected card.
	 */
	public class MyAdapter extends BaseSwipeAdapter {

		private Context mContext;

		public MyAdapter(Context context) {
			mContext = context;
		}

		@Override
		public int getSwipeLayoutResourceId(int position) {
			// The swipe container inside each row is found by this id, both by the base adapter
			// and by fillValues.
			return R.id.swipe;
		}

		@Override
		public View generateView(final int position, ViewGroup parent) {
			View v = LayoutInflater.from(mContext).inflate(R.layout.item_bank_cart, null);
			SwipeLayout layout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
			return v;

		}

		@Override
		public void fillValues(final int position, View convertView) {
			ImageView view = (ImageView) convertView.findViewById(R.id.iv_bank);
			TextView tv_bank_type = (TextView) convertView.findViewById(R.id.tv_bank_type);
			TextView tv_bank_account = (TextView) convertView.findViewById(R.id.tv_bank_account);

			ImageView iv_toggle = (ImageView) convertView.findViewById(R.id.iv_toggle);
			LinearLayout ll_delete = (LinearLayout) convertView.findViewById(R.id.ll_delete);
			final SwipeLayout swipe = (SwipeLayout) convertView.findViewById(R.id.swipe);

			tv_bank_type.setText(huoQuYongHuYingHangKaInfo.get(position).getYingHangKaLeiXing());
			tv_bank_account.setText(huoQuYongHuYingHangKaInfo.get(position).getYingHangKaHao());


			ll_delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The swipe closes straight after the dialog opens, before the user confirms
					// or cancels.
					onDelete(v, position, huoQuYongHuYingHangKaInfo.get(position).getId());
					swipe.close();
				}
			});
			iv_toggle.setVisibility(View.GONE);
			CLog.i(TAG,"bankid= "+getItem(position).getId()+", mBankId="+mBankId);
			// Example: with mBankId "12" and rows with ids "7" and "12", only the second row shows
			// the check icon.
			if (getItem(position).getId().equals(mBankId)){
				iv_toggle.setVisibility(View.VISIBLE);
			}else{
				iv_toggle.setVisibility(View.GONE);
			}
		}

		@Override
		public int getCount() {
			return null == huoQuYongHuYingHangKaInfo ? 0
					: huoQuYongHuYingHangKaInfo.size();
		}

		@Override
		public HuoQuYongHuYingHangKaInfo getItem(int position) {
			return huoQuYongHuYingHangKaInfo.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Returns the row position because the cards supply no numeric id.
			return position;
		}
	}

	/** 删除 **/
	public void onDelete(View v, final int postion, final String id) {
		DialogHelper.showComfirm(this, "", "确认删除？", "取消", "确认",
				new DialogHelper.OnClickListener() {

					@Override
					public void onClick(View v) {
						switch (v.getId()) {
							case R.id.btn_1:// 取消
								break;
							default:// 确认
								deletBankCart(postion,id);
								break;
						}
					}
				});
	}
}
