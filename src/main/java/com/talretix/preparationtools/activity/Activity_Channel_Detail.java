/*
 * Shows one item's detail screen, identified by the pinDaoId intent extra, as two pager tabs: an
 * introduction fragment and a list fragment. showOrHintPrice fills mPrices and the default cost
 * and time. The buy dialog and the balance check read those fields later. A purchase runs from the
 * buy button through the dialog's tier choice, onOkClick's confirm, checkYue and
 * onCheckYueSuccess. That last step either calls buyVip or opens Activity_Pay for the shortfall.
 * Filter choices return through onActivityResult and become numeric parameters kept in fields,
 * which pull-to-refresh and a successful purchase reuse to reload the list fragment.
 */
package com.talretix.preparationtools.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.HuiYuanXiangQingInfo;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.ParamsEntity;
import com.talretix.preparationtools.entity.PinDaoXingQingEntity;
import com.talretix.preparationtools.entity.VipPriceInfo;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.fragment.Fragment_Channel_Detail_Introduce;
import com.talretix.preparationtools.mvp.presenters.VipBuyPresenterImpl;
import com.talretix.preparationtools.mvp.view.IVipBuyView;
import com.talretix.preparationtools.utils.BigDecimalUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.BuyVipRelativeLayout;
import com.talretix.preparationtools.view.SmarterSwipeRefreshLayout;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//新的课程提供界面
public class Activity_Channel_Detail extends BaseActivity implements View.OnClickListener, IVipBuyView, Fragment_Channel_Detail_.SetCoverChannelListener, ViewPager.OnPageChangeListener {
	/**
	 * Each tier constant equals the mPrices index its dialog case reads: ONE_MONTH 0 reads
	 * mPrices.get(0), and ONE_YEAR 3 reads get(3). The chosen constant is sent to buyVip and to
	 * Activity_Pay as huiYuanGouMaiType.
	 */
	public static final int VIP_TYPE_TIME_ONE_MONTH = 0; // 1个月
	public static final int VIP_TYPE_TIME_THERE_MONTH = 1; // 3个月
	public static final int VIP_TYPE_TIME_HALF_YEAR = 2; // 半年
	public static final int VIP_TYPE_TIME_ONE_YEAR = 3; //一年

	/**
	 * Built lazily on the first buy-button tap by a logged-in user and reused afterwards;
	 * onCancleClick and onOkClick dismiss it, so they assume it already exists.
	 */
	private Dialog mDialog;
	private RelativeLayout rl_complete_loading;
	private RelativeLayout rl_loding;
	/**
	 * Request code for the filter screen; onActivityResult tests it before any other branch.
	 */
	public static int FILTER_RESULT = 123;
	private Fragment_Channel_Detail_ fragment_channel_detail;
	private Fragment_Channel_Detail_Introduce fragment_channel_detail_introduce;
	private MyFrgamentAdapter viewPagerAdapter;
	private ProgressBar progressbar;
	Map<String, List<String>> map = null;
	private ViewPagerWithoutScroll viewPager;
	private SlidingTabLayout slidingTabLayout;
	private TextView tv_channel_vip;
	AppBarLayout app_bar_layout;
	private ImageView iv_back;
	private TextView tv_title;
	private ImageView iv_fenmian;
	NestedScrollView scrollView;
	private TextView tv_filter;
	/**
	 * Filter labels start as "全部" and are sent to the filter screen so it can preselect them;
	 * onActivityResult overwrites them with the returned labels.
	 */
	String xueke_str = "全部";
	String jiage_str = "全部";
	String leixing_str = "全部";
	String xueduan_str = "全部";
	String nianji_str = "全部";

	ParamsEntity entity;
	private boolean is_move;
	private boolean is_scrollView_move;
	private boolean isSearch = false;
	private SmarterSwipeRefreshLayout swipeRefreshLayout;
	private boolean isRefresh = false;

	/**
	 * Numeric filter codes derived from the labels; null means the filter is not applied, and
	 * every reload of the list passes the current values.
	 */
	private Integer xueke;
	private Integer xueduan;
	private Integer nianji;
	// 主要要填写的参数
	private Double jiaGeQi;
	/**
	 * Upper price bound, paired with jiaGeQi as the lower bound; either one may be null to leave
	 * that side open.
	 */
	private Double jiaGeZhi;
	private Integer leixing;
	// 频道Id
	String pinDaoId;
	/**
	 * Set to 0 only when the price filter is "免费"; every other price label resets it to null.
	 */
	private Integer mianFeiBiaoZhi = null;
	LinearLayout search02;
	private String jiage_;

	RelativeLayout ll_content;

	/**
	 * Holds exactly four tiers in month order once showOrHintPrice receives a non-null entity; it
	 * stays null before that.
	 */
	private List<VipPriceInfo> mPrices;
	BuyVipRelativeLayout rl1_buy_vip, rl2_buy_vip, rl3_buy_vip, rl4_buy_vip;
	/**
	 * Defaults to one month, matching the mCost and mTime defaults set in showOrHintPrice, so
	 * confirming without tapping a tier buys the first tier.
	 */
	private int huiYuanGouMaiType = VIP_TYPE_TIME_ONE_MONTH; // 购买时间类型
	private final static int REQUEST_PAY_VIP = 100;
	private String mTime; //购买时间
	/**
	 * Sales price of the selected tier; onCheckYueSuccess compares it with the available balance.
	 */
	private double mCost; //购买费用
	private VipBuyPresenterImpl mVipBuyPresenterImpl;
	private String pinDaoMingCheng;
	TextView tv_channel_name;

	// 底部显示布局
	private View footerLayout;
	/**
	 * Sets the page count of the adapter (two); showOrHintPrice may replace the second title.
	 */
	private String[] mTitles = {"介绍","频道列表"};
	/**
	 * Current pager page; showOrHintPrice shows the buy button only while this is 0.
	 */
	private int mPosition = 0;
	/**
	 * Remembers that the buy button qualified, so onPageSelected can show it again on returning to
	 * page 0.
	 */
	private boolean isShowBuyButton;
	/**
	 * Taken from the entity; "0" keeps the filter bar hidden on the list page.
	 */
	private String lastFlag;

	@Override
	public void Control() {
		initCtrol();

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_new_channel_detail);
	}

	/**
	 * Creates both fragments before the adapter so getItem has instances to return; it needs
	 * viewPager and slidingTabLayout already found and pinDaoId already read, which initView does
	 * first.
	 */
	private void initFragemtn() {

		fragment_channel_detail = Fragment_Channel_Detail_.newInstance(pinDaoId, "");
		fragment_channel_detail_introduce = Fragment_Channel_Detail_Introduce.newInstance("");

		if (viewPagerAdapter == null) {
			viewPagerAdapter = new MyFrgamentAdapter(getSupportFragmentManager());
		}
		viewPager.setAdapter(viewPagerAdapter);
		// With only two pages, a limit of one keeps both fragments alive, so switching tabs does
		// not rebuild the list.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(this);
		// Tab taps move the pager below, and pager changes reach onPageSelected through this
		// activity.
		slidingTabLayout.setViewPager(viewPager,mTitles);
		slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});
	}

	/**
	 * The order matters: pinDaoId is read before initFragemtn passes it on, and app_bar_layout is
	 * found before initSwipeRefreshLayout registers its listener.
	 */
	@Override
	public void initView() {
		mVipBuyPresenterImpl = new VipBuyPresenterImpl(this);
		scrollView = (NestedScrollView) findViewById(R.id.scrollview);
		search02 = (LinearLayout) findViewById(R.id.search02);
		ll_content = (RelativeLayout) findViewById(R.id.ll_content);
		tv_filter = (TextView) findViewById(R.id.tv_filter);
		iv_fenmian = (ImageView) findViewById(R.id.iv_fenmian);
		swipeRefreshLayout = (SmarterSwipeRefreshLayout) findViewById(R.id.swipe_container);
		app_bar_layout = (AppBarLayout) findViewById(R.id.app_bar_layout);

		footerLayout = View.inflate(this, R.layout.listview_footer, null);
		rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
		rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
		footerLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		slidingTabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
		viewPager = (ViewPagerWithoutScroll) findViewById(R.id.viewpager);

		tv_channel_vip = (TextView) findViewById(R.id.tv_channel_vip);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);

		// Must come before initFragemtn, which hands pinDaoId to the list fragment.
		pinDaoId = getIntent().getStringExtra("pinDaoId");
		pinDaoMingCheng = getIntent().getStringExtra("pinDaoMingCheng");
		tv_title.setText(pinDaoMingCheng);
		initSwipeRefreshLayout();
		
		initFragemtn();
		// The progress shown here is dismissed by showOrHintPrice, stopRefresh or dismissLoading.
		showProgress("",false);

	}

	@Override
	public void initUtils() {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Page 0 always hides the filter bar and restores the buy button if it qualified. Page 1
		// always hides the buy button and shows the filter bar unless lastFlag is "0". For
		// example, lastFlag "1" on page 1 shows both the bar and tv_filter.
		mPosition = position;
		if (position == 0) {
			ll_content.setVisibility(View.GONE);
			if (isShowBuyButton) {
				tv_channel_vip.setVisibility(View.VISIBLE);
			}
		} else {
			tv_channel_vip.setVisibility(View.GONE);
			if (lastFlag != null && lastFlag.equals("0")){
				ll_content.setVisibility(View.GONE);
			}else {
				ll_content.setVisibility(View.VISIBLE);
				tv_filter.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	// 初始化下拉刷新控件
	private void initSwipeRefreshLayout() {
		// 顶部刷新的样式
		swipeRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
		swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
		// The spinner scales in and comes to rest 150 pixels below the top.
		swipeRefreshLayout.setProgressViewEndTarget(true, 150);
		// A pull reloads the list with the stored filter parameters, so a refresh keeps the
		// current filter.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 获得网络数据
				fragment_channel_detail.getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi, leixing,mianFeiBiaoZhi,true);
			}
		});
		app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// Refresh is enabled only at offset 0, when the app bar is fully expanded, so a
				// downward drag on a collapsed bar scrolls content instead of refreshing.
				if (verticalOffset >= 0) {
					swipeRefreshLayout.setEnabled(true);
				} else {
					swipeRefreshLayout.setEnabled(false);
				}
			}
		});

	}

	// 初始化单击监听
	private void initCtrol() {
		// Only the three always-present views are wired here; the four tier views get this
		// listener when the dialog is first built.
		tv_filter.setOnClickListener(this);
		tv_channel_vip.setOnClickListener(this);
		iv_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One switch handles both the screen's views and the dialog's four tier views, which all
		// route here.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_filter:
			
			// The current labels are passed so the filter screen opens with them selected; its
			// reply arrives in onActivityResult under FILTER_RESULT.
			Intent intent = new Intent(this, Activity_Channel_Filter_News.class);
			intent.putExtra(Activity_Filter_News.XUEDUAN_STR,xueduan_str);
			intent.putExtra(Activity_Filter_News.XUEKE_STR,xueke_str);
			intent.putExtra(Activity_Filter_News.NIANJI_STR,nianji_str);
			intent.putExtra(Activity_Filter_News.JIAGE_STR,jiage_str);
			intent.putExtra(Activity_Filter_News.LEIXING_STR,leixing_str);
			intent.putExtra("pinDaoId",pinDaoId);
			startActivityForResult(intent, Activity_Channel_Detail.FILTER_RESULT);
			
			
			
			break;
		case R.id.tv_channel_vip:
			// 1. 判断是否登录
			if (MyApplication.getInstance().getUser_2() == null) {
				// A user who is not logged in goes to login, and no dialog is built.
				Intent intentLogin = new Intent(this, LoginActivity.class);
				startActivity(intentLogin);
			} else {
				if (mDialog == null) {
					// The dialog receives mPrices as it stands on the first tap; later taps only
					// show the same dialog again.
					mDialog = DialogHelper.vipBuy2(this, mPrices);

					rl1_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl1_buy_vip);
					rl2_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl2_buy_vip);
					rl3_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl3_buy_vip);
					rl4_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl4_buy_vip);
					tv_channel_name = (TextView) mDialog.findViewById(R.id.tv_channel_name);
					if (!TextUtil.isEmpty(pinDaoMingCheng)) {
						tv_channel_name.setText(pinDaoMingCheng);
					}
					rl1_buy_vip.setOnClickListener(this);
					rl2_buy_vip.setOnClickListener(this);
					rl3_buy_vip.setOnClickListener(this);
					rl4_buy_vip.setOnClickListener(this);
				}
				mDialog.show();
			}
			break;
		case R.id.rl1_buy_vip:
			// Each tier case highlights its own view, resets the other three, and sets mTime and
			// mCost from the mPrices index equal to its constant. For example, rl3 sets type 2 and
			// the half-year sales price from get(2).
			huiYuanGouMaiType = VIP_TYPE_TIME_ONE_MONTH;
			rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
			rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));

			rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
			rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
			rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));

			rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			mTime = getString(R.string.vip_time_one_month);
			mCost = mPrices.get(0).getSalesPrice();
			break;
		case R.id.rl2_buy_vip:
			huiYuanGouMaiType =	VIP_TYPE_TIME_THERE_MONTH;
			rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
			rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));

			rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
			rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
			rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));

			rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			mTime = getString(R.string.vip_time_three_month);
			mCost = mPrices.get(1).getSalesPrice();
			break;
		case R.id.rl3_buy_vip:
			huiYuanGouMaiType = VIP_TYPE_TIME_HALF_YEAR;
			rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
			rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));

			rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
			rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
			rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));

			rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			mTime = getString(R.string.vip_time_half_year);
			mCost = mPrices.get(2).getSalesPrice();
			break;
		case R.id.rl4_buy_vip:
			huiYuanGouMaiType = VIP_TYPE_TIME_ONE_YEAR;
			rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
			rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));

			rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
			rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
			rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));

			rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
			mTime = getString(R.string.vip_time_one_year);
			mCost = mPrices.get(3).getSalesPrice();
			break;
		default:
			break;

		}
	}

	/**
	 * 取消购买Vip对话框
	 * 
	 * @param view
	 */
	public void onCancleClick(View view) {
		// Closes the dialog and keeps the current tier choice.
		mDialog.dismiss();
	}

	/**
	 * 确定购买Vip对话框
	 * 
	 * @param view
	 */
	public void onOkClick(View view) {
		// The tier dialog closes before the confirm appears; btn_1 cancels, and the other button
		// starts the balance check.
		mDialog.dismiss();
		DialogHelper.showComfirm(this, "", "确认购买?", "取消", "确认", new DialogHelper.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (view.getId() == R.id.btn_1) {
					dismissLoading();
				} else {
					checkYue();
				}
			}
		});
	}

	@Override
	public void stopRefresh() {
		// Clears both the blocking progress and the pull-to-refresh spinner.
		dismissProgress();

		// 停止下拉刷新
		if (swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void showOrHintPrice(PinDaoXingQingEntity entity) {
		dismissProgress();
		if (progressbar != null) {
			progressbar.setVisibility(View.GONE);
		}
		if (entity != null) {
			// 更新课程介绍
			fragment_channel_detail_introduce.updateData(entity);
			//设置不同时段的价格
			mPrices = new ArrayList<VipPriceInfo>();
			double oneMonthPrice = entity.getYiGeYueJiaGe(); // 1个月价格
			// The first argument is the one-month price times the month count, and the second is
			// the entity's own price for that tier. A one-month price of 10 gives 10, 30, 60 and
			// 120 as the first arguments.
			VipPriceInfo item = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 1), oneMonthPrice,entity.getPinDaoMing());
			mPrices.add(item);
			VipPriceInfo item1 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 3), entity.getSanGeYueJiaGe(),entity.getPinDaoMing());
			mPrices.add(item1);
			VipPriceInfo item2 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 6), entity.getBanNianJiaGe(),entity.getPinDaoMing());
			mPrices.add(item2);
			VipPriceInfo item3 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 12), entity.getYiNianJiaGe(),entity.getPinDaoMing());
			mPrices.add(item3);

			// 价格默认为月的
			mCost = mPrices.get(0).getSalesPrice();
			mTime = getString(R.string.vip_time_one_month);
			lastFlag = entity.getLastFlag();
			//有价格且频道会员标志为0或为空时，在介绍页显示“开通vip”按钮
			if ((entity.getYiGeYueJiaGe() != 0.0f  && (!TextUtil.isEmpty(entity.getPinDaoHuiYuanFlag()) && entity.getPinDaoHuiYuanFlag().equals("0")) || (entity.getYiGeYueJiaGe() != 0.0f && entity.getPinDaoHuiYuanFlag() == null)) && mPosition == 0) {
				tv_channel_vip.setVisibility(View.VISIBLE);
				isShowBuyButton = true;
			}

			//如果资源列表存在
			if (entity.getPinDaoZiYuanList() != null && !entity.getPinDaoZiYuanList().isEmpty()){
				// When the entity has resources, the second tab is renamed, and
				// notifyDataSetChanged redraws the tab titles.
				mTitles[1] = "资源列表";
				slidingTabLayout.notifyDataSetChanged();
			}

		}

	}

	// 设置频道封面
	@Override
	public void setCoverUrl(String url) {
		if (this != null) {
			// Loads into the cover image using the application context; icon_channel is shown
			// while loading and when the load fails.
			Glide.with(getApplicationContext()).load(url).placeholder(R.drawable.icon_channel).error(R.drawable.icon_channel).into(iv_fenmian);
		}

	}

	/*
	 * 当筛选后的结果传回来的时候
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The branches are tested in order: the filter reply first, then any other reply carrying
		// data as updated counts, and the pay branch only when data is null.
		if (requestCode == FILTER_RESULT && data != null) {
			ParamsEntity entity = new ParamsEntity();
			xueke_str = data.getStringExtra(Activity_Filter_News.XUEKE_STR);
			jiage_str = data.getStringExtra(Activity_Filter_News.JIAGE_STR);
			leixing_str = data.getStringExtra(Activity_Filter_News.LEIXING_STR);
			xueduan_str = data.getStringExtra(Activity_Filter_News.XUEDUAN_STR);
			nianji_str = data.getStringExtra(Activity_Filter_News.NIANJI_STR);
			isSearch=true;
			// Dictionary turns each returned label into the numeric code the list request expects.
			xueke = Dictionary.getXueKeValue(xueke_str);
			leixing = Dictionary.getZiyuanLeixingValue(leixing_str);
			xueduan = Dictionary.getXueDuanValue(xueduan_str);
			nianji = Dictionary.getNianJiValue(nianji_str);
			jiage_ = jiage_str;
			// 如果价格是全部时
			if (!TextUtil.isEmpty(jiage_) && jiage_.equals("全部")) {
				jiaGeQi = null;
				jiaGeZhi = null;
				mianFeiBiaoZhi = null;
			} else if (!TextUtil.isEmpty(jiage_) && jiage_.equals("免费")) {
				jiaGeQi = null;
				jiaGeZhi = null;
				mianFeiBiaoZhi = 0;
			} else if (!TextUtil.isEmpty(jiage_) && jiage_.equals("100以上")) {
				jiaGeQi = (double) 100;
				jiaGeZhi = null;
				mianFeiBiaoZhi = null;
			} else if (!TextUtil.isEmpty(jiage_)) {
				// 0-10. 10-20. 20-30
				String[] jiages = jiage_.split("-");
				if (jiages.length > 1) {
					jiaGeQi = Double.parseDouble(jiages[0]);
					// Drops the last character of the second part before parsing the upper bound.
					jiaGeZhi = Double.parseDouble(jiages[1].substring(0, jiages[1].length() - 1));
				}
				mianFeiBiaoZhi = null;
			}
			// 刷新课程列表
			swipeRefreshLayout.setRefreshing(true);
			// Each label equal to R.string.all becomes empty, and each part is followed by a
			// space; selected labels therefore appear space-separated on the filter button.
			String filter = (leixing_str.equals(getResources().getString(R.string.all)) ? "" : leixing_str) + " " + (jiage_str.equals(getResources().getString(R.string.all)) ? "" : jiage_str) + " "
					+ (xueke_str.equals(getResources().getString(R.string.all)) ? "" : xueke_str) + " " + (xueduan_str.equals(getResources().getString(R.string.all)) ? "" : xueduan_str)
					+ " " + (nianji_str.equals(getResources().getString(R.string.all)) ? "" : nianji_str) + " ";
			if (TextUtil.isEmpty(filter)) {
				tv_filter.setText(getResources().getString(R.string.filte));
				tv_filter.setTextColor(getResources().getColor(R.color.black_999999));
			} else {
				tv_filter.setText(filter);
				tv_filter.setTextColor(getResources().getColor(R.color.green_93C345));
			}

			// The list reloads first, and the same parameters are then stored in the fragment
			// through initParams with refresh set.
			fragment_channel_detail.getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi, leixing,mianFeiBiaoZhi,true);

			entity.setXueke(xueke);
			entity.setXueduan(xueduan);
			entity.setNianji(nianji);
			entity.setJiaGeQi(jiaGeQi);
			entity.setJiaGeZhi(jiaGeZhi);
			entity.setLeixing(leixing);
			entity.setMianFeiBiaoZhi(mianFeiBiaoZhi);
			entity.setRefresh(true);
			fragment_channel_detail.initParams(entity);

		} else if (data != null) {
			// 更新点赞数和评论数
			int pingLunShu = data.getIntExtra("pingLunShu", 0);
			int zanShu = data.getIntExtra("zanShu", 0);
			int xiaZaiShu = data.getIntExtra("xiaZaiShu", 0);
			SysooLin.i("ffffffff" + zanShu);
			fragment_channel_detail.reSetZanPingLun_Fragment(zanShu, pingLunShu);
		} else if (requestCode == REQUEST_PAY_VIP) {
			// A successful payment follows the same path as a direct purchase.
			if (resultCode == Activity_Pay.RESULT_PAY_SUCCEED) {
				// 充值成功
				showBuySuccess(getResources().getString(R.string.title_activity_vip_succeed));
			} else if (resultCode == Activity_Pay.RESULT_PAY_FAILED) {
				// 充值失败
				SuperToastManager.makeText(this, "充值失败").show();
			}
		}

	}

	@Override
	public void buyVip() {
		// Sends the item id and the selected tier constant to the presenter.
		mVipBuyPresenterImpl.buyVip(pinDaoId, huiYuanGouMaiType);
	}

	@Override
	public void vipDetail() {

	}

	@Override
	public void checkYue() {
		// Needs a logged-in user; this is reached only from the confirm dialog, which is offered
		// only after the login check in onClick.
		mVipBuyPresenterImpl.checkYue(MyApplication.getInstance().getUser_2().getYongHuId());
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void dismissLoading() {
		dismissProgress();
	}

	@Override
	public void onVipBuyError(String message) {

	}

	@Override
	public void onVipBuyEmpty() {
		dismissProgress();
	}

	@Override
	public void onVipBuySuccess(String message) {
		showBuySuccess(message);
	}

	/**
	 * Hides the buy button, reloads the list with the stored filters, and adds one to the cached
	 * user's pinDaoHuiYuanCount before storing the user back.
	 */
	private void showBuySuccess(String message) {
		// 购买成功
		Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show();
		//隐藏掉开通会员
		tv_channel_vip.setVisibility(View.GONE);
		//刷新列表
		fragment_channel_detail.getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi, leixing,mianFeiBiaoZhi,true);
		LaoShiInfo info = MyApplication.getInstance().getUser_2();
		info.setPinDaoHuiYuanCount(info.getPinDaoHuiYuanCount() + 1);
		MyApplication.getInstance().setUser(info);
	}

	@Override
	public void onVipBuyFailure(Throwable throwable) {

	}

	@Override
	public void onVipDetailEmpty() {

	}

	@Override
	public void onVipDetailSuccess(HuiYuanXiangQingInfo detal) {

	}

	@Override
	public void onVipDetailFailure(Throwable throwable) {

	}

	@Override
	public void onVipDetailError(String message) {
		changeProgressText(message, 1000);
	}

	@Override
	public void onCheckYueSuccess(YuEResult detal) {
		// 判断余额是否足够
		boolean enoughMoney = false;
		// The balance arrives as a string and is parsed as a float; a non-numeric value makes
		// parseFloat throw NumberFormatException. The balance is enough when it minus mCost is at
		// least 0.
		if (BigDecimalUtil.sub(Float.parseFloat(detal.getKeYongJinE()), mCost) >= 0) {
			enoughMoney = true;
		}
		// 使用java里的BigDecimal计算
		double tempNeedPay = enoughMoney ? mCost : BigDecimalUtil.sub(mCost, Float.parseFloat(detal.getKeYongJinE()));
		// 需要支付的金额
		BigDecimal bigDecimal = new BigDecimal(tempNeedPay);
		// Rounds half up to two decimals; it is declared final because the dialog listener below
		// uses it.
		final float needPay = (float) bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

		if (!enoughMoney) {
			dismissLoading();
			DialogHelper.showComfirm(Activity_Channel_Detail.this, "", "余额不足，需要充值" + needPay + "，您确认继续吗？", "取消", "确认", new DialogHelper.OnClickListener() {

				@Override
				public void onClick(View view) {
					// btn_1 does nothing beyond closing the dialog.
					if (view.getId() == R.id.btn_1) {
						// 取消
					} else {
						// 充值
						// 去购买vip
						Intent payIntent = new Intent(Activity_Channel_Detail.this, Activity_Pay.class);
						payIntent.putExtra("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
						payIntent.putExtra("caoZuoLeiXing", 5);
						payIntent.putExtra("caoZuoId", MyApplication.getInstance().getUser_2().getYongHuId());
						payIntent.putExtra("jinQian", needPay);
						payIntent.putExtra("total_fee", needPay);
						payIntent.putExtra("miaoShu", "考拉资源");
						payIntent.putExtra("subject", "购买考拉资源");
						payIntent.putExtra("body", "考拉账户充值");
						payIntent.putExtra("huiYuanGouMaiType", huiYuanGouMaiType);
						startActivityForResult(payIntent, REQUEST_PAY_VIP);

					}
				}
			});

		} else {
			// With enough balance, the purchase goes straight to the presenter, and its success
			// reaches showBuySuccess through onVipBuySuccess.
			buyVip();
		}
	}

	@Override
	public void onCheckYueFailure(Throwable throwable) {
		changeProgressText("请求失败", 1000);
	}

	@Override
	public void onCheckYueError(String message) {
		changeProgressText(message, 1000);
	}

	/**
	 * viewpager适配器
	 */
	public class MyFrgamentAdapter extends FragmentStatePagerAdapter {

		// 构造器
		public MyFrgamentAdapter(FragmentManager fm) {
			super(fm);
		}

		// 索引为0时返回介绍页，否则返回列表页
		@Override
		public Fragment getItem(int i) {
			// Returns the instances held in the fields: page 0 is the introduction and every other
			// index is the list.
			return i == 0 ? fragment_channel_detail_introduce : fragment_channel_detail;
		}

		// 页数与标题数相同
		@Override
		public int getCount() {
			return mTitles.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The superclass may return a fragment it kept or restored rather than the getItem
			// result. Reassigning the fields keeps later calls, such as updateData and
			// getDateInforNet, aimed at the fragments actually attached.
			Object item = super.instantiateItem(container, position);
			if (position == 0) {
				fragment_channel_detail_introduce = (Fragment_Channel_Detail_Introduce) item;
			} else {
				fragment_channel_detail = (Fragment_Channel_Detail_) item;
			}
			return item;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Reads the live array, so a title replaced in showOrHintPrice appears after the tab
			// layout is notified.
			return mTitles[position];
		}
	}

}
