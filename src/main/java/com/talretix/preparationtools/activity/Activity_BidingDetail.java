/*
 * Shows one posting in a header above a pull-to-refresh list of its entries, and lets the user
 * cancel, bid, award an entry or open a paper for marking, depending on Intent flags and on the
 * server reply. Loading starts in onResume and in the refresh callbacks through
 * BidingDetailPresenterIml, and its replies come back to the Success and Fail methods here.
 * huoQuXuanShangXiangQingSuccess rebuilds the shared competitiveList, fills the header and sets
 * the bottom label that onClick later compares to pick an action. For leiXing 8 an expiry check
 * runs first, and a Timer task posts the remaining seconds to a Handler each second.
 * setContentView() must run before initView() and Control(), because both use the views it finds.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.Util;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BountyDetail;
import com.talretix.preparationtools.entity.BountyDetailList;
import com.talretix.preparationtools.entity.CompetitiveList;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.YueJuanGuoQiEntity;
import com.talretix.preparationtools.event.PrepatationEvent;
import com.talretix.preparationtools.mvp.presenters.BidingDetailPresenterIml;
import com.talretix.preparationtools.mvp.view.BidingDetailView;
import com.talretix.preparationtools.utils.CheckLogin;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.InputMethodManagerLeak;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.ViewFreezUtil;
import com.talretix.preparationtools.view.RoundImageView;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.wujingchao.android.view.SimpleTagImageView;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick is the single listener for the header and bottom-bar views registered in Control, while
 * the adapter attaches its own anonymous listeners to each row.
 */
public class Activity_BidingDetail extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener2, BidingDetailView {

	private RelativeLayout rl_back_bidingdetail, rl_bid;
	private PullToRefreshListView lv_bid;
	private String id = "";
	private int pageNum = 1;
	private int MAXCOUNT = 10;
	private MyAdapter adapter;
	/**
	 * Counts replies whose entry list was empty; onPullUpToRefresh uses it to choose a toast, and
	 * it is reset by a pull-down or after the third toast.
	 */
	int kidding = 0;
	private View mHeader;
	/**
	 * Rows shown by MyAdapter; a reply for page 1 replaces its contents, and a reply for any later
	 * page appends to it.
	 */
	private List<CompetitiveList> competitiveList;
	/**
	 * Staging list that each reply's entries pass through; it is emptied right after its contents
	 * are copied into competitiveList.
	 */
	private List<CompetitiveList> TempCompetitiveList;
	private String userid, bountyId;
	/**
	 * Set by a row tap just before the award confirmation opens, and read by onClickListener when
	 * the user confirms.
	 */
	private String jingBiaoId = null;
	/**
	 * isbid, isxs and isxushang come from Intent extras; they decide which cancel call the bottom
	 * bar makes and which listeners rows get.
	 */
	private boolean isbid;
	private boolean isxs;
	private boolean isxushang;
	private TextView tv_xtitle, tv_xname, tv_xtime, tv_xdes, tv_xgaozhong,
			tv_xnianji, tv_xxueke, tv_bounty_price, tv_all_Detail;
	TextView tv_detailsflag, tv_bounty_yuejuan_shijian, tv_res_title;
	SimpleTagImageView img_resphoto1;
	private RoundedImageView im_xdhead_laoshi;
	View divider;
	/**
	 * Last parsed reply; item 0 of its list is the posting shown in the header, and getView reads
	 * it on every bind.
	 */
	BountyDetail bountyDetail;
	BountyDetailList bountyDetailList;
	String xuanShangJiaGe;
	RelativeLayout rl_leixing_yuejuan;
	int PageSize = 20;
	/**
	 * Page sent with each request; when it is 1, huoQuXuanShangXiangQingSuccess clears the list
	 * before adding the reply's entries.
	 */
	int currentPage = 1;
	/**
	 * Read from the Intent; the value 8 switches on the countdown, resource header and marking
	 * flow.
	 */
	private int leiXing = 0;
	/**
	 * Starts equal to leiXing and is replaced by the server's XuanShangLeiXing only on the leiXing
	 * 8 path; it is sent to the bid screen and to the cancel call.
	 */
	int xushangLeiXing ;

	/**
	 * Returns null when no entry list is loaded, otherwise {entry count, mean price}; the mean
	 * uses BigDecimal division to 2 places with ROUND_HALF_DOWN, so prices 10, 20 and 25 give {3,
	 * 18.33} because 55 / 3 = 18.333. The emptiness check guarantees a divisor of at least 1.
	 */
	private float[] getBidRenshuAndPingjunjiage() {
		
		float[] jingbiao = null;
		// The two nested ifs have to hold together before get(0) is read; if either fails, the
		// result stays null.
		if(bountyDetail != null&&!ListUtil.isEmpty(bountyDetail.getList()))
		if(!ListUtil.isEmpty(bountyDetail.getList().get(0)
				.getJingBiaoList())){
			jingbiao = new float[2];
			jingbiao[0] = bountyDetail.getList().get(0).getJingBiaoList()
					.size();//
			float zongjiage = 0;
			for (CompetitiveList jingbiaolist : bountyDetail.getList().get(0)
					.getJingBiaoList()) {
				zongjiage = zongjiage + jingbiaolist.getJiaGe();
			}
			int zongshu = (bountyDetail.getList().get(0).getJingBiaoList()
					.size()) + 0;
			BigDecimal total = new BigDecimal(zongjiage);
			jingbiao[1] = total
					.divide(new BigDecimal(zongshu), 2, BigDecimal.ROUND_HALF_DOWN)
					.floatValue();
			
		}
		return jingbiao;
	}

	@Override
	public void onBackPressed() {
		
		// The result is set before super.onBackPressed() so it goes back with the finishing
		// activity; with no entries the caller gets no result Intent.
		float[] jingbiao = getBidRenshuAndPingjunjiage();
		if(jingbiao!=null)
			setResult(RESULT_OK, new Intent()
					.putExtra("pingjunjiage", jingbiao[1]).putExtra(
							"bidCount",jingbiao[0]));
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Same result handling as the system back key, then finish().
		case R.id.rl_back_bidingdetail:
			float[] jingbiao = getBidRenshuAndPingjunjiage();
			if(jingbiao!=null)
				setResult(RESULT_OK, new Intent()
						.putExtra("pingjunjiage", jingbiao[1]).putExtra(
								"bidCount",jingbiao[0]));
			finish();
			break;
		case R.id.rl_bid:

			if (!CheckLogin.checkLogin(this)) {// 检查登录

				ViewFreezUtil.freez(v, 5 * 1000);

				// Branch order matters: isbid and isxs are tested before isxushang. Each cancel
				// action fires only if tv_detailsflag holds the exact label written by
				// huoQuXuanShangXiangQingSuccess, so labels such as '已取消' or '悬赏中' make the tap do
				// nothing.
				if (isbid) {// 竞标,
					if (tv_detailsflag.getText().toString().equals("取消竞标"))
						cancelbid();
				} else if (isxs) {
					// 悬赏取消
					if (tv_detailsflag.getText().toString().equals("取消悬赏"))
						cancelBounty();
				} else if (isxushang && tv_detailsflag.getText().toString().equals("取消悬赏")) {
					cancelBounty();
				} else if (isxushang && tv_detailsflag.getText().toString().equals("取消竞标")) {
					cancelbid();
				} else {
					// With request code REFRESH_COMPTITIVE_lIST, a result from the bid screen
					// clears the list and reloads it in onActivityResult.
					if (tv_detailsflag.getText().equals("竞标")) {
						Intent intent = new Intent(this,
								Activity_Biding.class);
						intent.putExtra("xid", bountyId);
						intent.putExtra("xushangLeiXing", xushangLeiXing);
						startActivityForResult(intent, REFRESH_COMPTITIVE_lIST);
					}
				}

			}
			break;
		// The flag is set before the check so that yueJuanXuanShangShiFouGuoQiSuccess opens the
		// paper instead of only reloading; onResume sends 1 as the second argument where this
		// sends 0.
		case R.id.tv_begin_readpaper:
			isToReadPaperState = true;
			presenter.yueJuanXuanShangShiFouGuoQi(bountyId,0);
			break;
		// Opens the winning entry's resource (ZhongBiaoWoDeZiYuanId) for viewing; isChangeMode is
		// true only when the posting's ZhuangTai is 2 or 3. It needs bountyDetailList and
		// bountyDetail from an earlier successful load.
		case R.id.rl_leixing_yuejuan:
			
			Intent intent = new Intent(this,
					MyResourceDetails_New.class);
			MyResc myResc = new MyResc();
			myResc.setZiYuanLeiXing(bountyDetailList.getZiYuanLeiXing());
			myResc.setZiYuanBiaoTi(bountyDetailList.getZiYuanBiaoTi());
			myResc.setShiJuanDaTiZhuangTai(1);
			myResc.setWoDeZiYuanId(bountyDetailList.getWoDeZiYuanId());
			intent.putExtra("title", bountyDetailList.getZiYuanBiaoTi() + "");
			intent.putExtra("type", bountyDetailList.getZiYuanLeiXing() + "");
			intent.putExtra("resourceId", bountyDetailList.getZhongBiaoWoDeZiYuanId()
 			+ "");
			intent.putExtra("myResces", myResc);
			intent.putExtra("isScanYuejuan", true);
			boolean ischanMode = false;
			if(!(bountyDetail.getList().get(0).getZhuangTai()==null)){
				if(bountyDetail.getList().get(0).getZhuangTai().intValue()==2||bountyDetail.getList().get(0).getZhuangTai().intValue()==3){
					ischanMode = true;
				}}
			intent.putExtra("isChangeMode", ischanMode);
			startActivityForResult(intent, ISPIGAI_COMPELETE);
			break;
		case R.id.tv_xname://点击名字 进入个人详情
			// The tap is ignored until a reply with at least one list item has been parsed.
			if (bountyDetail != null ) {
				if(!ListUtil.isEmpty(bountyDetail.getList()))
				{Intent intent1 = new Intent(Activity_BidingDetail.this,
						Activity_AddFriendDetail.class);
				intent1.putExtra("haoyouId",
						bountyDetail.getList().get(0).getYongHuId());
				startActivity(intent1);}
			}
			break;
		}
	}
	boolean isToReadPaperState = false;
	/**
	 * Unlike the rl_leixing_yuejuan click, this uses the woDeZiYuanId returned by the expiry check
	 * and adds bidforyuejuan and xuanShangId, with the same ISPIGAI_COMPELETE request code.
	 */
	private void toReadPaper(String woDeZiYuanId){
		Intent intent = new Intent(this,
				MyResourceDetails_New.class);
		MyResc myResc = new MyResc();
		myResc.setZiYuanLeiXing(bountyDetailList.getZiYuanLeiXing());
		myResc.setZiYuanBiaoTi(bountyDetailList.getZiYuanBiaoTi());
		myResc.setShiJuanDaTiZhuangTai(1);
		myResc.setWoDeZiYuanId(woDeZiYuanId);
		intent.putExtra("title", bountyDetailList.getZiYuanBiaoTi() + "");
		intent.putExtra("type", bountyDetailList.getZiYuanLeiXing() + "");
		intent.putExtra("resourceId", woDeZiYuanId
				+ "");
		intent.putExtra("myResces", myResc);
		intent.putExtra("bidforyuejuan", true);
		intent.putExtra("xuanShangId", bountyId);
		startActivityForResult(intent, ISPIGAI_COMPELETE);
	}
	/**
	 * 取消悬赏
	 */
	private void cancelBounty() {
		// The reply reaches quXiaoXuanShangNewSuccess, which on code '1' posts a PrepatationEvent
		// and closes the screen.
		presenter.quXiaoXuanShangNew(bountyId);
	}

	/**
	 * 悬赏中标
	 */
	public void competitiveForReward(String jingBiaoId) {
		// Sends straight through MyApplication.ahc rather than the presenter. The progress dialog
		// is dismissed on success, on a JSON error and on failure.
		RequestParams params = new RequestParams();
		params.put("xuanShangId", bountyId);
		params.put("jingBiaoId", jingBiaoId);
		showProgressDialog("竞标中...");
		SysooLin.i("url = " + APPFINAL.zhongBiaoNew + "?"
				+ params.toString());
		MyApplication.ahc.post(APPFINAL.zhongBiaoNew,
				params, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						try {
							dismissProgressDialog();
							Log.i("test", "kankan = "+response.toString());
							// On code '1' the list reloads from page 1 so that each row's
							// ZhongBiaoBiaoZhi, and so its label, is refreshed; any other code
							// shows the server's message.
							if (response.getString("code").equals("1")) {
								SuperToastManager.makeText(
										Activity_BidingDetail.this, "竞标成功", Toast.LENGTH_SHORT)
										.show();
								currentPage = 1;
								presenter.huoQuXuanShangXiangQing(
										bountyId, currentPage, 10, leiXing);
							} else {
								SuperToastManager.makeText(
										Activity_BidingDetail.this,
										response.getString("message"), Toast.LENGTH_SHORT)
										.show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							dismissProgressDialog();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissProgressDialog();
					}
				});

	}

	private BidingDetailPresenterIml presenter;
	/**
	 * 取消竞标
	 */
	private void cancelbid() {
		// Sends xushangLeiXing, which may already hold the server's value; xuanShangCheBiaoSuccess
		// then reloads from page 1.
		presenter.xuanShangCheBiao(bountyId,xushangLeiXing);
	}

	/**
	 * 初始化组件
	 */
	public void initView() {
		// initParams runs first because it creates the presenter, reads bountyId and toggles
		// header views that setContentView() has already found.
		initParams();
		rl_back_bidingdetail = (RelativeLayout) findViewById(R.id.rl_back_bidingdetail);
		lv_bid = (PullToRefreshListView) findViewById(R.id.lv_bid);
		lv_bid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		lv_bid.setOnRefreshListener(this);

		adapter = new MyAdapter();
		lv_bid.setAdapter(adapter);
		lv_bid.getRefreshableView().addHeaderView(mHeader);
		rl_bid = (RelativeLayout) findViewById(R.id.rl_bid);
		// The lists are created after setAdapter; getCount returns 0 while competitiveList is
		// still null.
		competitiveList = new ArrayList<CompetitiveList>();
		TempCompetitiveList = new ArrayList<CompetitiveList>();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen restarts at page 1, so the list is replaced, not appended. For
		// leiXing 8 only the expiry check is sent; its success handler then loads the page because
		// isToReadPaperState is false.
		currentPage = 1;
		if (leiXing == 8) {
			presenter.yueJuanXuanShangShiFouGuoQi(bountyId,1);
		}
		else {
			presenter.huoQuXuanShangXiangQing(bountyId, currentPage, 10,leiXing);
		}
	}

	private void initParams() {
		presenter = new BidingDetailPresenterIml(this);
		// bountyId, from the xid extra, is the key for every request and is passed on to the bid
		// screen.
		bountyId = getIntent().getStringExtra("xid");
		isbid = getIntent().getBooleanExtra("isbid", false);
		isxs = getIntent().getBooleanExtra("isxs", false);
		id = getIntent().getStringExtra("id");
		isxushang = getIntent().getBooleanExtra("isxushang", false);
		leiXing = getIntent().getIntExtra("leiXing", 0);
		// Both fields start out the same; only the leiXing 8 branch of
		// huoQuXuanShangXiangQingSuccess later changes xushangLeiXing.
		xushangLeiXing = leiXing;
		userid = getSharedPreferences("loginstate", MODE_PRIVATE).getString("userId", "");
		if(leiXing == 8){//阅卷悬赏也用这个页面做
			tv_xgaozhong.setVisibility(View.GONE);
			tv_bounty_yuejuan_shijian.setVisibility(View.VISIBLE);
			rl_leixing_yuejuan.setVisibility(View.VISIBLE);
			tv_res_title.setVisibility(View.VISIBLE);
			divider.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化工具
	 */
	public void initUtils() {

	}

	/**
	 * 控制资源公用
	 */
	public void Control() {
		// Registers this activity for the five views that onClick switches on; the views must
		// already have been found.
		rl_back_bidingdetail.setOnClickListener(this);
		rl_bid.setOnClickListener(this);
		tv_xname.setOnClickListener(this);
		tv_begin_readpaper.setOnClickListener(this);
		rl_leixing_yuejuan.setOnClickListener(this);
	}

	/**
	 * 绑定布局
	 */
	public void setContentView() {
		setContentView(R.layout.activity_bidingdetail);
		// The header is inflated with no parent and most header widgets are looked up inside it,
		// while tv_detailsflag and tv_begin_readpaper come from the activity layout.
		mHeader = getLayoutInflater()
				.inflate(R.layout.header_biding_detail, null);
		tv_xtitle = (TextView) mHeader.findViewById(R.id.tv_xtitle);
		tv_xname = (TextView) mHeader.findViewById(R.id.tv_xname);
		tv_xtime = (TextView) mHeader.findViewById(R.id.tv_xtime);
		tv_xdes = (TextView) mHeader.findViewById(R.id.tv_xdes);
		tv_xgaozhong = (TextView) mHeader.findViewById(R.id.tv_xgaozhong);
		tv_xnianji = (TextView) mHeader.findViewById(R.id.tv_xnianji);
		tv_xxueke = (TextView) mHeader.findViewById(R.id.tv_xxueke);
		tv_detailsflag = (TextView) findViewById(R.id.tv_detailsflag);
		tv_bounty_price = (TextView) mHeader.findViewById(R.id.tv_bounty_price);
		tv_all_Detail = (TextView) mHeader.findViewById(R.id.tv_all_Detail);
		im_xdhead_laoshi = (RoundedImageView) mHeader
				.findViewById(R.id.im_xdhead_laoshi);
		divider = mHeader.findViewById(R.id.divider);
		tv_bounty_yuejuan_shijian = (TextView) mHeader.findViewById(R.id.tv_bounty_yuejuan_shijian);
		tv_res_title = (TextView) mHeader.findViewById(R.id.tv_res_title);
		rl_leixing_yuejuan = (RelativeLayout) mHeader.findViewById(R.id.rl_leixing_yuejuan);
		img_resphoto1 = (SimpleTagImageView) mHeader.findViewById(R.id.img_resphoto1);
		tv_begin_readpaper = (TextView) findViewById(R.id.tv_begin_readpaper);
		// Pairs with unregister in onDestroy; posted Strings reach onEvent(String).
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// A pull-down resets the empty-reply counter and asks for page 1, which makes the success
		// handler clear the list.
		kidding = 0;
		currentPage = 1;
		presenter.huoQuXuanShangXiangQing(bountyId, currentPage, 10,leiXing);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Once kidding reaches 3, kidding % 3 picks one of three toasts: 3 gives the first, 4 the
		// second, 5 the third and resets the counter to 0. The page number still goes up and a
		// request is still sent.
		if (kidding >= 3) {
			if (kidding % 3 == 0) {
				SuperToastManager.makeText(Activity_BidingDetail.this,
						"没有了,不要再拉了", Toast.LENGTH_LONG).show();
			} else if (kidding % 3 == 1) {
				SuperToastManager.makeText(Activity_BidingDetail.this,
						"真的没有了,不要再拉了", Toast.LENGTH_LONG).show();
			} else if (kidding % 3 == 2) {
				kidding = 0;
				SuperToastManager.makeText(Activity_BidingDetail.this,
						"都说没有了,再拉也出不来...", Toast.LENGTH_LONG).show();
			}
		}
		currentPage++;
		presenter.huoQuXuanShangXiangQing(bountyId, currentPage, 10,leiXing);
	}

	/**
	 * Binds competitiveList rows. Every bind reads isxs, isbid, xushangLeiXing and bountyDetail;
	 * rows exist only after a reply has set bountyDetail, so it is non-null whenever getView runs.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return competitiveList == null ? 0 : competitiveList.size();
		}

		@Override
		public Object getItem(int position) {
			return competitiveList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final MyHolder holder;
			// Listeners attached when a view is created stay with it when the list reuses it, so
			// the avatar click reads the row index from the tag set on every bind.
			if (convertView == null) {
				holder = new MyHolder();
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_bidlv, null);
				holder.tv_xdcomment = (TextView) convertView
						.findViewById(R.id.tv_xdcomment);
				holder.tv_xdprice = (TextView) convertView
						.findViewById(R.id.tv_xdprice);
				holder.tv_xdgaozhong = (TextView) convertView
						.findViewById(R.id.tv_xdgaozhong);
				holder.tv_xdname = (TextView) convertView
						.findViewById(R.id.tv_xdname);
				holder.tv_xdnianji = (TextView) convertView
						.findViewById(R.id.tv_xdnianji);
				holder.tv_xdtime = (TextView) convertView
						.findViewById(R.id.tv_xdtime);
				holder.tv_xdtitle = (TextView) convertView
						.findViewById(R.id.tv_xdtitle);
				holder.tv_xdxueke = (TextView) convertView
						.findViewById(R.id.tv_xdxueke);
				holder.im_xdhead = (ImageView) convertView
						.findViewById(R.id.im_xdhead);
				holder.iv_resource_title_pic = (RoundImageView) convertView
						.findViewById(R.id.iv_resource_title_pic);
				holder.tv_comp_state = (TextView) convertView
						.findViewById(R.id.tv_comp_state);
				holder.rl_resource_detial = (RelativeLayout) convertView
						.findViewById(R.id.ll_resource_detial);
				holder.ll_resource_miaosu = (RelativeLayout) convertView.findViewById(R.id.ll_resource_miaosu);
				holder.tv_comp_miaosu = (TextView)convertView.findViewById(R.id.tv_comp_miaosu);
				holder.tv_comp_state_ = (TextView)convertView.findViewById(R.id.tv_comp_state_);
				holder.tv_jingbiao_state = (TextView)convertView.findViewById(R.id.tv_jingbiao_state);
				holder.im_xdhead.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Activity_BidingDetail.this,
								Activity_AddFriendDetail.class);
						intent.putExtra("haoyouId",
								competitiveList.get((Integer) v.getTag())
										.getJingBiaoRenId());
						startActivity(intent);
					}
				});
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}
			// Refreshed on each bind so the avatar listener, created once per view, opens the
			// current row's person.
			holder.im_xdhead.setTag(position);
			if (TextUtil.isEmpty(competitiveList.get(position)
					.getJingBiaoMiaoShu())) {
				holder.tv_xdcomment.setText("");
			} else {
				holder.tv_xdcomment.setText(Html.fromHtml(competitiveList
						.get(position).getJingBiaoMiaoShu()));
			}
			holder.tv_xdgaozhong
					.setText(Dictionary.XueDuan(competitiveList.get(position)
							.getXueDuan()));
			holder.tv_xdname.setText(competitiveList.get(position).getNiCheng());
			holder.tv_xdnianji.setText(Dictionary
					.NianJi(competitiveList.get(position).getNianJi()));
			// Keeps the creation time from index 2 up to length minus 3; a 19-character value
			// shows 14 characters, indices 2 to 15.
			holder.tv_xdtime.setText(competitiveList
					.get(position)
					.getChangJianShiJian()
					.substring(
							2,
							competitiveList.get(position)
									.getChangJianShiJian().length() - 3));
			holder.tv_xdtitle
					.setText(competitiveList.get(position).getBiaoTi());
			holder.tv_xdxueke
					.setText(Dictionary
							.XueKe(competitiveList.get(position).getXueKe())
							+ " "
							+ Dictionary.getZiyuanLeixingName(competitiveList
									.get(position).getZiYuanLeiXing()));
			// The price is prefixed with ¥ and formatted by DecimalFormatUtil from its float
			// value.
			holder.tv_xdprice.setText("¥"
					+ DecimalFormatUtil.format(competitiveList.get(position)
							.getJiaGe().floatValue()));

			//判断是否是阅卷悬赏竞标
			if(xushangLeiXing==8){
				// Type 8 rows show the description as plain text in tv_comp_miaosu and hide the
				// resource block and the HTML comment view.
				holder.tv_comp_miaosu.setText(competitiveList.get(position).getJingBiaoMiaoShu());
				holder.rl_resource_detial.setVisibility(View.GONE);
				holder.ll_resource_miaosu.setVisibility(View.VISIBLE);
				holder.tv_xdcomment.setVisibility(View.GONE);
			}
			//点击竞标进入我的资源详情
			if (isxs) {
				holder.rl_resource_detial.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
							Intent intent = new Intent(Activity_BidingDetail.this,
									MyResourceDetails_New.class);
							intent.putExtra("title",competitiveList.get(position)
									.getBiaoTi() + "");
							// The type extra falls back to XuanShangLeiXing when ZiYuanLeiXing is
							// null.
							intent.putExtra("type",competitiveList.get(position)
									.getZiYuanLeiXing() == null ? competitiveList.get(position)
									.getXuanShangLeiXing() + "" : competitiveList.get(position).getZiYuanLeiXing() + "");
							intent.putExtra("resourceId",competitiveList.get(position)
									.getWoDeZiYuanId() + "");
							intent.putExtra("myResces",competitiveList.get(position));
							startActivity(intent);
						
					}
				});
			}

			// Row listeners follow the posting's CaoZuoBiaoZhi: isxs or value 1 lets a tap on a
			// row labelled '竞标中' open the award confirmation, and isbid or value 2 only shows a
			// notice. When both hold, the second block's tv_comp_state listener replaces the
			// first.
			if (bountyDetail.getList().get(0).getCaoZuoBiaoZhi() != null) {
				
				if (isxs
						|| (bountyDetail.getList().get(0).getCaoZuoBiaoZhi()
								.intValue() == 1)) {
					holder.tv_comp_state
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// 去登录
									if (!CheckLogin
											.checkLogin(Activity_BidingDetail.this)) {
										// No confirmation opens once any loaded entry has
										// ZhongBiaoBiaoZhi 1.
										for (CompetitiveList competitiveList2 : competitiveList) {
											if(competitiveList2.getZhongBiaoBiaoZhi()==1){
												return;
											}
										}
										
										if (holder.tv_comp_state.getText()
												.toString().equals("竞标中")) {
											// The row's id is kept in the field so that the
											// dialog's btn_2 handler can pass it to
											// competitiveForReward.
											jingBiaoId = competitiveList.get(
													position).getJingBiaoId();
											showPhotoDialog();
										}

									}
								}
							});
					
					holder.tv_jingbiao_state
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// 去登录
									if (!CheckLogin
											.checkLogin(Activity_BidingDetail.this)) {
										for (CompetitiveList competitiveList2 : competitiveList) {
											if(competitiveList2.getZhongBiaoBiaoZhi()==1){
												return;
											}
										}
										
										if (holder.tv_comp_state_.getText()
												.toString().equals("竞标中")) {
											jingBiaoId = competitiveList.get(
													position).getJingBiaoId();
											showPhotoDialog();
										}

									}
								}
							});
				}
				if (isbid
						|| (bountyDetail.getList().get(0).getCaoZuoBiaoZhi()
								.intValue() == 2)) {
					holder.tv_comp_state
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {

									if (holder.tv_comp_state.getText()
											.toString().equals("竞标中")) {
										jingBiaoId = competitiveList.get(
												position).getJingBiaoId();
										SuperToastManager.makeText(
												Activity_BidingDetail.this,
												"只有悬赏者才能操作哦", Toast.LENGTH_LONG).show();
									}

								}
							});
					holder.tv_comp_state_
					.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							if (holder.tv_comp_state_.getText()
									.toString().equals("竞标中")) {
								jingBiaoId = competitiveList.get(
										position).getJingBiaoId();
								SuperToastManager.makeText(
										Activity_BidingDetail.this,
										"只有悬赏者才能操作哦", Toast.LENGTH_LONG).show();
							}
							
						}
					});
				}
			}
			
			
			// ZhongBiaoBiaoZhi 0, 1 and 2 map to '竞标中', '已中标' and '未中标' on both the text view and
			// the image tag; other values set no label here.
			Integer zhongbiaoState =competitiveList.get(
					position).getZhongBiaoBiaoZhi();
			holder.iv_resource_title_pic.setTagBgColor(getResources().getColor(R.color.red_fd5251));
			if (zhongbiaoState.intValue() == 0 ) {
				holder.tv_comp_state_.setText("竞标中");
				holder.iv_resource_title_pic.setTagText("竞标中");
			} else if (zhongbiaoState.intValue() == 1) {
				holder.tv_comp_state_.setText("已中标");
				holder.iv_resource_title_pic.setTagText("已中标");
			} else if (zhongbiaoState.intValue() == 2) {
				holder.tv_comp_state_.setText("未中标");
				holder.iv_resource_title_pic.setTagText("未中标");
			}

			Picasso.with(Activity_BidingDetail.this)
					.load(URLHelper.encodedURL(competitiveList.get(position)
							.getJingBiaoRenTouXiang()))
					.placeholder(R.drawable.ic_launcher).into(holder.im_xdhead);
			Picasso.with(Activity_BidingDetail.this).load(URLHelper.encodedURL(competitiveList.get(position).getZiYuanTuPian())==null?"http://":competitiveList.get(position).getZiYuanTuPian())
					.placeholder(R.drawable.default_image)
					.into(holder.iv_resource_title_pic);
			return convertView;
		}

	}

	/**
	 * 写这个类是为了加速优化
	 * 
	 */
	class MyHolder {
		TextView tv_xdcomment, tv_xdprice, tv_xdname, tv_xdnianji, tv_xdtime,
				tv_xdtitle, tv_xdxueke, tv_xdgaozhong;
		ImageView im_xdhead;
		RoundImageView iv_resource_title_pic;
		TextView tv_comp_state;
//		我的资源详情
		RelativeLayout rl_resource_detial;
		RelativeLayout ll_resource_miaosu;
		TextView tv_comp_miaosu,tv_comp_state_,tv_jingbiao_state;
	}

	/**
	 * Each run lowers yueJuanMiaoShu by one and posts it to handler with what msgCountDown;
	 * beginCountDown schedules it every 1000 ms, so the value counts seconds. When the value drops
	 * below 0, the shared timer is cancelled.
	 */
	public class MyTask extends TimerTask {

		long yueJuanMiaoShu;

		@Override
		public void run() {
			
			yueJuanMiaoShu--;
			
			if(yueJuanMiaoShu<0){
				
				if(timer != null)
					timer.cancel();
			}
			
			// run() executes on the Timer thread, so the text update is handed to handler, which
			// is bound to the thread that built the activity.
			handler.obtainMessage(msgCountDown, yueJuanMiaoShu).sendToTarget();
			
			
		}

	}

	private Timer timer;

	private MyTask myTask;

		/**
		 * The what code that ties MyTask's messages to the handler branch below.
		 */
		int msgCountDown = 111;
		/**
		 * Set by the expiry check; while it is true, beGinReadPaper leaves tv_begin_readpaper
		 * hidden as the check left it.
		 */
		boolean isGuoqi = false;

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				SysooLin.i("yuejuanmiaoshu = ");
				if (msg.what == msgCountDown) {
					// msg.obj holds the boxed long from MyTask; the text from shengYuShiJian
					// follows the fixed prefix.
					tv_bounty_yuejuan_shijian.setText("阅卷时间剩余"+DateTimeFormatUtil.shengYuShiJian(((Long) msg.obj).longValue()));
				}
		}

	};
	/**
	 * Each call cancels the previous Timer before creating a new one, so only one countdown runs
	 * and it can later be cancelled through the timer field.
	 */
	private void beginCountDown(long yueJuanMiaoShu) {

		if (timer != null)
			timer.cancel();
		timer = new Timer();
		myTask = new MyTask();
		myTask.yueJuanMiaoShu = yueJuanMiaoShu;
		// A delay of 0 makes the first decrement and update happen at once, so a start of 90 shows
		// 89 right away.
		timer.schedule(myTask, 0, 1000);
	}
	
	@Override
	public void huoQuXuanShangXiangQingSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		System.out.println("zuo==" + response.toString());
		// The refresh indicator is stopped first so that it ends even on a server error or an
		// early return.
		lv_bid.onRefreshComplete();
		try {
			if (response.getString("code").equals("1")) {
				bountyDetail = JSON.parseObject(response.toString(),
						BountyDetail.class);
				// An empty parse returns before the adapter is touched; a JSONException instead
				// falls through to notifyDataSetChanged.
				if (bountyDetail == null || bountyDetail.getList().get(0) == null) {
					return;
				}

				// Page 1 replaces the rows and later pages append; entries are staged in
				// TempCompetitiveList, which is cleared after each copy.
				if (currentPage == 1) {
					competitiveList.clear();

				}
				// A missing or empty page increments kidding for the pull-up toasts.
				if (ListUtil.isEmpty(bountyDetail.getList().get(0).getJingBiaoList())) {
					kidding++;
				}
				if (bountyDetail.getList().get(0).getJingBiaoList() != null) {
					TempCompetitiveList.addAll(bountyDetail.getList().get(0)
							.getJingBiaoList());
					if (TempCompetitiveList.size() != 0) {
						competitiveList.addAll(TempCompetitiveList);
						TempCompetitiveList.clear();
					}
				}

				if (!TextUtil.isEmpty(bountyDetail.getList().get(0).getBiaoTi())) {
					tv_xtitle.setText(bountyDetail.getList().get(0).getBiaoTi());
				}
				if (!TextUtil.isEmpty(bountyDetail.getList().get(0).getNiCheng())) {
					tv_xname.setText(bountyDetail.getList().get(0).getNiCheng());
				}
				if (!TextUtil.isEmpty(bountyDetail.getList().get(0)
						.getChangJianShiJian())) {
					tv_xtime.setText(bountyDetail
							.getList()
							.get(0)
							.getChangJianShiJian()
							.substring(
									2,
									bountyDetail.getList().get(0)
											.getChangJianShiJian().length() - 3));
				}
				if (!TextUtil.isEmpty(bountyDetail.getList().get(0).getMiaoShu())) {
					tv_xdes.setText(bountyDetail.getList().get(0).getMiaoShu());
				}
				if (!TextUtil.isEmpty(bountyDetail.getList().get(0).getTouXiangUrl())) {
					if (Util.isOnMainThread()) {
						Picasso.with(Activity_BidingDetail.this)
								.load(bountyDetail.getList().get(0)
										.getTouXiangUrl() == null ? "http://abc"
										: bountyDetail.getList().get(0)
												.getTouXiangUrl())
								.placeholder(R.drawable.default_avatar)
								.error(R.drawable.default_avatar)
								.into(im_xdhead_laoshi);
					}
				}
				// The tag line is built only when XueKe is present, and XueKe must be numeric text
				// because it goes through Integer.parseInt.
				if (!TextUtil.isEmpty(bountyDetail.getList().get(0).getXueKe())) {
					String biaoqian = Dictionary.XueDuan(bountyDetail.getList()
							.get(0).getXueDuan())
							+ " "
							+ Dictionary.NianJi(bountyDetail.getList().get(0)
									.getNianJi()) + " "
							+ Dictionary.getXueKeName(Integer.parseInt(bountyDetail.getList().get(0)
									.getXueKe()))
							+ " "
							+ Dictionary.getZiyuanLeixingName(bountyDetail.getList().get(0).getXuanShangLeiXing());
					if (TextUtil.isEmpty(biaoqian)) {
						tv_xgaozhong.setVisibility(View.GONE);
					} else {
						tv_xgaozhong.setText(biaoqian);
						tv_all_Detail.setText(biaoqian);
					}
				}

				tv_xnianji.setText(Dictionary
						.NianJi(bountyDetail.getList().get(0).getNianJi()));
				tv_xxueke.setText(Dictionary
						.XueKe(bountyDetail.getList().get(0).getXueKe()));

				if (!TextUtil.isEmpty(bountyDetail.getList().get(0).getJiaGe()
						+ "")) {
					// xuanShangJiaGe keeps the formatted price shown after the '赏金：￥ ' prefix.
					xuanShangJiaGe = DecimalFormatUtil.format(bountyDetail.getList().get(0)
							.getJiaGe() + "");
					tv_bounty_price
							.setText("赏金：￥ "
									+ xuanShangJiaGe);
				}

				// CaoZuoBiaoZhi picks the bottom label that onClick compares: 1 gives '取消悬赏', 2
				// gives '取消竞标' and 3 gives '竞标'. With 0 the label shows ZhuangTai 0 to 6 as a
				// status, and onClick acts on none of those.
				if (bountyDetail.getList().get(0).getCaoZuoBiaoZhi() != null) {
					if (bountyDetail.getList().get(0).getCaoZuoBiaoZhi()
							.intValue() == 0) {

						if (bountyDetail.getList().get(0).getZhuangTai()
								.intValue() == 0) {
							tv_detailsflag.setText("悬赏中");
						} else if (bountyDetail.getList().get(0).getZhuangTai()
								.intValue() == 1) {
							tv_detailsflag.setText("申请取消");
						} else if (bountyDetail.getList().get(0).getZhuangTai()
								.intValue() == 2) {
							tv_detailsflag.setText("正常中标");
						} else if (bountyDetail.getList().get(0).getZhuangTai()
								.intValue() == 3) {
							tv_detailsflag.setText("强制中标");
						} else if (bountyDetail.getList().get(0).getZhuangTai()
								.intValue() == 4) {
							tv_detailsflag.setText("已过期");
						} else if (bountyDetail.getList().get(0).getZhuangTai()
								.intValue() == 5) {
							tv_detailsflag.setText("已取消");
						} else if (bountyDetail.getList().get(0).getZhuangTai()
								.intValue() == 6) {
							tv_detailsflag.setText("已结束");
								// Status 6 also stops any running countdown and shows the day
								// count in its place.
								if (timer != null)
									timer.cancel();
								
								tv_bounty_yuejuan_shijian.setText(bountyDetail.getList().get(0).getYueJuanTianShu() + "天");
						}
					} else if (bountyDetail.getList().get(0).getCaoZuoBiaoZhi()
							.intValue() == 1) {
						tv_detailsflag.setText("取消悬赏");
					} else if (bountyDetail.getList().get(0).getCaoZuoBiaoZhi()
							.intValue() == 2) {
						tv_detailsflag.setText("取消竞标");
					} else if (bountyDetail.getList().get(0).getCaoZuoBiaoZhi()
							.intValue() == 3) {
						tv_detailsflag.setText("竞标");
					}
				}
				
				
				// 阅卷悬赏的处理
				if (leiXing == 8) {
					
					// For leiXing 8: status 2 with seconds left starts the countdown, and status 2
					// with none shows '过期'; any other status shows YueJuanTianShu days when
					// positive, else '过期'.
					if(bountyDetail.getList().get(0).getZhuangTai()!=null&&bountyDetail.getList().get(0).getZhuangTai().intValue()==2){
						if(bountyDetail.getList().get(0).getYueJuanMiaoShu()>0){
							beginCountDown(bountyDetail.getList().get(0).getYueJuanMiaoShu());
						}else{
							tv_bounty_yuejuan_shijian.setText("过期");
						}

					}else{

						if(bountyDetail.getList().get(0).getYueJuanTianShu()!=null&&bountyDetail.getList().get(0).getYueJuanTianShu().intValue()>0){


						tv_bounty_yuejuan_shijian.setText(bountyDetail.getList().get(0).getYueJuanTianShu()+"天");
						}else{

						tv_bounty_yuejuan_shijian.setText("过期");
						}
										
						}

					
					if (!TextUtil.isEmpty(bountyDetail.getList().get(0).getZiYuanBiaoTi())) {
						tv_res_title.setText(bountyDetail.getList().get(0).getZiYuanBiaoTi());
					}
					if (!TextUtil.isEmpty(bountyDetail.getList().get(0).getXuanShangLeiXing()+ "")) {
						// The server value replaces xushangLeiXing here, which changes the row
						// layout in getView and the type sent by cancelbid and to the bid screen.
						xushangLeiXing = bountyDetail.getList().get(0).getXuanShangLeiXing();
						Drawable placeholder;
						if (xushangLeiXing == 8) {//阅卷
							placeholder=getResources().getDrawable(R.drawable.icon_shiti);
							img_resphoto1.setTagText("阅卷");
						}else{
							placeholder=getResources().getDrawable(R.drawable.icon_logo);
						}
						if (!TextUtil.isEmpty(bountyDetail.getList().get(0).getZiYuanTuPian())) {
							Picasso.with(this).load(bountyDetail.getList().get(0).getZiYuanTuPian())
							.placeholder(placeholder)
							.error(placeholder)
							.into(img_resphoto1);	
						}
						
						
					}
				
					
				}

			
				// Stored before beGinReadPaper, which reads it; the marking clicks read it too.
				bountyDetailList = bountyDetail.getList().get(0);
				beGinReadPaper();
			}else {
				SuperToastManager.makeText(this, response.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs after success, server error and JSON error alike, except after the early return;
		// bidCount takes the new row count.
		adapter.notifyDataSetChanged();
		bidCount = adapter.getCount();
		
	}

	@Override
	public void huoQuXuanShangXiangQingFail(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		lv_bid.onRefreshComplete();
	}
	private int bidCount ;

	TextView tv_begin_readpaper;
	
	@Override
	public void xuanShangCheBiaoSuccess(int statusCode, Header[] headers, JSONObject response) {
		try {
			// The label is set at once, and the page 1 reload that follows replaces it with the
			// server's own label.
			if (response.getString("code").equals("1")) {
				tv_detailsflag.setText("已取消");
				currentPage = 1; 
				presenter.huoQuXuanShangXiangQing(bountyId, currentPage, 10,leiXing);
				SuperToastManager.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
			}else{
				SuperToastManager.makeText(this, response.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void xuanShangCheBiaoFail(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		
	}

	@Override
	public void quXiaoXuanShangNewSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		try {
			// On code '1' a PrepatationEvent with isCancle true goes out through EventBus before
			// finish(), so other subscribers learn of the cancel.
			if (response.getString("code").equals("1")) {
				tv_detailsflag.setText("已取消");
				SuperToastManager.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
				PrepatationEvent prepatationEvent = new PrepatationEvent();
				prepatationEvent.isCancle = true;
				EventBus.getDefault().post(prepatationEvent);
				finish();
			}else{
				SuperToastManager.makeText(this, response.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void quXiaoXuanShangNewFail(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		
	}

	@Override
	public void yueJuanXuanShangShiFouGuoQiSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// Handles replies for two callers: onResume, with isToReadPaperState false, and the
		// tv_begin_readpaper click, with it true.
		YueJuanGuoQiEntity yueJuanGuoQiEntity = JSON.parseObject(response.toString(), YueJuanGuoQiEntity.class);
		if(yueJuanGuoQiEntity.getCode().equals("1")){
			
			if(yueJuanGuoQiEntity.getXuanShangGuoQiBiaoZhi()!=null){
				// Not from the button: reload. From the button with flag 0: open the paper. From
				// the button with any other flag: show the message and reload. A null flag does
				// none of these.
				if(!isToReadPaperState){
					isToReadPaperState = false;
					presenter.huoQuXuanShangXiangQing(bountyId, currentPage, 10,leiXing);
				}else if(yueJuanGuoQiEntity.getXuanShangGuoQiBiaoZhi().intValue()==0){
					isToReadPaperState = false;
					toReadPaper(yueJuanGuoQiEntity.getWoDeZiYuanId());
				}else{
					SuperToastManager.makeText(this, yueJuanGuoQiEntity.getMessage(), Toast.LENGTH_SHORT).show();
					isToReadPaperState = false;
					presenter.huoQuXuanShangXiangQing(bountyId, currentPage, 10,leiXing);
				}
				// Separately, any non-zero flag marks the posting expired and hides the start
				// button, which beGinReadPaper then leaves hidden.
				if(yueJuanGuoQiEntity.getXuanShangGuoQiBiaoZhi().intValue()==0){
					isGuoqi = false;
				}else{
					isGuoqi = true;
					SuperToastManager.makeText(this, yueJuanGuoQiEntity.getMessage(), Toast.LENGTH_SHORT).show();
					tv_begin_readpaper.setVisibility(View.GONE);
				}
			}
			
			// Cleared on each code '1' reply and on failure, so a later onResume check is not
			// treated as a button press.
			isToReadPaperState = false;
		}
		
		
	}

	@Override
	public void yueJuanXuanShangShiFouGuoQiFail(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		isToReadPaperState = false;
		
	}
	/**
	 * Shows tv_begin_readpaper only when not expired, PiYueZhuangTai is 0 and ZhongBiaoRenId
	 * equals the logged-in user's YongHuId; otherwise hides it. ZhongBiaoRenId must be non-null
	 * when PiYueZhuangTai is 0, since equals is called on it.
	 */
	private void beGinReadPaper() {
		if(!isGuoqi){
		if((bountyDetailList.getPiYueZhuangTai()!=null)&&
				bountyDetailList.getPiYueZhuangTai().intValue()==0&&
				bountyDetailList.getZhongBiaoRenId().equals(MyApplication.getInstance().getUser_2().getYongHuId())){
			
			tv_begin_readpaper.setVisibility(View.VISIBLE);
		}
		else{
			tv_begin_readpaper.setVisibility(View.GONE);
		}	
		}
	}

	/**
	 * Confirm handler for showPhotoDialog: only btn_2 acts, and only when the last row tap left a
	 * non-empty jingBiaoId.
	 */
	DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.btn_2:
				Log.i("test", "jingbiaoid = " + jingBiaoId);
				if (jingBiaoId != null && !(jingBiaoId.isEmpty())) {
					competitiveForReward(jingBiaoId);
				}
				break;
			}
		}
	};

	private void showPhotoDialog() {
		DialogHelper.showComfirm(Activity_BidingDetail.this, "", "是否要中标该资源？",
				"取消", "确定", onClickListener);

	}

	/**
	 * REFRESH_COMPTITIVE_lIST is the request code for the bid screen; ISPIGAI_COMPELETE is the
	 * code for both marking screens.
	 */
	public final static int REFRESH_COMPTITIVE_lIST = 100;
	public int ISPIGAI_COMPELETE = 123;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any result without a data Intent is ignored, whatever its request code.
		if (data == null)
			return;
		if (requestCode == ISPIGAI_COMPELETE) {
			
		}else {
			switch (requestCode) {
			case REFRESH_COMPTITIVE_lIST:
				// The rows are cleared here because the reload reuses currentPage as it is; if it
				// is above 1, the success handler appends rather than replaces.
				if (competitiveList != null) {
					competitiveList.clear();

				}
				presenter.huoQuXuanShangXiangQing(bountyId, currentPage, 10,leiXing);
				break;
			default:
				break;
			}
		}
	}

	public void onEvent(String msg) {
		// EventBus delivers every posted String here; only 'piyuechenggong' hides the start
		// button.
		if(msg.equals("piyuechenggong")){
			tv_begin_readpaper.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops MyTask from posting updates after the screen is gone;
		// unregistering pairs with the register call in setContentView().
		if (timer != null) {
			timer.cancel();

		}
		EventBus.getDefault().unregister(this);
		//解决输入法内存
		InputMethodManagerLeak.fixInputMethodManagerLeak(this);
		
	}
	
	
}
