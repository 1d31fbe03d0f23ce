/*
 * Runs a channel detail screen with three jobs: it hosts a fragment that lists the channel's
 * content, it refreshes and filters that list, and it sells channel membership. Filter choices
 * come back from Activity_Filter_News, or from the builder dialog, into the xueke, xueduan,
 * nianji, leixing, price-range and mianFeiBiaoZhi fields. Each fetch, whether from a filter result
 * or a pull-to-refresh, passes those same fields to the fragment's getDateInforNet. The purchase
 * path runs through VipBuyPresenterImpl in this order: showOrHintPrice builds mPrices, a tier
 * click sets mCost and huiYuanGouMaiType, and onOkClick leads to checkYue. onCheckYueSuccess then
 * either calls buyVip or opens Activity_Pay to top up the shortfall.
 */
package com.talretix.preparationtools.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.dialog.ChannelDetailShaiXuanDialog;
import com.talretix.preparationtools.entity.HuiYuanXiangQingInfo;
import com.talretix.preparationtools.entity.PinDaoXingQingEntity;
import com.talretix.preparationtools.entity.VipPriceInfo;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.mvp.presenters.VipBuyPresenterImpl;
import com.talretix.preparationtools.mvp.view.IVipBuyView;
import com.talretix.preparationtools.utils.BigDecimalUtil;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.BuyVipRelativeLayout;
import com.talretix.preparationtools.view.SmarterSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Plays three roles. It handles clicks for the filter label, the VIP button and the four tier
 * views, receives the presenter's IVipBuyView callbacks, and takes the cover URL from the hosted
 * fragment through SetCoverChannelListener.
 */
public class Activity_Channel_Detail_ extends BaseToolBarActivity implements View.OnClickListener,
        IVipBuyView, Fragment_Channel_Two_Detail_.SetCoverChannelListener {

    /**
     * Channel id read from the "pinDaoId" intent extra; it goes to the fragment factory and to
     * every buyVip request.
     */
    String pinDaoId;
    private String pinDaoMingCheng;

    NestedScrollView scrollView;

    /**
     * The five *_str fields hold the current filter labels, starting at "全部". They are sent to the
     * filter screen so it reopens with the previous choices, and onActivityResult overwrites them
     * with what comes back.
     */
    String xueke_str = "全部";
    String jiage_str = "全部";
    String leixing_str = "全部";
    String xueduan_str = "全部";
    String nianji_str = "全部";
    /**
     * Request code 123 for the filter screen; onActivityResult matches on it to tell filter
     * results apart from other returns.
     */
    public static int FILTER_RESULT = 123;

    private RelativeLayout rl_loding;
    TextView tv_channel_name;
    LinearLayout search02;
    private Fragment_Channel_Two_Detail_ fragment_channel_detail;

    private TextView tv_filter;
    private TextView tv_pindao_resource;
    private TextView tv_channel_biaoti;
    private ImageView iv_fenmian;
    private SmarterSwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout rl_complete_loading;
    private View footerLayout;
    private boolean isLoading = false;
    private LinearLayout il_channel;
    private TextView tv_channel_price;
    private RelativeLayout rl_channel_free;
    private RelativeLayout rl_buy_vip;
    private TextView tv_channel_vip;
    private TextView tv_channel_time;
    private TextView tv_channel_daoqi;
    /**
     * Lower and upper price bounds for the fetch. Null means no price bound, and they keep their
     * last values until a filter result changes them.
     */
    private Double jiaGeQi;
    private Double jiaGeZhi;
    /**
     * Integer codes that Dictionary resolves from the filter labels. They stay null until a filter
     * is applied, and the refresh listener sends whatever they currently hold.
     */
    private Integer leixing;
    private Integer xueke;
    private Integer xueduan;
    private Integer nianji;
    /**
     * Raw price label from the last filter, given back to the builder dialog as its default
     * selection.
     */
    private String jiage_;
    private TextView tv_channel_miaoshu;
    private ChannelDetailShaiXuanDialog mShaiXuanDialog;
    Map<String, List<String>> map = null;
    private ArrayList<PinDaoXingQingEntity.LeiMuListBean> list;
    private boolean is_scrollView_move;
    private boolean is_move;
    private String pingDaoId;
    /**
     * Selected membership tier, one of the VIP_TYPE_* values 0 to 3. The same number is the index
     * into mPrices, and it is sent with buyVip and with the top-up intent.
     */
    private int huiYuanGouMaiType = 0;
    public static final int VIP_TYPE_TIME_ONE_MONTH = 0;
    public static final int VIP_TYPE_TIME_THERE_MONTH = 1;
    public static final int VIP_TYPE_TIME_HALF_YEAR = 2;
    public static final int VIP_TYPE_TIME_ONE_YEAR = 3;
    /**
     * Four price entries in the order 1, 3, 6 and 12 months, built by showOrHintPrice; it is null
     * until that callback has run.
     */
    private List<VipPriceInfo> mPrices;
    /**
     * Purchase dialog, built on the first VIP button click and reused afterwards, so its four tier
     * views are looked up only once.
     */
    private Dialog mDialog;
    /**
     * Sales price of the selected tier. onCheckYueSuccess compares it with the account balance.
     */
    private double mCost;
    private VipBuyPresenterImpl mVipBuyPresenterImpl;
    /**
     * Request code for Activity_Pay; its result code tells apart a top-up that succeeded from one
     * that failed.
     */
    private static final int REQUEST_PAY_VIP = 100;
    private String mTime;

    /**
     * Tier views found inside mDialog; they are null until the dialog has been built.
     */
    BuyVipRelativeLayout rl1_buy_vip;
    BuyVipRelativeLayout rl2_buy_vip;
    BuyVipRelativeLayout rl3_buy_vip;
    BuyVipRelativeLayout rl4_buy_vip;
    private boolean isSearch = false;
    private boolean isRefresh = false;
    /**
     * Set to 0 when the filter price label is "免费" and null for any other label; it goes to the
     * fetch next to the price bounds.
     */
    private Integer mianFeiBiaoZhi = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SDK_INTLESS_ = true;
        setContentView(R.layout.activity_channel_detail_two);

        // The extras must be read before initView, because initView writes pinDaoMingCheng into
        // the title.
        this.pinDaoId = getIntent().getStringExtra("pinDaoId");
        this.pinDaoMingCheng = getIntent().getStringExtra("pinDaoMingCheng");

        // Translucent status and navigation bars, together with the layout-fullscreen and
        // layout-stable flags, let the content draw behind the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // initView must run first, since the refresh setup and the click wiring use the views it
        // looks up. The refresh listener reads the fragment field only when a refresh fires, so
        // the fragment is added last.
        initView();

        initSwipeRefreshLayout();

        initCtrol();
        initFragemtn();
    }

    private void initFragemtn() {
        // This fragment instance is the target of every refresh, filter result and count update in
        // this activity; it is placed into the R.id.rl_channel container.
        fragment_channel_detail = Fragment_Channel_Two_Detail_.newInstance(pinDaoId, pinDaoMingCheng);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.rl_channel, fragment_channel_detail).commit();

    }

    private void initView() {
        // Presenter that reports back to this activity through the IVipBuyView callbacks below.
        mVipBuyPresenterImpl = new VipBuyPresenterImpl(this);

        scrollView = (NestedScrollView) findViewById(R.id.scrollview);
        search02 = (LinearLayout) findViewById(R.id.search02);
        ll_content = (RelativeLayout) findViewById(R.id.ll_content);
        tv_filter = (TextView) findViewById(R.id.tv_filter);
        tv_channel_biaoti = (TextView) findViewById(R.id.tv_channel_biaoti);
        iv_fenmian = (ImageView) findViewById(R.id.iv_fenmian);
        tv_pindao_resource = (TextView) findViewById(R.id.tv_pindao_resource);
        swipeRefreshLayout = (SmarterSwipeRefreshLayout) findViewById(R.id.swipe_container);
        // The footer is inflated without a parent. Its empty click listener takes taps on it so
        // they do nothing.
        footerLayout = View.inflate(this, R.layout.listview_footer, null);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        il_channel = (LinearLayout) findViewById(R.id.il_channel);
        // The price, expiry, description and buy widgets all sit inside the il_channel include, so
        // they are looked up through it.
        tv_channel_price = (TextView) il_channel.findViewById(R.id.tv_channel_price);
        tv_channel_vip = (TextView) il_channel.findViewById(R.id.tv_channel_vip);
        tv_channel_time = (TextView) il_channel.findViewById(R.id.tv_channel_time);
        tv_channel_daoqi = (TextView) il_channel.findViewById(R.id.tv_channel_daoqi);
        tv_channel_miaoshu = (TextView) il_channel.findViewById(R.id.tv_channel_miaoshu);
        rl_channel_free = (RelativeLayout) il_channel.findViewById(R.id.rl_channel_free);
        rl_buy_vip = (RelativeLayout) il_channel.findViewById(R.id.rl_buy_vip);

        // The title is replaced only when a non-empty channel name was passed; otherwise the
        // layout's own text stays.
        if (!TextUtil.isEmpty(pinDaoMingCheng))
            tv_channel_biaoti.setText(pinDaoMingCheng);
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green,
                R.color.google_red, R.color.google_yellow);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner scales as it is pulled and comes to rest 150 px from the top.
        swipeRefreshLayout.setProgressViewEndTarget(true, 150);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull-to-refresh fetches again with the current filter state, so any active
                // filter stays in force.
                fragment_channel_detail.getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi,
                        leixing,mianFeiBiaoZhi, true);
            }
        });
    }


    @Override
    protected int getTitleText() {
        return R.string.channel_deltail;
    }

    /**
     * 针对4.4 设置沉浸标题栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyCompat() {
        // On KitKat and later, FLAG_FULLSCREEN hides the status bar for this window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Only the filter label and the VIP button are wired here; the tier views get their listener
     * when the purchase dialog is first built.
     */
    private void initCtrol() {
        tv_filter.setOnClickListener(this);
        tv_channel_vip.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_filter:
                // Opens the filter screen with the current labels; its result arrives in
                // onActivityResult under FILTER_RESULT.
                Intent intent = new Intent(this, Activity_Filter_News.class);
                intent.putExtra(Activity_Filter_News.XUEDUAN_STR, xueduan_str);
                intent.putExtra(Activity_Filter_News.XUEKE_STR, xueke_str);
                intent.putExtra(Activity_Filter_News.NIANJI_STR, nianji_str);
                intent.putExtra(Activity_Filter_News.JIAGE_STR, jiage_str);
                intent.putExtra(Activity_Filter_News.LEIXING_STR, leixing_str);
                startActivityForResult(intent, FILTER_RESULT);
                break;
            case R.id.tv_channel_vip:
                //判断是否登录
                if(MyApplication.getInstance().getUser_2()==null){
                    // A user who is not logged in is sent to the login screen and sees no purchase
                    // dialog.
                    Intent intent1=new Intent(this,LoginActivity.class);
                    startActivity(intent1);
                }else {
                    // mPrices is handed to the dialog as it stands at the first click; later price
                    // updates do not rebuild the dialog.
                    if (mDialog == null) {
                        mDialog = DialogHelper.vipBuy2(this, mPrices);
                        rl1_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl1_buy_vip);
                        rl2_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl2_buy_vip);
                        rl3_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl3_buy_vip);
                        rl4_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl4_buy_vip);
                        tv_channel_name = (TextView) mDialog.findViewById(R.id.tv_channel_name);
                        if(!TextUtil.isEmpty(pinDaoMingCheng))
                            tv_channel_name.setText(pinDaoMingCheng);
                        rl1_buy_vip.setOnClickListener(this);
                        rl2_buy_vip.setOnClickListener(this);
                        rl3_buy_vip.setOnClickListener(this);
                        rl4_buy_vip.setOnClickListener(this);
                    }
                    mDialog.show();
                }
                break;
            // Each tier case highlights its own view, resets the other three to the unselected
            // look, and sets the type, duration label and cost. For example, rl3 sets type 2 and
            // mCost = mPrices.get(2).getSalesPrice(), the half-year price.
            case R.id.rl1_buy_vip:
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
            default:
                break;
        }

    }

    /**
     * 过滤窗口
     */
    private void showFilterDialog() {
        // The builder dialog is created once, with option lists from Dictionary, and reused on
        // each show.
        if (mShaiXuanDialog == null) {
            ChannelDetailShaiXuanDialog.Builder builder = new ChannelDetailShaiXuanDialog.Builder(
                    Activity_Channel_Detail_.this);
            builder.setXueKeData(Arrays.asList(Dictionary.XUE_KE))
                    .setJiaGeData(Arrays.asList(Dictionary.JIA_GE))
                    .setLeiXingData(Arrays.asList(Dictionary.ZIYUAN_LEIXING))
                    .setXueDuanData(Arrays.asList(Dictionary.XUE_DUAN))
                    .setNianJiData(Arrays.asList(Dictionary.NIAN_JI))
                    .setOnBackClickListener(new ChannelDetailShaiXuanDialog.OnBackClickListener() {

                        @Override
                        public void onBackClick(View v) {

                        }
                    }).setOnPositiveClickListener(new ChannelDetailShaiXuanDialog.OnPositiveClickListener() {
                @Override
                public void onPositiveClick(View v, ChannelDetailShaiXuanDialog.ShaiXuanResult result) {
                    // The positive click maps the chosen labels to codes, parses the price label,
                    // starts the refresh spinner, updates the filter label and fetches again.
                    isSearch = true;
                    xueke = Dictionary.getXueKeValue(result.xueke);
                    leixing = Dictionary.getZiyuanLeixingValue(result.leixing);
                    xueduan = Dictionary.getXueDuanValue(result.xueduan);
                    nianji = Dictionary.getNianJiValue(result.nianji);
                    jiage_ = result.jiage;
                    // "全部" clears both bounds and "1000以上" gives 1000 to 10000. Any other label is
                    // split on "~", so "100~200" gives 100.0 and 200.0, while a label without "~"
                    // leaves the previous bounds in place.
                    if (!TextUtil.isEmpty(result.jiage) && result.jiage.equals("全部")) {
                        jiaGeQi = null;
                        jiaGeZhi = null;
                    } else if (!TextUtil.isEmpty(result.jiage) && result.jiage.equals("1000以上")) {//1000以上
                        jiaGeQi = (double) 1000;
                        jiaGeZhi = (double) 10000;
                    } else if (!TextUtil.isEmpty(result.jiage)) {//100~200
                        String[] jiages = result.jiage.split("~");
                        if (jiages.length > 1) {
                            jiaGeQi = Double.parseDouble(jiages[0]);
                            jiaGeZhi = Double.parseDouble(jiages[1]);
                        }
                    }
                    swipeRefreshLayout.setRefreshing(true);

                    // Each label equal to R.string.all becomes empty and the parts are joined with
                    // spaces. For example, leixing all, jiage "100~200" and the rest all gives "
                    // 100~200    ".
                    String filter = (result.leixing
                            .equals(getResources().getString(R.string.all)) ? ""
                            : result.leixing)
                            + " "
                            + (result.jiage
                            .equals(getResources().getString(R.string.all)) ? ""
                            : result.jiage)
                            + " "
                            + (result.xueke
                            .equals(getResources().getString(R.string.all)) ? ""
                            : result.xueke)
                            + " "
                            + (result.xueduan
                            .equals(getResources().getString(R.string.all)) ? ""
                            : result.xueduan)
                            + " "
                            + (result.nianji
                            .equals(getResources().getString(R.string.all)) ? ""
                            : result.nianji) + " ";
                    if (!TextUtil.isEmpty(filter)) {
                        tv_filter.setText(filter);
                        tv_filter.setTextColor(getResources().getColor(R.color.green_39C66E));
                    } else {
                        tv_filter.setText(getResources().getString(R.string.filte));
                        tv_filter.setTextColor(getResources().getColor(R.color.black_999999));
                    }
                    fragment_channel_detail.getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi,
                            leixing, mianFeiBiaoZhi,true);
                }
            });
            mShaiXuanDialog = builder.create();
        }
        // The last selection is applied again on each show, so the dialog reopens on the previous
        // choices.
        mShaiXuanDialog.setDefalValue(leixing, jiage_, xueke, xueduan, nianji);
        mShaiXuanDialog.show();
    }


    @Override
    public void showOrHintPrice(PinDaoXingQingEntity entity) {
        // Presenter callback carrying the channel entity. lastFlag "0" or "1" picks the
        // resource-type label; any other value leaves the label unchanged.
        tv_channel_miaoshu.setText(entity.getPinDaoMiaoShu());
        if ("0".equals(entity.getLastFlag())) {
            tv_pindao_resource.setText("列表频道");
        } else if ("1".equals(entity.getLastFlag())) {
            tv_pindao_resource.setText("资源列表");
        }

        // mPrices is rebuilt on each call. Each entry's first value is the monthly price times the
        // months, and the second is the entity's price for that tier; the one-month entry uses the
        // monthly price for both. For example, a monthly price of 10 gives first values of 10, 30,
        // 60 and 120.
        mPrices = new ArrayList<>();

        float oneMonthPrice = entity.getYiGeYueJiaGe();

        VipPriceInfo item = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 1), oneMonthPrice,
                entity.getPinDaoMing());
        mPrices.add(item);

        VipPriceInfo item1 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 3),
                entity.getSanGeYueJiaGe(), entity.getPinDaoMing());
        mPrices.add(item1);

        VipPriceInfo item2 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 6),
                entity.getBanNianJiaGe(), entity.getPinDaoMing());
        mPrices.add(item2);

        VipPriceInfo item3 = new VipPriceInfo(BigDecimalUtil.mul(oneMonthPrice, 12),
                entity.getYiNianJiaGe(), entity.getPinDaoMing());
        mPrices.add(item3);

        // The cost and duration label are reset to the one-month tier, which matches a dialog
        // where no tier has been clicked.
        mCost = mPrices.get(0).getSalesPrice();
        mTime = getString(R.string.vip_time_one_month);

        // The visibility branches work like this. A guest, a non-member (flag "0") or any unknown
        // flag gets the buy block with the yearly price and no expiry date. A member (flag "1")
        // with lastFlag "1" gets the free block instead of the buy block. Any other member sees
        // the expiry date as yyyy-MM-dd and the renew label.
        if (MyApplication.getInstance().getUser_2() == null) {
            // 未登录 显示购买
            rl_channel_free.setVisibility(View.GONE);
            tv_channel_daoqi.setVisibility(View.GONE);
            tv_channel_time.setVisibility(View.GONE);
            tv_channel_price.setText( "￥" + DecimalFormatUtil.format("" + entity.getYiNianJiaGe()));

            rl_channel_free.setVisibility(View.GONE);
        } else {

            if ("0".equals(entity.getPinDaoHuiYuanFlag())) {
                // 非vip 显示购买
                rl_channel_free.setVisibility(View.GONE);
                tv_channel_daoqi.setVisibility(View.GONE);
                tv_channel_time.setVisibility(View.GONE);
                tv_channel_price.setText( "￥" + DecimalFormatUtil.format("" + entity.getYiNianJiaGe()));

                rl_channel_free.setVisibility(View.GONE);
            } else if ("1".equals(entity.getPinDaoHuiYuanFlag())) {
                String lastFlag = entity.getLastFlag();
                if("1".equals(lastFlag)) {
                    rl_buy_vip.setVisibility(View.GONE);
                    rl_channel_free.setVisibility(View.VISIBLE);
                }else {
                    rl_buy_vip.setVisibility(View.VISIBLE);
                    rl_channel_free.setVisibility(View.GONE);

                    tv_channel_daoqi.setVisibility(View.VISIBLE);
                    tv_channel_time.setVisibility(View.VISIBLE);
                    tv_channel_time.setText("" + DateTimeFormatUtil.getDefault(entity.getGuoQiShiJian(),
                            "yyyy-MM-dd"));

                    tv_channel_price.setText( "￥" + DecimalFormatUtil.format("" + entity.getYiNianJiaGe()));

                    tv_channel_vip.setText(getResources().getString(R.string.channel_xufei));
                }
            } else {
                rl_channel_free.setVisibility(View.GONE);
                tv_channel_daoqi.setVisibility(View.GONE);
                tv_channel_time.setVisibility(View.GONE);
                tv_channel_price.setText( "￥" + DecimalFormatUtil.format("" + entity.getYiNianJiaGe()));

                rl_channel_free.setVisibility(View.GONE);

            }
        }

    }

    @Override
    public void stopRefresh() {
        // Clears the spinner only when a refresh is showing, so the call is harmless when nothing
        // is refreshing.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onCancleClick(View view) {
        // Closes the purchase dialog without buying; the selected tier and cost stay as they were.
        mDialog.dismiss();
    }

    public void onOkClick(View view) {
        // Closes the purchase dialog, then asks for confirmation. btn_1 only dismisses the
        // progress, while any other button starts the balance check, which answers in
        // onCheckYueSuccess.
        mDialog.dismiss();
        DialogHelper.showComfirm(this, "", "确认购买?", "取消", "确认", new DialogHelper.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_1:// 取消
                        dismissLoading();
                        break;
                    default:
                        checkYue();
                        break;
                }
            }
        });
    }

    /**
     * 在fragment中设置图片url
     */
    @Override
    public void setCoverUrl(String coverUrl) {
        // Loads the cover that the fragment reports, showing the default image while it loads and
        // if loading fails.
        Glide.with(this).load(coverUrl).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_fenmian);
    }

    RelativeLayout ll_content;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A filter result needs both the matching request code and a non-null Intent. The price
        // handling matches the builder dialog, with one addition: "免费" clears the bounds and sets
        // mianFeiBiaoZhi to 0.
        if (requestCode == FILTER_RESULT && data != null) {

            xueke_str = data.getStringExtra(Activity_Filter_News.XUEKE_STR);
            jiage_str = data.getStringExtra(Activity_Filter_News.JIAGE_STR);
            leixing_str = data.getStringExtra(Activity_Filter_News.LEIXING_STR);
            xueduan_str = data.getStringExtra(Activity_Filter_News.XUEDUAN_STR);
            nianji_str = data.getStringExtra(Activity_Filter_News.NIANJI_STR);
            isSearch = true;
            xueke = Dictionary.getXueKeValue(xueke_str);
            leixing = Dictionary.getZiyuanLeixingValue(leixing_str);
            xueduan = Dictionary.getXueDuanValue(xueduan_str);
            nianji = Dictionary.getNianJiValue(nianji_str);
            jiage_ = jiage_str;
            if (!TextUtil.isEmpty(jiage_) && jiage_.equals("全部")) {
                jiaGeQi = null;
                jiaGeZhi = null;
                mianFeiBiaoZhi=null;
            }else if (!TextUtil.isEmpty(jiage_) && jiage_.equals("免费")) {
                jiaGeQi = null;
                jiaGeZhi = null;
                mianFeiBiaoZhi = 0;
            } else if (!TextUtil.isEmpty(jiage_) && jiage_.equals("1000以上")) {//1000以上
                jiaGeQi = (double) 1000;
                jiaGeZhi = (double) 10000;
                mianFeiBiaoZhi =null;
            } else if (!TextUtil.isEmpty(jiage_)) {//100~200
                String[] jiages = jiage_.split("~");
                if (jiages.length > 1) {
                    jiaGeQi = Double.parseDouble(jiages[0]);
                    jiaGeZhi = Double.parseDouble(jiages[1]);
                }
                mianFeiBiaoZhi =null;
            }
            swipeRefreshLayout.setRefreshing(true);

            // The label text is built as in the builder dialog: each "all" label becomes empty and
            // the parts are joined with spaces.
            String filter = (leixing_str
                    .equals(getResources().getString(
                            R.string.all)) ? ""
                    : leixing_str)
                    + " "
                    + (jiage_str
                    .equals(getResources().getString(
                            R.string.all)) ? ""
                    : jiage_str)
                    + " "
                    + (xueke_str
                    .equals(getResources().getString(
                            R.string.all)) ? ""
                    : xueke_str)
                    + " "
                    + (xueduan_str
                    .equals(getResources().getString(
                            R.string.all)) ? ""
                    : xueduan_str)
                    + " "
                    + (nianji_str
                    .equals(getResources().getString(
                            R.string.all)) ? ""
                    : nianji_str)
                    + " ";
            if (TextUtil.isEmpty(filter)) {
                tv_filter.setText(getResources().getString(R.string.filte));
                tv_filter.setTextColor(getResources().getColor(
                        R.color.black_999999));
            } else {
                tv_filter.setText(filter);
                tv_filter.setTextColor(getResources()
                        .getColor(R.color.green_93C345));
            }
            // The fetch uses the codes, bounds and free flag that were just set.
            fragment_channel_detail.getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi,
                    leixing, mianFeiBiaoZhi,true);

        } else if (data != null) {
            // Any other result that carries an Intent is read as updated like and comment counts,
            // each defaulting to 0, and passed to the fragment to update its list.
            int pingLunShu = data
                    .getIntExtra("pingLunShu", 0);
            int zanShu = data
                    .getIntExtra("zanShu", 0);
            data.getIntExtra("xiaZaiShu", 0);
            SysooLin.i("ffffffff"+zanShu);
            fragment_channel_detail.reSetZanPingLun_Fragment(zanShu, pingLunShu);
        } else if (requestCode == REQUEST_PAY_VIP) {
            // This branch is reached only when data is null, because any result that carries an
            // Intent is handled by the branch above.
            if (resultCode == Activity_Pay.RESULT_PAY_SUCCEED) { // 充值成功
                showBuySuccess(getResources().getString(
                        R.string.title_activity_vip_succeed));
            } else if (resultCode == Activity_Pay.RESULT_PAY_FAILED) {
                SuperToastManager.makeText(this, "充值失败").show();
            }
        }

    }

    @Override
    public void buyVip() {
        // Buys the selected tier for this channel; the presenter answers through the onVipBuy*
        // callbacks.
        mVipBuyPresenterImpl.buyVip(pinDaoId, huiYuanGouMaiType);
    }

    @Override
    public void vipDetail() {
        showProgress("", false);
    }

    @Override
    public void checkYue() {
        // Needs a logged-in user, since the balance is looked up by that user's id; the answer
        // comes back through the onCheckYue* callbacks.
        mVipBuyPresenterImpl.checkYue(MyApplication.getInstance().getUser_2().getYongHuId());
    }

    @Override
    public void showLoading() {
        showProgress("", false);
    }

    @Override
    public void dismissLoading() {
        dismissProgress();
    }

    @Override
    public void onVipBuyError(String message) {
        changeProgressText(message, 1000);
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
     * Shows the success message through the progress helper, then closes the activity.
     */
    private void showBuySuccess(String message) {
        changeProgressText(message, true);
        finish();
    }

    @Override
    public void onVipBuyFailure(Throwable throwable) {
        changeProgressText("操作失败", 1000);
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
        // The balance arrives as a string and is parsed as a float. It counts as enough when
        // balance minus mCost is 0 or more.
        boolean isEnough = false;
        if (BigDecimalUtil.sub(Float.parseFloat(detal.getKeYongJinE()), mCost) >= 0) {
            isEnough = true;
        }

        // When the balance is short, the amount to pay is the difference. For example, a balance
        // of "30" against a cost of 50 gives 20.
        double needPay = isEnough ? mCost : BigDecimalUtil.sub(mCost,
                Float.parseFloat(detal.getKeYongJinE()));

        if (!isEnough) {
            // The progress is dismissed before the top-up question is shown, because Activity_Pay
            // takes over from here.
            dismissLoading();
            // Final copy of the amount so the anonymous listener can read it.
            final double d = needPay;
            DialogHelper.showComfirm(this, "", "余额不足，需要充值" + needPay + "，您确认继续吗？", "取消",
                    "确认", new DialogHelper.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.btn_1:// 取消
                                    break;

                                default:
                                    Intent intent = new Intent(
                                            Activity_Channel_Detail_.this,
                                            Activity_Pay.class);
                                    // Opens the top-up screen for the logged-in user with
                                    // operation type 5, the shortfall as both jinQian and
                                    // total_fee, and the tier type. Its result returns under
                                    // REQUEST_PAY_VIP.
                                    intent.putExtra("yongHuId",
                                            MyApplication.getInstance().getUser_2().getYongHuId());
                                    intent.putExtra("caoZuoLeiXing", 5);
                                    intent.putExtra("caoZuoId",
                                            MyApplication.getInstance().getUser_2().getYongHuId());
                                    intent.putExtra("jinQian", d); // 金钱
                                    intent.putExtra("total_fee", d);
                                    intent.putExtra("miaoShu", "示例资源"); // 描述
                                    intent.putExtra("subject", "购买示例资源"); // 主题
                                    intent.putExtra("body", "示例账户充值");
                                    intent.putExtra("huiYuanGouMaiType", huiYuanGouMaiType);
                                    startActivityForResult(intent, REQUEST_PAY_VIP);
                                    break;
                            }
                        }
                    });

        } else {
            // With enough balance, the purchase goes straight through buyVip.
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

}
