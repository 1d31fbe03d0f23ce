/*
 * Shows the signed-in user's transaction history as a paged list of ten records per page, with
 * pull-to-refresh and pull-to-load-more. onRefresh and onLoadMore set the shared pageNum and
 * isLoadMore fields and then call getDataForNet. The response callback reads isLoadMore to decide
 * whether to replace or append rows, whether to roll back the page after an error, and which list
 * indicator to stop. Tapping a row opens a detail screen and passes that record's fields as string
 * extras. The nested adapter shows a year-month heading only where the month changes from the row
 * above.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.database.Constant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ListViewAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.JiaoYiJiLuBean;
import com.talretix.preparationtools.entity.JiaoYiJiLuBean.JiaoYiItem;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.xlistviews.XListView;
import com.talretix.preparationtools.xlistviews.XListView.IXListViewListener;
import com.loopj.android.http.RequestParams;

public class TransactionRecordActivity extends BaseToolBarActivity implements IXListViewListener{
	private TransactionRecordAdapter mAdapter;
	private XListView listview;
	/**
	 * One-based page index sent as dangQianYeMa; onRefresh resets it to 1 and onLoadMore advances
	 * it.
	 */
	private int pageNum = 1;
	private JiaoYiJiLuBean mJiaoYiJiLuBean;
	/**
	 * True while the request in flight is a load-more rather than a refresh; the callback reads it
	 * to choose between appending and replacing rows.
	 */
	private boolean isLoadMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction_record);
		
		listview = (XListView) findViewById(R.id.listview);
		
		// 设置adapter
		mAdapter = new TransactionRecordAdapter(this);
		listview.setAdapter(mAdapter);
		
		// 设置listview属性
		listview.setPullRefreshEnable(true);
		// Load-more stays off until a response shows a full page.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);

		listview.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The click position is one greater than the adapter index, so row position 1 maps
				// to list item 0.
				JiaoYiItem bean = mAdapter.getList().get(position - 1);
				Intent intent = new Intent(TransactionRecordActivity.this,JiaoYiDetailsActivity.class);
				// Numeric fields are turned into strings by concatenation, so the detail screen
				// receives every extra as a String.
				intent.putExtra("jinQian", "" +bean.getJinQian());
				intent.putExtra("caoZuoLeiXingStr", bean.getCaoZuoLeiXingStr());
				intent.putExtra("caoZuoRiQiStr", bean.getCaoZuoRiQiStr());
				intent.putExtra("jiaoYiHao", "" + bean.getJiaoYiHao());
				intent.putExtra("shuoMing", bean.getShuoMing());
				startActivity(intent);
			}
		});
		
		getDataForNet();
		
	}
	
	@Override
	protected int getTitleText() {
		return R.string.jiaoyijilu;
	}

	private void getDataForNet() {

		RequestParams params = new RequestParams();
		params.put(Constant.ruankoId,
				MyApplication.getInstance().getUser_2().getYongHuId());
		params.put(Constant.yongHuMing,
				MyApplication.getInstance().getUser_2().getUserName());
		params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);
		// The two type filters and the page size are fixed; the page size of 10 must match the
		// threshold of 10 that onOk uses to decide whether more pages exist.
		params.put("jiaoYiLeiXing", "0");
		params.put("caoZuoLeiXing", "0");
		params.put("dangQianYeMa", String.valueOf(pageNum));
		params.put("meiYeShuLiang", "10");
		SysooLin.i("交易记录>>>  " + APPFINAL.URL_JIAOYIJILU + "?" + params.toString());

		showProgressDialog(""); // 显示加载Dialog
		NetUtils.doPost(this, APPFINAL.URL_JIAOYIJILU,
				params, new HttpCallBack() {

					@Override
					public void onProgress(int bytesWritten, int totalSize) {
					}

					@Override
					public void onOk(String json) {
							mJiaoYiJiLuBean = JSON.parseObject(json,
									JiaoYiJiLuBean.class);
							if ("1".equals(mJiaoYiJiLuBean.getCode())) {
								// A refresh discards the current rows before adding page 1; a
								// load-more keeps them and appends.
								if(!isLoadMore) {
									mAdapter.clearAll();
								}
								if (mJiaoYiJiLuBean.getList() != null
										&& mJiaoYiJiLuBean.getList().size() > 0) {
									mAdapter.addList(mJiaoYiJiLuBean
											.getList());
								}
								//设置加载更多显示
								if (mJiaoYiJiLuBean.getList() != null
										&& mJiaoYiJiLuBean.getList()
												.size() < 10) {
									// A short page means the end was reached: 7 items disables
									// load-more, while exactly 10 leaves it enabled so another
									// page can be requested; a null list falls to the else branch.
									listview.setPullLoadEnable(false);
								} else {
									listview.setPullLoadEnable(true);
								}
								// 停止刷新
								stopListRefresh();
							}else{
								showToast(mJiaoYiJiLuBean.getMessage());
								if(isLoadMore){
									// Undoes the increment from onLoadMore so the same page is
									// requested again.
									pageNum --;
								}
								// 停止刷新
								stopListRefresh();
							}
							dismissProgressDialog(); // 隐藏加载提示
					}

					@Override
					public void onFail(String json, Throwable error) {
						if(isLoadMore){
							pageNum --;
						}
						// 停止刷新
						stopListRefresh();
						
						dismissProgressDialog();
					}
					
					// Stops whichever indicator began the request, chosen by isLoadMore when the
					// response arrives.
					void stopListRefresh(){
						// 停止刷新
						if(isLoadMore){
							listview.stopLoadMore();
						}else{
							listview.stopRefresh();
						}
					}

				});

	}
	
	@Override
	public void onRefresh() {
		isLoadMore = false;
		pageNum = 1;
		// Disabled during a refresh; onOk enables it again if page 1 comes back full.
		listview.setPullLoadEnable(false);
		getDataForNet();
	}

	@Override
	public void onLoadMore() {
		isLoadMore = true;
		// pageNum is advanced before the request and is rolled back on failure, so a failed
		// load-more requests that page again on the next try.
		pageNum ++;
		getDataForNet();
	}
	
	
	/**
	 * 交易记录Adapter
	 *
	 */
	class TransactionRecordAdapter extends ListViewAdapter<JiaoYiItem>{

		public TransactionRecordAdapter(Context context) {
			super(context);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			ViewHolder holder = null;
			if(convertView == null){
				holder = new ViewHolder();
				convertView = View.inflate(context, R.layout.adapter_jiaoyi_item, null);
				holder.tv_year_month = (TextView) convertView.findViewById(R.id.tv_year_month);
				holder.tv_caozuo_leixing = (TextView) convertView.findViewById(R.id.tv_caozuo_leixing);
				holder.tv_jinqian = (TextView) convertView.findViewById(R.id.tv_jinqian);
				holder.tv_beizhu = (TextView) convertView.findViewById(R.id.tv_beizhu);
				holder.tv_month_day_time = (TextView) convertView.findViewById(R.id.tv_month_day_time);
				
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// Hidden on every bind, because a recycled view may still show the heading of an
			// earlier row.
			holder.tv_year_month.setVisibility(View.GONE);
			JiaoYiItem bean = myList.get(position);
			holder.tv_caozuo_leixing.setText(bean.getCaoZuoLeiXingStr());
			holder.tv_jinqian.setText("￥"+bean.getJinQian());
			if (!TextUtils.isEmpty(bean.getShuoMing())) {
				holder.tv_beizhu.setVisibility(View.VISIBLE);
				holder.tv_beizhu.setText(bean.getShuoMing());
			} else {
				holder.tv_beizhu.setVisibility(View.GONE);
			}
			// caoZuoRiQiStr must have the form "year-month-day hour:minute:second" with a single
			// space; if a part is missing, the array indexing below throws.
			String[] time = bean.getCaoZuoRiQiStr().split(" ");
			String[] year_month_day = time[0].split("-");
			String[] hour_min_sec = time[1].split(":");
			
			String year = year_month_day[0];
			String month = year_month_day[1];
			String day = year_month_day[2];
			String hour = hour_min_sec[0];
			String min = hour_min_sec[1];
			String s = hour_min_sec[2];
 
			// The year and month are joined and stored on the item so the next row can compare
			// against this value.
			bean.setYear_month(year + month);
			holder.tv_month_day_time.setText(month + "-" + day + "  " + hour + ":" + min);
			// Row 0 always gets the heading; a later row gets it only when its year_month differs
			// from the value stored on the previous item, such as the first row of a new month
			// after rows of the month before.
			if(position == 0){
				holder.tv_year_month.setVisibility(View.VISIBLE);
				holder.tv_year_month.setText(year + "年" + month + "月");
			}else{
				//如果 此条记录的"年月" 和 上一条记录的"年月" 是同一个值  就不显示 "年月"
				
				if(!bean.getYear_month().equals(myList.get(position - 1).getYear_month())){
					holder.tv_year_month.setVisibility(View.VISIBLE);
					holder.tv_year_month.setText(year + "年" + month + "月");
				}
			}
			
			return convertView;
		}
		
	}
	
	
	/**
	 * Holds the row's views in the view tag, so recycled rows skip findViewById.
	 */
	static class ViewHolder{
		TextView tv_year_month;//年月
		TextView tv_caozuo_leixing;//操作类型
		TextView tv_jinqian;//金钱
		TextView tv_beizhu;//备注
		TextView tv_month_day_time;//月日 时间
	}

}
