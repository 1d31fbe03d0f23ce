/*
 * Shows the logged-in user's own rewards as a paged pull-to-refresh list, with keyword search and
 * a button to publish a new one. onCreate calls initView, which reads the user id, wires the
 * views, loads the type icons, builds the model and request object, and sends the first page
 * request through woDeXuanShang. The refresh callbacks and the search action set pageNum, flag and
 * keyWord before asking for data. XuanShangMCacheRequest receives the reply, merges it into bids,
 * sorts it and notifies MyAdapter, which reads bids straight from the activity. The isloading flag
 * is set when a request goes out and cleared in both reply callbacks; while it is set,
 * woDeXuanShang sends nothing.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.MyXuanShangInfo;
import com.talretix.preparationtools.entity.WoDeXuanShangResult;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshListView;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Activity_MyReward extends BaseToolBarActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>  {
	
	private EditText query;
	private RelativeLayout rl_back_reward;
	private String userid;
	private Drawable mPlaceHolder1;
	private Drawable mPlaceHolder2;
	private Drawable mPlaceHolder3;
	private Drawable mPlaceHolder4;
	private Drawable mPlaceHolder5;
	private Drawable mPlaceHolder7;
	private Drawable mPlaceHolder8;
	private PreparationModel2 model;
	private PullToRefreshListView lv_myreward;
	private MyAdapter adapter;
	private ProgressBar progressBar;
	private TextView tv_seacher;
	private View emtpy_view;
	/**
	 * 0 after a pull-down or search and 1 after a pull-up; onRequestFail reads it to decide
	 * whether to step pageNum back.
	 */
	private int flag;
	/**
	 * Set on the first focus and never cleared, so once the search box has been focused the hint
	 * text stays hidden.
	 */
	private boolean isFistGetFoucs;
	private TextView emtpy_textview;
	XuanShangMCacheRequest xuanShangMCacheRequest;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_reward:
			closekey();
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * The user id falls back to an empty string when the "loginstate" preferences hold no
	 * "userId". The lists are created here, before any request can write into them.
	 */
	private void initParams() {
		SharedPreferences preferences = getSharedPreferences("loginstate",
				MODE_PRIVATE);
		userid = preferences.getString("userId", "");
		bids = new ArrayList<>();
		tempbids = new ArrayList<>();
	}

	public void initView() {
		initParams();
		query = (EditText) this.findViewById(R.id.query);
		tv_seacher = (TextView) this.findViewById(R.id.tv_seacher);
		// Pressing the keyboard's search key starts a new search from page 1 with the box's
		// current text as the keyword. It hides the keyboard, shows the progress bar and puts the
		// list into its refreshing state.
		query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					keyWord = query.getText().toString();
					flag = 0;
					pageNum = 1;
					progressBar.setVisibility(View.VISIBLE);
					KeyBoardUtils.closeKeybord(query, Activity_MyReward.this);
					lv_myreward.setRefreshing();
					return true;
				}
				return false;
			}
		});
		// The hint view is hidden on focus. It comes back on focus loss only if focus was never
		// gained, which the flag set above rules out after the first focus.
		query.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
		lv_myreward = (PullToRefreshListView) this
				.findViewById(R.id.lv_myreward);
		progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
		emtpy_view = this.findViewById(R.id.emtpy_view);
		emtpy_textview = (TextView) this.findViewById(R.id.emtpy_textview);
		// BOTH enables pull-down (reload page 1) and pull-up (next page), which route to the two
		// OnRefreshListener2 callbacks.
		lv_myreward.setMode(PullToRefreshBase.Mode.BOTH);
		lv_myreward.setOnRefreshListener(this);
		adapter = new MyAdapter(this);
		lv_myreward.setAdapter(adapter);
		rl_back_reward = (RelativeLayout) this
				.findViewById(R.id.rl_back_reward);
		lv_myreward.setOnItemClickListener(this);

		// On API levels above 21 Context.getDrawable is used; older levels fall back to the
		// Resources variant. These drawables are shared by every row in getView.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			mPlaceHolder1 = this.getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = this.getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = this.getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = this.getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = this.getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = this.getDrawable(R.drawable.icon_kejian);
			mPlaceHolder8 = this.getDrawable(R.drawable.icon_yuejuan);
		} else {
			mPlaceHolder1 = this.getResources().getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = this.getResources().getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = this.getResources().getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = this.getResources().getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = this.getResources().getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = this.getResources().getDrawable(R.drawable.icon_kejian);
			mPlaceHolder8 = this.getResources().getDrawable(R.drawable.icon_yuejuan);
		}
		model = new PreparationModel2(1);
		xuanShangMCacheRequest = new XuanShangMCacheRequest(Activity_MyReward.this);
		// The first page is requested before Control runs, so the back button listener is attached
		// only after the request has been sent.
		woDeXuanShang();
	}

	@Override
	protected boolean needInterceptBackPressed() {
		closekey();
		finish();

		return super.needInterceptBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		xuanShangMCacheRequest = null;
		model = null;
		mPlaceHolder1.setCallback(null);
		mPlaceHolder2.setCallback(null);
		mPlaceHolder3.setCallback(null);
		mPlaceHolder4.setCallback(null);
		mPlaceHolder5.setCallback(null);
		mPlaceHolder7.setCallback(null);

		mPlaceHolder1 = null;
		mPlaceHolder2 = null;
		mPlaceHolder3 = null;
		mPlaceHolder4 = null;
		mPlaceHolder5 = null;
		mPlaceHolder7 = null;
	}

	/**
	 * Guard shared with the reply callbacks: true from sending a request until onRequestSuccess or
	 * onRequestFail clears it.
	 */
	boolean isloading = false;
	String keyWord = null;
	/**
	 * Sends the current pageNum and keyWord for this user. A call made while a request is in
	 * flight is dropped, not queued.
	 */
	public void woDeXuanShang() {
		if(!isloading){
			isloading = true;
			model.woDeXuanShang(userid, pageNum, keyWord, xuanShangMCacheRequest);
		}

	}

	public void Control() {
		// Called after initView, so rl_back_reward is already bound.
		rl_back_reward.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myreward);
		initView();
		Control();
	}

	@Override
	protected int getTitleText() {
		return R.string.my_reward;
	}

	@Override
	protected int getRightText() {
		return R.string.fabu_xuanshagn;
	}

	@Override
	protected int getRithtTextMargin() {
		// The dimension is converted to pixels and truncated to an int.
		return (int) getResources().getDimension(R.dimen.dp_10);
	}

	@Override
	protected void onRightButtonTextClick(View view) {
		super.onRightButtonTextClick(view);
		Intent intent = new Intent(this, Activity_Select_RewardType.class);
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(Activity_MyReward.this,
				Activity_BidingDetail.class);
		// The clicked row's position is one higher than its index in bids, so position 1 opens
		// bids[0]. The reward id and type are passed on to the detail screen.
		intent.putExtra("xid", bids.get(position - 1).getXuanShangId());
		intent.putExtra("isxs", true);
		intent.putExtra("leiXing", bids.get(position - 1).getLeiXing());
		startActivity(intent);

	}

	private ArrayList<MyXuanShangInfo> bids;
	private ArrayList<MyXuanShangInfo> tempbids;
	/**
	 * 1-based page requested next. Reset to 1 on pull-down or search; incremented on pull-up;
	 * decremented again if a pull-up fails.
	 */
	private int pageNum = 1; // 当前页码

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		flag = 0;
		kidding = 0;
		pageNum = 1;
		woDeXuanShang();
	}

	/**
	 * Counts replies that came back with an empty page, a sign the list has run out. It is
	 * incremented in onRequestSuccess and reset on pull-down or after the third message.
	 */
	int kidding = 0;
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		flag = 1;
		// Once three empty pages have been seen, each pull-up shows one of three rotating
		// messages. For example, kidding 3 shows the first, 4 the second, and 5 the third, which
		// also resets kidding to 0, so three more empty pages are needed before messages resume.
		// The next page is still requested afterwards.
		if(kidding >= 3){//自定义3次用语
			if(kidding % 3 == 0){
				SuperToastManager.makeText(Activity_MyReward.this, "没有了,不要再拉了", Toast.LENGTH_LONG).show();
			}else if(kidding % 3 == 1){
				SuperToastManager.makeText(Activity_MyReward.this, "真的没有了,不要再拉了", Toast.LENGTH_LONG).show();
			}else if(kidding % 3 == 2){
				kidding = 0;
				SuperToastManager.makeText(Activity_MyReward.this, "都说没有了,再拉也出不来...", Toast.LENGTH_LONG).show();
			}

	   	}
		if(!isloading){
			pageNum = pageNum + 1;
			woDeXuanShang();
		}
	}

	/**
	 * Caches one row's child views so a recycled row skips the findViewById lookups.
	 */
	private static class MyHolder {
		TextView tv_sendnameb;
		ImageView im_markb;
		TextView tv_timesenditemb;
		TextView tv_time;
		TextView tv_xuekeb;
		TextView tv_zanb;
		TextView tv_pinglunb;
		TextView tv_jiage;
		TextView tv_competitive_state;
		TextView tv_gaozhong;
		TextView tv_nianji;
		LinearLayout ll_jiage;
		LinearLayout ll_pingjunjiage;
	}

	/**
	 * Static with an explicit activity reference; it reads bids and the icon drawables directly
	 * from that activity.
	 */
	private static final class MyAdapter extends BaseAdapter {

		private Activity_MyReward main;

		public MyAdapter(Activity_MyReward main) {
			this.main = main;
		}

		@Override
		public int getCount() {
			// Reports 0 while the list has not yet been created.
			if (main != null && main.bids != null) {
				return main.bids.size();
			} else {
				return 0;
			}

		}

		@Override
		public MyXuanShangInfo getItem(int position) {
			if (main != null) {
				return main.bids.get(position);
			} else {
				return null;

			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (main != null) {
				MyHolder holder;
				// New rows are inflated and their views cached in a holder stored as the tag;
				// recycled rows read the holder back from the tag.
				if (convertView == null) {
					holder = new MyHolder();
					convertView = View.inflate(main.getApplicationContext(),
							R.layout.item_bid, null);
					holder.tv_gaozhong = (TextView) convertView
							.findViewById(R.id.tv_gaozhong);
					holder.tv_sendnameb = (TextView) convertView
							.findViewById(R.id.tv_sendnameb);
					holder.tv_nianji = (TextView) convertView
							.findViewById(R.id.tv_nianji);
					holder.tv_xuekeb = (TextView) convertView
							.findViewById(R.id.tv_xuekeb);
					holder.tv_zanb = (TextView) convertView
							.findViewById(R.id.tv_zanb);
					holder.tv_pinglunb = (TextView) convertView
							.findViewById(R.id.tv_pinglunb);
					holder.tv_jiage = (TextView) convertView
							.findViewById(R.id.tv_jiage);

					holder.im_markb = (ImageView) convertView
							.findViewById(R.id.im_markb);
					holder.tv_timesenditemb = (TextView) convertView
							.findViewById(R.id.tv_timesenditemb);

					holder.tv_time = (TextView) convertView
							.findViewById(R.id.tv_time);
					holder.tv_competitive_state = (TextView) convertView
							.findViewById(R.id.tv_competitive_state);
					holder.ll_jiage = (LinearLayout) convertView
							.findViewById(R.id.ll_jiage);
					holder.ll_pingjunjiage = (LinearLayout) convertView
							.findViewById(R.id.ll_pingjunjiage);

					convertView.setTag(holder);
				} else {
					holder = (MyHolder) convertView.getTag();
				}

				// Builds a label of grade, subject and resource-type names, each replaced by ""
				// when the dictionary gives an empty value, joined by single spaces.
				String biaoqian = ((TextUtil.isEmpty(Dictionary
						.NianJi(main.bids.get(position).getNianJi())))?"":Dictionary.NianJi(main.bids.get(position).getNianJi())) + " " +
						((TextUtil.isEmpty(Dictionary
								.getXueKeName(main.bids.get(position)
										.getXueKe())))?"":Dictionary.getXueKeName(main.bids.get(position)
										.getXueKe())) + " "
						+ ((TextUtil.isEmpty(Dictionary
						.getZiyuanLeixingName(main.bids.get(position)
								.getLeiXing())))?"":Dictionary.getZiyuanLeixingName(main.bids.get(position)
								.getLeiXing()));
				holder.tv_gaozhong.setText(biaoqian);
				//为空
				if(TextUtil.isEmpty(biaoqian)){
					holder.tv_gaozhong.setVisibility(View.GONE);
				}
				holder.ll_pingjunjiage.setVisibility(View.GONE);
				holder.tv_nianji.setText(Dictionary.NianJi(main.bids
						.get(position).getNianJi()));
				holder.tv_sendnameb
						.setText(main.bids.get(position).getBiaoTi());
				holder.tv_xuekeb.setText(Dictionary.XueKe(main.bids
						.get(position).getXueKe()));
				holder.tv_zanb.setText("竞标("
						+ main.bids.get(position).getJingBiaoRenShuLiang()
						+ ")");

				holder.tv_pinglunb.setText("平均价格("
						+ main.bids.get(position).getPingJunJiaGe() + ")");
				// A positive upper price shows a range of the low and high prices joined by "~";
				// otherwise the single price is shown. For example, low 100 and high 200 give a
				// "100~200" range, while a high of 0 shows getJiaGe alone.
				if (main.bids.get(position).getJiaGeZhi() > 0.0f) {
					holder.tv_jiage.setText("￥"
							+ DecimalFormatUtil.format(main.bids.get(position)
									.getJiaGeQi().floatValue())
							+ "~"
							+ DecimalFormatUtil.format(main.bids.get(position)
									.getJiaGeZhi().floatValue()));

				} else {
					holder.tv_jiage.setText("￥"
							+ DecimalFormatUtil.format(main.bids.get(position)
									.getJiaGe().floatValue()));

				}
				holder.tv_timesenditemb.setText(main.bids.get(position)
						.getChuangJianShiJian());
				holder.tv_time.setText(main.bids.get(position)
						.getChuangJianShiJian());
				Integer cmpstate = main.bids.get(position).getZhuangTai();
				Log.i("test", "cmpstate = " + cmpstate);
				// State 1 gets the red background and red text; every other state gets the normal
				// background and yellow text.
				if (cmpstate == 1) {
					holder.ll_jiage
							.setBackgroundResource(R.drawable.bg_mysend_red_price_state);
					holder.tv_competitive_state.setTextColor(Color.RED);
				} else {
					holder.ll_jiage
							.setBackgroundResource(R.drawable.bg_mysend_price_state);
					holder.tv_competitive_state.setTextColor(main
							.getResources().getColor(R.color.yellow));
				}
				// Maps states 0 to 6 to their labels; any other value shows "未知".
				switch (cmpstate) {
				case 0:
					holder.tv_competitive_state.setText("悬赏中");
					break;
				case 1:
					holder.tv_competitive_state.setText("申请取消");
					break;
				case 2:
					holder.tv_competitive_state.setText("正常中标");
					break;
				case 3:
					holder.tv_competitive_state.setText("强制中标");
					break;
				case 4:
					holder.tv_competitive_state.setText("已过期");
					break;
				case 5:
					holder.tv_competitive_state.setText("已取消");
					break;
				case 6:
					holder.tv_competitive_state.setText(main.getResources()
							.getString(R.string.yijieshu));
					break;
				
				default:
					holder.tv_competitive_state.setText("未知");
					break;
				}

				// Types 1 to 5, 7 and 8 each pick one of the preloaded icons. For any other type
				// the icon is left as it was, which on a recycled row is the previous item's icon.
				if (main.bids.get(position).getLeiXing() == 1) {
					holder.im_markb.setImageDrawable(main.mPlaceHolder1);
				} else if (main.bids.get(position).getLeiXing() == 2) {
					holder.im_markb.setImageDrawable(main.mPlaceHolder2);
				} else if (main.bids.get(position).getLeiXing() == 3) {
					holder.im_markb.setImageDrawable(main.mPlaceHolder3);
				} else if (main.bids.get(position).getLeiXing() == 4) {
					holder.im_markb.setImageDrawable(main.mPlaceHolder4);
				} else if (main.bids.get(position).getLeiXing() == 5) {
					holder.im_markb.setImageDrawable(main.mPlaceHolder5);
				} else if (main.bids.get(position).getLeiXing() == 7) {
					holder.im_markb.setImageDrawable(main.mPlaceHolder7);
				} else if (main.bids.get(position).getLeiXing() == 8) {
					holder.im_markb.setImageDrawable(main.mPlaceHolder8);
				}
				return convertView;
			} else {
				return null;
			}
		}

	}

	/**
	 * 我的悬赏
	 */
	private static final class XuanShangMCacheRequest extends MCacheRequest<BaseEntity<MyXuanShangInfo>> {
		/**
		 * Held softly so a pending request does not keep the activity strongly reachable; each
		 * callback checks that it is still there before touching it.
		 */
		private SoftReference<Activity_MyReward> main;
		public XuanShangMCacheRequest(Activity_MyReward main) {
			this.main = new SoftReference<Activity_MyReward>(main);
		}

		@Override
		public BaseEntity<MyXuanShangInfo> processOriginDataFromServer(JsonData rawData) {
			// The raw JSON text is parsed by fastjson into WoDeXuanShangResult, returned through
			// its BaseEntity type.
			BaseEntity<MyXuanShangInfo> result = JSON.parseObject(rawData.toString(),
					WoDeXuanShangResult.class);
			return result;
		}

		@Override
		public void onRequestSuccess(BaseEntity<MyXuanShangInfo> data) {

			if(main.get() != null){
				main.get().isloading = false;
				main.get().progressBar.setVisibility(View.GONE);
				// A code of "1" means success; any other code shows the server's message and
				// leaves the list unchanged.
				if (data.getCode().equals("1")) {
					// Page 1 replaces the list, while later pages are appended after the rows
					// already loaded.
					if (main.get().pageNum == 1) {
						main.get().bids.clear();
					}
					if(data.getList().isEmpty()){
						main.get().kidding ++;
					}
					main.get().bids.addAll(data.getList());
					// The empty-state view with its icon is shown only when nothing has been
					// loaded in total, not merely when this page was empty.
					if (main.get().bids.size() == 0) { // 列表为空时
						main.get().emtpy_view.setVisibility(View.VISIBLE);
						main.get().emtpy_textview.setText(main.get().getResources()
								.getString(R.string.empty_reward));

						Drawable nav_up = main.get().getResources().getDrawable(R.drawable.icon_no_resouce);
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
								nav_up.getMinimumHeight());
						main.get().emtpy_textview.setCompoundDrawables(null, nav_up, null, null);
					} else {
						main.get().emtpy_view.setVisibility(View.GONE);
					}

					// The whole accumulated list is re-sorted after every page, in descending
					// string order of creation time, so appended rows can move among earlier ones.
					Collections.sort(main.get().bids,
							new Comparator<MyXuanShangInfo>() {
								@Override
								public int compare(MyXuanShangInfo lhs,
												   MyXuanShangInfo rhs) {
									return rhs.getChuangJianShiJian().compareTo(
											lhs.getChuangJianShiJian());
								}
							});
					// Ends the pull indicator before the adapter redraws; both branches do this so
					// the list never stays stuck in its refreshing state.
					main.get().lv_myreward.onRefreshComplete();
					main.get().adapter.notifyDataSetChanged();
				} else {
					SuperToastManager.makeText(main.get(), data.getMessage(),
							Toast.LENGTH_SHORT).show();
					main.get().lv_myreward.onRefreshComplete();
					main.get().adapter.notifyDataSetChanged();
				}
			}

		}

		@Override
		public void onRequestFail(FailData failData) {
			super.onRequestFail(failData);
			if(main.get() != null){
				// On failure the loading state is cleared. The list is kept as it was, and a
				// failed pull-up steps the page number back so the same page is retried.
				main.get().isloading = false;
				if (main.get().flag == 1) {
					main.get().pageNum = main.get().pageNum - 1;
				}
				main.get().progressBar.setVisibility(View.GONE);
				main.get().lv_myreward.onRefreshComplete();
				SuperToastManager.makeText(main.get(),"请求失败", Toast.LENGTH_SHORT).show();
			}


		}
	}
}
