/*
 * Shows the signed-in user's study list as a paged pull-to-refresh list, fetched by POSTing filter
 * values to a server endpoint. initView reads the user id from shared preferences before the first
 * request, so every request carries it. Pull-down resets to page 1 and sets flag to 0 so the
 * success handler clears the list first; pull-up moves to the next page and appends. The search
 * box and the filter screen, whose result comes back through onActivityResult, write the shared
 * filter fields that each later request passes on. A tag popup lists the user's tags, and tapping
 * a row opens a detail screen with that row's record.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MarketInfo;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.MyTags;
import com.talretix.preparationtools.entity.MyTagsInfo;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_MyStudey extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,
		AdapterView.OnItemClickListener {

	/**
	 * Routes clicks from the type button, the filter button and the two back controls. The two
	 * underline views act as a tab marker: the type button shows the "all" line, and the filter
	 * button shows the filter line.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_selecttype1:
			if (view_line_all.getVisibility() == view_line_all.INVISIBLE) {
				view_line_all.setVisibility(view_line_all.VISIBLE);
			}
			if (view_line_file.getVisibility() == view_line_file.VISIBLE) {
				view_line_file.setVisibility(view_line_file.INVISIBLE);
			}
			// rightIco is the closed-state arrow, the same drawable the popup's dismiss listener
			// restores. rightIco2 marks the popup as open.
			Drawable rightIco = getResources().getDrawable(R.drawable.btn_triangle2);
			Drawable rightIco2 = getResources().getDrawable(R.drawable.btn_triangle1);

			// A second tap while the popup is showing closes it and returns early, so the popup is
			// not rebuilt and shown again. Otherwise the popup content is rebuilt and the tags are
			// fetched again before it is shown.
			if (popupwindow != null && popupwindow.isShowing()) {
				popupwindow.dismiss();
				if (popupwindowAll.isShowing()) {
					popupwindowAll.dismiss();
				}
				btn_selecttype1.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIco, null);

				return;
			} else {
				if (popupwindowAll.isShowing()) {
					popupwindowAll.dismiss();
				}
				initmPopupWindowView();
			}

			popupwindow.showAsDropDown(view, 0, 0);
			btn_selecttype1.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIco2, null);
			break;

		// Opens the filter screen with request code 1, the code onActivityResult checks before it
		// reads the returned filters.
		case R.id.btn_selecttype3:
			if (view_line_all.getVisibility() == view_line_all.VISIBLE) {
				view_line_all.setVisibility(view_line_all.INVISIBLE);
			}
			if (view_line_file.getVisibility() == view_line_file.INVISIBLE) {
				view_line_file.setVisibility(view_line_file.VISIBLE);
			}
			Intent intent = new Intent(this, Activity_Filter.class);
			intent.putExtra("flag", 1);
			startActivityForResult(intent, 1);
			break;
		case R.id.rl_left:
			finish();
			break;
		case R.id.im_arrow_left:
			finish();
			break;
		default:
			break;
		}

	}

	private MyAdapter adapter;
	private ProgressBar progressBar4;
	private boolean isDownToRefresh;
	private PullToRefreshListView lvMarket;
	private EditText edit_query;

	private MyItemAdapter piadapter;
	private View customView;
	private RelativeLayout rl_left;
	private View customViewAll;
	/**
	 * Page index for the next request. It starts at 1, pull-down and search reset it to 1, pull-up
	 * raises it before asking, and a failed request lowers it again while it is above 1.
	 */
	private Integer pagNum = 1;
	/**
	 * Filter values passed to every getMResources call, and each is sent only when non-null. The
	 * filter screen sets subject, stages, grade and the price range, and the search box sets info.
	 * Every call passes the literal 5 as the type argument rather than this field.
	 */
	Integer subject = null;
	Integer stages = null;
	Integer grade = null;
	Integer priceFlag = null;
	Integer type = null;
	Double priceqi = null;
	Double pricezhi = null;
	String title = null;
	String info = null;
	private PopupWindow popupwindow;
	private PopupWindow popupwindowAll;
	private PopupWindow popupwindowadd;
	private Button btn_selecttype1;
	private Button btn_selecttype3;
	private View view_line_all;
	private View view_line_file;
	private List<MyTagsInfo> tags;
	private ArrayList<MarketInfo> mlist;
	private List<String> data;
	private TextView tv_center;
	private List<MyResc> marketResourses;
	/**
	 * Holds the page just parsed; it is emptied after its rows are copied into marketResourses.
	 */
	private List<MyResc> marketResoursesTemp;
	/**
	 * Read from the "loginstate" preferences, and an empty string when no id is stored.
	 */
	private String userid;

	/**
	 * initParams must run before getMResources so that the first request carries the user id. The
	 * first load asks for page 1 with 10 rows, and because flag is still -1 the success handler
	 * appends without clearing the list, which is empty at that point.
	 */
	@Override
	public void initView() {
		initParams();
		customView = View.inflate(this, R.layout.item_myresourspopu, null);
		popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupwindow.setFocusable(true);
		// 如果想响应外部点击事件,就需要设置背景，得在xml中设置另一个透明透明色//// y要加上(new BitmapDrawable())
		popupwindow.setBackgroundDrawable(new BitmapDrawable());
		// 外部点击讲popwindow消失
		popupwindow.setOutsideTouchable(true);
		popupwindow.update();
		// 点击popwindow弹窗消失后 箭头变化
		popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {

				Drawable rightIco = getResources().getDrawable(R.drawable.btn_triangle2);
				btn_selecttype1.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIco, null);
			}
		});
		customViewAll = View.inflate(this, R.layout.item_myresourspopu, null);
		popupwindowAll = new PopupWindow(customViewAll, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		view_line_file = findViewById(R.id.view_line_file);
		view_line_all = findViewById(R.id.view_line_all);
		btn_selecttype1 = (Button) findViewById(R.id.btn_selecttype1);
		btn_selecttype3 = (Button) findViewById(R.id.btn_selecttype3);
		lvMarket = (PullToRefreshListView) findViewById(R.id.lv_marketmsg);
		lvMarket.setOnItemClickListener(this);
		// BOTH enables both pull directions, so onPullDownToRefresh and onPullUpToRefresh can both
		// fire.
		lvMarket.setMode(PullToRefreshBase.Mode.BOTH);
		marketResourses = new ArrayList<MyResc>();
		adapter = new MyAdapter();
		lvMarket.setAdapter(adapter);
		mlist = new ArrayList<MarketInfo>();
		tags = new ArrayList<MyTagsInfo>();

		edit_query = (EditText) findViewById(R.id.edit_query);
		progressBar4 = (ProgressBar) findViewById(R.id.progressBar4);
		tv_center = (TextView) findViewById(R.id.tv_center);
		rl_left = (RelativeLayout) findViewById(R.id.rl_left);

		tv_center.setText("学习单");

		new MarketInfo();
		data = new ArrayList<String>();
		data.add("全部");
		data.add("免费");
		data.add("收费");

		getMResources(pagNum, 10, title, info, priceFlag, priceqi, pricezhi, subject, stages, grade, 5);

		closeSoftKey();

	}

	private void initParams() {
		SharedPreferences share = getSharedPreferences("loginstate", MODE_PRIVATE);
		userid = share.getString("userId", "");

	}

	/**
	 * Page number, page size and user id are always sent, and each other argument is added only
	 * when non-null. On success, a response with a "list" key is parsed into MyResc rows that are
	 * appended to the list. An empty page shows a "loaded all" toast and leaves the list
	 * unchanged. For example, a pull-up from page 2 asks for page 3; if page 3 comes back empty,
	 * pagNum stays 3 and the next pull-up asks for page 4.
	 */
	private void getMResources(Integer pageNum, Integer numPerPage, String title, String info, Integer priceFlag,
			Double priceqi, Double pricezhi, Integer subject, Integer stages, Integer grade, Integer type) {
		RequestParams params = new RequestParams();
		params.put("dangQianYeMa", pageNum);
		params.put("meiYeShuLiang", numPerPage);

		params.put("yongHuId", userid);

		if (title != null) {
			params.put("biaoTi", title);

		}

		if (info != null) {
			params.put("guanJianZi", info);
		}
		if (priceFlag != null) {
			params.put("mianFeiBiaoZhi", priceFlag);
		}
		if (priceqi != null) {
			params.put("jiaGeQi", priceqi);
		}
		if (pricezhi != null) {
			params.put("jiaGeZhi", pricezhi);
		}

		if (subject != null) {
			params.put("xueKe", subject);

		}
		if (stages != null) {
			params.put("xueDuan", stages);
		}
		if (grade != null) {
			params.put("nianJi", grade);
		}
		if (type != null) {
			params.put("leiXing", type);
		}
		Log.v("test", "my study dan = " + APPFINAL.getMyResc + "?" + params);
		MyApplication.ahc.post(APPFINAL.getMyResc, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				System.out.println("zuo----" + response.toString());
				lvMarket.onRefreshComplete();

				// A response without "list" leaves the rows as they are, but the progress bar and
				// refresh state are still cleared below.
				if (response.has("list")) {
					try {
						// Only pull-down sets flag to 0. Search clears the list itself before it
						// asks, so it does not rely on this flag.
						if (flag == 0) {
							marketResourses.clear();
						}
						marketResoursesTemp = JSON.parseArray(response.getString("list"), MyResc.class);

						if (marketResoursesTemp.size() != 0)

						{
							marketResourses.addAll(marketResoursesTemp);
							marketResoursesTemp.clear();
						} else {
							Toast.makeText(Activity_MyStudey.this, "加载完毕", Toast.LENGTH_SHORT).show();

						}
						adapter.notifyDataSetChanged();

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				progressBar4.setVisibility(View.GONE);
				lvMarket.onRefreshComplete();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				// On failure the list is left unchanged and a failed pull-up's page is put back, so
				// the next pull-up asks for it again.
				if (pagNum > 1) {
					pagNum--;
				}
				progressBar4.setVisibility(View.GONE);
				lvMarket.onRefreshComplete();
			}
		});
	}

	@Override
	public void initUtils() {

	}

	/**
	 * Wires the listeners; the views it uses are assigned in initView, which must have run first.
	 */
	@Override
	public void Control() {
		btn_selecttype1.setOnClickListener(this);
		lvMarket.setOnRefreshListener(this);
		btn_selecttype3.setOnClickListener(this);
		rl_left.setOnClickListener(this);
		edit_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public String searchContent;

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action triggers a query.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// info is assigned before the empty check, so an empty search leaves info as
					// an empty string, which later requests still send because it is non-null.
					info = edit_query.getText().toString();

					if (!info.isEmpty()) {
						if (marketResourses != null) {
							// A new search starts from page 1 and empties the list first, so the
							// results are not appended to the previous rows.
							pagNum = 1;
							KeyBoardUtils.closeKeybord(edit_query, Activity_MyStudey.this);
							marketResourses.clear();
							progressBar4.setVisibility(View.VISIBLE);
							getMResources(pagNum, 10, title, info, priceFlag, priceqi, pricezhi, subject, stages,
									grade, 5);
						}
					} else {
						Toast.makeText(Activity_MyStudey.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
					}
				}
				// Returning false leaves the action unconsumed, so the editor's default handling
				// still runs.
				return false;
			}

		});

	}

	@Override
	public void setContentView() {
		this.setContentView(R.layout.activity_mystudey);

	}

	/**
	 * Runs each time the popup is opened: it creates a new tag adapter and fetches the tags again.
	 * Picking a tag only restores the arrow and closes the popup; no filter field is changed.
	 */
	public void initmPopupWindowView() {
		ListView lv_item = (ListView) customView.findViewById(R.id.lv_itemPopu);
		piadapter = new MyItemAdapter();
		lv_item.setAdapter(piadapter);
		// 获取标签列表
		getMyTags();

		lv_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Drawable rightIco = getResources().getDrawable(R.drawable.btn_triangle2);
				btn_selecttype1.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIco, null);
				popupwindow.dismiss();
			}
		});

	}

	/**
	 * POSTs the user id and parses the whole response into MyTags. A code of "1" replaces the tag
	 * list and refreshes the popup adapter, and any other code shows a failure toast. A network
	 * failure changes nothing.
	 */
	private void getMyTags() {
		RequestParams params = new RequestParams();
		params.put("yongHuId", userid);
		Log.i("test", "APPFINAL.getMyTag = " + APPFINAL.getMyTag + "?" + params.toString());

		MyApplication.ahc.post(APPFINAL.getMyTag, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				System.out.println("kankan my tags = " + response.toString());
				MyTags mygetTags = JSON.parseObject(response.toString(), MyTags.class);
				if (mygetTags.getCode().equals("1")) {
					tags.clear();
					tags.addAll(mygetTags.getList());

					piadapter.notifyDataSetChanged();
				} else {
					Toast.makeText(Activity_MyStudey.this, "获取标签失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);

			}
		});
	}

	/**
	 * Binds marketResourses rows to the item layout, reusing a row's views through the holder
	 * stored in its tag. getCount returns 0 when the list is null.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return marketResourses == null ? 0 : marketResourses.size();
		}

		@Override
		public Object getItem(int position) {
			return marketResourses.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHolder holder;
			if (convertView == null) {
				holder = new MyHolder();
				convertView = View.inflate(Activity_MyStudey.this, R.layout.item_mystudy, null);
				holder.im_mark = (ImageView) convertView.findViewById(R.id.im_mark);
				holder.tv_item_nianji = (TextView) convertView.findViewById(R.id.tv_item_nianji);
				holder.tv_item_xueduan = (TextView) convertView.findViewById(R.id.tv_item_xueduan);
				holder.tv_item_xueke = (TextView) convertView.findViewById(R.id.tv_item_xueke);
				holder.tv_sendname = (TextView) convertView.findViewById(R.id.tv_sendname);
				holder.tv_miaoshu = (TextView) convertView.findViewById(R.id.tv_miaoshu);
				holder.tv_foldername = (TextView) convertView.findViewById(R.id.tv_foldername);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}

			// The title fills both tv_foldername and tv_sendname.
			holder.tv_foldername.setText(marketResourses.get(position).getZiYuanBiaoTi());
			holder.tv_item_nianji.setText(Dictionary.NianJi(marketResourses.get(position).getNianJi()));
			holder.tv_item_xueduan.setText(Dictionary.XueDuan(marketResourses.get(position).getXueDuan()));
			// subjectFormat takes a string, so the subject value is concatenated with "", and a
			// null value becomes the text "null".
			holder.tv_item_xueke.setText(Dictionary.subjectFormat("" + marketResourses.get(position).getXueKe()));
			holder.tv_sendname.setText(marketResourses.get(position).getZiYuanBiaoTi());
			holder.tv_miaoshu.setText(marketResourses.get(position).getMiaoShu());

			return convertView;
		}
	}

	/**
	 * Inflates a new row on every call without reusing convertView, and shows each tag's name.
	 */
	class MyItemAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return tags == null ? 0 : tags.size();
		}

		@Override
		public Object getItem(int position) {
			return tags.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(Activity_MyStudey.this, R.layout.item_sub, null);
			TextView tv_subname = (TextView) view.findViewById(R.id.tv_subname);
			tv_subname.setText(tags.get(position).getBiaoQianMing());
			return view;
		}
	}

	/**
	 * Caches one list row's views. getView fills only the folder name, sender name, description,
	 * subject, stage and grade fields.
	 */
	class MyHolder {
		TextView tv_foldername;
		ImageView im_mark;
		TextView tv_sendname;
		TextView tv_miaoshu;
		TextView tv_pinglun;
		TextView tv_zan;
		TextView tv_jiage;
		TextView tv_xiazai;
		TextView tv_item_xueke;
		TextView tv_item_xueduan;
		TextView tv_item_nianji;

	}

	/**
	 * The position that arrives counts the pull-to-refresh list's header views, so the header
	 * count is subtracted to index marketResourses. For example, with one header, a tap at
	 * position 1 maps to row 0. The title, type and resource id are passed as strings, and the
	 * whole record is passed under "myResces".
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(Activity_MyStudey.this, MyResourceDetails.class);
		intent.putExtra("title", marketResourses.get(position - lvMarket.getRefreshableView().getHeaderViewsCount())
				.getZiYuanBiaoTi()

				+ "");
		intent.putExtra("type",
				marketResourses.get(position - lvMarket.getRefreshableView().getHeaderViewsCount())
						.getZiYuanLeiXing() + "");
		intent.putExtra("resourceId",
				marketResourses.get(position - lvMarket.getRefreshableView().getHeaderViewsCount())
						.getWoDeZiYuanId()
						+ "");
		intent.putExtra("myResces",
				marketResourses.get(position - lvMarket.getRefreshableView().getHeaderViewsCount()));
		startActivity(intent);

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// flag 0 makes the success handler clear the old rows before it adds page 1.
		flag = 0;
		pagNum = 1;
		getMResources(pagNum, 10, title, info, priceFlag, priceqi, pricezhi, subject, stages, grade, 5);
	}

	/**
	 * Load mode read by the success handler: -1 before any pull, 0 after a pull-down (replace the
	 * rows), 1 after a pull-up (append).
	 */
	private int flag = -1;
	int pageNum = 1;

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		flag = 1;
		// The page is raised before the request; onFailure lowers it again so a failed page is
		// retried.
		pagNum++;
		getMResources(pagNum, 10, title, info, priceFlag, priceqi, pricezhi, subject, stages, grade, 5);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The filter screen (request code 1) returns its choices as labels. They become the
		// filters, and the pull-down listener reloads the list from page 1 with them.
		if (requestCode == 1 && data != null) {
			subject = Dictionary.getXueKeValue(data.getStringExtra("subject"));
			stages = Dictionary.getXueDuanValue(data.getStringExtra("stages"));
			grade = Dictionary.getNianJiValue(data.getStringExtra("grade"));
			Double[] jiages = Dictionary.getJiaGeValues(data.getStringExtra("price"));
			priceqi = jiages == null ? null : jiages[0];
			pricezhi = jiages == null ? null : jiages[1];
			lvMarket.setRefreshing();
		}
	}

	/**
	 * peekDecorView returns null until the window's decor exists, and the keyboard is hidden only
	 * when it is non-null.
	 */
	private void closeSoftKey() {
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Dismisses the tag popup so it is not left showing over the activity's window after the
	 * activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (popupwindow != null) {
			popupwindow.dismiss();
		}
	}

}
