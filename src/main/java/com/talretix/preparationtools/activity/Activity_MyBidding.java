/*
 * Shows the signed-in user's bids in a pull-to-refresh list, loaded page by page from the server,
 * with an optional keyword search and a countdown on each row. initView reads the user id, starts
 * a one-second Timer and requests page 1 through getData. The shared
 * BiddingJsonHttpResponseHandler writes each reply into bidsTest, either replacing or appending,
 * and then redraws the adapter. The fields pageNum, flag, keyWord and isLoading are shared by
 * pull-down, pull-up and search to decide which page to ask for and how to merge it. Each timer
 * tick goes through the main-thread Handler, which lowers every remaining-seconds value and
 * redraws the rows.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MyBidding;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_MyBidding extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Scheduled by initParams with no delay and a 1000 ms period, and stopped by the timer.cancel
	 * call in onDestroy.
	 */
	public class MyTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer thread once a second. The list and adapter are changed on the main
			// thread, so the tick only posts a message and the Handler counts down and refreshes.
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Holds the activity only through a SoftReference, and each callback dereferences main.get()
	 * again rather than keeping a strong reference to the activity.
	 */
	private static class BiddingJsonHttpResponseHandler extends
			JsonHttpResponseHandler {
		SoftReference<Activity_MyBidding> main;

		public BiddingJsonHttpResponseHandler(Activity_MyBidding main) {
			this.main = new SoftReference<Activity_MyBidding>(main);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
							  JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			try {
				// The guard is cleared before parsing, so a JSONException below still lets the
				// next pull send a request.
				main.get().isLoading = false;
				if (response.getString("code").equals("1")) {
					// Example: pull-down loads page 1 with 10 bids into an empty list, then
					// pull-up sets flag 1 and page 2 adds 10 more, giving 20 rows.
					if (main.get().flag == 0) {
						main.get().bidsTest.clear();
					}
					System.out.println("kankan = dfdsfg "+response.toString());

					List<MyBidding> tempBids = JSON.parseArray(
							response.getString("list"), MyBidding.class);

					// A null or empty page only shows a toast and keeps the rows already in
					// bidsTest, so an empty last page on pull-up keeps the earlier pages.
					if (null == tempBids || 0 == tempBids.size()) {
						Toast.makeText(main.get(), "暂无数据", Toast.LENGTH_SHORT)
								.show();
					} else {
						main.get().bidsTest.addAll(tempBids);
						// addAll has already copied the references into bidsTest, so emptying the
						// temporary list leaves the shown rows intact.
						tempBids.clear();
					}
					// The empty view appears only when the merged list has no rows, for example a
					// search with no match after bidsTest was cleared.
					if (null != main.get().bidsTest && main.get().bidsTest.size()==0) {
						main.get().emtpy_view.setVisibility(View.VISIBLE);
						main.get().emtpy_textview.setText(main.get().getResources().getString(R.string.empty_biding));
						Drawable nav_up=main.get().getResources().getDrawable(R.drawable.icon_empty_reward_new);
						// setCompoundDrawables draws with the drawable's own bounds, so they are
						// set to its minimum size first or the icon would not show.
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
						main.get().emtpy_textview.setCompoundDrawables(null, nav_up, null, null);

					} else {
						main.get().emtpy_view.setVisibility(View.GONE);
					}

					System.out.println("kankan = bidstest.size = "+main.get().bidsTest.size());

					// Only a code of "1" changes the list; other codes leave it as it was.
					main.get().adapter.notifyDataSetChanged();

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Runs for both good and bad codes, and also after a JSON error, so the pull-to-refresh
			// and search spinners are always ended once a reply arrives.
			main.get().lv_mybid.onRefreshComplete();
			// The progress bar is made visible only by a search, so this hides it once that search
			// gets a reply.
			if (main.get().progressBar.getVisibility() == View.VISIBLE) {
				main.get().progressBar.setVisibility(View.GONE);
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
							  Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// Clears the loading guard so the next pull can start a request after a failed one,
			// and steps a failed later page back so the next pull-up retries it.
			main.get().isLoading = false;
			// Example: a failed page 3 sets pageNum back to 2, so the next pull-up asks for page 3
			// again, while a failed page 1 stays at 1.
			if (main.get().pageNum > 1) {
				main.get().pageNum--;
			}
			main.get().lv_mybid.onRefreshComplete();
			if (main.get().progressBar.getVisibility() == View.VISIBLE) {
				main.get().progressBar.setVisibility(View.GONE);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
							  String responseString, Throwable throwable) {
			// Replies whose body is not JSON go through the same cleanup as the JSON failure path.
			onFailure(statusCode, headers, throwable, (JSONObject) null);
		}
	}

	/**
	 * Created once in initView, and every getData call passes this same instance.
	 */
	private BiddingJsonHttpResponseHandler bidHandler;

	Drawable mDrawable1;
	Drawable mDrawable2;
	Drawable mDrawable3;
	Drawable mDrawable4;
	Drawable mDrawable5;
	private Drawable mplaceHolder7;
	private Drawable mplaceHolder8;
	private Drawable mplaceHolderDefalu;
	private Drawable mplaceHolderDefalu_;
	private String userid;
	/**
	 * Set by getData and cleared by either callback, and both pull handlers do nothing while it is
	 * true.
	 */
	private boolean isLoading = false;
	Timer timer;
	MyTask myTask;
	private ProgressBar progressBar;
	private TextView emtpy_textview;
	private View emtpy_view;
	private EditText edit_query;
	/**
	 * 0 makes the next successful reply replace bidsTest (pull-down, search), and 1 makes it
	 * append (pull-up).
	 */
	private int flag;
	private TextView tv_seacher;
	private boolean isFistGetFoucs;
	private TextView tv_search;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.rl_back_bid:
				closekey();
				finish();
				break;
		}

	}

	/**
	 * The user id comes from the "loginstate" preferences, with an empty string if none is stored,
	 * and is sent with every request.
	 */
	private void initParams() {
		SharedPreferences read_loginstate = getSharedPreferences("loginstate",
				Context.MODE_PRIVATE);
		userid = read_loginstate.getString("userId", "");
		timer = new Timer();
		myTask = new MyTask();
		timer.schedule(myTask, 0, 1000);
	}

	/**
	 * Built in a field initializer while the activity is constructed, so the messages from the
	 * Timer thread are handled on the main thread where the list and adapter live.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Counts each remaining-seconds value down by one, stopping at zero so an expired
			// entry never goes negative.
			if (!ListUtil.isEmpty(bidsTest)) {
				for (MyBidding myBidding : bidsTest) {
					// Example: a bid with 3600 seconds shows 3599 after one tick, and one at 0
					// stays at 0 and is shown as "过期" by getView.
					if (myBidding.getShengYuMiaoshu() > 0) {
						long current = myBidding.getShengYuMiaoshu() - 1;
						myBidding.setShengYuMiaoshu(current);
					}
				}
			}
			if (null != adapter) {
				adapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	public void initView() {
		// Must run before getData so userid is set for the first request.
		initParams();
		bidHandler = new BiddingJsonHttpResponseHandler(this);
		datas = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			datas.add(i + "");
		}

		lv_mybid = (PullToRefreshListView) findViewById(R.id.lv_mybid);
		// BOTH enables pull-down, handled by onPullDownToRefresh, and pull-up, handled by
		// onPullUpToRefresh.
		lv_mybid.setMode(PullToRefreshBase.Mode.BOTH);
		lv_mybid.setOnRefreshListener(this);

		adapter = new MyAdapter();
		lv_mybid.setAdapter(adapter);
		lv_mybid.setOnItemClickListener(this);

		rl_back_bid = (RelativeLayout) findViewById(R.id.rl_back_bid);
		edit_query = (EditText) findViewById(R.id.edit_query);
		tv_search = (TextView) findViewById(R.id.tv_search);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		emtpy_view = findViewById(R.id.emtpy_view);
		emtpy_textview = (TextView) findViewById(R.id.emtpy_textview);

		tv_seacher = (TextView) findViewById(R.id.tv_seacher);

		bids = new ArrayList<MyBidding>();
		// bidsTest is the one list that the adapter, the tick Handler and the reply handler all
		// read and change.
		bidsTest = new ArrayList<MyBidding>();

		mDrawable1 = getResources().getDrawable(R.drawable.icon_jiaoan);
		mDrawable2 = getResources().getDrawable(R.drawable.icon_shiping);
		mDrawable3 = getResources().getDrawable(R.drawable.icon_shiti);
		mDrawable4 = getResources().getDrawable(R.drawable.icon_shijuan);
		mDrawable5 = getResources().getDrawable(R.drawable.icon_xuexidang);
		mplaceHolder7 = getResources().getDrawable(R.drawable.icon_kejian);
		mplaceHolder8 = getResources().getDrawable(R.drawable.icon_yuejuan);
		mplaceHolderDefalu = getResources().getDrawable(R.drawable.default_image);

		// First load is page 1 with 10 items and no keyword, and flag is still 0, so the reply
		// replaces the list.
		getData(pageNum, 10,  "");
	}


	private int pageNum = 1;
	/**
	 * Holds the last submitted search so that pull-up keeps paging it; pull-down resets it to
	 * empty.
	 */
	String keyWord = "";

	/**
	 * i is the page size: 10 for refresh and its paging, 20 for a search and its paging. The keyword is sent only
	 * when it is not empty.
	 */
	private void getData(int pageNum, int i,String keyWord) {
		isLoading = true;
		RequestParams params = new RequestParams();
		params.put("yongHuId", userid);
		params.put("dangQianYeMa", pageNum);
		params.put("meiYeShuLiang", i);
		// Every caller passes a non-null string (the keyWord field or a literal), which isEmpty
		// needs.
		if (!keyWord.isEmpty()){
			params.put("guanJianZi",keyWord);
		}
		SysooLin.i(APPFINAL.woDeJingBiaoLieBiao + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.woDeJingBiaoLieBiao, params,
				bidHandler);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_bid.setOnClickListener(this);
		tv_search.setOnClickListener(this);
		edit_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Action 3 is EditorInfo.IME_ACTION_SEARCH. A search restarts at page 1 with 20
				// items and replaces the list, which is cleared at once so old rows vanish before
				// the reply.
				if (actionId == 3){
					keyWord = edit_query.getText().toString();
					flag = 0;
					pageNum = 1;
					progressBar.setVisibility(View.VISIBLE);
					KeyBoardUtils.closeKeybord(edit_query, Activity_MyBidding.this);
					bidsTest.clear();
					getData(pageNum,20,keyWord);
				}
				// Returning true consumes every editor action, not only search.
				return true;
			}
		});

		edit_query.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// After the first focus, isFistGetFoucs stays true, so later focus loss keeps the
				// icon and hint and does not bring tv_seacher back.
				if (hasFocus) {
					isFistGetFoucs = true;
					tv_seacher.setVisibility(View.GONE);
					edit_query.setHint(getResources().getString(R.string.search_resouce_naame));
					isShowEditLeftDrawable(true);
				} else if (!isFistGetFoucs) {
					tv_seacher.setVisibility(View.VISIBLE);
					isShowEditLeftDrawable(false);
					edit_query.setHint("");
				}
			}
		});


	}

	/**
	 * Loads a new drawable on each call and sets its bounds because setCompoundDrawables uses them
	 * as they are.
	 */
	private void isShowEditLeftDrawable(boolean isShow) {
		Drawable left = getResources().getDrawable(R.drawable.icon_search_recently);
		left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
		if (isShow) {
			edit_query.setCompoundDrawables(left, null, null, null);
			edit_query.setHint(getResources().getString(R.string.search_resouce_naame));
		} else {
			edit_query.setCompoundDrawables(null, null, null, null);
			edit_query.setHint("");

		}
	}


	@Override
	public void setContentView() {
		setContentView(R.layout.activity_mybidding);
	}

	/**
	 * Caches one row's views and is stored as the row's tag so recycled rows skip findViewById.
	 */
	class MyHolder {
		TextView tv_gaozhong;
		TextView tv_sendnameb;
		TextView tv_nianji;
		TextView tv_xuekeb;
		TextView tv_zanb;
		TextView tv_pinglunb;
		TextView tv_jiage;
		TextView tv_jiagezhi;
		ImageView im_markb;

		TextView tv_timesenditemb;
		TextView tv_competitive_state;
		LinearLayout ll_jiage;
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Gives zero rows while bidsTest is null.
			return bidsTest == null ? 0 : bidsTest.size();
		}

		@Override
		public MyBidding getItem(int position) {
			return bidsTest.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHolder holder;
			// A row view is inflated only when the list has none to recycle; otherwise its holder
			// is read back from the tag.
			if (convertView == null) {
				holder = new MyHolder();
				convertView = View
						.inflate(getApplicationContext(), R.layout.item_bid, null);
				holder.tv_gaozhong = (TextView) convertView.findViewById(R.id.tv_gaozhong);
				holder.tv_sendnameb = (TextView) convertView.findViewById(R.id.tv_sendnameb);
				holder.tv_nianji = (TextView) convertView.findViewById(R.id.tv_nianji);
				holder.tv_xuekeb = (TextView) convertView.findViewById(R.id.tv_xuekeb);
				holder.tv_zanb = (TextView) convertView.findViewById(R.id.tv_zanb);
				holder.tv_pinglunb = (TextView) convertView.findViewById(R.id.tv_pinglunb);
				holder.tv_jiage = (TextView) convertView.findViewById(R.id.tv_jiage);
				holder.im_markb =(ImageView) convertView.findViewById(R.id.im_markb);
				holder.tv_timesenditemb = (TextView)convertView.findViewById(R.id.tv_timesenditemb);
				holder.tv_competitive_state = (TextView) convertView.findViewById(R.id.tv_competitive_state);
				holder.ll_jiage =( LinearLayout)convertView.findViewById(R.id.ll_jiage);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}
			holder.tv_timesenditemb.setVisibility(View.INVISIBLE);
			// Joins grade, subject and resource-type names with single spaces, and any part with
			// no name becomes empty, so a bid with only a grade name gives that name followed by
			// two spaces.
			String biaoqian = (TextUtil.isEmpty(Dictionary.NianJi(bidsTest.get(position).getNianJi())) ? ""
					: Dictionary.NianJi(bidsTest.get(position).getNianJi()))
					+ " "
					+ (TextUtil.isEmpty(bidsTest.get(position).getXueKe())
							|| TextUtil.isEmpty(Dictionary.getXueKeName(Integer.parseInt(bidsTest.get(position).getXueKe()))) ? ""
							: Dictionary.getXueKeName(Integer.parseInt(bidsTest.get(position).getXueKe())))
					+ " "
					+ (TextUtil.isEmpty(Dictionary.getZiyuanLeixingName(bidsTest.get(position).getLeiXing())) ? ""
							: Dictionary.getZiyuanLeixingName(bidsTest.get(position).getLeiXing()));
			holder.tv_gaozhong.setText(biaoqian);

			if (TextUtil.isEmpty(biaoqian)) {
				holder.tv_gaozhong.setVisibility(View.GONE);
			}
			holder.tv_sendnameb.setText(bidsTest.get(position).getBiaoTi());
			holder.tv_nianji.setText(Dictionary.NianJi(bidsTest.get(position).getNianJi()));
			holder.tv_xuekeb.setText(Dictionary.XueKe(bidsTest.get(position).getXueKe()));
			holder.tv_zanb.setText(bidsTest.get(position).getJingBiaoRenShuLiang());
			holder.tv_jiage.setText("￥"
					+ DecimalFormatUtil.format(bidsTest.get(position).getJingBiaoJiaGe()));
			int leiXing = getItem(position).getLeiXing();

			// A null or empty status becomes 6, which lands in the default "未知" case of the switch
			// below.
			Integer cmpstate = bidsTest.get(position).getZhuangTai() == null
					|| (bidsTest.get(position).getZhuangTai()).equals("") ? 6
					: Integer.parseInt(bidsTest.get(position).getZhuangTai());
			/**
			 *   0 竞标中， 1 已中标  2 竞标结束 未中标 3已阅卷（阅卷结束）
			 */
			if (cmpstate == 1) {
				// Only a won bid (status 1) gets the red price background and red status text;
				// every other status gets the grey-yellow style.
				holder.ll_jiage.setBackgroundResource(R.drawable.bg_mysend_red_price_state);
				holder.tv_competitive_state.setTextColor(Color.RED);

			} else {
				holder.ll_jiage.setBackgroundResource(R.drawable.bg_mysend_price_state);
				holder.tv_competitive_state
						.setTextColor(getResources().getColor(R.color.gray_yellow));
			}


			//竞标未结束且为阅卷类型时显示
			if (cmpstate != 2 && leiXing == 8) {
				holder.tv_pinglunb.setVisibility(View.VISIBLE);
			} else {
				holder.tv_pinglunb.setVisibility(View.GONE);
			}

			switch (cmpstate) {
				case 0: //竞标中
					holder.tv_competitive_state.setText("竞标中");
					holder.tv_pinglunb
							.setText("阅卷天数:"
									+ bidsTest.get(position).getYueJuanTianShu());
					break;
				case 1: //已中标
					holder.tv_competitive_state.setText("已中标");
					// The remaining seconds, lowered by the tick Handler, are shown as "过期" at
					// zero or below and otherwise formatted by DateTimeFormatUtil.
					if (0 >= bidsTest.get(position).getShengYuMiaoshu()) {
						holder.tv_pinglunb.setText("过期");
					} else {
						holder.tv_pinglunb.setText(DateTimeFormatUtil
								.shengYuShiJian(bidsTest.get(position).getShengYuMiaoshu()));
					}
					break;
				// No text is set for tv_pinglunb here because status 2 has already hidden it
				// above.
				case 2: //未中标
					holder.tv_competitive_state.setText("竞标结束");
					break;
				case 3: //已阅卷
					holder.tv_competitive_state.setText("已结束");
					holder.tv_pinglunb.setText("已阅卷");
					break;
				default: //未知
					holder.tv_competitive_state.setText("未知");
					holder.tv_pinglunb.setText("未知");
					break;
			}


			// Types 1 to 5, 7 and 8 each take one of the drawables preloaded in initView.
			if (leiXing == 1) {
				holder.im_markb.setImageDrawable(mDrawable1);
			} else if (leiXing == 2) {
				holder.im_markb.setImageDrawable(mDrawable2);
			} else if (leiXing == 3) {
				holder.im_markb.setImageDrawable(mDrawable3);
			} else if (leiXing == 4) {
				holder.im_markb.setImageDrawable(mDrawable4);
			} else if (leiXing == 5) {
				holder.im_markb.setImageDrawable(mDrawable5);
			} else if (leiXing == 7) {
				holder.im_markb.setImageDrawable(mplaceHolder7);
			} else if (leiXing == 8) { // 阅卷
				holder.im_markb.setImageDrawable(mplaceHolder8);
			} else {
				mplaceHolderDefalu_ = mplaceHolderDefalu;
			}

			return convertView;
		}

	}

	private PullToRefreshListView lv_mybid;
	private RelativeLayout rl_back_bid;

	private List<String> datas;
	private List<MyBidding> bids;
	private ArrayList<MyBidding> bidsTest;
	private MyAdapter adapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(this, Activity_BidingDetail.class);
		// Reads the bid at position - 1 and passes its reward id, its type and an isbid flag of
		// true to the detail screen.
		intent.putExtra("xid", bidsTest.get(position - 1).getXuanShangId());
		intent.putExtra("isbid", true);
		intent.putExtra("leiXing", bidsTest.get(position - 1).getLeiXing());
		startActivity(intent);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down leaves search mode by clearing the keyword, then reloads page 1 with 10 items
		// and flag 0 so the reply replaces the list.
		if (!isLoading) {
			keyWord = "";
			flag = 0;
			pageNum = 1;
			getData(pageNum, 10,  "");
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!isLoading) {
			// Page size follows the mode: after a search for a keyword, page 1 held 20 items, so
			// pull-up asks for page 2 with 20 and the same keyword, while with no keyword it asks
			// for 10.
			flag = 1;
			// pageNum is advanced before the request is sent, and it is stepped back if that page
			// fails.
			getData(++pageNum, keyWord.isEmpty() ? 10 : 20, keyWord);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bidHandler = null;

		if (timer != null) {
			// Cancelling the timer stops further ticks, so the Handler gets no new messages from
			// it after this.
			timer.cancel();
		}
	}
}
