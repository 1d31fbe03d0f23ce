/*
 * Shows the logged-in user's own resources from a paged server query, lets the user filter them by
 * a keyword typed into the search box, and sends the tapped resource's details back to the calling
 * screen as a result. initView reads the user id, builds the adapter and requests page 1.
 * Pull-down and search reset to page 1 and set flag to 0, so the next successful response replaces
 * the list. Pull-up sets flag to 1 and asks for the following page, so the response is appended.
 * myResces is shared by the network callback that fills it, the adapter that draws it and the
 * click handler that reads the chosen entry.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshBase.Mode;
import com.talretix.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.talretix.pulltorefresh.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_BidSelectPrice extends BaseActivity implements
		OnItemClickListener,OnRefreshListener2{

	private RelativeLayout rl_back_bidprice;
	private PullToRefreshListView lv_bidseleprice;
	private EditText query;
	private LinearLayout ll_empty;
	private LinearLayout ll_body;
	/**
	 * Holds one parsed page from the server only until its rows are copied into myResces.
	 */
	private List<MyResc> tempmyResces;
	/**
	 * Rows gathered across every page loaded since the last reset; it backs the adapter and the
	 * item click lookup.
	 */
	private List<MyResc> myResces;
	/**
	 * One-based number of the page last requested; pull-up raises it before asking, and a failed
	 * request lowers it again.
	 */
	private int pageNum = 1;
	private MyAdapter adapter;
	private String userid;
	Picasso picasso;
	private Drawable mPlaceHolder1,mPlaceHolder2,mPlaceHolder3,mPlaceHolder4,mPlaceHolder5,mPlaceHolder7;
	private Drawable placeHolder;
	/**
	 * 0 makes the next successful response replace myResces, 1 makes it append; it is set before
	 * every request.
	 */
	private int flag;
	DialogHelper dialogHelper;
	/**
	 * Current search keyword, or null for no filter; refreshes and page loads reuse it so they
	 * stay within the same search.
	 */
	String guanJianZi=null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_bidprice:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void initView() {

		picasso = Picasso.with(this);
		dialogHelper= new DialogHelper(this);
		// The dialog is shown before the first request, and every success and failure callback
		// dismisses it.
		dialogHelper.initProgressDialog("", false);
		dialogHelper.showProgress();

		// Must run before getMyMarketResc, because the success callback adds to myResces, which is
		// created here.
		initParams();
		rl_back_bidprice = (RelativeLayout) findViewById(R.id.rl_back_bidprice);
		lv_bidseleprice = (PullToRefreshListView) findViewById(R.id.lv_bidseleprice);
		query = (EditText) findViewById(R.id.query);
		// BOTH turns on pull-down (reload from page 1) and pull-up (next page).
		lv_bidseleprice.setMode(Mode.BOTH);

		query.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard's search action starts a query; returning false leaves the
				// event unconsumed.
				if(actionId==EditorInfo.IME_ACTION_SEARCH){
					flag=0;
					// An empty box clears the keyword, so the request leaves out the guanJianZi
					// parameter and returns the unfiltered list.
					if(TextUtils.isEmpty(query.getText().toString())){
						guanJianZi=null;
						pageNum=1;
						getMyMarketResc(pageNum, 10,null);

					}else{
						guanJianZi=query.getText().toString();
						pageNum=1;
						getMyMarketResc(pageNum, 10,guanJianZi);
					}
								
				}
				return false;
			}
		});
		adapter = new MyAdapter();
		lv_bidseleprice.setAdapter(adapter);
		//设置图片
		initDelfaulImage();
		// The first load uses page 1 and a null keyword, so no filter is sent.
		getMyMarketResc(pageNum, 10,guanJianZi);
	}
	private void initDelfaulImage() {
		// The test is strictly greater than LOLLIPOP, so API 21 itself also takes the Resources
		// path below.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			mPlaceHolder1 = getDrawable(R.drawable.icon_jiaoan);// 教案；
			mPlaceHolder2 = getDrawable(R.drawable.icon_shiping);// 视频；
			mPlaceHolder3 = getDrawable(R.drawable.icon_shiti);// 试题；
			mPlaceHolder4 = getDrawable(R.drawable.icon_shijuan);// 试卷；
			mPlaceHolder5 = getDrawable(R.drawable.icon_xuexidang);// 学习单；
			mPlaceHolder7 = getDrawable(R.drawable.icon_kejian);//课件
		} else {
			mPlaceHolder1 = getResources().getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = getResources().getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = getResources().getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = getResources().getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = getResources().getDrawable(
					R.drawable.icon_xuexidang);
			mPlaceHolder7 = getResources().getDrawable(R.drawable.icon_kejian);

		}
		
	}
	/**
	 * pageNum2 is the page to fetch and i is the page size; the keyword is added only when it is
	 * not null.
	 */
	private void getMyMarketResc(int pageNum2, int i,String guanJianZi) {

		RequestParams params = new RequestParams();
		params.put("yongHuId", userid);
		params.put("dangQianYeMa", pageNum2);
		params.put("meiYeShuLiang", i);
		if (guanJianZi!= null) {
			params.put("guanJianZi", guanJianZi);
		}
		Log.i("test", "test = " + APPFINAL.getMyResc + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.getMyResc, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
					
						dialogHelper.dismissProgressDialog();
						try {
							// Any code other than "1" shows a toast and leaves the current list as
							// it is.
							if (response.getString("code").equals("1")) {
								// Clearing first on flag 0 keeps a refresh or a new search from
								// showing rows left over from the previous result.
								if(flag==0){
									if(myResces!=null){
										myResces.clear();
									}
								}
								tempmyResces = JSON.parseArray(response.getString("list"),
										MyResc.class);
								// An empty page adds nothing, so after a pull-up past the last
								// page the list simply stays the same.
								if(tempmyResces.size()!=0){
									myResces.addAll(tempmyResces);
									tempmyResces.clear();	
								}
								
								// Either the empty placeholder or the list body is shown, chosen
								// by whether any rows have been gathered.
								if(ListUtil.isEmpty(myResces)){
									ll_empty.setVisibility(View.VISIBLE);
									ll_body.setVisibility(View.GONE);
								}else{
									ll_empty.setVisibility(View.GONE);
									ll_body.setVisibility(View.VISIBLE);
								}
								adapter.notifyDataSetChanged();
								// onRefreshComplete is called on every path so the pull indicator
								// always stops spinning.
								lv_bidseleprice.onRefreshComplete();

							} else {
								SuperToastManager.makeText(
										Activity_BidSelectPrice.this,
										"加载失败", Toast.LENGTH_SHORT)
										.show();
								lv_bidseleprice.onRefreshComplete();
		
							}
						} catch (JSONException e) {
							e.printStackTrace();
							lv_bidseleprice.onRefreshComplete();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						// Undoes the increment done by onPullUpToRefresh, so the next pull-up asks
						// for the same page again. Example: on page 2, pull-up requests page 3; if
						// it fails, pageNum goes back to 2. The check keeps pageNum at 1 or more.
						if (pageNum > 1) {
							pageNum--;
						}
						dialogHelper.dismissProgressDialog();
						lv_bidseleprice.onRefreshComplete();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						// The string and array failure forms hand off to the JSONObject form, so
						// the page rollback and cleanup live in one place.
						onFailure(statusCode, headers, throwable, (JSONObject) null);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						onFailure(statusCode, headers, throwable, (JSONObject) null);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray response) {
						// A body that is a JSON array or plain string is not parsed; only the
						// dialog and refresh state are cleared.
						super.onSuccess(statusCode, headers, response);
						dialogHelper.dismissProgressDialog();
						lv_bidseleprice.onRefreshComplete();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {
						super.onSuccess(statusCode, headers, responseString);
						dialogHelper.dismissProgressDialog();
						lv_bidseleprice.onRefreshComplete();
					}
				});
	}

	private void initParams() {
		// The user id comes from the "loginstate" preferences and defaults to an empty string when
		// it is absent.
		SharedPreferences sp = getSharedPreferences("loginstate", MODE_PRIVATE);
		userid = sp.getString("userId", "");
		tempmyResces = new ArrayList<MyResc>();
		myResces = new ArrayList<MyResc>();

	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_bidprice.setOnClickListener(this);
		lv_bidseleprice.setOnItemClickListener(this);
		lv_bidseleprice.setOnRefreshListener(this);

		// ll_empty and ll_body are assigned only here, yet the success callback uses them.
		ll_empty = (LinearLayout) findViewById(R.id.empty);
		ll_body = (LinearLayout) findViewById(R.id.ll_body);
		// Tapping the empty placeholder opens Activity_SendResource.
		ll_empty.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					 Intent intent = new Intent(Activity_BidSelectPrice.this,
					 Activity_SendResource.class);
					 startActivity(intent);
			}
		});
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_bidseleprice);
	}

	class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Guards against a null list, so the adapter reports zero rows.
			return myResces == null ? 0 : myResces.size();
		}

		@Override
		public Object getItem(int position) {
			return myResces.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHodler myHodler;
			// A newly inflated row gets a holder stored in its tag; recycled rows reuse that
			// holder instead of looking their views up again.
			if (convertView == null) {
				myHodler = new MyHodler();
				convertView = View.inflate(Activity_BidSelectPrice.this,
						R.layout.item_bidsele, null);
				myHodler.tv_foldernames = (TextView) convertView
						.findViewById(R.id.tv_foldernames);
				myHodler.tv_gaozhongs = (TextView) convertView
						.findViewById(R.id.tv_gaozhongs);
				myHodler.tv_nianjis = (TextView) convertView
						.findViewById(R.id.tv_nianjis);
				myHodler.xuekes = (TextView)convertView
						.findViewById(R.id.xuekes);
				myHodler.iv_resource_pic = (ImageView) convertView
						.findViewById(R.id.iv_resource_pic);
				convertView.setTag(myHodler);
			} else {
				myHodler = (MyHodler) convertView.getTag();

			}
			
			myHodler.tv_foldernames.setText(""
					+ myResces.get(position).getZiYuanBiaoTi());
			// Joins the stage and grade names and strips "全部" from the grade part; the label is
			// hidden when the result is empty.
			String biaoqian=Dictionary.XueDuan(myResces.get(position).getXueDuan())+Dictionary.NianJi(myResces.get(position).getNianJi()).replaceAll("全部","");
			myHodler.tv_gaozhongs.setText(biaoqian);
			if(TextUtil.isEmpty(biaoqian)){
				myHodler.tv_gaozhongs.setVisibility(View.GONE);
			}else{
				myHodler.tv_gaozhongs.setVisibility(View.VISIBLE);
			}
			myHodler.tv_nianjis.setText(""
					+ Dictionary.NianJi(myResces.get(position).getNianJi()));
			// The subject label is hidden when the formatted subject is empty.
			String xueke = Dictionary.subjectFormat(myResces.get(position).getXueKe()+"");
			myHodler.xuekes.setText(xueke);
			if(TextUtil.isEmpty(xueke)){
				myHodler.xuekes.setVisibility(View.GONE);
			}else{
				myHodler.xuekes.setVisibility(View.VISIBLE);
			}
			// The resource type picks the placeholder: types 1 to 5 and 7 each have their own
			// icon, and any other value, such as 6, falls back to default_image.
			if (myResces.get(position).getZiYuanLeiXing() == 1) {
				placeHolder = mPlaceHolder1;
			} else if (myResces.get(position).getZiYuanLeiXing() == 2) {
				placeHolder = mPlaceHolder2;
			} else if (myResces.get(position).getZiYuanLeiXing() == 3) {
				placeHolder = mPlaceHolder3;
			} else if (myResces.get(position).getZiYuanLeiXing() == 4) {
				placeHolder = mPlaceHolder4;
			} else if (myResces.get(position).getZiYuanLeiXing() == 5) {
				placeHolder = mPlaceHolder5;
			} else if (myResces.get(position).getZiYuanLeiXing() == 7) {
				placeHolder = mPlaceHolder7;
			} else {
				placeHolder=getResources().getDrawable(R.drawable.default_image);
			}
			// The same drawable is used while loading and when the load fails.
			picasso.load(URLHelper.encodedURL(myResces.get(position)
					.getZiYuanTuPianUrl())).error(placeHolder).placeholder(placeHolder)
					.into(myHodler.iv_resource_pic);
			
			return convertView;
		}
	}

	class MyHodler {

		TextView tv_foldernames;
		TextView tv_gaozhongs;
		TextView tv_nianjis;
		ImageView iv_resource_pic;
		TextView xuekes;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Reloads from the first page with the current keyword and marks the response to replace
		// the list.
		flag=0;
		pageNum=1;
		getMyMarketResc(pageNum,10,guanJianZi);
	}



	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		
		// Marks the response to be appended to the rows already shown.
		flag=1;
		// Pre-increment asks for the next page; pageNum is stepped back if that request fails.
		getMyMarketResc(++pageNum, 10,guanJianZi);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		// Makes the im_sele image visible on the tapped row before this screen closes.
		ImageView image = (ImageView)view.findViewById(R.id.im_sele);
		image.setVisibility(View.VISIBLE);
		Intent intent=new Intent(Activity_BidSelectPrice.this,Activity_Biding.class);
		// The list's position counts its header views, so the header count is subtracted to get
		// the index into myResces. Example: with one header, position 1 maps to index 0.
		intent.putExtra("grade", myResces.get(position-lv_bidseleprice.getRefreshableView().getHeaderViewsCount()).getNianJi());
		intent.putExtra("marketResourceId", myResces.get(position-lv_bidseleprice.getRefreshableView().getHeaderViewsCount()).getWoDeZiYuanId());
		intent.putExtra("price", myResces.get(position-lv_bidseleprice.getRefreshableView().getHeaderViewsCount()).getJiaGe());
		intent.putExtra("resourceTitle", myResces.get(position-lv_bidseleprice.getRefreshableView().getHeaderViewsCount()).getZiYuanBiaoTi());
		intent.putExtra("description", myResces.get(position-lv_bidseleprice.getRefreshableView().getHeaderViewsCount()).getMiaoShu());
		intent.putExtra("resourceImg", myResces.get(position-lv_bidseleprice.getRefreshableView().getHeaderViewsCount()).getZiYuanTuPianUrl());
		intent.putExtra("type", myResces.get(position-lv_bidseleprice.getRefreshableView().getHeaderViewsCount()).getZiYuanLeiXing());
		//学段、科目
		intent.putExtra("stage", myResces.get(position-lv_bidseleprice.getRefreshableView().getHeaderViewsCount()).getXueDuan());
		intent.putExtra("subject", myResces.get(position-lv_bidseleprice.getRefreshableView().getHeaderViewsCount()).getXueKe());
		// The whole MyResc object is passed as well as the separate fields above.
		intent.putExtra("myResces", myResces.get(position-lv_bidseleprice.getRefreshableView().getHeaderViewsCount()));
		// Result code 112 together with finish hands the chosen resource back to the activity that
		// started this one.
		setResult(112,intent);
		finish();
		
	}
}
