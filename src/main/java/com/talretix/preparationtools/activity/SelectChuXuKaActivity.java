/*
 * Shows the user's saved debit cards, fetched from the server by user id, and hands a tapped
 * card's details back to the caller with result "type" 2. The "bind" button opens
 * BangDingYinHangActivity, and a successful return reloads the list. Swiping a row reveals a
 * delete area, which asks for confirmation and then deletes the card on the server. After a
 * successful delete the result is set to "type" 1 if the removed card was the one passed in, or to
 * 0 once no cards remain. The field mylist is filled by getNetData and then read by the adapter,
 * the item click and the delete flow.
 */
package com.talretix.preparationtools.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.ChuXuKaListBean;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *选择储蓄卡
 * 
 */

public class SelectChuXuKaActivity extends BaseToolBarActivity implements View.OnClickListener {
	private ListView listview;
	private MyAdapter adapter;
	private ChuXuKaListBean chuXuKaListBean;
	private List<ChuXuKaListBean.ChuXuKaBean> mylist;
	private Intent intent;
	/**
	 * Id of the card the caller currently has selected, taken from the launching intent. It may be
	 * absent; the delete flow guards it with TextUtils.isEmpty before comparing.
	 */
	private String yongHuYinHangKaId="";
	private android.app.AlertDialog alertDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectchuxuka);
		yongHuYinHangKaId = getIntent().getStringExtra("yongHuYinHangKaId");
		findViewById(R.id.btn_bangding).setOnClickListener(this);
		listview = (ListView) findViewById(R.id.listview);
		adapter = new MyAdapter();
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// A fresh intent is built on each tap so that no extras left over from an earlier
				// delete result are carried along.
				intent = new Intent();
				intent.putExtra("type", 2);
				intent.putExtra("yongHuYinHangKaId", mylist.get(position).getYongHuYinHangKaId()); // 用户银行卡id
				intent.putExtra("yinHangKaHuMing", mylist.get(position).getYinHangKaHuMing());
				intent.putExtra("yinHangKaMingCheng", mylist.get(position).getYinHangKaLeiXing());
				intent.putExtra("yinHangKaHao", mylist.get(position).getYinHangKaHao());
				intent.putExtra("kaiHuZhiHangMingCheng", mylist.get(position).getKaiHuZhiHangMingCheng());
				intent.putExtra("shenFenZhengHaoMa", mylist.get(position).getShenFenZhengHaoMa());
				setResult(RESULT_OK, intent);
				finish();
				
			}
		});
		// Until the response arrives, mylist is null and getCount returns 0, so the list starts
		// empty.
		getNetData();
	}
	@Override
	protected int getTitleText() {
		return R.string.select_chuxuka;
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	@Override
	public void onBackPressed(){
		// Finishing here sets no result itself, so the caller gets the last result set by a delete
		// (type 1 or 0), or RESULT_CANCELED if none was set.
		finish();
	}
	// 用户银行卡列表
	private void getNetData() {
		showProgressDialog("");
		RequestParams params = new RequestParams();
		params.put("yongHuId",MyApplication.getInstance().getUser_2().getYongHuId());
		SysooLin.i(">>> 用户银行卡列表  " +APPFINAL.getBankList+"?yongHuId="+MyApplication.getInstance().getUser_2().getYongHuId());
		MyApplication.ahc.post(APPFINAL.getBankList, params, new JsonHttpResponseHandler() {
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				dismissProgressDialog();
				// The server signals success with code "1"; any other code leaves the current list
				// unchanged.
				chuXuKaListBean = JSON.parseObject(response.toString(), ChuXuKaListBean.class);
				if (chuXuKaListBean.getCode().equals("1")) {
					mylist = chuXuKaListBean.getList();
					// The adapter is refreshed only when at least one card came back.
					if(mylist != null && mylist.size()>0){
						adapter.notifyDataSetChanged();
					}
				} 
			}
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissProgressDialog();
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_bangding:
				// Request code 0x55 links the bind screen's result to onActivityResult below.
				startActivityForResult(new Intent(this,BangDingYinHangActivity.class), 0x55);
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A new card was bound, so the whole list is fetched again rather than patched locally.
		if(requestCode == 0x55 && resultCode==RESULT_OK){
			 
			getNetData();
		}
	}
	/**
	 * Each row is a swipe layout whose hidden part holds the delete button. The adapter reads
	 * straight from mylist.
	 */
	class MyAdapter extends BaseSwipeAdapter {
		@Override
		public int getSwipeLayoutResourceId(int position) {
			return R.id.swipe;
		}

		@Override
		public View generateView(final int position, ViewGroup viewGroup) {
			return View.inflate(SelectChuXuKaActivity.this, R.layout.item_bank, null);
		}

		@Override
		public void fillValues(final int position, View view) {
			TextView item_bank_name = (TextView) view.findViewById(R.id.item_bank_name);
			ImageView item_bank_img = (ImageView) view.findViewById(R.id.item_bank_img);
			TextView item_bank_num = (TextView) view.findViewById(R.id.item_bank_num);
			LinearLayout ll_delete=(LinearLayout) view.findViewById(R.id.ll_delete);
			ChuXuKaListBean.ChuXuKaBean bean = mylist.get(position);
			item_bank_name.setText(bean.getYinHangKaLeiXing());
			// Keeps only the last four digits of the card number. For example, "6222020012345678"
			// gives "5678", which is shown as "**** **** **** 5678".
			String yinhangshu =bean.getYinHangKaHao().substring(bean.getYinHangKaHao().length()-4,bean.getYinHangKaHao().length());
			item_bank_num.setText("**** **** **** "+yinhangshu);
			Glide.with(SelectChuXuKaActivity.this).load(bean.getYinHangKaTuBiaoUrl()).placeholder(R.drawable.icon_empty).error(R.drawable.icon_empty).into(item_bank_img);
			ll_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is captured when the row is filled, and the delete flow uses it
					// to index mylist.
					deleteCart(position);
				}
			});
		}
		
		@Override
		public int getCount() {
			return mylist == null ? 0 : mylist.size();
		}

		@Override
		public ChuXuKaListBean.ChuXuKaBean getItem(int position) {
			return mylist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}
	
	
	// 删除银行卡
	private void deleteCart(final int position) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setMessage("是否要删除该银行卡?");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showProgressDialog("");
				RequestParams params = new RequestParams();
				// The server expects the user-card id under the key "yinHangKaId".
				params.put("yinHangKaId", mylist.get(position).getYongHuYinHangKaId());
				MyApplication.ahc.post(APPFINAL.deleteBank, params,new JsonHttpResponseHandler(){
					public void onSuccess(int statusCode, org.apache.http.Header[] headers,JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						dismissProgressDialog();
						try {
							JSONObject obj = new JSONObject(response.toString());
							String code = obj.optString("code");
							String message = obj.optString("message");
							// The server's message is shown whether or not the delete succeeded.
							showToast(message);
							if (code.equals("1")) {
								//检测正在删除的这张银行卡是否是当前选中的银行卡，如果不是掠过，是的话清空当前银行卡，重新选择
								if(!TextUtils.isEmpty(yongHuYinHangKaId)&&yongHuYinHangKaId.equals(mylist.get(position).getYongHuYinHangKaId())){
									intent = new Intent();
									intent.putExtra("type", 1);
									setResult(RESULT_OK, intent);
								}
								// The card is removed locally instead of refetching the list.
								// closeAllItems collapses any swiped-open rows so that recycled
								// views do not appear open.
								mylist.remove(position);
								adapter.notifyDataSetChanged();
								adapter.closeAllItems();
								// setResult replaces any earlier result, so type 0 (no cards left)
								// overrides a type 1 set just above.
								if(mylist.size() == 0){
									intent = new Intent();
									intent.putExtra("type", 0);
									setResult(RESULT_OK, intent);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					public void onFailure(int statusCode, org.apache.http.Header[] headers,Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						dismissProgressDialog();
					}
				});
			}
		});
		builder.setNegativeButton("取消", null);
		alertDialog=builder.show();
	}
}
