/*
 * Shows one channel's detail screen: an introduction tab and a listing tab in a pager, a
 * collapsing header with a cover image, pull-to-refresh, a filter screen and a buy flow for
 * time-based channel membership. Channel id, name and optional params come from the launching
 * intent in initViews, which onCreate runs before the other init steps that use them. Filter
 * choices come back through onActivityResult, are mapped to numeric values and passed to the list
 * fragment's getDateInforNet, which refresh and purchase success also call with the same values.
 * Buying runs from the price dialog through a confirm, a balance check in VipBuyPresenterImpl,
 * then either a direct buyVip or the payment screen for the shortfall. The price tiers in mPrices
 * are built in showOrHintPrice and must exist before any tier is tapped.
 */
package com.talretix.preparationtools.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseChannelActivity;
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
import com.talretix.preparationtools.view.SmarterSwipeRefreshLayout_;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Activity_Second_Channel_Detail extends BaseChannelActivity implements View.OnClickListener, IVipBuyView, Fragment_Channel_Two_Detail.SetCoverChannelListener, ViewPager.OnPageChangeListener {
    /**
     * Request code for the payment screen opened when the balance is too low; onActivityResult
     * uses it to read the pay result codes.
     */
    private static final int REQUEST_PAY_VIP = 100;
    /**
     * Request code for the filter screen; onActivityResult checks it first and then re-reads every
     * filter string from the returned intent.
     */
    public static int FILTER_RESULT = 123;

    private ImageView iv_fenmian;
    private TextView tv_filter;//筛选的view

    private AppBarLayout app_bar_layout;
    private TextView tv_channel_biaoti;
    private SmarterSwipeRefreshLayout_ swipe_refresh_layout;
    private View footerLayout;
    private RelativeLayout rl_complete_loading, rl_loding;
    /**
     * Numeric filter values passed unchanged to getDateInforNet on every reload; they stay null
     * until a filter result arrives.
     */
    private Integer xueke;
    private Integer xueduan;
    private Integer nianji;
    /**
     * Price bounds from the price filter string; both null mean no price limit.
     */
    private Double jiaGeQi;
    private Double jiaGeZhi;
    private Integer leixing;

    NestedScrollView scrollView;
    LinearLayout search02;
    Map<String, List<String>> map = null;
    private Fragment_Channel_Two_Detail fragment_channel_detail;
    private Fragment_Channel_Detail_Introduce fragment_channel_detail_introduce;
    /**
     * Display strings of the current filter, sent to the filter screen so it opens with the
     * previous choice, and compared with R.string.all to build the filter label.
     */
    String xueke_str = "全部";
    String jiage_str = "全部";
    String leixing_str = "全部";
    private String jiage_;
    String xueduan_str = "全部";
    String nianji_str = "全部";
    private boolean isSearch = false;
    private boolean isRefresh = false;
    /**
     * Set to 0 only when the price filter is "免费"; null for every other price choice.
     */
    private Integer mianFeiBiaoZhi = null;

    private SlidingTabLayout slidingTabLayout;
    private ViewPagerWithoutScroll viewPager;
    private MyFrgamentAdapter viewPagerAdapter;
    //标题
    private String[] mTitles = {"介绍", "频道列表"};
    /**
     * Index of the selected tab, kept so showOrHintPrice knows whether the intro tab is showing.
     */
    private int mPosition = 0;
    private LinearLayout il_channel;
    RelativeLayout ll_content;
    private TextView tv_channel_vip;
    /**
     * Flag from the channel detail; "0" keeps the filter bar hidden on the listing tab.
     */
    private String lastFlag;
    /**
     * Set in showOrHintPrice so returning to the intro tab can show the buy button again.
     */
    private boolean isShowBuyButton;
    String pinDaoId;
    /**
     * Price dialog, built lazily on the first buy-button tap and reused after that.
     */
    private Dialog mDialog;
    BuyVipRelativeLayout rl1_buy_vip;
    BuyVipRelativeLayout rl2_buy_vip;
    BuyVipRelativeLayout rl3_buy_vip;
    BuyVipRelativeLayout rl4_buy_vip;
    /**
     * Four price tiers in the order one, three, six and twelve months, so each VIP_TYPE constant
     * is also the index of its tier; null until showOrHintPrice runs with a non-null entity.
     */
    private List<VipPriceInfo> mPrices;
    /**
     * Label and price of the selected tier; showOrHintPrice resets them to the first tier and each
     * tier tap replaces them.
     */
    private String mTime;
    private double mCost;
    ImageView im_back;
    private VipBuyPresenterImpl mVipBuyPresenterImpl;
    /**
     * Selected plan code, sent to buyVip and to the payment screen; starts at
     * VIP_TYPE_TIME_ONE_MONTH.
     */
    private int huiYuanGouMaiType = 0;
    private ParamsEntity entity;
    private String pinDaoMingCheng;
    TextView tv_channel_name;
    /**
     * Plan codes 0 to 3, used both as the plan sent to the server and as indexes into mPrices.
     */
    public static final int VIP_TYPE_TIME_ONE_MONTH = 0;
    public static final int VIP_TYPE_TIME_THERE_MONTH = 1;
    public static final int VIP_TYPE_TIME_HALF_YEAR = 2;
    public static final int VIP_TYPE_TIME_ONE_YEAR = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must come first: it reads pinDaoId and entity and finds the views that the
        // later init steps set up and use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_channel_detail);
        initViews();
        initSwipeRefreshLayout();
        initCtrol();
        initFragemtn();
    }


    private void initFragemtn() {
        // The list fragment gets the channel id from the intent; entity is null when the intent
        // has no "params" extra, so its params are applied only when present.
        fragment_channel_detail = Fragment_Channel_Two_Detail.newInstance(pinDaoId, "");
        if (null != fragment_channel_detail && null != entity) {
            fragment_channel_detail.initParams(entity);
        }
        fragment_channel_detail_introduce = Fragment_Channel_Detail_Introduce.newInstance("");
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new MyFrgamentAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(viewPagerAdapter);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);
        // Binds the tabs to the pager with mTitles; a tab tap moves the pager, and a page change
        // reaches onPageSelected.
        slidingTabLayout.setViewPager(viewPager, mTitles);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The progress indicator stays up until stopRefresh or showOrHintPrice dismisses it.
        showProgress("", false);
    }

    private void initViews() {
        // Extras keyed "pinDaoId", "pinDaoMingCheng" and "params"; any of them may be null.
        pinDaoId = getIntent().getStringExtra("pinDaoId");
        pinDaoMingCheng = getIntent().getStringExtra("pinDaoMingCheng");
        entity = (ParamsEntity) getIntent().getSerializableExtra("params");
        mVipBuyPresenterImpl = new VipBuyPresenterImpl(this);
        scrollView = (NestedScrollView) findViewById(R.id.scrollview);
        search02 = (LinearLayout) findViewById(R.id.search02);
        ll_content = (RelativeLayout) findViewById(R.id.ll_content);
        tv_filter = (TextView) findViewById(R.id.tv_filter);
        iv_fenmian = (ImageView) findViewById(R.id.iv_fenmian);
        app_bar_layout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        tv_channel_biaoti = (TextView) findViewById(R.id.tv_channel_biaoti);
        swipe_refresh_layout = (SmarterSwipeRefreshLayout_) findViewById(R.id.swipe_refresh_layout);
        footerLayout = View.inflate(this, R.layout.listview_footer, null);
        rl_complete_loading = (RelativeLayout) this.footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) this.footerLayout.findViewById(R.id.rl_loding);
        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        viewPager = (ViewPagerWithoutScroll) findViewById(R.id.viewpager);

        tv_channel_vip = (TextView) findViewById(R.id.tv_channel_vip);

        il_channel = (LinearLayout) findViewById(R.id.il_channel);
        im_back = (ImageView) findViewById(R.id.im_back);

        // An empty name leaves the header title as the layout sets it.
        if (!TextUtil.isEmpty(pinDaoMingCheng)) {
            tv_channel_biaoti.setText(pinDaoMingCheng);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // On the intro page the filter bar is hidden, and the buy button returns only if
        // showOrHintPrice enabled it.
        mPosition = position;
        if (position == 0) {
            ll_content.setVisibility(View.GONE);
            if (isShowBuyButton) {
                tv_channel_vip.setVisibility(View.VISIBLE);

            }
        } else {
            tv_channel_vip.setVisibility(View.GONE);
            // On the listing page the buy button is hidden, and the filter bar shows unless
            // lastFlag is "0"; a null lastFlag, before the detail has loaded, shows it.
            if (lastFlag != null && lastFlag.equals("0")) {
                ll_content.setVisibility(View.GONE);
            } else {
                ll_content.setVisibility(View.VISIBLE);
                tv_filter.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returns the two fragments already built in initFragemtn instead of making new ones per
     * position: position 0 is the introduction and any other position is the list.
     */
    public class MyFrgamentAdapter extends FragmentStatePagerAdapter {

        public MyFrgamentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? fragment_channel_detail_introduce : fragment_channel_detail;
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter can hand back a fragment restored from saved state instead
            // of calling getItem, so the fields are pointed at the instance that is really shown;
            // later calls to the list fragment then reach the live one.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                fragment_channel_detail_introduce = (Fragment_Channel_Detail_Introduce) item;
            } else {
                fragment_channel_detail = (Fragment_Channel_Two_Detail) item;
            }
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    private void initSwipeRefreshLayout() {
        swipe_refresh_layout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        swipe_refresh_layout.setSize(SwipeRefreshLayout.DEFAULT);
        //进度圈缩放出现，并停在距顶部150处
        swipe_refresh_layout.setProgressViewEndTarget(true, 150);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads with the current filter values, so the filter stays applied; the
                // last argument is true here as on every other reload.
                fragment_channel_detail.getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi, leixing, mianFeiBiaoZhi, true);
            }
        });
    }

    private void initCtrol() {
        tv_filter.setOnClickListener(this);
        im_back.setOnClickListener(this);
        tv_channel_vip.setOnClickListener(this);

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values while collapsing,
                // so pull-to-refresh works only with the header fully open and does not fight the
                // collapse scroll.
                if (verticalOffset >= 0) {
                    swipe_refresh_layout.setEnabled(true);
                } else {
                    swipe_refresh_layout.setEnabled(false);
                }

                // Three states: 0 expanded, 1 fully collapsed, 2 in between; visibility changes
                // only when the state changes. With a scroll range of 300, offset -300 gives state
                // 1 and hides the back button, and offset -120 gives state 2 and shows it.
                if (verticalOffset == 0) {
                    if (mCurrentState != 0) {
                        im_back.setVisibility(View.VISIBLE);
                    }
                    mCurrentState = 0;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (mCurrentState != 1) {
                        im_back.setVisibility(View.GONE);
                    }

                    mCurrentState = 1;

                } else {
                    if (mCurrentState != 2) {
                        im_back.setVisibility(View.VISIBLE);
                    }

                    mCurrentState = 2;
                }
            }
        });
    }

    /**
     * Starts at 0 to match the expanded header on first layout.
     */
    int mCurrentState = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter:
                // The current display strings and channel id go to the filter screen; its answer
                // returns under FILTER_RESULT.
                Intent intent = new Intent(Activity_Second_Channel_Detail.this, Activity_Channel_Filter_News.class);
                intent.putExtra(Activity_Filter_News.XUEDUAN_STR, xueduan_str);
                intent.putExtra(Activity_Filter_News.XUEKE_STR, xueke_str);
                intent.putExtra(Activity_Filter_News.NIANJI_STR, nianji_str);
                intent.putExtra(Activity_Filter_News.JIAGE_STR, jiage_str);
                intent.putExtra(Activity_Filter_News.LEIXING_STR, leixing_str);
                intent.putExtra("pinDaoId", pinDaoId);
                startActivityForResult(intent, FILTER_RESULT);
                break;
            case R.id.tv_channel_vip:
                // Without a logged-in user the login screen opens and no price dialog is built.
                if (MyApplication.getInstance().getUser_2() == null) {
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                } else {
                    // The dialog is built from mPrices as they are at the first open; later opens
                    // show the same dialog and keep the tier highlighted before.
                    if (null == mDialog) {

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
            case R.id.im_back:
                finish();
                break;
            case R.id.rl1_buy_vip:
                // Each tier case marks its own box as selected, resets the other three to the
                // unselected look, and copies that tier's label and sales price into mTime and
                // mCost.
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
                // Index 0 is the one-month tier because showOrHintPrice adds the tiers in
                // plan-code order.
                mCost = mPrices.get(0).getSalesPrice();
                break;
            case R.id.rl2_buy_vip:
                huiYuanGouMaiType = VIP_TYPE_TIME_THERE_MONTH;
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
        }

    }


    /**
     * Closes the price dialog without changing the selected tier.
     */
    public void onCancleClick(View view) {
        mDialog.dismiss();
    }

    /**
     * The price dialog closes before the confirm prompt; "取消" dismisses the loading indicator, and
     * the other button starts the balance check.
     */
    public void onOkClick(View view) {
        mDialog.dismiss();
        DialogHelper.showComfirm(Activity_Second_Channel_Detail.this, "", "确认购买?", "取消", "确认", new DialogHelper.OnClickListener() {
            @Override
            public void onClick(View rootView) {
                if (rootView.getId() == R.id.btn_1) {
                    dismissLoading();
                } else {
                    // The presenter answers through onCheckYueSuccess, which decides between
                    // buying directly and paying the shortfall.
                    checkYue();
                }
            }
        });
    }


    @Override
    public void stopRefresh() {
        // Clears both the progress dialog and the swipe spinner, whichever is showing.
        dismissProgress();

        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void showOrHintPrice(PinDaoXingQingEntity entity) {
        dismissProgress();
        // A null detail leaves mPrices and the buy button unchanged.
        if (entity == null) {
            return;
        }
        fragment_channel_detail_introduce.updateData(entity);
        mPrices = new ArrayList<VipPriceInfo>();
        float oneMonthPrice = entity.getYiGeYueJiaGe();
        // First argument is the one-month price times the tier's months, second is the price the
        // detail gives for that term. With a one-month price of 10 and a three-month price of 25,
        // the second tier gets 30 and 25.
        VipPriceInfo item = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 1), oneMonthPrice, entity.getPinDaoMing());
        mPrices.add(item);
        VipPriceInfo item1 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 3), entity.getSanGeYueJiaGe(), entity.getPinDaoMing());
        mPrices.add(item1);
        VipPriceInfo item2 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 6), entity.getBanNianJiaGe(), entity.getPinDaoMing());
        mPrices.add(item2);
        VipPriceInfo item3 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 12), entity.getYiNianJiaGe(), entity.getPinDaoMing());
        mPrices.add(item3);


        // The default cost and label are the one-month tier's, so a confirm without a tier tap
        // charges that tier.
        mCost = mPrices.get(0).getSalesPrice();
        mTime = getString(R.string.vip_time_one_month);

        lastFlag = entity.getLastFlag();
        // && binds tighter than ||: the button is shown when the one-month price is non-zero and
        // the membership flag is "0" or null. A price of 10 with flag "1" keeps it hidden, and so
        // does a price of 0 with any flag.
        if (entity.getYiGeYueJiaGe() != 0 && !TextUtil.isEmpty(entity.getPinDaoHuiYuanFlag()) && entity.getPinDaoHuiYuanFlag().equals("0")
                || entity.getYiGeYueJiaGe() != 0 && null == entity.getPinDaoHuiYuanFlag()) {
            //vip字样可见
            if (mPosition == 0) {
                isShowBuyButton = true;
                tv_channel_vip.setVisibility(View.VISIBLE);
            }
        }
        // A non-empty resource list renames the second tab and redraws the tab titles.
        if (entity.getPinDaoZiYuanList() != null && !entity.getPinDaoZiYuanList().isEmpty()) {
            mTitles[1] = "资源列表";
            slidingTabLayout.notifyDataSetChanged();
        }

    }

    @Override
    public void setCoverUrl(String url) {

        // The channel icon stands in while the cover loads and when loading fails.
        Glide.with(this).load(url).placeholder(R.drawable.icon_channel).error(R.drawable.icon_channel).into(iv_fenmian);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter branch needs both the FILTER_RESULT code and returned data; without data none
        // of the filter fields change.
        if (requestCode == FILTER_RESULT && data != null) {
            xueke_str = data.getStringExtra(Activity_Filter_News.XUEKE_STR);
            jiage_str = data.getStringExtra(Activity_Filter_News.JIAGE_STR);
            leixing_str = data.getStringExtra(Activity_Filter_News.LEIXING_STR);
            xueduan_str = data.getStringExtra(Activity_Filter_News.XUEDUAN_STR);
            nianji_str = data.getStringExtra(Activity_Filter_News.NIANJI_STR);
            isSearch = true;
            // Dictionary turns each display string into the numeric code the list query takes.
            xueke = Dictionary.getXueKeValue(xueke_str);
            leixing = Dictionary.getZiyuanLeixingValue(leixing_str);
            xueduan = Dictionary.getXueDuanValue(xueduan_str);
            nianji = Dictionary.getNianJiValue(nianji_str);
            jiage_ = jiage_str;

            // Price strings: "全部" clears every price limit, "免费" sets mianFeiBiaoZhi to 0, "100以上"
            // sets only the lower bound 100. Anything else is read as "low-high" plus one trailing
            // character, so "20-50X" gives 20.0 and 50.0; a string without "-" keeps the previous
            // bounds and clears mianFeiBiaoZhi.
            if (!TextUtil.isEmpty(jiage_) && jiage_.equals("全部")) {
                jiaGeQi = null;
                jiaGeZhi = null;
                mianFeiBiaoZhi = null;
            } else if (!TextUtil.isEmpty(jiage_) && jiage_.equals("免费")) {
                jiaGeQi = null;
                jiaGeZhi = null;
                mianFeiBiaoZhi = 0;
            } else if (!TextUtil.isEmpty(jiage_) && jiage_.equals("100以上")) {
                jiaGeQi = 100.0;
                jiaGeZhi = null;
                mianFeiBiaoZhi = null;
            } else if (!TextUtil.isEmpty(jiage_)) {

                String[] jiages = jiage_.split("-");
                if (jiages.length > 1) {
                    jiaGeQi = Double.parseDouble(jiages[0]);
                    jiaGeZhi = Double.parseDouble(jiages[1].substring(0, jiages[1].length() - 1));
                }
                mianFeiBiaoZhi = null;
            }
            // The spinner is shown before the reload; stopRefresh hides it again.
            swipe_refresh_layout.setRefreshing(true);
            // The label joins each choice that is not R.string.all, each part followed by a space.
            String filter = (leixing_str.equals(getResources().getString(R.string.all)) ? "" : leixing_str) + " "
                    + (jiage_str.equals(getResources().getString(R.string.all)) ? "" : jiage_str) + " "
                    + (xueke_str.equals(getResources().getString(R.string.all)) ? "" : xueke_str) + " "
                    + (xueduan_str.equals(getResources().getString(R.string.all)) ? "" : xueduan_str) + " "
                    + (nianji_str.equals(getResources().getString(R.string.all)) ? "" : nianji_str) + " ";

            if (TextUtil.isEmpty(filter)) {
                tv_filter.setText(getResources().getString(R.string.filte));
                tv_filter.setTextColor(getResources().getColor(R.color.black_999999));
            } else {
                tv_filter.setText(filter);
                tv_filter.setTextColor(getResources().getColor(R.color.green_93C345));
            }


            // Reloads the list with the new filter values.
            fragment_channel_detail.getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi, leixing, mianFeiBiaoZhi, true);

        } else if (data != null) {
            int pingLunShu = data.getIntExtra("pingLunShu", 0);//评论条数
            int zanShu = data.getIntExtra("zanShu", 0);
            data.getIntExtra("xiaZaiShu", 0);
            SysooLin.i("ffffffff" + zanShu);
            fragment_channel_detail.reSetZanPingLun_Fragment(zanShu, pingLunShu);
        } else if (requestCode == REQUEST_PAY_VIP) {
            if (resultCode == Activity_Pay.RESULT_PAY_SUCCEED) {
                showBuySuccess(getResources().getString(R.string.title_activity_vip_succeed));
            } else if (resultCode == Activity_Pay.RESULT_PAY_FAILED) {
                SuperToastManager.makeText(this, "充值失败").show();
            }
        }


    }

    @Override
    public void buyVip() {
        // Buys the plan in huiYuanGouMaiType for this channel.
        mVipBuyPresenterImpl.buyVip(pinDaoId, huiYuanGouMaiType);

    }

    @Override
    public void vipDetail() {

    }

    @Override
    public void checkYue() {
        // Needs a logged-in user; the buy button only opens the price dialog when getUser_2 is
        // non-null.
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
    public void onVipBuyError(String error) {

    }

    @Override
    public void onVipBuyEmpty() {
        // An empty purchase answer only hides the progress indicator.
        dismissProgress();
    }

    @Override
    public void onVipBuySuccess(String msg) {
        showBuySuccess(msg);
    }

    /**
     * Reloads the list and adds one to the stored user's channel membership count, then saves the
     * user back through setUser.
     */
    private void showBuySuccess(String str) {
        Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show();
        fragment_channel_detail.getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi, leixing, mianFeiBiaoZhi, true);
        LaoShiInfo info = MyApplication.getInstance().getUser_2();
        info.setPinDaoHuiYuanCount(info.getPinDaoHuiYuanCount() + 1);
        MyApplication.getInstance().setUser(info);
    }

    @Override
    public void onVipBuyFailure(Throwable error) {

    }

    @Override
    public void onVipDetailEmpty() {

    }

    @Override
    public void onVipDetailSuccess(HuiYuanXiangQingInfo detal) {

    }

    @Override
    public void onVipDetailFailure(Throwable error) {

    }

    @Override
    public void onVipDetailError(String error) {

    }

    @Override
    public void onCheckYueSuccess(YuEResult detal) {
        boolean enoughMoney;

        // The balance arrives as a string and is parsed as a float. Balance "30" with cost 25
        // leaves 5 ≥ 0, so buyVip runs at once; balance "10" with cost 25 leaves -15, so the user
        // is asked to pay the gap.
        if (BigDecimalUtil.sub(Float.parseFloat(detal.getKeYongJinE()), mCost) >= 0) {
            enoughMoney = true;
        } else {
            enoughMoney = false;
        }
        // When short, needPay is cost minus balance: 25 - 10 gives 15.
        double tempNeedPay = enoughMoney ? mCost : BigDecimalUtil.sub(mCost, Float.parseFloat(detal.getKeYongJinE()));
        BigDecimal b = new BigDecimal(tempNeedPay);
        // Rounds half-up to two decimals, so 14.999 becomes 15.0 and 14.994 becomes 14.99.
        final float needPay = (float) b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (!enoughMoney) {
            // The loading indicator is hidden before the shortfall prompt so it does not sit
            // behind the prompt.
            dismissLoading();

            DialogHelper.showComfirm(Activity_Second_Channel_Detail.this, "", "余额不足，需要充值" + needPay + "，您确认继续吗？", "取消", "确认", new DialogHelper.OnClickListener() {
                @Override
                public void onClick(View rootView) {
                    // Any button other than btn_1 (cancel) opens payment for the shortfall, with
                    // operation type 5 and the plan code. The result returns under request code
                    // REQUEST_PAY_VIP.
                    if (rootView.getId() != R.id.btn_1) {
                        Intent intent = new Intent(Activity_Second_Channel_Detail.this, Activity_Pay.class);
                        intent.putExtra("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
                        intent.putExtra("caoZuoLeiXing", 5);
                        intent.putExtra("caoZuoId", MyApplication.getInstance().getUser_2().getYongHuId());
                        intent.putExtra("jinQian", needPay);
                        intent.putExtra("total_fee", needPay);
                        intent.putExtra("miaoShu", "考拉资源");
                        intent.putExtra("subject", "购买考拉资源");
                        intent.putExtra("body", "考拉账户充值");
                        intent.putExtra("huiYuanGouMaiType", huiYuanGouMaiType);
                        startActivityForResult(intent, REQUEST_PAY_VIP);
                    }
                }
            });
        } else {
            // The balance covers the cost, so the purchase goes ahead without a payment step.
            buyVip();
        }
    }

    @Override
    public void onCheckYueFailure(Throwable error) {

    }

    @Override
    public void onCheckYueError(String error) {

    }
}
