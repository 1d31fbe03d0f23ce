/*
 * Lists the users the current user can transfer money to, in two groups fetched in one request:
 * recent transfer recipients, then friends. The response handler writes each group's heading text
 * onto its items, adds both groups to the adapter, and keeps the combined list as sourceList for
 * the search box. Each change to the search text filters that list by display name. The adapter's
 * SectionIndexer methods use the first character of each heading so the heading shows only above
 * the first row of its group. Tapping a row opens the transfer details screen with the recipient's
 * fields and the available amount passed in by the caller.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ListViewAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.ZhuanZhangYongHuLieBiaoBean;
import com.talretix.preparationtools.entity.ZhuanZhangYongHuLieBiaoBean.ZuiJinZhuanZhangRenBean;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.utils.CharacterParser;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.view.CircleImageView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class TransferActivity extends BaseToolBarActivity {
	private TransferAdapter mAdapter;
	private ZhuanZhangYongHuLieBiaoBean mZhuanZhangYongHuLieBiaoBean;

	private List<ZuiJinZhuanZhangRenBean> zuiJinList;
	private List<ZuiJinZhuanZhangRenBean> haoYouList;
	private ListView listview;
	private EditText et_name;
	private CharacterParser characterParser;//转拼音
	/**
	 * Unfiltered list the search starts from; it is replaced when the network reply arrives, so
	 * filtering before then gives an empty list.
	 */
	private List<ZuiJinZhuanZhangRenBean> sourceList = new ArrayList<ZuiJinZhuanZhangRenBean>();
	/**
	 * Available amount taken from the starting intent and forwarded unchanged to the details
	 * screen.
	 */
	private String keYongJinE;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer);
		
		listview = (ListView) findViewById(R.id.listview);
		et_name = (EditText) findViewById(R.id.et_name);
		et_name.addTextChangedListener(new TextWatcher() {

            // The text is trimmed, so input of only spaces shows the full list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
		
		mAdapter = new TransferAdapter(this);
		listview.setAdapter(mAdapter);
		listview.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(TransferActivity.this,TransferDetailsActivity.class);
				
				// The position indexes the currently filtered list, so the recipient matches the
				// row that was tapped.
				ZuiJinZhuanZhangRenBean bean = mAdapter.getList().get(position);
				intent.putExtra("yongHuId", bean.getYongHuId());
				intent.putExtra("xianShiMing", bean.getXianShiMing());
				intent.putExtra("touXiangUrl", bean.getTouXiangUrl());
				intent.putExtra("keYongJinE", keYongJinE);
				intent.putExtra("userName", bean.getUserName());
				startActivity(intent);
			}
		});
		// The available amount is read after the listeners are set, but onCreate returns before
		// any click can be handled, so clicks see this value.
		characterParser = CharacterParser.getInstance();
		
		//可用金额
		keYongJinE = getIntent().getStringExtra("keYongJinE");
		
		getDataForNet();
	}
	
	@Override
	protected int getTitleText() {
		return R.string.transmoney;
	}
	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 *
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		List<ZuiJinZhuanZhangRenBean> filterDateList = new ArrayList<ZuiJinZhuanZhangRenBean>();

		// An empty filter restores the full source list itself rather than a copy.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = sourceList;
		} else {
			for (ZuiJinZhuanZhangRenBean sortContactsBean : sourceList) {
				String name = sortContactsBean.getXianShiMing();
				// A contact matches when its display name contains the text, or when the string
				// that characterParser.getSelling returns for the name contains it; the startsWith
				// test is covered by the second containment test.
				if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())
						|| characterParser.getSelling(name).indexOf(filterStr.toString()) != -1) {
					filterDateList.add(sortContactsBean);
				}
			}
		}
		mAdapter.setList(filterDateList);
	}
	
	private void getDataForNet() {
		
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		SysooLin.i("转账用户列表>>>  " + APPFINAL.huoQuQianBaoZhuanZhangYongHuLieBiao + "?" + params.toString());
		
		showProgressDialog(""); // 显示加载Dialog
		NetUtils.doPost(this, APPFINAL.huoQuQianBaoZhuanZhangYongHuLieBiao, params, new HttpCallBack() {
			
			@Override
			public void onProgress(int bytesWritten, int totalSize) {
			}
			
			@Override
			public void onOk(String json) {
				mZhuanZhangYongHuLieBiaoBean = JSON.parseObject(json,ZhuanZhangYongHuLieBiaoBean.class);
				if("1".equals(mZhuanZhangYongHuLieBiaoBean.getCode())){
					
					zuiJinList = mZhuanZhangYongHuLieBiaoBean.getZuiJinZhuanZhangRenList();
					haoYouList = mZhuanZhangYongHuLieBiaoBean.getHaoYouList();
					
					// Headings are written onto the items as sortLetters so the adapter can find
					// group boundaries; recent recipients are added before friends and so appear
					// first.
					if(zuiJinList != null && zuiJinList.size() > 0){
						for(ZuiJinZhuanZhangRenBean bean : zuiJinList){
							bean.setSortLetters("最近转账的人");
						}
						mAdapter.addList(zuiJinList);
					}
					if(haoYouList != null && haoYouList.size() > 0){
						for(ZuiJinZhuanZhangRenBean bean : haoYouList){
							bean.setSortLetters("我的朋友");
						}
						mAdapter.addList(haoYouList);
					}
					/**
					 * 模糊查询使用
					 */
					if(mAdapter.getList() != null && mAdapter.getList().size() > 0){
						// Keeps the adapter's combined list so later filtering searches recipients
						// from both groups.
						sourceList = mAdapter.getList();
					}else{
						sourceList = new ArrayList<ZuiJinZhuanZhangRenBean>();
					}
				}else{
					showToast(mZhuanZhangYongHuLieBiaoBean.getMessage(), Toast.LENGTH_SHORT);
				}
				dismissProgressDialog(); // 隐藏加载提示
			}
			
			@Override
			public void onFail(String json, Throwable error) {
				// On failure only the dialog is dismissed, so the list and sourceList stay as they
				// were.
				dismissProgressDialog();
			}
			
		});
		
	}
	
	/**
	 * 转账人列表Adapter
	 */
	class TransferAdapter extends ListViewAdapter<ZuiJinZhuanZhangRenBean> implements SectionIndexer{

		public TransferAdapter(Context context) {
			super(context);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			ViewHolder holder = null;
			if(convertView == null){
				holder = new ViewHolder();
				convertView = View.inflate(context, R.layout.item_zhuanzhangren, null);
				holder.ll_headView = (LinearLayout) convertView.findViewById(R.id.ll_headView);
				holder.tv_headView = (TextView) convertView.findViewById(R.id.tv_headView);
				holder.cir_touXiang = (CircleImageView) convertView.findViewById(R.id.cir_touXiang);
				holder.tv_friend_name = (TextView) convertView.findViewById(R.id.tv_friend_name);
				
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			ZuiJinZhuanZhangRenBean bean = myList.get(position);
			// Reset on every bind, since a recycled row may carry a visible heading from another
			// position.
			holder.ll_headView.setVisibility(View.GONE);
			//获取用户头像
			Glide.with(this.context)
			.load(bean.getTouXiangUrl())
			.placeholder(R.drawable.icon_empty)
			.error(R.drawable.icon_empty)
			.into(holder.cir_touXiang);
			holder.tv_friend_name.setText(bean.getXianShiMing());
			//根据position获取分类的首字母的Char ascii值
			int section = getSectionForPosition(position);
			
			//如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
			if(position == getPositionForSection(section)){
				// Reached only for the first row of a group: with 2 recent recipients and 3
				// friends, rows 0 and 2 are the first rows whose heading starts with their group's
				// character, so only those two show a heading.
				holder.ll_headView.setVisibility(View.VISIBLE);
				holder.tv_headView.setText(bean.getSortLetters());
			}else{
				holder.ll_headView.setVisibility(View.GONE);
			}
			return convertView;
		}

		@Override
		public Object[] getSections() {
			// No section labels are supplied; getView uses only the two position-mapping methods
			// below.
			return null;
		}

		@Override
		public int getPositionForSection(int sectionIndex) {
			// A linear scan returns the first row whose uppercased heading starts with the section
			// character, or -1 if there is none; uppercasing leaves the Chinese heading text
			// unchanged, so its first character equals the value from getSectionForPosition.
			for (int i = 0; i < getCount(); i++) {
				String sortStr = myList.get(i).getSortLetters();
				char firstChar = sortStr.toUpperCase().charAt(0);
				if (firstChar == sectionIndex) {
					return i;
				}
			}
			return -1;
		}

		@Override
		public int getSectionForPosition(int position) {
			// The section is the first character of the heading as an int, so all rows of one
			// group share a section.
			return myList.get(position).getSortLetters().charAt(0);
		}
		
	}
	
	/**
	 * Holds the row's views in the tag, so recycled rows are reused without new lookups.
	 */
	static class ViewHolder{
		LinearLayout ll_headView;
		TextView tv_headView;
		CircleImageView cir_touXiang;
		TextView tv_friend_name;
	}

}
