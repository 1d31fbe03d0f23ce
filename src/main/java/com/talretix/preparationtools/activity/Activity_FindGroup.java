/*
 * Finds chat groups by the text typed into a search box and lists each match's name and avatar.
 * Pressing the keyboard's search action sends the text as qunHao, with the current user's id, to
 * the souSuoQun endpoint. A JSON object reply whose code is "1" replaces list_find and refreshes
 * the list; any other reply or failure shows a toast. Tapping a row opens _JoinGroupDetailActivity
 * with that row's GroupInfo. Control attaches listeners to views looked up in initView, so
 * initView must run first.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.GroupInfo;
import com.talretix.preparationtools.entity.HuoQuQunLieBiaoResult2;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.List;

public class Activity_FindGroup extends BaseActivity {
	RelativeLayout rl_back;
	TextView tv_find_and_findResutl;
	ListView lv_folder;
	EditText et_search_content ;
	TextView tv_cancel_find;
	
	/**
	 * Backs the list adapter directly; each change needs notifyDataSetChanged so the ListView sees
	 * the new size.
	 */
	private List<GroupInfo> list_find=new ArrayList<GroupInfo>();
	private MyAdapter mAdapter;
	
	private DialogHelper dialogHelper = new DialogHelper(this);
	private String qunHao;
	@Override
	public void setContentView() {
		setContentView(R.layout.activity_findgroup);
	}

	@Override
	public void initView() {
		rl_back=(RelativeLayout) findViewById(R.id.rl_back);
		tv_find_and_findResutl=(TextView) findViewById(R.id.tv_find_and_findResutl);
		tv_cancel_find = (TextView) findViewById(R.id.tv_cancel_find) ;
		et_search_content = (EditText) findViewById(R.id.et_search_content);
		lv_folder = (ListView) findViewById(R.id.lv_folder);
		mAdapter = new MyAdapter();
		lv_folder.setAdapter(mAdapter);
		lv_folder.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				// The click position indexes list_find directly, which holds because getCount and
				// getItem read the same list.
				startActivity(new Intent(Activity_FindGroup.this, _JoinGroupDetailActivity.class).putExtra("GroupInfo", list_find.get(position)));
			}
		});
		
		dialogHelper.initProgressDialog("", false);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back.setOnClickListener(this);
		//查询群
		et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the search action is handled, and only an empty string is rejected, so text
				// made of spaces is still sent. Returning false lets the editor continue its own
				// handling of the action.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					qunHao = et_search_content.getText().toString();
					if(!qunHao.isEmpty()){
						getDataForNet();
					}else{
						SuperToastManager.makeText(Activity_FindGroup.this, "请输入搜索内容",
								Toast.LENGTH_SHORT).show();
					}
				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.rl_back:
			closekey();
			finish();
			break;
		}

	}
	/**
	 * 请求网络
	 */
	  private void getDataForNet() {
			// The progress dialog opened here is closed by every success and failure callback
			// below.
			dialogHelper.showProgress();
			RequestParams params = new RequestParams();
			params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
			params.put("qunHao", qunHao);
			CLog.i(TAG, APPFINAL.souSuoQun + "?" +params.toString());
			MyApplication.ahc.post(APPFINAL.souSuoQun, params, new JsonHttpResponseHandler() {
				public void onSuccess(int statusCode, org.apache.http.Header[] headers,
						org.json.JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					dialogHelper.dismissProgressDialog();
					HuoQuQunLieBiaoResult2 huoQuQun =JSON.parseObject(response.toString(), HuoQuQunLieBiaoResult2.class);
					// Only a code equal to "1" counts as success; any other code shows the
					// server's message and keeps the previous results.
					if (huoQuQun.getCode().equals("1")) {
						// Clearing before adding makes each search replace the previous results
						// rather than append to them.
						list_find.clear();
						list_find.addAll(huoQuQun.getList());
						mAdapter.notifyDataSetChanged();
					} else {
						SuperToastManager.makeText(Activity_FindGroup.this, huoQuQun.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
	
				}
	
				// Every callback overload dismisses the progress dialog, whatever body type
				// the server returns.
				@Override
				public void onFailure(int statusCode, org.apache.http.Header[] headers,
						Throwable throwable, org.json.JSONObject errorResponse) {
					super.onFailure(statusCode, headers, throwable, errorResponse);
					dialogHelper.dismissProgressDialog();
					SuperToastManager.makeText(Activity_FindGroup.this, "请检查网络",
							Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onFailure(int statusCode, org.apache.http.Header[] headers,
						Throwable throwable, org.json.JSONArray errorResponse) {
					// The array and plain-text failure overloads pass a null body on to the JSON
					// object overload, so every failure closes the dialog and shows the same
					// toast.
					onFailure(statusCode, headers, throwable, (org.json.JSONObject) null);
				}

				@Override
				public void onFailure(int statusCode, org.apache.http.Header[] headers,
						String responseString, Throwable throwable) {
					onFailure(statusCode, headers, throwable, (org.json.JSONObject) null);
				}

				// A successful reply with an array or plain-text body cannot be parsed into the
				// result type, so it is reported with the same network toast as a failure.
				@Override
				public void onSuccess(int statusCode, org.apache.http.Header[] headers,
						org.json.JSONArray response) {
					super.onSuccess(statusCode, headers, response);
					dialogHelper.dismissProgressDialog();
					SuperToastManager.makeText(Activity_FindGroup.this, "请检查网络",
							Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onSuccess(int statusCode, org.apache.http.Header[] headers,
						String responseString) {
					super.onSuccess(statusCode, headers, responseString);
					dialogHelper.dismissProgressDialog();
					SuperToastManager.makeText(Activity_FindGroup.this, "请检查网络",
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	/**
	 * Caches a row's avatar and name views in the row's tag, so recycled rows skip the
	 * findViewById lookups.
	 */
	public static class ViewHolder {
		RoundedImageView civ_icon_circle ;
		TextView tv_group_name;
	}
	private class MyAdapter extends BaseAdapter {

		public int getCount() {
			return list_find.size();
		}

		public GroupInfo getItem(int position) {
			return list_find.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			// A null convertView means no recycled row is available, so a new row is inflated and
			// its holder attached; otherwise the existing holder is reused.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(Activity_FindGroup.this,
						R.layout.item_findgroup, null);
				viewHolder.civ_icon_circle =(RoundedImageView) convertView.findViewById(R.id.civ_icon_circle);
				viewHolder.tv_group_name =(TextView) convertView.findViewById(R.id.tv_group_name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.tv_group_name.setText(getItem(position).getMingCheng());
			// The default avatar is shown while the image loads and stays if loading fails.
			Picasso.with(Activity_FindGroup.this)
					.load(getItem(position).getTouXiang())
					.placeholder(R.drawable.default_avatar)
					.error(R.drawable.default_avatar).into(viewHolder.civ_icon_circle);

			return convertView;
		}
	}


}
