/*
 * Shows a paged, filterable list of market resources with pull-to-refresh, scroll-to-load-more and
 * a detail screen for each row. Every fetch builds one request from the shared filter fields
 * (souSuo, price range, free flag, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu) and the page
 * number dangQianYeMa, then hands it to the presenter, which answers through the success or fail
 * callback. isloading allows one request at a time, and reloadPending queues a refresh that
 * arrives meanwhile. Tab setters and popup callbacks change the shared fields and then reload from
 * page 1, and the success callback clears the list only for page 1 before appending.
 */
package com.talretix.preparationtools.fragment.marketresourcefragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.adapter.ResourceAdapter1;
import com.talretix.preparationtools.entity.MarketResours;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.interface_.FilterCallBack;
import com.talretix.preparationtools.interface_.ListViewWhichPageListener;
import com.talretix.preparationtools.interface_.OnTouchForListener;
import com.talretix.preparationtools.mvp.presenters.IShiChangZiYuanPresenterImpl;
import com.talretix.preparationtools.mvp.view.IShiChangZiYuanView;
import com.talretix.preparationtools.popup.Filter_Popup;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.RefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as its own listener for refresh, item clicks and filter popups. The host context must
 * implement ListViewWhichPageListener, because onAttach casts it.
 */
public class FragmentBaseMarketResource extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IShiChangZiYuanView, AdapterView.OnItemClickListener, FilterCallBack, Filter_Popup.OnClickItemText {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Request code for the detail screen; onActivityResult reacts only to results that carry it.
     */
    private static int REFRESH_CODE = 11; // 资源详情刷新回调
    /**
     * mParam1 is compared with a tab position in returnToToP, and mParam2 is parsed as the first
     * nianJi in onActivityCreated, so both must hold decimal integers when they are used.
     */
    public String mParam1;
    public String mParam2;

    @InjectView(R.id.lv_marketmsg)
    ListView lv_marketmsg;

    @InjectView(R.id.swipe_container)
    RefreshLayout mRefreshLayout;

    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Rows gathered across pages: page 1 clears it, later pages append to it, and onItemClick
     * indexes it by list position.
     */
    private List<MarketResours> marketResourses;
    private ResourceAdapter1 adapter;
    @InjectView(R.id.rl_filter)
    View rl_filter;
    @InjectView(R.id.tv_xueke)
    TextView tv_xueke;
    @InjectView(R.id.tv_xueduan)
    TextView tv_xueduan;
    @InjectView(R.id.tv_nianji)
    TextView tv_nianji;
    @InjectView(R.id.tv_clear)
    TextView tv_clear;

    /**
     * Sent with the request only when it is non-null; selectData3 sets it.
     */
    public Integer ziYuanLeiXing;
    /**
     * 空的布局
     */
    @InjectView(R.id.emtpy_view)
    View emtpy_view;
    @InjectView(R.id.emtpy_textview)
    TextView emtpy_textview;
    private View footerLayout;

    /**
     * 加载到底部更多的布局
     */
    private RelativeLayout rl_loding;
    /**
     * 数据加载完成的布局
     */
    private RelativeLayout rl_complete_loading;
    private Drawable up_arrow;
    private Drawable down_arrow;
    private Integer xueKe;
    /**
     * Starts at 1, so requests carry a sort value until selectData3 replaces it.
     */
    private Integer paiXu = 1;// 默认排序为1
    private Integer xueDuan;
    private Integer nianJi;
    /**
     * mianFeiBiaoZhi, jiaGeQi and jiaGeZhi are set together by selectData3, and each one is sent
     * only when it is non-null.
     */
    private Integer mianFeiBiaoZhi;
    private Double jiaGeQi;
    private Double jiaGeZhi;
    private View view;
    private IShiChangZiYuanPresenterImpl shiChangZiYuanPresenter;
    /**
     * isloading is true from the moment a request is built until either callback runs.
     * reloadPending records that a new keyword arrived while it was true.
     */
    private boolean isloading;
    private boolean reloadPending;
    /**
     * One-based page number: a refresh resets it to 1, onLoad1 increments it, and a failed or
     * rejected page steps it back.
     */
    private int dangQianYeMa = 1;
    /**
     * Reset on every refresh and incremented whenever a page comes back with fewer than 10 rows.
     */
    int kidding = 0;
    /**
     * When true, onActivityCreated skips the automatic first load, and data arrives only through
     * the search methods.
     */
    public boolean ISSEARCH = false;
    public boolean isNianji = true;
    public String souSuo;
    private ListViewWhichPageListener listViewWhichPageListener;
    @InjectView(R.id.rl_listview)
    RelativeLayout rl_listview;

    @InjectView(R.id.img_totop)
    ImageView img_totop;
    /**
     * Set by the tab setters; resetUi reads them to decide when the filter bar can be hidden.
     */
    private boolean defaultXueKe = false;
    private boolean defaultNianJI = false;

    /**
     * Jumps to the first row and hides the button. The view injector binds this method to clicks
     * on img_totop.
     */
    @OnClick(R.id.img_totop)
    public void toTop() {
        adapter.notifyDataSetChanged();
        lv_marketmsg.setSelection(0);
        img_totop.setVisibility(View.INVISIBLE);
    }

    /**
     * Keeps both strings in the arguments Bundle so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static FragmentBaseMarketResource newInstance(String param1, String param2) {
        FragmentBaseMarketResource fragment = new FragmentBaseMarketResource();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentBaseMarketResource() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are absent when the fragment was built with the constructor directly, and
        // then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_shichang_ziyuan, container, false);
        // Injection must come before the init methods, because initCtrol uses the injected text
        // views.
        ButterKnife.inject(this, view);
        initView();
        // initDate creates the presenter, so no fetch can run before this line.
        initDate();
        initCtrol();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initial load: mParam2 must be a numeric string here, or parseInt throws.
        if (ISSEARCH == false) {
            nianJi = Integer.parseInt(mParam2);
            getMResources();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ListViewWhichPageListener.
        listViewWhichPageListener = (ListViewWhichPageListener) context;
    }

    /**
     * Builds one page request from the current filter fields and sends it through the presenter.
     * While a request is in flight it does nothing, so a caller that needs a later reload must set
     * reloadPending itself. The page size is fixed at 10, and the success callback relies on that
     * number to detect the last page.
     */
    private void getMResources() {
        if (!isloading) {
            isloading = true;
            RequestParams params = new RequestParams();
            params.put("dangQianYeMa", dangQianYeMa);
            params.put("meiYeShuLiang", 10);
            // Optional parameters are added only when they are set, so a null field means that
            // filter is not sent at all.
            if (!TextUtil.isEmpty(souSuo)) {
                params.put("souSuo", souSuo);
            }
            if (mianFeiBiaoZhi != null) {
                params.put("mianFeiBiaoZhi", mianFeiBiaoZhi);
            }
            if (jiaGeQi != null) {
                params.put("jiaGeQi", jiaGeQi);
            }
            if (jiaGeZhi != null) {
                params.put("jiaGeZhi", jiaGeZhi);
            }
            if (xueKe != null) {
                params.put("xueKe", xueKe);
            }
            if (xueDuan != null) {
                params.put("xueDuan", xueDuan);
            }
            if (nianJi != null) {
                params.put("nianJi", nianJi);
            }
            if (ziYuanLeiXing != null) {
                params.put("ziYuanLeiXing", ziYuanLeiXing);
            }
            if (paiXu != null) {
                params.put("paiXu", paiXu);
            }
            shiChangZiYuanPresenter.huoQuShiChangZiYuanLieBiao(params);
        }
    }

    // 实例化  Tab 学科传递的值，方便过滤
    public void setSearchXueke(String xueke) {
        // A xueKe chosen from a tab replaces any nianJi filter. The flag is set even for an empty
        // value, which leaves both filters as they were. No fetch starts here.
        defaultXueKe = true;
        if (!TextUtil.isEmpty(xueke)) {
            xueKe = Dictionary.getXueKeValue(xueke);
            nianJi = null;
        }
    }

    // 返回到顶部
    public void returnToToP(int position) {
        // mParam1 holds this fragment's tab index. Only the matching tab scrolls, and only while
        // its list view exists.
        if (mParam1 != null && position == Integer.parseInt(mParam1) && lv_marketmsg != null) {

            lv_marketmsg.setSelection(0);

        }
    }

    // 实例化  Tab 年级传递的值，方便过滤
    public void setSearchNianji(String nianji) {
        // Mirror of setSearchXueke: a nianJi from a tab clears xueKe, and an empty value changes
        // neither.
        defaultNianJI = true;
        if (!TextUtil.isEmpty(nianji)) {
            nianJi = Dictionary.getNianJiValue(nianji);
            xueKe = null;
        }
    }


    // 实例化  Tab 搜索传递的值，方便过滤
    public void setSearchKeyWord(String keyWord) {
        // Stores the keyword and reloads from page 1. If a request is already running,
        // getMResources drops this one, so reloadPending makes the next callback refresh again
        // with the new keyword.
        souSuo = keyWord;
        if (isloading) {
            reloadPending = true;
        }
        onRefresh();
    }

    private void initView() {
        // The footer has two states, loading-more and all-loaded, which the success callback
        // switches between.
        footerLayout = View.inflate(getActivity(), R.layout.listview_footer, null);
        lv_marketmsg = (ListView) view.findViewById(R.id.lv_marketmsg);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.swipe_container);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
        // The footer is added here, before initDate sets the adapter; on Android versions before
        // 4.4, addFooterView throws once an adapter has been set.
        lv_marketmsg.addFooterView(footerLayout);
        mRefreshLayout.setChildView(lv_marketmsg);
        mRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);


    }

    private void initDate() {
        // The presenter gets this fragment as its view, so its results come back through the two
        // huoQuShiChangZiYuanLieBiao callbacks.
        shiChangZiYuanPresenter = new IShiChangZiYuanPresenterImpl(this);
        marketResourses = new ArrayList<MarketResours>();
        adapter = new ResourceAdapter1(getActivity(), marketResourses);
        lv_marketmsg.setAdapter(adapter);
        up_arrow = getActivity().getResources().getDrawable(R.drawable.icon_up_arrow_);
        down_arrow = getActivity().getResources().getDrawable(R.drawable.icon_down_arrow_);
    }

    private void initCtrol() {
        tv_xueke.setOnClickListener(this);
        tv_xueduan.setOnClickListener(this);
        tv_nianji.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        lv_marketmsg.setOnItemClickListener(this);
        lv_marketmsg.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


                // Scroll handling starts only once the list has at least 5 rows, and that count
                // includes the footer.
                if (view.getCount() >= 5) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // Loading more starts when scrolling stops with the last row, which is the
                        // footer, in view. Example: 10 items plus the footer give a count of 11,
                        // so a last visible position of 10 calls onLoad1.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            onLoad1();
                        }
                    }
                    if (listViewWhichPageListener != null) {
                        // The host's top button is shown once the last visible position passes 10
                        // and hidden otherwise. This check runs only when the scroll state
                        // changes, not in onScroll.
                        if (view.getLastVisiblePosition() > 10) {
                            listViewWhichPageListener.showToTopButton();
                        } else {
                            listViewWhichPageListener.hindToTopButton();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    /**
     * isloading is checked here as well as in getMResources, so the page is not advanced when no
     * request will be sent.
     */
    private void onLoad1() {
        SysooLin.i("isloading = " + isloading);
        if (!isloading) {
            // The page is incremented before the request; a failed request rolls it back,
            // so the next scroll asks for the same page again.
            dangQianYeMa++;
            getMResources();
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the success callback replace the list instead of appending to
        // it.
        kidding = 0;
        dangQianYeMa = 1;
        SysooLin.i("defaultXueKe =" + xueKe);
        getMResources();
    }

    @Override
    public void huoQuShiChangZiYuanLieBiaoSuccess(JSONObject response) {
        // The flag is cleared first so that a queued refresh is able to send its request.
        isloading = false;
        // A result that arrives after a new keyword was queued is discarded, and the list reloads
        // with the new keyword.
        if (reloadPending) {
            reloadPending = false;
            onRefresh();
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The server signals success with code "1"; any other code is shown as a toast with the
        // response message.
        if (response.optString("code").equals("1")) {
            if (dangQianYeMa == 1) {
                marketResourses.clear();
            }
            if (response.has("list")) {
                try {
                    List<MarketResours> marketResoursesTemp = JSON.parseArray(response.getString("list"), MarketResours.class);

                    // Fewer than 10 rows, the fixed page size, marks the last page, and the footer
                    // switches to its all-loaded state. Example: 7 rows switch it; exactly 10 rows
                    // keep the loading footer, so one more scroll asks for the next page.
                    if (marketResoursesTemp.isEmpty() || marketResoursesTemp.size() < 10) {
                        kidding++;
                        rl_complete_loading.setVisibility(View.VISIBLE);
                        rl_loding.setVisibility(View.GONE);
                    } else {
                        rl_complete_loading.setVisibility(View.GONE);
                        rl_loding.setVisibility(View.VISIBLE);
                    }
                    marketResourses.addAll(marketResoursesTemp);
                    // The empty state appears only when the whole list is empty after appending,
                    // so a short later page does not show it.
                    if (marketResourses.size() == 0) {
                        emtpy_view.setVisibility(View.VISIBLE);
                        emtpy_textview.setText(getActivity().getResources().getString(R.string.empty_resource));
                        Drawable nav_up = getActivity().getResources().getDrawable(R.drawable.icon_no_resouce);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        emtpy_textview.setCompoundDrawables(null, nav_up, null, null);
                        emtpy_textview.setCompoundDrawablePadding(20);
                    } else {
                        if (emtpy_view != null) {
                            emtpy_view.setVisibility(View.GONE);
                        }
                    }
                    // addAll has already copied the row references into marketResourses, so
                    // clearing the parsed page leaves the list intact.
                    marketResoursesTemp.clear();
                } catch (Exception e) {
                    // When the list fails to parse, the stack trace is printed and the rows and
                    // footer stay as they were, but the spinner still stops below.
                    e.printStackTrace();
                }
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
            adapter.notifyDataSetChanged();

        } else {
            // Rolls back the page that onLoad1 incremented, so the same page is asked for next;
            // the page never drops below 1.
            if (dangQianYeMa > 1) {
                dangQianYeMa--;
            }
            SuperToastManager.makeText(getActivity(), response.optString("message")).show();
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void huoQuShiChangZiYuanLieBiaoFail(JSONObject response) {

        // Same order as the success path: clear the flag, honour a queued refresh, then roll back
        // the page.
        isloading = false;
        if (reloadPending) {
            reloadPending = false;
            onRefresh();
            return;
        }
        if (dangQianYeMa > 1) {
            dangQianYeMa--;
        }
        // After onDestroyView the injected fields are null, so a late response would throw inside
        // this block; the catch prints the stack trace instead.
        try {
            mRefreshLayout.setRefreshing(false);
            SuperToastManager.makeText(getActivity(), "加载失败").show();
            progressBar.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields; callbacks that arrive later have to check them, as the
        // success path does for progressBar and mRefreshLayout.
        ButterKnife.reset(this);
    }


    @Override
    public void onClick(View v) {


    }


    private void resetUi() {
        // The filter bar is hidden only when every filter other than the one a tab fixed is null.
        // With a nianJi tab, xueDuan and xueKe must be null; with a xueKe tab, xueDuan and nianJi;
        // otherwise all three.
        if (defaultNianJI && xueDuan == null && xueKe == null) {
            rl_filter.setVisibility(View.GONE);
        } else if (defaultXueKe && xueDuan == null && nianJi == null) {
            rl_filter.setVisibility(View.GONE);
        } else if (xueDuan == null && nianJi == null && xueKe == null) {
            rl_filter.setVisibility(View.GONE);
        }
    }

    // 如果正在请求网络，则不可点击
    private String unOnclickIfProcessNet() {
        return isloading ? null : "";

    }

    // 列表项点击，打开资源详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header views, so the header count is subtracted to index
        // marketResourses. Tapping the footer gives an index equal to the list size; the exception
        // that follows is caught and no screen opens.
        Intent intent = null;
        try {
            intent = new Intent(getActivity(), Activity_ResourceDetail_New_Two.class);
            intent.putExtra("rid", marketResourses.get(position - lv_marketmsg.getHeaderViewsCount()).getShiChangZiYuanId());
            // getZiYuanLeiXing is unboxed here, so a null type throws and is caught the same way.
            intent.putExtra("ziYuanLeiXing", marketResourses.get(position - lv_marketmsg.getHeaderViewsCount()).getZiYuanLeiXing().intValue());
            intent.putExtra("jiage", marketResourses.get(position - lv_marketmsg.getHeaderViewsCount()).getJiaGe());
            intent.putExtra("resourceInfo", marketResourses.get(position - lv_marketmsg.getHeaderViewsCount()));
            intent.putExtra("xiaZaiShu", marketResourses.get(position - lv_marketmsg.getHeaderViewsCount()).getXiaZaiShu());
            startActivityForResult(intent, REFRESH_CODE);
            // The tapped row view is kept so onActivityResult can update its counters without
            // reloading the list.
            itemClickView = view;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View itemClickView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Counts from the detail screen are written straight into the remembered row's text views.
        // A count that is missing or 0 leaves the old text in place.
        if (requestCode == REFRESH_CODE) {
            if (data != null) {
                int pingLunShu = data.getIntExtra("pingLunShu", 0); // 评论数
                int zanShu = data.getIntExtra("zanShu", 0); // 点赞数
                int xiaZaiShu = data.getIntExtra("xiaZaiShu", 0); // 下载数

                KeyBoardUtils.closeKeybord(getActivity());
                if (itemClickView != null) {// 点击过的条目不为空
                    if (pingLunShu > 0) { // 刷新评论数
                        ((TextView) itemClickView.findViewById(R.id.tv_pinglun)).setText(pingLunShu + "");
                    }
                    if (zanShu > 0) { // 刷新点赞数
                        ((TextView) itemClickView.findViewById(R.id.tv_zan)).setText(zanShu + "");
                    }
                    if (xiaZaiShu > 0) { // 刷新下载数
                        ((TextView) itemClickView.findViewById(R.id.tv_xiazai)).setText(xiaZaiShu + "");
                    }
                }
            }
        }
    }

    @Override
    public void selectData(String data) {

    }

    @Override
    public void setectData2(HashMap<Integer, String> hashMap) {
        // The map is keyed by position: 0 holds xueDuan, 1 holds nianJi and 2 holds xueKe.
        String xueDuanStr = hashMap.get(0);
        String nianJiStr = hashMap.get(1);
        String xueKeStr = hashMap.get(2);
        // xueDuan is overwritten even for an empty choice, while nianJi and xueKe keep their
        // previous values when the choice is empty.
        xueDuan = Dictionary.getXueDuanValue(xueDuanStr);
        if (!TextUtil.isEmpty(nianJiStr)) {
            nianJi = Dictionary.getNianJiValue(nianJiStr);
        }
        // xueKe is taken from the popup only while isNianji is true.
        if (isNianji) { // 如果显示的是年级
            if (!TextUtil.isEmpty(xueKeStr)) {
                xueKe = Dictionary.getXueKeValue(xueKeStr);
            }
        }

        resetFilterUi(xueDuanStr, nianJiStr, xueKeStr);
        // Shows the spinner at once, then reloads from page 1 with the new filters.
        mRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    // 排序 选择
    @Override
    public void selectData3(String paiXu, String xueduan, String nianji, String jiage) {
        // The nianji argument is mapped to ziYuanLeiXing, not to nianJi.
        this.paiXu = Dictionary.getZiyuanPaixuValue(paiXu);
        this.ziYuanLeiXing = Dictionary.getZiyuanLeixingValue(nianji);
        // Price choices: the two catch-all texts clear all three price fields, the free text sets
        // only the free flag to 0, the over-100 text uses the range 100 to 100000, and any other
        // non-empty text is read as a range.
        if (!TextUtil.isEmpty(jiage) && (jiage.equals("全部") || jiage.equals("不限"))) {
            jiaGeQi = null;
            jiaGeZhi = null;
            mianFeiBiaoZhi = null;
        } else if (!TextUtil.isEmpty(jiage) && jiage.equals("免费")) {
            jiaGeQi = null;
            jiaGeZhi = null;
            this.mianFeiBiaoZhi = 0;
        } else if (!TextUtil.isEmpty(jiage) && jiage.equals("100以上")) {
            jiaGeQi = 100.0;
            jiaGeZhi = 100000.0;
            mianFeiBiaoZhi = null;
        } else if (!TextUtil.isEmpty(jiage)) {
            // Range text is split at the dash, and the last character of the upper part is dropped
            // before parsing. Example: 10-50 followed by one unit character gives 10.0 and 50.0.
            // Text without a dash keeps the old bounds, and parseDouble throws on text that is not
            // a number.
            String[] jiages = jiage.split("-");
            if (jiages.length > 1) {
                jiaGeQi = Double.parseDouble(jiages[0]);
                jiaGeZhi = Double.parseDouble(jiages[1].substring(0, jiages[1].length() - 1));
            }
            mianFeiBiaoZhi = null;
        }

        // When the view is gone the reload is skipped, but the new filters stay and apply to the
        // next fetch.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void selectData4(String xueDuan, String xueKe, String nianJi) {

    }

    private void resetFilterUi(String xueDuan, String nianJi, String xueKe) {
    }

    @Override
    public void iTemText(int whichType, String selectText) {

    }

    int currentPositon = -1;
    int lastPosition = -1;
    boolean isFirstClick = true;

    private float lastX = 0l;
    private float lastY = 0l;
    private boolean mIsTitleHide = false;

    /**
     * Builds the same request as getMResources, but with the given search text, which is also
     * stored in souSuo so later pages and refreshes keep it. An empty text sends no search
     * parameter and leaves souSuo unchanged. The page is not reset, and the call is dropped while
     * a request is running.
     */
    public void getSearchMResources(String searchString) {
        if (!isloading) {
            isloading = true;
            RequestParams params = new RequestParams();
            params.put("dangQianYeMa", dangQianYeMa);
            params.put("meiYeShuLiang", 10);
            if (!TextUtil.isEmpty(searchString)) {
                params.put("souSuo", searchString);
                this.souSuo = searchString;
            }
            if (mianFeiBiaoZhi != null) {
                params.put("mianFeiBiaoZhi", mianFeiBiaoZhi);
            }
            if (jiaGeQi != null) {
                params.put("jiaGeQi", jiaGeQi);
            }
            if (jiaGeZhi != null) {
                params.put("jiaGeZhi", jiaGeZhi);
            }
            if (xueKe != null) {
                params.put("xueKe", xueKe);
            }
            if (xueDuan != null) {
                params.put("xueDuan", xueDuan);
            }
            if (nianJi != null) {
                params.put("nianJi", nianJi);
            }
            if (ziYuanLeiXing != null) {
                params.put("ziYuanLeiXing", ziYuanLeiXing);
            }
            if (paiXu != null) {
                params.put("paiXu", paiXu);
            }
            shiChangZiYuanPresenter.huoQuShiChangZiYuanLieBiao(params);
        }
    }

    /**
     * Tracks finger movement within each gesture and toggles mIsTitleHide. It always returns
     * false, so the event is not consumed here.
     */
    OnTouchForListener onTouchForListener = new OnTouchForListener() {
        @Override
        public boolean myToucherEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            float dX;
            float dY;

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // lastY starts one pixel above the touch point, so a first move with no
                    // vertical travel counts as downward.
                    lastY = y -1;
                    lastX = x;
                    break;
                case MotionEvent.ACTION_MOVE:

                    dY = Math.abs(y - lastY);
                    dX = Math.abs(x - lastX);
                    boolean direction=false; // 上滑
                    if (y > lastY) {
                        direction=true; // 下滑
                    }else{
                        direction=false;
                    }
                    // 更新坐标
                    lastY = y;
                    lastX = x;
                    
                    // A move counts as vertical when horizontal travel is under 8 px and vertical
                    // travel is over 8 px. At the top of the list, an upward swipe while shown or
                    // a downward swipe while hidden goes straight to the toggle.
                    if(dX < 8 && dY > 8 && !direction && lv_marketmsg.getFirstVisiblePosition() == 0&&!mIsTitleHide){
                        // 在顶部上滑：只切换状态
                    }else if(dX < 8 && dY > 8 && direction && lv_marketmsg.getFirstVisiblePosition() == 0&&mIsTitleHide){
                        // 在顶部下滑：只切换状态
                    }else{
                        // In every other case the state toggles only when the first visible row is
                        // past 10 and the button is invisible; otherwise the break leaves
                        // mIsTitleHide unchanged.
                        if( lv_marketmsg.getFirstVisiblePosition() > 10 && img_totop.getVisibility() == View.INVISIBLE) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) img_totop.getLayoutParams();
                            ObjectAnimator.ofFloat(img_totop,"translationY",-(layoutParams.bottomMargin-img_totop.getHeight()),0);
                        } else {
                            break;
                        }
                    }

                    mIsTitleHide = !mIsTitleHide;
                    break;
                case MotionEvent.ACTION_UP:

                    break;


            }

            return false;

        }


    };
}
