/*
 * Shows one channel's detail screen, with a collapsing header (cover image and title), two tabs
 * (an introduction fragment and a list fragment) and a swipe-to-refresh that reloads the list. The
 * current filter choices are held as labels and as parsed codes and price bounds. They go out to a
 * filter screen and come back through onActivityResult, which passes them to the list fragment's
 * getDateInforNet. Buying membership runs in order: showOrHintPrice fills mPrices, the buy button
 * opens a four-option dialog, a confirm step asks the presenter for the balance, and
 * onCheckYueSuccess then either buys at once or opens a payment screen. mCost and
 * huiYuanGouMaiType hold the chosen option across these steps.
 */
package com.talretix.preparationtools.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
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
import android.view.WindowManager;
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

/**
 * Acts as the view for VipBuyPresenterImpl through IVipBuyView callbacks, as the cover listener of
 * Fragment_Channel_Two_Detail_ and as the ViewPager page listener; the same instance also handles
 * every click registered in initCtrol and in the buy dialog.
 */
public class Activity_Second_Channel_Detail_ extends BaseChannelActivity
        implements View.OnClickListener, IVipBuyView , Fragment_Channel_Two_Detail_.SetCoverChannelListener, ViewPager.OnPageChangeListener {

    /**
     * These values 0 to 3 match the huiYuanGouMaiType values that setRl1Select to setRl4Select
     * assign (one month, three months, half year, one year).
     */
    public static final int VIP_TYPE_TIME_HALF_YEAR = 2;
    public static final int VIP_TYPE_TIME_ONE_MONTH = 0;
    public static final int VIP_TYPE_TIME_ONE_YEAR = 3;
    public static final int VIP_TYPE_TIME_THERE_MONTH = 1;

    /**
     * Request code for the payment screen started from onCheckYueSuccess; onActivityResult checks
     * its result codes.
     */
    private static final int REQUEST_PAY_VIP = 100;
    /**
     * Request code for the filter screen; onActivityResult checks it first.
     */
    public static int FILTER_RESULT=123;
    Map<String,List<String>> map=null;
    /**
     * Sale price of the currently chosen duration, compared against the account balance in
     * onCheckYueSuccess.
     */
    private double mCost;
    private String mTime;
    /**
     * Index of the chosen duration (0 to 3), sent with buyVip and to the payment screen.
     */
    private int huiYuanGouMaiType=0;
    BuyVipRelativeLayout rl1_buy_vip;
    BuyVipRelativeLayout rl2_buy_vip;
    BuyVipRelativeLayout rl3_buy_vip;
    BuyVipRelativeLayout rl4_buy_vip;
    TextView tv_channel_name;
    NestedScrollView scrollView;
    private LinearLayout il_channel;
    LinearLayout search02;
    RelativeLayout  ll_content;
    /**
     * Labels of the current filter choices, passed to the filter screen so it can show them and
     * replaced with its returned values.
     */
    String xueke_str= "全部";
    String jiage_str= "全部";
    String leixing_str= "全部";
    String xueduan_str= "全部";
    String nianji_str= "全部";
    /**
     * Codes parsed from the labels by Dictionary; they stay null until a filter result arrives and
     * are then passed to getDateInforNet.
     */
    private Integer xueke;
    private Integer leixing;
    private Integer xueduan;
    private Integer nianji;
    /**
     * Copied from the loaded entity; the value "0" keeps the filter bar hidden on the list tab.
     */
    private String lastFlag;
    /**
     * 封面
     */
    private ImageView iv_fenmian;
    private AppBarLayout app_bar_layout;
    private TextView tv_pindao_resource;
    /**
     * header
     */
    private TextView tv_channel_biaoti;
    private TextView tv_channel_vip;
    ImageView im_back;
    String pinDaoId;
    private String pinDaoMingCheng;
    private SmarterSwipeRefreshLayout_ swipe_refresh_layout;
    private TextView tv_filter;
    private View footerLayout;
    private RelativeLayout rl_loding;
    private RelativeLayout rl_complete_loading;

    private SlidingTabLayout slidingTabLayout;
    private ViewPagerWithoutScroll viewPager;

    /**
     * Raw price label; jiaGeQi and jiaGeZhi are the parsed lower and upper bounds, where null
     * means no bound on that side.
     */
    private String jiage_;
    private Double jiaGeQi;
    private Double jiaGeZhi;
    private boolean isSearch=false;
    private boolean isRefresh=false;
    private VipBuyPresenterImpl mVipBuyPresenterImpl;
    private Dialog mDialog;
    private MyFrgamentAdapter viewPagerAdapter;

    private Fragment_Channel_Two_Detail_ fragment_channel_detail;

    private Fragment_Channel_Detail_Introduce fragment_channel_detail_introduce;

    /**
     * Tab titles; showOrHintPrice may replace the second one, so this array is not a fixed
     * constant.
     */
    private String[] mTitles ={"介绍","频道列表"};
    /**
     * Index of the selected tab, updated in onPageSelected and read by showOrHintPrice.
     */
    private int mPosition=0;
    /**
     * Header state from the offset listener: 0 fully expanded, 1 fully collapsed, 2 in between.
     */
    int mCurrentState = 0;
    /**
     * Four price entries indexed like huiYuanGouMaiType; null until showOrHintPrice runs, and the
     * setRl*Select methods index into it.
     */
    private List<VipPriceInfo> mPrices;
    private ParamsEntity entity;
    /**
     * Free-only flag for the list query: 0 when the price filter is the free choice, otherwise
     * null.
     */
    private Integer mianFeiBiaoZhi=null;
    /**
     * Set only when the price data allows buying while tab 0 is selected; onPageSelected reads it
     * when returning to tab 0.
     */
    private boolean isShowBuyButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_channel_detail);
        // initViews must run first, because it reads the intent extras and binds the views that
        // the later setup steps use.
        initViews();
        initSwipeRefreshLayout();
        initCtrol();
        initFragemtn();

    }

    private void initFragemtn() {
        // The list fragment receives the channel id, and the serialized params extra when one was
        // passed.
        fragment_channel_detail = Fragment_Channel_Two_Detail_.newInstance(pinDaoId,"");
        if (entity != null) {
            fragment_channel_detail.initParams(entity);
        }
        fragment_channel_detail_introduce = Fragment_Channel_Detail_Introduce.newInstance("");

        // The adapter is created only once and then reused.
        if (viewPagerAdapter ==null){
            viewPagerAdapter = new MyFrgamentAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(viewPagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while switching.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);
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
        // The progress shown here is cleared by dismissProgress in stopRefresh, showOrHintPrice,
        // dismissLoading or onVipBuyEmpty.
        showProgress("",false);
    }

    private void initViews() {
        // Extras from the launching intent; when the channel name is empty, the header keeps its
        // layout text.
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

        tv_pindao_resource = (TextView) findViewById(R.id.tv_pindao_resource);

        tv_channel_biaoti = (TextView) findViewById(R.id.tv_channel_biaoti);

        swipe_refresh_layout = (SmarterSwipeRefreshLayout_) findViewById(R.id.swipe_refresh_layout);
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

        il_channel = (LinearLayout) findViewById(R.id.il_channel);

        im_back = (ImageView) findViewById(R.id.im_back);

        if(!TextUtil.isEmpty(pinDaoMingCheng)){
            tv_channel_biaoti.setText(pinDaoMingCheng);
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tab 0 hides the filter bar and shows the buy button only if showOrHintPrice allowed it.
        // Tab 1 always hides the buy button and shows the filter bar unless lastFlag is "0".
        mPosition = position;
        if(position ==0){
            ll_content.setVisibility(View.GONE);
            if(isShowBuyButton){
                tv_channel_vip.setVisibility(View.VISIBLE);
                }
            }else{
                tv_channel_vip.setVisibility(View.GONE);
                if(lastFlag!=null&&lastFlag.equals("0")){
                    ll_content.setVisibility(View.GONE);
                }else{
                    ll_content.setVisibility(View.VISIBLE);
                    tv_filter.setVisibility(View.VISIBLE);
                }
            }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the two fragments built in initFragemtn: position 0 is the introduction and every
     * other position is the list.
     */
    public class MyFrgamentAdapter  extends FragmentStatePagerAdapter {
        public MyFrgamentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position ==0 ?  fragment_channel_detail_introduce:fragment_channel_detail;
        }

        @Override
        public int getCount() {
            // Follows mTitles, so there are two pages.
            return mTitles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The state adapter can hand back an instance restored from saved state instead of the
            // one from getItem. Storing the returned item keeps both fields pointing at the
            // fragments actually attached, which later calls such as getDateInforNet and
            // updateData rely on.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                fragment_channel_detail_introduce = (Fragment_Channel_Detail_Introduce) item;
            } else {
                fragment_channel_detail = (Fragment_Channel_Two_Detail_) item;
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
    // 刷新布局的初始化
    private void initSwipeRefreshLayout() {
        swipe_refresh_layout.setColorSchemeResources
                (R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        swipe_refresh_layout.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner comes to rest 150 pixels from the top, with scaling enabled.
        swipe_refresh_layout.setProgressViewEndTarget(true, 150);
        swipe_refresh_layout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {

                        // A pull reloads the list with whatever filter values are current,
                        // including the all-null values before any filter was applied.
                        fragment_channel_detail.getDateInforNet(xueke, xueduan,  nianji,  jiaGeQi, jiaGeZhi, leixing,mianFeiBiaoZhi,true);
                    }
                });

    }
    /**
     * Makes the window fullscreen on KitKat and newer.
     */
    private void applyCompat() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
          WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }
    private void initCtrol() {
      tv_filter.setOnClickListener(this);
        tv_channel_vip.setOnClickListener(this);
        im_back.setOnClickListener(this);
        // The offset i is 0 when the header is fully expanded and becomes negative as it
        // collapses. Refresh is enabled only at i >= 0, so a pull works only with the header open.
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                if (i >= 0) {

                    swipe_refresh_layout.setEnabled(true);

                } else {

                    swipe_refresh_layout.setEnabled(false);

                }

                // Example with a total scroll range of 300: i = 0 gives state 0 and shows back, i
                // = -120 gives state 2 and shows back, and i = -300 gives state 1 and hides back.
                // Visibility is set only when the state changes.
                if (i == 0) {

                    if (mCurrentState != 0) {
                        im_back.setVisibility(View.VISIBLE);
                    }

                    mCurrentState = 0;

                } else if ( Math.abs(i) >=appBarLayout.getTotalScrollRange()) {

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

    @Override
    public void onClick(View v) {
        // Handles the filter, buy and back views, plus the four dialog options, which are
        // registered with this same listener when the dialog is built.
        switch (v.getId()) {
          case R.id.tv_filter:

              // The current labels go to the filter screen; its result comes back to
              // onActivityResult under FILTER_RESULT.
              Intent intent = new Intent(this, Activity_Channel_Filter_News.class);
              intent.putExtra(Activity_Filter_News.XUEDUAN_STR, xueduan_str);
              intent.putExtra(Activity_Filter_News.XUEKE_STR, xueke_str);
              intent.putExtra(Activity_Filter_News.NIANJI_STR, nianji_str);
              intent.putExtra(Activity_Filter_News.JIAGE_STR, jiage_str);
              intent.putExtra(Activity_Filter_News.LEIXING_STR, leixing_str);
              intent.putExtra("pinDaoId",pinDaoId);
              startActivityForResult(intent, FILTER_RESULT);

              break;
          case R.id.tv_channel_vip:
              // Without a logged-in user, the buy tap opens the login screen instead of the
              // dialog.
              if (MyApplication.getInstance().getUser_2() == null) {
                  Intent intent_channel = new Intent(this, LoginActivity.class);
                  startActivity(intent_channel);
              } else {
                  // The dialog is built on the first buy tap from the mPrices available at that
                  // time and is reused for later taps.
                  if (mDialog == null) {
                      mDialog = DialogHelper.vipBuy2(this,mPrices);
                      rl1_buy_vip =(BuyVipRelativeLayout) mDialog.findViewById(R.id.rl1_buy_vip);
                      rl2_buy_vip = (BuyVipRelativeLayout)mDialog.findViewById(R.id.rl2_buy_vip);
                      rl3_buy_vip = (BuyVipRelativeLayout)mDialog.findViewById(R.id.rl3_buy_vip);
                      rl4_buy_vip = (BuyVipRelativeLayout)mDialog.findViewById(R.id.rl4_buy_vip);
                      tv_channel_name = (TextView) mDialog.findViewById(R.id.tv_channel_name);
                      if (!TextUtil.isEmpty(pinDaoMingCheng)){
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
                setRl1Select();
                break;
            case R.id.rl2_buy_vip:
                setRl2Select();
                break;
            case R.id.rl3_buy_vip:
                setRl3Select();
                break;
            case R.id.rl4_buy_vip:
                setRl4Select();
                break;
        }
    }



    /**
     * Needs mDialog, which exists only after the buy button has opened the dialog once.
     */
    public void onCancleClick(View view){
        mDialog.dismiss();
    }
    public void onOkClick(View view){

        mDialog.dismiss();
        // In the confirm dialog, btn_1 only clears progress; any other button starts the balance
        // check that leads to onCheckYueSuccess.
        DialogHelper.showComfirm(this,"","确认购买?","取消","确认",new DialogHelper.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view.getId() == R.id.btn_1){
                   dismissLoading();
                }else{
                   checkYue();
                }
            }
        });

    }
    @Override
    public void stopRefresh() {

        // Ends both the blocking progress and the swipe spinner started by a pull or by a filter
        // result.
        dismissProgress();
        if(swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.setRefreshing(false);
        }
    }
    @Override
    public void showOrHintPrice(PinDaoXingQingEntity entity) {

        dismissProgress();
        if (entity !=null){
            // The introduction tab shows the same entity that the prices are built from.
            fragment_channel_detail_introduce.updateData(entity);

            mPrices = new ArrayList<>();
            float oneMonthPrice = entity.getYiGeYueJiaGe();
            // Each entry pairs a list price, computed as the monthly price times the months, with
            // the sale price from the entity. For example, a monthly price of 10 and a three-month
            // price of 25 give the entry (30, 25).
            VipPriceInfo item = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice,1.0f), oneMonthPrice, entity.getPinDaoMing());
            mPrices.add(item);

            VipPriceInfo item1 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice,3.0f), entity.getSanGeYueJiaGe(), entity.getPinDaoMing());
            mPrices.add(item1);

            VipPriceInfo item2 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice,6.0f), entity.getBanNianJiaGe(), entity.getPinDaoMing());
            mPrices.add(item2);

            VipPriceInfo item3 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice,12.0f), entity.getYiNianJiaGe(), entity.getPinDaoMing());
            mPrices.add(item3);

            // The one-month option becomes the default selection, matching setRl1Select, so mCost
            // has a value before the dialog is ever touched.
            mCost = mPrices.get(0).getSalesPrice();
            mTime = getString( R.string.vip_time_one_month);
            lastFlag = entity.getLastFlag();

            // The buy button may show only when the monthly price is non-zero and the member flag
            // is either "0" or null. For example, price 9.9 with flag "1" leaves it hidden.
            if ((entity.getYiGeYueJiaGe() != 0f && !TextUtil.isEmpty(entity.getPinDaoHuiYuanFlag()) && entity.getPinDaoHuiYuanFlag().equals("0")) || (entity.getYiGeYueJiaGe() != 0f && entity.getPinDaoHuiYuanFlag() == null)) {

                if (mPosition == 0) {
                    isShowBuyButton = true;
                    tv_channel_vip.setVisibility(View.VISIBLE);
                }
            }

            // A non-empty resource list renames the second tab, and the strip is redrawn to pick
            // up the new title.
            if (entity.getPinDaoZiYuanList() != null && !entity.getPinDaoZiYuanList().isEmpty()){
                mTitles[1] = "资源列表";
                slidingTabLayout.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setCoverUrl(String url) {

        // Loads the cover into the header, showing the default image while it loads and when
        // loading fails.
        Glide.with(this).load(url).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_fenmian);
    }


    /**
     * 设置rl1选中样式
     */
    private void setRl1Select() {
        // The first option sets index 0 and takes its cost from mPrices[0]. It highlights its own
        // row and resets the other three rows to the unselected look.
        huiYuanGouMaiType=0;
        rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
        rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));
        rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        mTime = getString( R.string.vip_time_one_month);
        mCost = mPrices.get(0).getSalesPrice();
    }
    /**
     * 设置rl选中样式
     */
    private void setRl2Select() {
        // The three-month option sets index 1 and cost from mPrices[1].
        huiYuanGouMaiType=1;
        rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
        rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));
        rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        mTime = getString( R.string.vip_time_three_month);
        mCost = mPrices.get(1).getSalesPrice();
    }
    /**
     * 设置rl选中样式
     */
    private void setRl3Select() {
        // The half-year option sets index 2 and cost from mPrices[2].
        huiYuanGouMaiType=2;
        rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
        rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));
        rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        mTime = getString( R.string.vip_time_half_year);
        mCost = mPrices.get(2).getSalesPrice();
    }
    /**
     * 设置rl选中样式
     */
    private void setRl4Select() {
        // The one-year option sets index 3 and cost from mPrices[3].
        huiYuanGouMaiType=3;
        rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
        rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));
        rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
        rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
        mTime = getString( R.string.vip_time_one_year);
        mCost = mPrices.get(3).getSalesPrice();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The branches are taken in order. Non-null data from the filter screen is handled first,
        // and any other result with data is read as like and comment counts. The payment branch is
        // reached only when data is null.
        if (requestCode == FILTER_RESULT&&data!=null) {
            xueke_str = data.getStringExtra(Activity_Filter_News.XUEKE_STR);
            jiage_str = data.getStringExtra(Activity_Filter_News.JIAGE_STR);
            leixing_str = data.getStringExtra(Activity_Filter_News.LEIXING_STR);
            xueduan_str = data.getStringExtra(Activity_Filter_News.XUEDUAN_STR);
            nianji_str = data.getStringExtra(Activity_Filter_News.NIANJI_STR);
            isSearch=true;
            // Dictionary turns each label into the code the list query expects.
            xueke= Dictionary.getXueKeValue(xueke_str);
            leixing = Dictionary.getZiyuanLeixingValue(leixing_str);
            xueduan= Dictionary.getXueDuanValue(xueduan_str);
            nianji= Dictionary.getNianJiValue(nianji_str);
            jiage_ =jiage_str;

            // Price label cases: the all choice clears both bounds and the free flag, the free
            // choice sets only the flag to 0, and "100以上" sets a lower bound of 100 with no upper
            // bound.
            if(!TextUtil.isEmpty(jiage_)&&jiage_.equals("全部")){
                jiaGeQi=null;
                jiaGeZhi=null;
                mianFeiBiaoZhi=null;
            }else if(!TextUtil.isEmpty(jiage_)&&jiage_.equals("免费")){
                jiaGeQi=null;
                jiaGeZhi=null;
                mianFeiBiaoZhi=0;
            }else if(!TextUtil.isEmpty(jiage_)&&jiage_.equals("100以上")){
                jiaGeQi=100d;
                jiaGeZhi=null;
                mianFeiBiaoZhi=null;
            }else if(!TextUtil.isEmpty(jiage_)){
                // 价格区间形如 "起-止" 加一个单位字符，去掉末尾单位后解析
                String[] jiages=jiage_.split("-");
                // For example, a range 20-50 followed by one unit character splits into "20" and
                // "50" plus the unit, giving 20.0 and 50.0. A label without "-" leaves both bounds
                // as they were.
                if(jiages.length>1){
                    jiaGeQi = Double.parseDouble(jiages[0]);
                    jiaGeZhi = Double.parseDouble(jiages[1].substring(0, jiages[1].length() - 1));
                }
                mianFeiBiaoZhi=null;
            }

            // The spinner is started here and stopped by stopRefresh once the reload finishes.
            swipe_refresh_layout.setRefreshing(true);

            // Builds the filter bar text from the choices that are not the all value, each
            // followed by a space.
            String filter = (leixing_str.equals(getResources().getString(R.string.all)) ? "" : leixing_str) + " " +
                    (jiage_str.equals(getResources().getString(R.string.all)) ? "" :jiage_str) + " " +
                    (xueke_str.equals(getResources().getString(R.string.all)) ? "" : xueke_str) + " " +
                    (xueduan_str.equals(getResources().getString(R.string.all)) ? "" : xueduan_str) + " " +
                    (nianji_str.equals(getResources().getString(R.string.all)) ? "" : nianji_str) + " ";

            if(TextUtil.isEmpty(filter)){
                tv_filter.setText(getResources().getString(R.string.filte));
                tv_filter.setTextColor(getResources().getColor(R.color.black_999999));
            }else{
                tv_filter.setText(filter);
                tv_filter.setTextColor(getResources().getColor(R.color.green_93C345));
            }
            // Reloads the list with the new filter, using the same call as a pull to refresh.
            fragment_channel_detail.getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi, leixing,mianFeiBiaoZhi, true);

        }else if(data != null){

            // Counts returned by another screen; the like and comment counts are pushed into the
            // list fragment.
            int pingLunShu = data.getIntExtra("pingLunShu", 0);
            int zanShu = data.getIntExtra("zanShu", 0);
            data.getIntExtra("xiaZaiShu", 0);

            SysooLin.i("ffffffff"+zanShu);
            fragment_channel_detail.reSetZanPingLun_Fragment( zanShu,pingLunShu);

        }else if(requestCode==REQUEST_PAY_VIP){
            // A successful payment runs the same success path as a direct purchase; a failed one
            // only shows a toast.
            if(resultCode==Activity_Pay.RESULT_PAY_SUCCEED){
                showBuySuccess(getResources().getString(R.string.title_activity_vip_succeed));
            }else if(resultCode==Activity_Pay.RESULT_PAY_FAILED){
                SuperToastManager.makeText(this,"充值失败").show();
            }
        }
    }

    @Override
    public void buyVip() {
        // Sends the channel id and the chosen duration index to the presenter.
        mVipBuyPresenterImpl.buyVip(pinDaoId,huiYuanGouMaiType);
    }

    @Override
    public void vipDetail() {

    }

    @Override
    public void checkYue(){
        // Needs a logged-in user; this is reached only through the confirm dialog, after the buy
        // tap has already checked login.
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

    private void showBuySuccess(String message) {
        // The toast shows fixed text, and message is not displayed. The list is then reloaded with
        // the current filter.
        Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show();
        fragment_channel_detail.getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi, leixing,mianFeiBiaoZhi, true);

        LaoShiInfo info = MyApplication.getInstance().getUser_2();
        // Adds one to the channel member count on the cached user and stores it back, so other
        // screens reading the application user see the new count.
        info.setPinDaoHuiYuanCount(info.getPinDaoHuiYuanCount()+1);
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

    }

    @Override
    public void onCheckYueSuccess(YuEResult detal) {
        // Compares the available balance with mCost. For example, a balance of "30.00" and a cost
        // of 45 give enoughMoney false and a need to pay of 15. needPay is rounded half-up to two
        // decimals and is used only when the balance is short.
        boolean enoughMoney = BigDecimalUtil.sub(Float.parseFloat(detal.getKeYongJinE()),mCost) >= 0;
        double tempNeedPay = enoughMoney ? mCost : BigDecimalUtil.sub(mCost, Float.parseFloat(detal.getKeYongJinE()));
        final float needPay = (float)new BigDecimal(tempNeedPay).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        if(!enoughMoney){
            dismissLoading();
            // Asks before topping up. Any button other than btn_1 opens the payment screen with
            // needPay as the amount and the chosen duration, and its result returns under
            // REQUEST_PAY_VIP.
            DialogHelper.showComfirm(this,"","余额不足，需要充值"+needPay+"，您确认继续吗？","取消","确认",new DialogHelper.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(view.getId() != R.id.btn_1){
                        Intent intent = new Intent(Activity_Second_Channel_Detail_.this,Activity_Pay.class);
                        intent.putExtra("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());

                        intent.putExtra("caoZuoLeiXing", 5);
                        intent.putExtra("caoZuoId", MyApplication.getInstance().getUser_2().getYongHuId());
                        intent.putExtra("jinQian", needPay);
                        intent.putExtra("total_fee", needPay);// 总金额

                        intent.putExtra("miaoShu", "星河资源");// 描述
                        intent.putExtra("subject", "购买星河资源");// 描述
                        intent.putExtra("body", "星河账户充值");
                        intent.putExtra("huiYuanGouMaiType",huiYuanGouMaiType);
                        startActivityForResult(intent, REQUEST_PAY_VIP);
                    }
                }
            });
        }else{
            // With enough balance, the purchase goes straight to the presenter at the chosen
            // duration.
            buyVip();
        }

    }

    @Override
    public void onCheckYueFailure(Throwable throwable) {

    }

    @Override
    public void onCheckYueError(String message) {

    }
}
