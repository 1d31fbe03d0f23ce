/*
 * Shows the signed-in user's own published resources as a paged, pull-to-refresh list, loaded by
 * POST requests to APPFINAL.getMyPublish. getData builds each request from the current page number
 * and filter fields. The shared MysendJsonHttpResponseHandler writes the parsed rows into
 * marketResourses and refreshes MyAdapter. A keyword search clears the filters and starts again at
 * page 1. The filter screen's result is mapped to numeric codes before a fresh page-1 request,
 * while pulling down reloads page 1 and pulling up fetches the next page, with isLoading allowing
 * one pull request at a time.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.database.MyDataBaseHelp;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MarketResours;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.RoundImageView;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshBase.Mode;
import com.talretix.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.talretix.pulltorefresh.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, item-click and pull-refresh listener; Control() must run after initView()
 * because it registers listeners on views that initView() looks up.
 */
public class Activity_MySend extends BaseActivity implements
		OnItemClickListener, OnRefreshListener2<ListView> {
	/**
	 * Page size sent as meiYeShuLiang on every request.
	 */
	private static int MaxNumu = 20;
	private ProgressBar progressBar4;
	private PullToRefreshListView lv_mysend;
	private String userid;
	/**
	 * Rows shown by MyAdapter; only the response handler appends to it, and it empties the list
	 * first whenever pageNum is 1.
	 */
	private List<MarketResours> marketResourses;
	private View view_line_filter;
	private View view_line_tag;
	private RelativeLayout rl_back_mysend;
	private EditText edit_query;
	private Picasso picasso;
	// 缓存资源类型
	Drawable mDrawable1;
	Drawable mDrawable2;
	Drawable mDrawable3;
	Drawable mDrawable4;
	Drawable mDrawable5;
	private Drawable mplaceHolder7;

	private RelativeLayout rl_filter;// 筛选
	// 价格
	Double jiaGeQi = null;
	Double jiaGeZhi = null;
	/**
	 * Sent as mianFeiBiaoZhi only when non-null; the filter screen sets it to 0 for its free
	 * choice and to null for every other price choice.
	 */
	private Integer mianFeiBiaoZhi;
	// 学科
	private Integer subject = null;
	// 学段
	private Integer semester = null;
	// 年级
	private Integer grade = null;
	// 资源类型
	private Integer type = null;

	private Button btn_selecttype1;
	private TextView tv_seacher;

	/**
	 * One handler instance serves every request, so all pages report back through the same
	 * callbacks.
	 */
	private MysendJsonHttpResponseHandler sendHandler;

	/**
	 * One-based page index; the handler reads it to decide whether a response replaces the list or
	 * extends it.
	 */
	private int pageNum = 1;

	private Button btn_filter;

	private MyAdapter adapter;
	String searchContent = null;
	/**
	 * Set before each pull request and cleared by every handler callback, so a second pull while
	 * one is in flight is ignored.
	 */
	private boolean isLoading = false;
	private PopupWindow popupwindow;
	/**
	 * Popup entries: "全部" first, followed by the paths read from the local database.
	 */
	private List<String> tags;
	private MyDataBaseHelp database;

	/*
	 * 是否是在第一状态监听焦点
	 */
	private boolean isFistGetFoucs;

	private TextView tv_empty;
	private int flag;
	/**
	 * Holds only the most recent page parsed from a response; it is emptied after its rows are
	 * copied into marketResourses.
	 */
	private List<MarketResours> tempmarketResourses;
	/**
	 * Request code for the filter screen, checked in onActivityResult.
	 */
	public static int FILTER_RESULT = 123;
	/**
	 * Filter labels round-trip through the filter screen so it reopens with the last choices; each
	 * defaults to "全部".
	 */
	String xueke_str = "全部";// 学科
	String jiage_str = "全部";
	String leixing_str = "全部";// 类型
	String xueduan_str = "全部";// 学段
	String nianji_str = "全部";// 年级

	/**
	 * Numeric codes decoded from the filter screen's labels; they are passed to getData only from
	 * the FILTER_RESULT branch.
	 */
	private Integer leixing, xueke, nianji, xueduan;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_search:
			// The text is trimmed here, so input made only of spaces counts as empty and shows the
			// prompt toast.
			searchContent = edit_query.getText().toString().trim();
			if (!searchContent.isEmpty()) {
				if (marketResourses != null) {
					// Emptying the list right away blanks the view before the response arrives;
					// page 1 would be cleared by the handler anyway.
					marketResourses.clear();
					adapter.notifyDataSetChanged();
					pageNum = 1;
					lv_mysend.setRefreshing();
					// 价格
					jiaGeQi = null;
					jiaGeZhi = null;
					// 学科
					subject = null;
					// 学段
					semester = null;
					// 年级
					grade = null;
					// 资源类型
					type = null;

					getData(pageNum, MaxNumu, searchContent, jiaGeQi, jiaGeZhi,
							subject, semester, grade, type);
				}
			} else {
				Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rl_back_mysend:// 返回
			this.closekey();
			finish();
			break;
		case R.id.btn_filter: // 筛选
			// Passes the current label strings so the filter screen can preselect them; the reply
			// comes back with request code FILTER_RESULT.
			Intent intent = new Intent(this, Activity_Filter_News.class);
			intent.putExtra(Activity_Filter_News.XUEDUAN_STR, xueduan_str);
			intent.putExtra(Activity_Filter_News.XUEKE_STR, xueke_str);
			intent.putExtra(Activity_Filter_News.NIANJI_STR, nianji_str);
			intent.putExtra(Activity_Filter_News.JIAGE_STR, jiage_str);
			intent.putExtra(Activity_Filter_News.LEIXING_STR, leixing_str);
			startActivityForResult(intent, FILTER_RESULT);
			break;
		case R.id.btn_selecttype1:
			Drawable drawableTop = this.getResources().getDrawable(
					R.drawable.btn_triangle2);
			Drawable drawableTop1 = this.getResources().getDrawable(
					R.drawable.btn_triangle1);

			view_line_tag.setVisibility(View.VISIBLE);
			view_line_filter.setVisibility(View.INVISIBLE);

			// Toggles the tag popup: the first open creates it lazily, and the button's arrow
			// drawable switches between btn_triangle1 (open) and btn_triangle2 (closed).
			if (popupwindow != null && popupwindow.isShowing()) {
				popupwindow.dismiss();
				btn_selecttype1.setCompoundDrawablesWithIntrinsicBounds(null,
						null, drawableTop, null);
			} else {
				if (popupwindow == null) {
					initmPopupWindowView();
				}
				popupwindow.showAsDropDown(view_line_tag, 0, 5);
				btn_selecttype1.setCompoundDrawablesWithIntrinsicBounds(null,
						null, drawableTop1, null);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Must run before the first getData call, because the request reads userid, which falls back
	 * to an empty string when no login is stored.
	 */
	private void initParams() {
		database = new MyDataBaseHelp(this);
		tags = new ArrayList<String>();
		tags.add("全部");

		List<String> querypath = database.querypath();
		for (int i = 0; i < querypath.size(); i++) {
			tags.add(querypath.get(i));
		}

		userid = getSharedPreferences("loginstate", Context.MODE_PRIVATE)
				.getString("userId", "");

	}

	@Override
	public void initView() {
		// Order matters: userid and sendHandler must exist before the getData call at the end of
		// this method.
		initParams();
		sendHandler = new MysendJsonHttpResponseHandler(this);
		picasso = Picasso.with(this);
		marketResourses = new ArrayList<MarketResours>();
		tempmarketResourses = new ArrayList<MarketResours>();

		lv_mysend = (PullToRefreshListView) findViewById(R.id.lv_mysend);
		lv_mysend.setMode(Mode.BOTH);
		adapter = new MyAdapter();
		lv_mysend.setAdapter(adapter);
		lv_mysend.setOnItemClickListener(this);

		rl_back_mysend = (RelativeLayout) findViewById(R.id.rl_back_mysend);
		edit_query = (EditText) findViewById(R.id.edit_query);

		btn_selecttype1 = (Button) findViewById(R.id.btn_selecttype1);

		tv_seacher = (TextView) findViewById(R.id.tv_seacher);

		view_line_filter = findViewById(R.id.view_line_filter);
		view_line_tag = findViewById(R.id.view_line_tag);

		rl_filter = (RelativeLayout) findViewById(R.id.rl_filter);

		progressBar4 = (ProgressBar) findViewById(R.id.progressBar4);

		btn_filter = (Button) findViewById(R.id.btn_filter);

		tv_empty = (TextView) findViewById(R.id.tv_empty);

		// isFistGetFoucs becomes true on the first focus and is never reset, so once the field has
		// been focused, losing focus does not bring tv_seacher back.
		edit_query.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					isFistGetFoucs = true;
					tv_seacher.setVisibility(View.GONE);
				} else {
					if (!isFistGetFoucs) {
						tv_seacher.setVisibility(View.VISIBLE);
					}
				}

			}

		});

		mDrawable1 = getResources().getDrawable(R.drawable.icon_jiaoan);
		mDrawable2 = getResources().getDrawable(R.drawable.icon_shiping);
		mDrawable3 = getResources().getDrawable(R.drawable.icon_shiti);
		mDrawable4 = getResources().getDrawable(R.drawable.icon_shijuan);
		mDrawable5 = getResources().getDrawable(R.drawable.icon_xuexidang);
		mplaceHolder7 = getResources().getDrawable(R.drawable.icon_kejian);

		// Initial load: page 1 with no keyword and no filters.
		getData(pageNum, MaxNumu, searchContent, jiaGeQi, jiaGeZhi, subject,
				semester, grade, type);

	}

	/**
	 * Always sends user id, page and page size; each optional filter is added only when it is
	 * non-null or non-empty. For example, page 2 with only subject set sends yongHuId,
	 * dangQianYeMa=2, meiYeShuLiang=20 and xueKe. mianFeiBiaoZhi is read from the field rather
	 * than from a parameter.
	 */
	private void getData(int page, int pageSize, String searchContent,
			Double jiaGeQi, Double jaiGeZhi, Integer subject, Integer semester,
			Integer grade, Integer type) {
		RequestParams params = new RequestParams();
		params.put("yongHuId", userid);
		params.put("dangQianYeMa", page);
		params.put("meiYeShuLiang", pageSize);
		if (!TextUtil.isEmpty(searchContent)) {
			params.put("guanJianZi", searchContent);
		}
		if (jiaGeQi != null) {
			params.put("jiaGeQi", jiaGeQi);
		}
		if (jaiGeZhi != null) {
			params.put("jiaGeZhi", jaiGeZhi);
		}
		if (subject != null) {
			params.put("xueKe", subject);
		}
		if (semester != null) {
			params.put("xueDuan", semester);
		}
		if (grade != null) {
			params.put("nianJi", grade);
		}
		if (type != null) {
			params.put("leiXing", type);
		}
		if (mianFeiBiaoZhi != null) {
			params.put("mianFeiBiaoZhi", mianFeiBiaoZhi);
		}
		Log.v("url", "fabu url = " + APPFINAL.getMyPublish + "?"
				+ params.toString());
		// The asynchronous POST returns at once; results arrive later in sendHandler.
		MyApplication.ahc.post(APPFINAL.getMyPublish, params,
				sendHandler);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_mysend.setOnClickListener(this);
		lv_mysend.setOnRefreshListener(this);
		btn_selecttype1.setOnClickListener(this);
		rl_filter.setOnClickListener(this);
		btn_filter.setOnClickListener(this);

		// Keyboard search action: unlike the search button, this path does not trim the text and
		// does not clear the list itself.
		edit_query.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchContent = edit_query.getText().toString();
					if (!searchContent.isEmpty()) {
						if (marketResourses != null) {
							pageNum = 1;
							lv_mysend.setRefreshing();
							jiaGeQi = null;
							jiaGeZhi = null;
							subject = null;
							semester = null;
							grade = null;
							type = null;
							getData(pageNum, MaxNumu, searchContent, jiaGeQi,
									jiaGeZhi, subject, semester, grade, type);
							// The box is emptied after the request is sent, so a later
							// FILTER_RESULT request, which reads the box text, carries no keyword.
							edit_query.setText("");
						}
					} else {
						Toast.makeText(Activity_MySend.this, "请输入搜索内容", Toast.LENGTH_SHORT)
								.show();
					}
				}

				// Returning false leaves the editor action unconsumed, so default handling still
				// runs.
				return false;
			}
		});
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_mysend);
	}

	/**
	 * The popup spans the full width and wraps its height, and it is shown below view_line_tag by
	 * the btn_selecttype1 click.
	 */
	public void initmPopupWindowView() {

		// 获取自定义布局文件的视图
		View customView = View.inflate(this, R.layout.item_myresourspopu, null);
		// 创建PopupWindow实例
		popupwindow = new PopupWindow(customView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		ListView lv_itemPopu = (ListView) customView
				.findViewById(R.id.lv_itemPopu);
		lvPopuAdapter popu = new lvPopuAdapter();
		lv_itemPopu.setAdapter(popu);
		lv_itemPopu.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Marks the tapped row with the selected icon, then closes the popup; no tag value
				// is kept in any field.
				ImageView im_popuse = (ImageView) view
						.findViewById(R.id.im_popuse);
				im_popuse.setImageResource(R.drawable.btn_select_green_small2);
				popupwindow.dismiss();
			}
		});

	}

	/**
	 * Lists the tags entries in the popup; getCount returns 0 while tags is null.
	 */
	class lvPopuAdapter extends BaseAdapter {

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
			// A new row is inflated on every call; convertView is not reused.
			convertView = View.inflate(Activity_MySend.this,
					R.layout.item_poputags, null);
			TextView tv_poputagname = (TextView) convertView
					.findViewById(R.id.tv_poputagname);
			tv_poputagname.setText(tags.get(position));

			return convertView;
		}
	}

	/**
	 * Static with a SoftReference back to the activity, so a pending request does not hold a
	 * strong reference to the screen.
	 */
	private static class MysendJsonHttpResponseHandler extends
			JsonHttpResponseHandler {

		SoftReference<Activity_MySend> main;

		public MysendJsonHttpResponseHandler(Activity_MySend main) {
			this.main = new SoftReference<Activity_MySend>(main);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			// Cleared first so that later pulls work again whatever the response holds.
			main.get().isLoading = false;
			try {
				System.out.println("kankan = asdfasdfasd" + response.toString());
				if (response.getString("code").equals("1")) {

					// Page 1 replaces the list; later pages append. For example, after 20 rows on
					// page 1, a page-2 reply of 5 rows leaves 25.
					if (main.get().pageNum == 1) {
						main.get().marketResourses.clear();
					}
					// The "list" field is parsed with fastjson into entity objects.
					main.get().tempmarketResourses = JSON.parseArray(
							response.getString("list"),
							MarketResours.class);
					// An empty page only shows the load-complete toast and leaves the existing
					// rows in place.
					if (main.get().tempmarketResourses.size() != 0) {
						main.get().marketResourses
								.addAll(main.get().tempmarketResourses);
						main.get().tempmarketResourses.clear();
					} else {
						Toast.makeText(main.get(), "加载完毕", Toast.LENGTH_SHORT).show();
					}
					// Swaps between the empty-state text and the list depending on whether any
					// rows remain after the merge.
					if (main.get().marketResourses.size() > 0) {
						main.get().tv_empty.setVisibility(View.INVISIBLE);
						main.get().lv_mysend.setVisibility(View.VISIBLE);
					} else {
						main.get().tv_empty.setVisibility(View.VISIBLE);
						main.get().lv_mysend.setVisibility(View.INVISIBLE);
					}
				} else {
					Toast.makeText(main.get(), "获取失败", Toast.LENGTH_SHORT).show();
				}

				// These run for both success and non-"1" codes, so the refresh spinner and the
				// progress bar always stop.
				main.get().lv_mysend.onRefreshComplete();
				main.get().progressBar4.setVisibility(View.GONE);
				main.get().adapter.notifyDataSetChanged();
			} catch (JSONException e) {

				// On a parse error the spinner and progress bar stop, but the adapter is not
				// notified.
				e.printStackTrace();
				main.get().lv_mysend.onRefreshComplete();
				main.get().progressBar4.setVisibility(View.GONE);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			main.get().lv_mysend.onRefreshComplete();
			main.get().progressBar4.setVisibility(View.GONE);
			main.get().isLoading = false;
			// Rolls back the pre-incremented page, e.g. a failed page-3 request leaves pageNum at
			// 2; page 1 stays at 1.
			if (main.get().pageNum > 1) {
				main.get().pageNum--;
			}
			SuperToastManager.makeText(main.get(), "网络超时", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			// A failure with a non-JSON body is routed to the JSON overload with a null body, so
			// both failure kinds take the same cleanup path.
			onFailure(statusCode, headers, throwable, (JSONObject) null);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results without an Intent, such as a plain back press, change no filters.
		if (data != null) {
			// For request code 3, labels are decoded to codes, and the price label maps to a
			// two-element [lower, upper] array, or to null, which leaves both bounds null.
			if (requestCode == 3) {
				// 价格
				jiaGeQi = null;
				jiaGeZhi = null;
				// 学科
				subject = Dictionary.getXueKeValue(data
						.getStringExtra("subject"));
				// 学段
				semester = Dictionary.getXueDuanValue(data
						.getStringExtra("stages"));
				// 年级
				grade = Dictionary.getNianJiValue(data
						.getStringExtra("grade"));
				// 资源类型
				type = Dictionary.getZiyuanLeixingValue(data
						.getStringExtra("type"));
				// 搜索框文字
				searchContent = null;
				Double[] jiages = Dictionary.getJiaGeValues(data
						.getStringExtra("price"));
				if (jiages != null) {
					jiaGeQi = jiages[0];
					jiaGeZhi = jiages[1];
				}
				searchContent = null;
				// This branch only triggers the refresh animation and makes no getData call here.
				lv_mysend.setRefreshing();

			} else if (requestCode == FILTER_RESULT) {
				// Stores the returned labels so the next filter-screen launch shows them.
				xueke_str = data.getStringExtra(Activity_Filter_News.XUEKE_STR);
				jiage_str = data.getStringExtra(Activity_Filter_News.JIAGE_STR);
				leixing_str = data
						.getStringExtra(Activity_Filter_News.LEIXING_STR);
				xueduan_str = data
						.getStringExtra(Activity_Filter_News.XUEDUAN_STR);
				nianji_str = data
						.getStringExtra(Activity_Filter_News.NIANJI_STR);
				xueke = Dictionary.getXueKeValue(xueke_str);
				leixing = Dictionary.getZiyuanLeixingValue(leixing_str);
				xueduan = Dictionary.getXueDuanValue(xueduan_str);
				nianji = Dictionary.getNianJiValue(nianji_str);

				jiage_str = data.getStringExtra(Activity_Filter_News.JIAGE_STR);

				// Price label mapping: "全部" gives no bounds and no free flag, "免费" sets only
				// mianFeiBiaoZhi=0, and "100以上" gives 100.0 to 10000.0.
				if (!TextUtil.isEmpty(jiage_str)
						&& jiage_str.equals("全部")) {
					jiaGeQi = null;
					jiaGeZhi = null;
					mianFeiBiaoZhi = null;
				} else if (!TextUtil.isEmpty(jiage_str)
						&& jiage_str.equals("免费")) {
					jiaGeQi = null;
					jiaGeZhi = null;
					mianFeiBiaoZhi = 0;
				} else if (!TextUtil.isEmpty(jiage_str)
						&& jiage_str.equals("100以上")) {
					jiaGeQi = 100.0;
					jiaGeZhi = 10000.0;
					mianFeiBiaoZhi = null;
				} else if (!TextUtil.isEmpty(jiage_str)) {
					// Any other label is read as lower-upper plus one trailing character, e.g.
					// "10-50X" splits into "10" and "50X", and dropping the last character gives
					// 10.0 and 50.0. A label without "-" leaves the previous bounds in place.
					String[] jiages = jiage_str.split("-");
					if (jiages.length > 1) {
						jiaGeQi = Double.parseDouble(jiages[0]);
						jiaGeZhi = Double.parseDouble(jiages[1].substring(0,
								jiages[1].length() - 1));
					}
					mianFeiBiaoZhi = null;
				}
				// Restarts at page 1 so the handler replaces the list; the literal 20 equals
				// MaxNumu, and the keyword comes from the current box text.
				pageNum = 1;
				getData(1, 20, edit_query.getText().toString().trim(), jiaGeQi,
						jiaGeZhi, xueke, xueduan, nianji, leixing);

			}

		}
		// Returning from the detail screen only writes a log line; the list is not reloaded.
		if (requestCode == REFRESH_CODE) {
			Log.i("test", "adsfasdf");
		}
	}

	/**
	 * Request code used when opening a resource's detail screen.
	 */
	private int REFRESH_CODE = 11;

	/**
	 * The tapped position is shifted down by one before indexing, so position 1 opens
	 * marketResourses.get(0).
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(Activity_MySend.this,
				Activity_ResourceDetail_New_Two.class);
		Log.i("test", "arg2 = " + arg2);
		intent.putExtra("rid", marketResourses.get(arg2 - 1)
				.getShiChangZiYuanId());
		startActivityForResult(intent, REFRESH_CODE);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down always restarts at page 1 with the current keyword and filter fields.
		if (!isLoading) {
			isLoading = true;
			flag = 0;
			pageNum = 1;
			getData(pageNum, MaxNumu, searchContent, jiaGeQi, jiaGeZhi,
					subject, semester, grade, type);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!isLoading) {
			isLoading = true;
			flag = 1;
			// The page counter is advanced before the request; a failed request rolls it
			// back, so the next pull-up retries that page.
			getData(++pageNum, MaxNumu, searchContent, jiaGeQi, jiaGeZhi,
					subject, semester, grade, type);
		}

	}

	/**
	 * The popup is dismissed so its window is not left attached to the destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sendHandler = null;
		if (popupwindow != null) {
			popupwindow.dismiss();
		}
	}

	/**
	 * Binds one MarketResours per row, using MyHolder to avoid repeated view lookups on recycled
	 * rows.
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
			MyHolder holder = null;
			// A recycled row reuses the holder stored in its tag; only new rows inflate
			// item_mysend5.
			if (convertView == null) {
				holder = new MyHolder();
				convertView = View.inflate(Activity_MySend.this,
						R.layout.item_mysend5, null);
				holder.im_mark = (RoundImageView) convertView
						.findViewById(R.id.im_mark);
				holder.iv_state = (ImageView) convertView
						.findViewById(R.id.iv_state);

				holder.tv_item_nianji = (TextView) convertView
						.findViewById(R.id.tv_item_nianji);
				holder.tv_item_xueduan = (TextView) convertView
						.findViewById(R.id.tv_item_xueduan);
				holder.tv_item_xueke = (TextView) convertView
						.findViewById(R.id.tv_item_xueke);

				holder.tv_jiage = (TextView) convertView
						.findViewById(R.id.tv_jiage);
				holder.tv_pinglun = (TextView) convertView
						.findViewById(R.id.tv_pinglun);
				holder.tv_sendname = (TextView) convertView
						.findViewById(R.id.tv_sendname);
				holder.tv_xiazai = (TextView) convertView
						.findViewById(R.id.tv_xiazai);
				holder.tv_zan = (TextView) convertView
						.findViewById(R.id.tv_zan);
				holder.tv_item_time = (TextView) convertView
						.findViewById(R.id.tv_item_time);
				holder.tv_state = (TextView) convertView
						.findViewById(R.id.tv_state);
				holder.ll_jiage = (LinearLayout) convertView
						.findViewById(R.id.ll_jiage);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}
			holder.tv_item_nianji.setText(Dictionary
					.NianJi(marketResourses.get(position).getNianJi()));

			// The tag line is empty whenever the grade name is empty; otherwise it is grade,
			// subject and type names joined by single spaces. For example, grade G, empty subject
			// and type T give "G  T" with two spaces.
			String biaoqian = "";
			biaoqian = TextUtil.isEmpty(Dictionary.NianJi(marketResourses
					.get(position).getNianJi())) ? "" : Dictionary
					.NianJi(marketResourses.get(position).getNianJi())
					+ " "
					+ (TextUtil
							.isEmpty(Dictionary.getXueKeName(marketResourses
									.get(position).getXueKe())) ? ""
							: Dictionary.getXueKeName(marketResourses.get(
									position).getXueKe()))
					+ " "
					+ (TextUtil.isEmpty(Dictionary
							.getZiyuanLeixingName(marketResourses
									.get(position).getLeiXing())) ? ""
							: Dictionary.getZiyuanLeixingName(marketResourses
									.get(position).getLeiXing()));

			holder.tv_item_xueduan.setText(biaoqian);

			if (TextUtil.isEmpty(biaoqian)) {
				holder.tv_item_xueduan.setVisibility(View.GONE);
			} else {
				holder.tv_item_xueduan.setVisibility(View.VISIBLE);
			}

			String xueke = Dictionary.XueKe(marketResourses.get(position)
					.getXueKe());
			holder.tv_item_xueke.setText(xueke);
			if (TextUtil.isEmpty(xueke)) {
				holder.tv_item_xueke.setVisibility(View.GONE);
			} else {
				holder.tv_item_xueke.setVisibility(View.GONE);
			}

			// The price must be non-null here, since floatValue is called on it for the text and
			// for the colour check below.
			holder.tv_jiage.setText("￥"
					+ DecimalFormatUtil.format(marketResourses.get(position)
							.getJiaGe().floatValue()));
			if (marketResourses.get(position).getPingLunShu() != null) {
				holder.tv_pinglun.setText(""
						+ marketResourses.get(position).getPingLunShu());
			}
			holder.tv_sendname.setText(marketResourses.get(position)
					.getZiYuanBiaoTi());
			holder.tv_xiazai.setText(""
					+ marketResourses.get(position).getXiaZaiShu());
			holder.tv_zan.setText(""
					+ marketResourses.get(position).getZanShu());
			holder.tv_item_time.setText(DateTimeFormatUtil
					.getDefault(marketResourses.get(position)
							.getChuangJianShiJian(), "yy-MM-dd"));

			// A price above 0 shows in red; 0 or less replaces the text with "免费" in grey-yellow.
			if (marketResourses.get(position).getJiaGe().floatValue() > 0) {
				holder.tv_state.setTextColor(getResources().getColor(
						R.color.red));
				holder.tv_jiage.setTextColor(getResources().getColor(
						R.color.red));
			} else {
				holder.tv_jiage.setText("免费");
				holder.tv_state.setTextColor(getResources().getColor(
						R.color.gray_yellow));
				holder.tv_jiage.setTextColor(getResources().getColor(
						R.color.gray_yellow));
			}
			// Review state 1 is pending, 2 passed, 3 rejected; any other value shows "未知". Only
			// state 2 sets the iv_state background; every other state clears it.
			holder.iv_state.setBackground(null);
			if (marketResourses.get(position).getShenHeZhuangTai() == 1) {
				holder.im_mark.setTagText("待审核");
				holder.im_mark.setTagBgColor(getResources().getColor(
						R.color.red_FF4B44));
			} else if (marketResourses.get(position).getShenHeZhuangTai() == 2) {
				holder.im_mark.setTagText("通过");
				holder.im_mark.setTagBgColor(getResources().getColor(
						R.color.green_3AC66F));
				holder.iv_state.setBackground(getResources().getDrawable(
						R.drawable.icon_pass_));
			} else if (marketResourses.get(position).getShenHeZhuangTai() == 3) {
				holder.im_mark.setTagText("未通过");
				holder.im_mark.setTagBgColor(getResources().getColor(
						R.color.black_666666));
			} else {
				holder.im_mark.setTagText("未知");
				holder.im_mark.setTagBgColor(getResources().getColor(
						R.color.black_666666));
			}

			// Resource types 1 to 5 and 7 each use their own icon as placeholder and error image;
			// a null type uses the launcher icon, and any other type value loads no image.
			if (marketResourses.get(position).getLeiXing() != null) {
				switch (marketResourses.get(position).getLeiXing()) {
				case 1:
					picasso.load(
							URLHelper.encodedURL(marketResourses.get(position)
									.getZiYuanTuPian())).resize(100, 100)
							.error(mDrawable1).placeholder(mDrawable1)
							.into(holder.im_mark);
					break;

				case 2:
					picasso.load(
							URLHelper.encodedURL(marketResourses.get(position)
									.getZiYuanTuPian())).resize(100, 100)
							.error(mDrawable2).placeholder(mDrawable2)
							.into(holder.im_mark);

					break;

				case 3:
					picasso.load(
							URLHelper.encodedURL(marketResourses.get(position)
									.getZiYuanTuPian())).resize(100, 100)
							.error(mDrawable3).placeholder(mDrawable3)
							.into(holder.im_mark);

					break;

				case 4:
					picasso.load(
							URLHelper.encodedURL(marketResourses.get(position)
									.getZiYuanTuPian())).resize(100, 100)
							.error(mDrawable4).placeholder(mDrawable4)
							.into(holder.im_mark);

					break;

				case 5:
					picasso.load(
							URLHelper.encodedURL(marketResourses.get(position)
									.getZiYuanTuPian())).resize(100, 100)
							.error(mDrawable5).placeholder(mDrawable5)
							.into(holder.im_mark);

					break;

				case 7:
					picasso.load(
							URLHelper.encodedURL(marketResourses.get(position)
									.getZiYuanTuPian())).resize(100, 100)
							.error(mplaceHolder7).placeholder(mplaceHolder7)
							.into(holder.im_mark);

					break;
				}

			} else {
				// Images are scaled to 100x100 before being set on the round image view.
				picasso.load(
						URLHelper.encodedURL(marketResourses.get(position)
								.getZiYuanTuPian())).resize(100, 100)
						.error(R.drawable.ic_launcher)
						.placeholder(R.drawable.ic_launcher)
						.into(holder.im_mark);
			}
			return convertView;
		}
	}

	/**
	 * Caches the row's child views so getView looks them up only once per inflated row.
	 */
	class MyHolder {
		// 资源图片
		RoundImageView im_mark;
		// 年级
		TextView tv_item_nianji;
		// 学段
		TextView tv_item_xueduan;
		// 学科
		TextView tv_item_xueke;
		// 文件名称
		TextView tv_sendname;

		// 状态
		TextView tv_state;
		// 价格
		TextView tv_jiage;
		// 评论
		TextView tv_pinglun;
		// 赞
		TextView tv_zan;
		// 下载
		TextView tv_xiazai;
		// 时间
		TextView tv_item_time;

		ImageView iv_state;

		LinearLayout ll_jiage;

	}

}
