/*
 * Shows a paged list of XuanShang entries in a pull-to-refresh ListView, narrowed by sort, price,
 * type and tag filters. getMReward turns the filter fields into RequestParams and sends them
 * through IXuanShangPresenterImpl; its success callback fills the shared list xs behind
 * RewardAdapter, and its fail callback rolls the page back. Pull-to-refresh, reaching the list
 * bottom and every filter change all lead into getMReward. The isloading and reloadPending flags
 * keep at most one request in flight and still run a refresh that was asked for during a load.
 * Filter_Popup_ reports picks through selectData, selectData4 and iTemText, and the tags in
 * flow_container let a user drop those picks one at a time.
 */
package com.talretix.preparationtools.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_BidingDetail;
import com.talretix.preparationtools.adapter.RewardAdapter;
import com.talretix.preparationtools.enmu_.FilterType;
import com.talretix.preparationtools.entity.MyTagsInfo;
import com.talretix.preparationtools.entity.XuanShang;
import com.talretix.preparationtools.interface_.FilterCallBack;
import com.talretix.preparationtools.mvp.presenters.IXuanShangPresenterImpl;
import com.talretix.preparationtools.mvp.view.IXuanShangView;
import com.talretix.preparationtools.popup.Filter_Popup_;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.CanDelFlowLayout;
import com.talretix.preparationtools.view.RefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Fragment_XuanShang#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_XuanShang extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IXuanShangView, FilterCallBack, Filter_Popup_.OnClickItemText {
    /**
     * Bundle keys that newInstance writes the two arguments under and onCreate reads them back
     * from.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Root of the inflated layout; initView looks the list and refresh layout up in it again after
     * injection.
     */
    private View view;
    private IXuanShangPresenterImpl XuanShangPresenterImpl;
    private RewardAdapter adapter1;
    /**
     * Rows behind adapter1: page 1 replaces the contents, later pages append, and item clicks
     * index into it.
     */
    private List<XuanShang> xs;

    @InjectView(R.id.tv_paixu)
    TextView tv_paixu;
    @InjectView(R.id.iv_paixu_arrow)
    ImageView iv_paixu_arrow;
    @InjectView(R.id.ll_sort_)
    LinearLayout ll_sort_;
    @InjectView(R.id.tv_jiage)
    TextView tv_jiage;
    @InjectView(R.id.iv_jiage_arrow)
    ImageView iv_jiage_arrow;
    @InjectView(R.id.ll_price)
    LinearLayout ll_price;
    @InjectView(R.id.tv_type)
    TextView tv_type;
    @InjectView(R.id.iv_type_arrow)
    ImageView iv_type_arrow;
    @InjectView(R.id.ll_type)
    LinearLayout ll_type;
    @InjectView(R.id.tv_filter)
    TextView tv_filter;
    @InjectView(R.id.iv_filter_arrow)
    ImageView iv_filter_arrow;
    @InjectView(R.id.ll_filter)
    LinearLayout ll_filter;
    @InjectView(R.id.ll_head_layout)
    View ll_head_layout;
    @InjectView(R.id.filter_divider)
    View filter_divider;

    /**
     * Footer added below the list; its rl_complete_loading and rl_loding children are switched
     * after each page to show whether more rows are expected.
     */
    private View footerLayout;

    @InjectView(R.id.lv_marketmsg)
    ListView lv_marketmsg;
    @InjectView(R.id.swipe_container)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Guards against overlapping list requests. getMReward sets it and only the success or fail
     * callback clears it, so scroll triggers are dropped and refresh is deferred while a request is
     * in flight.
     */
    private boolean isloading;
    /**
     * Set when onRefresh is called while isloading is true; both callbacks clear it and call
     * onRefresh again instead of using the response that just arrived.
     */
    private boolean reloadPending;
    /**
     * Arrow drawables loaded in initDate and swapped by changeTextColorAndImge; the shaixuan pair
     * is used only for the filter tab.
     */
    private Drawable up_arrow;
    private Drawable down_arrow;
    private Drawable shaixuan_up_arrow;
    private Drawable shaixuan_down_arrow;
    public Filter_Popup_ filter_Popup;


    private Double jiaGeZhi;//价格值，范围内 区间
    private Double jiaGeQi;//价格起，范围内 区间

    /**
     * Set by the tab tapped in onClick before the popup opens; selectData switches on it to decide
     * which field a picked label updates, so a tab must be tapped before selectData runs.
     */
    private FilterType filterType;

    private Integer xueKe;//学科 数据字典
    private Integer xueDuan;//学段 数据字典
    private Integer nianJi;//年级 数据字典
    private String souSuo;//搜索 条件
    private Integer ziYuanLeiXing;//资源类型 数据字典
    /**
     * Starts at 1, so the first request carries a sort; setSearchKeyWord can set it to null, which
     * leaves paiXu out of the request.
     */
    private Integer paiXu = 1;//排序方式 数据字典

    @InjectView(R.id.rl_filter)
    View rl_filter;
    @InjectView(R.id.flow_container)
    CanDelFlowLayout flow_container;
    @InjectView(R.id.tv_xueke)
    TextView tv_xueke;
    @InjectView(R.id.tv_xueduan)
    TextView tv_xueduan;
    @InjectView(R.id.tv_nianji)
    TextView tv_nianji;
    @InjectView(R.id.tv_clear)
    TextView tv_clear;
    private RelativeLayout rl_complete_loading;
    private RelativeLayout rl_loding;
    /**
     * Page sent as dangQianYeMa: onRefresh resets it to 1, onLoad1 advances it, and a failed
     * load-more steps it back.
     */
    private int currentPage = 1;

    /**
     * Ids placed on the tags built in selectData4, so a tag's delete handler can tell whether to
     * clear xueDuan, nianJi or xueKe.
     */
    private static String XUEKEDUAN_TAG_ID = "XUEDUAN123456";
    private static String NIANJI_TAG_ID = "NIANJI23456";
    private static String XUEKE_TAG_ID = "XUEKE123456";

    /**
     * Message codes for XHandler: TOTOP scrolls the list to its first row, and REFRESH_ANIMATION
     * is the other code it checks.
     */
    private int TOTOP = 1;
    /**
     * Counts responses with fewer than 10 rows since onRefresh last reset it to 0.
     */
    int kidding = 0;
    /**
     * Request code that onActivityResult checks to recognise the result of the detail screen
     * started on an item click.
     */
    private static final int requestCodeForBidDetail = 1000;

    private int REFRESH_ANIMATION = 0;
    @InjectView(R.id.emtpy_view)
    View emtpy_view;
    @InjectView(R.id.emtpy_textview)
    TextView emtpy_textview;
    /**
     * When true, initView hides the header tabs and onActivityCreated skips the first load,
     * leaving loading to setSearchKeyWord; it must be set before onCreateView for the header to be
     * hidden.
     */
    public boolean ISSEARCH = false;
    /**
     * Labels of the current xueDuan, nianJi and xueKe picks; the value "全部" marks no pick, and the
     * clearing paths write it back.
     */
    private String xueDuanStr = "全部";
    private String nianJiStr = "全部";
    private String xueKeStr = "全部";

    /**
     * Entries in step with flow_container's children: one per active pick, then an empty
     * MyTagsInfo that becomes the trailing clear-all tag.
     */
    private List<MyTagsInfo> tagsXd_Nj_Xk = new ArrayList<>();//学段，年级，学科标签
    /**
     * Created together with the fragment; used to post the scroll-to-top after page 1 loads.
     */
    private XHandler mHandler = new XHandler();

    public Fragment_XuanShang() {
        // Required empty public constructor
    }
    private String mParam1;
    private String mParam2;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Fragment_XuanShang.
     */
    public static Fragment_XuanShang newInstance(String param1, String param2) {
        Fragment_XuanShang fragment = new Fragment_XuanShang();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The framework keeps arguments across fragment re-creation, and onCreate reads them back
        // from there.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_xuan_shang_, container, false);
        // Binds the @InjectView fields first, because initView and initCtrol use ll_head_layout,
        // ll_sort_ and the other bound views.
        ButterKnife.inject(this, view);

        // Order matters: initView adds the footer, and initDate creates the presenter, popup and
        // adapter that initCtrol's listeners and getMReward depend on.
        initView();
        initDate();
        initCtrol();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Search mode waits for setSearchKeyWord instead of loading an unfiltered first page.
        if (!ISSEARCH) {
            getMReward();
        }
    }

    /**
     * Builds the request from the current filter fields and hands it to the presenter. Null
     * filters and an empty souSuo are left out, so only set conditions are sent. Page size is
     * fixed at 10, and the success callback compares each page against that size to decide whether
     * more pages exist. While a request is pending, the call does nothing.
     */
    private void getMReward() {
        if (!isloading) {
            isloading = true;

            RequestParams params = new RequestParams();
            params.put("dangQianYeMa", currentPage);
            params.put("meiYeShuLiang", 10);
            if (!TextUtil.isEmpty(souSuo)) {
                params.put("souSuo", souSuo);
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
            // ziYuanLeiXing is sent under the key leiXing.
            if (ziYuanLeiXing != null) {
                params.put("leiXing", ziYuanLeiXing);
            }
            if (paiXu != null) {
                params.put("paiXu", paiXu);
            }
            XuanShangPresenterImpl.huoQuShiChangXuanShangLieBiaoNew(params);
        }
    }

    /**
     * Replaces every filter at once, nulls included, then reloads page 1. The spinner is turned on
     * here because onRefresh does not show it by itself.
     */
    public void setSearchKeyWord(String keyWord, Integer xuduan, Integer nianji, Double jiageqi, Double jiagezhi, Integer ziYuanLeiXing, Integer paixu, Integer xueKe) {
        this.jiaGeQi = jiageqi;
        this.jiaGeZhi = jiagezhi;
        this.xueDuan = xuduan;
        this.nianJi = nianji;
        this.paiXu = paixu;
        this.ziYuanLeiXing = ziYuanLeiXing;
        this.xueKe = xueKe;
        this.souSuo = keyWord;
        mRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    private void initView() {
        //加载底部View
        footerLayout = View.inflate(getActivity(), R.layout.listview_footer,
                null);
        // Same ids in the same root, so these return the views ButterKnife already bound.
        lv_marketmsg = (ListView) view.findViewById(R.id.lv_marketmsg);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.swipe_container);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
        // The footer is added before initDate calls setAdapter; older ListView versions accept
        // footers only before an adapter is set.
        lv_marketmsg.addFooterView(footerLayout);
        mRefreshLayout.setChildView(lv_marketmsg);

        mRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red,
                R.color.google_yellow);
        if (ISSEARCH) {
            ll_head_layout.setVisibility(View.GONE);
        }
    }

    private void initDate() {
        XuanShangPresenterImpl = new IXuanShangPresenterImpl(this);
        // The popup receives filter_divider and this fragment as its item-text listener;
        // setFilterInterface also registers the fragment for the FilterCallBack picks.
        filter_Popup = new Filter_Popup_(getActivity(), filter_divider, false, false, this);
        filter_Popup.setFilterInterface(this);

        // xs is created once and afterwards only cleared or appended to, so the list handed to
        // RewardAdapter stays the same object.
        xs = new ArrayList<>();
        adapter1 = new RewardAdapter(getActivity(), xs);
        lv_marketmsg.setAdapter(adapter1);

        up_arrow = getActivity().getResources().getDrawable(R.drawable.news_arrows_up_);
        down_arrow = getActivity().getResources().getDrawable(R.drawable.news_arrows_down_);
        shaixuan_up_arrow = getActivity().getResources().getDrawable(R.drawable.news_shaixuan_select);
        shaixuan_down_arrow = getActivity().getResources().getDrawable(R.drawable.news_shaixuan_no_select);
    }

    private void initCtrol() {
        ll_sort_.setOnClickListener(this);
        ll_filter.setOnClickListener(this);
        ll_price.setOnClickListener(this);
        ll_type.setOnClickListener(this);
        tv_xueke.setOnClickListener(this);
        tv_xueduan.setOnClickListener(this);
        tv_nianji.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        //listview加载事件
        mRefreshLayout.setOnRefreshListener(this);
        lv_marketmsg.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // 当不滚动时
                if (view.getCount() >= 5) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                        // 判断是否滚动到底部
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            //加载更多功能的代码

                            onLoad1();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });
        lv_marketmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent(getActivity(),
                            Activity_BidingDetail.class);
                    // position includes header views, so the header count is subtracted to index
                    // xs. A tap on the footer lands one past the end of xs, and the catch below
                    // swallows that exception.
                    intent.putExtra("xid", xs.get(position - lv_marketmsg.getHeaderViewsCount()).getXuanShangId());
                    intent.putExtra("leiXing", xs.get(position - lv_marketmsg.getHeaderViewsCount()).getXuanShangLeiXing());
                    intent.putExtra("isxushang", true);
                    // The result comes back in onActivityResult, which updates itemClickData and
                    // itemClickView with the bid figures.
                    startActivityForResult(intent, requestCodeForBidDetail);
                    itemClickView = view;
                    itemClickData = xs.get(position);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private XuanShang itemClickData;
    private View itemClickView;

    /**
     * Advances the page only when no request is pending, so a stop-scroll during a load does not
     * skip a page; a failed load steps it back.
     */
    private void onLoad1() {
        if (!isloading) {
            currentPage++;
            getMReward();
        }
    }

    /**
     * Resets paging and the short-page counter, then reloads page 1. The success callback clears
     * the list and scrolls to the top. If a request is already in flight, the reload runs once that
     * request's response arrives.
     */
    @Override
    public void onRefresh() {
        if (isloading) {
            reloadPending = true;
            return;
        }
        kidding = 0;
        currentPage = 1;
        getMReward();
    }


    @Override
    public void huoQuShiChangXuanShangLieBiaoSuccess(JSONObject response) {
        // isloading is cleared first, so the onRefresh below and later scrolls can start a new
        // request.
        isloading = false;
        // A refresh requested during the load takes priority: this response was made for old
        // filters or an old page, so it is dropped and page 1 is reloaded.
        if (reloadPending) {
            reloadPending = false;
            onRefresh();
            return;
        }
        // Page 1 replaces the list only once its response arrives, so the old rows stay on screen
        // until then; TOTOP is posted so the scroll runs after this callback.
        if (currentPage == 1) {
            xs.clear();
            mHandler.obtainMessage(TOTOP).sendToTarget();//滚动回列表顶部
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        try {
            // Only code "1" is read as data. Any other code leaves xs as it was (already cleared
            // for page 1), and the spinner is still stopped below.
            if (response.getString("code").equals("1")) {
                List<XuanShang> xstemp = JSON.parseArray(response.getString("list"), XuanShang.class);
                xs.addAll(xstemp);
                // The empty view is shown only when the whole list is empty, not when just a later
                // page is. The null checks cover a response that arrives after ButterKnife.reset.
                if (xs.size() == 0 && emtpy_view != null) {
                    emtpy_view.setVisibility(View.VISIBLE);
                    emtpy_textview.setText(getActivity().getResources().getString(R.string.empty_resource));
                    Drawable nav_up = getActivity().getResources().getDrawable(R.drawable.icon_no_resouce);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    emtpy_textview.setCompoundDrawables(null, nav_up, null, null);
                } else {
                    if (emtpy_view != null) {
                        emtpy_view.setVisibility(View.GONE);
                    }
                }
                // A page shorter than the 10 requested means the end is reached: 7 rows show
                // rl_complete_loading, while exactly 10 keep rl_loding. A total that is a multiple
                // of 10 therefore needs one more, empty, page before the end is shown.
                if (xstemp.isEmpty() || xstemp.size() < 10) {
                    kidding++;
                    rl_complete_loading.setVisibility(View.VISIBLE);
                    rl_loding.setVisibility(View.GONE);
                } else {
                    rl_complete_loading.setVisibility(View.GONE);
                    rl_loding.setVisibility(View.VISIBLE);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when parsing failed, so a cleared page-1 list is redrawn and the spinner
        // stops.
        try {
            mRefreshLayout.setRefreshing(false);
            adapter1.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void huoQuShiChangXuanShangFail(JSONObject response) {
        isloading = false;
        if (reloadPending) {
            reloadPending = false;
            onRefresh();
            return;
        }
        // A failed load-more puts currentPage back, so the next scroll asks for the same page
        // again; page 1 stays at 1.
        if (currentPage > 1) {
            currentPage--;
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Applies one pick from the sort, price or type list, chosen by filterType, then reloads page
     * 1 and draws all four tabs unselected. Any other filterType value changes no field but still
     * reloads.
     */
    @Override
    public void selectData(String data) {
        switch (filterType) {
            case PAIXU:
                this.paiXu = (Dictionary.getZiyuanPaixuValue(data));
                break;
            case JIAGE:
                if (data.equals("全部") || data.equals("不限")) {
                    this.jiaGeQi = null;
                    this.jiaGeZhi = null;
                } else if (data.equals("100以上")) {
                    this.jiaGeQi = 100.0;
                    this.jiaGeZhi = 100000.0;
                } else {
                    // Other labels are read as start-end with one trailing character dropped from
                    // the end, so "20-50" followed by one unit character gives 20.0 and 50.0. A
                    // label without "-" leaves the previous range in place.
                    String[] jiages = data.split("-");
                    if (jiages.length > 1) {
                        this.jiaGeQi = Double.parseDouble(jiages[0]);
                        this.jiaGeZhi = Double.parseDouble(jiages[1].substring(0, jiages[1].length() - 1));
                    }
                }
                break;

            case LEIXING:
                this.ziYuanLeiXing = (Dictionary.getZiyuanLeixingValue(data));
                break;

        }
        //筛选后直接刷新
        mRefreshLayout.setRefreshing(true);
        onRefresh();
        changeTextColorAndImge(false, false, false, false);
    }

    @Override
    public void setectData2(HashMap<Integer, String> hashMap) {

    }

    /**
     * Builds one tag view for flow_container. The entry at the last index of tagsXd_Nj_Xk becomes
     * the compact clear-all button without a delete badge; every other entry shows its text on an
     * oval background. index must match the tag's position in tagsXd_Nj_Xk for this choice to land
     * on the right view.
     */
    private View createDummyTextView(String text, int index) {

        View view = View.inflate(getActivity(), R.layout.tag_del_view_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        ImageView iv_right_bottom_del = (ImageView) view.findViewById(R.id.iv_right_bottom_del);

        if (tagsXd_Nj_Xk.size() > 0 && index == tagsXd_Nj_Xk.size() - 1) {//删除三个tag标签的按钮
            textView.setBackground(getResources().getDrawable(R.drawable.icon_tag_del));
            ViewGroup.LayoutParams para = textView.getLayoutParams();
            para.width = (int) getActivity().getResources().getDimension(R.dimen.dp_18);
            para.height = (int) getActivity().getResources().getDimension(R.dimen.dp_20);
            textView.setLayoutParams(para);
            iv_right_bottom_del.setVisibility(View.GONE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeAllConditionAndView();
                }
            });
        } else {
            textView.setText(text);
            textView.setBackgroundResource(R.drawable.oval);
            textView.setTextColor(getResources().getColor(R.color.green_39C66E));
        }
        iv_right_bottom_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge's parent is the tag view, so position is the tag's index among
                // flow_container's children, which matches its index in tagsXd_Nj_Xk.
                int position = flow_container.indexOfChild((View) v.getParent());
                if (flow_container.getChildCount() > 0) {
                    boolean isLastView;
                    if (flow_container.indexOfChild(v) == flow_container.getChildCount() - 1) {
                        isLastView = true;
                    } else {
                        isLastView = false;
                    }
                    // Two entries mean one pick plus the clear-all tag, so removing that pick
                    // clears every condition instead of leaving a lone clear-all tag.
                    if (!isLastView && tagsXd_Nj_Xk != null && tagsXd_Nj_Xk.size() == 2) {//标签数只有两个标签时删除所有标签
                        removeAllConditionAndView();
                    } else {//否则删除对应删除按钮的标签
                        flow_container.removeViewAt(position);
                        flow_container.invalidate();
                        //因为有三种分类，对应处理，是删除指定标签，若是删除学段标签就重置filter view的学段数据
                        if (!TextUtil.isEmpty(tagsXd_Nj_Xk.get(position).getBiaoQianId()) && tagsXd_Nj_Xk.get(position).getBiaoQianId().equals(XUEKEDUAN_TAG_ID)) {
                            filter_Popup.resetForSingleFilter(true, false, false);
                            xueDuan = null;
                            xueDuanStr = "全部";
                        } else if (!TextUtil.isEmpty(tagsXd_Nj_Xk.get(position).getBiaoQianId()) && tagsXd_Nj_Xk.get(position).getBiaoQianId().equals(NIANJI_TAG_ID)) {
                            filter_Popup.resetForSingleFilter(false, true, false);
                            nianJi = null;
                            nianJiStr = "全部";
                        } else if (!TextUtil.isEmpty(tagsXd_Nj_Xk.get(position).getBiaoQianId()) && tagsXd_Nj_Xk.get(position).getBiaoQianId().equals(XUEKE_TAG_ID)) {
                            filter_Popup.resetForSingleFilter(false, false, true);
                            xueKe = null;
                            xueKeStr = "全部";
                        }
                        resetUi();
                        onRefresh();
                        tagsXd_Nj_Xk.remove(position);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Drops the xueDuan, nianJi and xueKe picks, their labels, the tag views and the popup's
     * selections, then reloads page 1 with the spinner shown. Sort, price and type picks are kept.
     */
    private void removeAllConditionAndView() {
        flow_container.setVisibility(View.GONE);
        flow_container.removeAllViews();
        xueDuanStr = "全部";
        nianJiStr = "全部";
        xueKeStr = "全部";
        filter_Popup.clearFilter();
        xueKe = null;
        xueDuan = null;
        nianJi = null;
        resetUi();
        mRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * Builds a tag entry from a label and one of the *_TAG_ID ids that the delete handler checks.
     */
    public MyTagsInfo getTaginFo(String baioqainming, String biaoqianId) {
        MyTagsInfo myTagsInfo = new MyTagsInfo();
        myTagsInfo.setBiaoQianMing(baioqainming);
        myTagsInfo.setBiaoQianId(biaoqianId);
        return myTagsInfo;
    }

    @Override
    public void selectData3(String paiXu, String xueduan, String nianji, String jiage) {

    }

    /**
     * Rebuilds the tag row from the three picks. Labels are mapped to dictionary values, each
     * label other than the all string becomes a tag, and if any tag exists an empty MyTagsInfo is
     * appended as the right-aligned clear-all tag. For example, xueDuan X, nianJi all and xueKe Y
     * give three entries: X, Y and the clear-all tag. The list is then reloaded from page 1.
     */
    @Override
    public void selectData4(String xueDuan, String xueKe, String nianJi) {
        tagsXd_Nj_Xk.clear();
        this.xueDuan = (Dictionary.getXueDuanValue(xueDuan));
        this.nianJi = (Dictionary.getNianJiValue(nianJi));
        this.xueKe = (Dictionary.getXueKeValue(xueKe));
        this.xueDuanStr = xueDuan;
        this.xueKeStr = xueKe;
        this.nianJiStr = nianJi;
        if (!TextUtil.isEmpty(xueDuanStr) && !xueDuanStr.equals(getResources().getString(R.string.all))) {
            tagsXd_Nj_Xk.add(getTaginFo(xueDuanStr, XUEKEDUAN_TAG_ID));
        }
        if (!TextUtil.isEmpty(nianJiStr) && !nianJiStr.equals(getResources().getString(R.string.all))) {
            tagsXd_Nj_Xk.add(getTaginFo(nianJiStr, NIANJI_TAG_ID));
        }
        if (!TextUtil.isEmpty(xueKeStr) && !xueKeStr.equals(getResources().getString(R.string.all))) {
            tagsXd_Nj_Xk.add(getTaginFo(xueKeStr, XUEKE_TAG_ID));
        }
        // Old tag views are removed before the new ones are added, so the children stay
        // index-aligned with tagsXd_Nj_Xk.
        flow_container.removeAllViews();
        int i = 0;
        if (tagsXd_Nj_Xk.size() > 0) {
            flow_container.setVisibility(View.VISIBLE);
            flow_container.setLastViewAlignRight(true);
            tagsXd_Nj_Xk.add(new MyTagsInfo());//头部 + 占位 （最后一个tag view右对齐，删除三个标签）
        }
        for (MyTagsInfo myTagsInfo : tagsXd_Nj_Xk) {
            flow_container.addView(createDummyTextView(myTagsInfo.getBiaoQianMing(), i++), new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        resetFilterUi(xueDuanStr, nianJiStr, xueKeStr);
        mRefreshLayout.setRefreshing(true);
        onRefresh();
        changeTextColorAndImge(false, false, false, false);
    }

    private void resetFilterUi(String xueDuan, String nianJi, String xueKe) {

        if (this.xueDuan == null && this.nianJi == null && this.xueKe == null) {
            rl_filter.setVisibility(View.GONE);
        } else {
            rl_filter.setVisibility(View.GONE);
            // Each of tv_xueke, tv_xueduan and tv_nianji is shown with its label only when the
            // label is non-null and not the all string.
            if (xueKe != null && !xueKe.equals(getActivity().getResources().getString(R.string.all))) {
                tv_xueke.setVisibility(View.VISIBLE);
                tv_xueke.setText(xueKe);
            } else {
                tv_xueke.setVisibility(View.GONE);
            }
            if (xueDuan != null && !xueDuan.equals(getActivity().getResources().getString(R.string.all))) {
                tv_xueduan.setVisibility(View.VISIBLE);
                tv_xueduan.setText(xueDuan);
            } else {
                tv_xueduan.setVisibility(View.GONE);
            }
            if (nianJi != null && !nianJi.equals(getActivity().getResources().getString(R.string.all))) {
                tv_nianji.setVisibility(View.VISIBLE);
                tv_nianji.setText(nianJi);
            } else {
                tv_nianji.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Puts the picked label on its tab: 0 is sort, 1 is price, 2 is type; other values are
     * ignored.
     */
    @Override
    public void iTemText(int whichType, String selectText) {
        switch (whichType) {
            case 0:
                tv_paixu.setText(selectText);
                break;
            case 1:
                tv_jiage.setText(selectText);
                break;
            case 2:
                tv_type.setText(selectText);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Responses arriving later find progressBar, emtpy_view and
        // mRefreshLayout null, which the null checks and try blocks in the callbacks allow for.
        ButterKnife.reset(this);
    }


    @Override
    public void onClick(View v) {
        // The tv_* cases drop one pick, or all of them for tv_clear, and reload. The ll_* cases
        // set filterType and the tab index 0 to 3 used by showPopup, then highlight that tab.
        // lastPosition is updated only after showPopup, so showPopup can compare the new tab with
        // the previous one.
        switch (v.getId()) {
            case R.id.tv_xueke:
                filter_Popup.resetForSingleFilter(false, false, true);
                tv_xueke.setVisibility(View.GONE);
                tv_xueke.setText(null);
                xueKe = null;
                xueKeStr = "全部";
                resetUi();
                onRefresh();
                break;
            case R.id.tv_xueduan:
                filter_Popup.resetForSingleFilter(true, false, false);
                tv_xueduan.setVisibility(View.GONE);
                tv_xueduan.setText(null);
                xueDuan = null;
                xueDuanStr = "全部";
                resetUi();
                onRefresh();
                break;
            case R.id.tv_clear:
                xueDuanStr = "全部";
                nianJiStr = "全部";
                xueKeStr = "全部";
                filter_Popup.clearFilter();
                tv_xueke.setVisibility(View.GONE);
                tv_xueduan.setVisibility(View.GONE);
                tv_nianji.setVisibility(View.GONE);
                tv_xueke.setText(null);
                tv_xueduan.setText(null);
                tv_nianji.setText(null);
                xueKe = null;
                xueDuan = null;
                nianJi = null;
                resetUi();
                mRefreshLayout.setRefreshing(true);
                onRefresh();
                break;
            case R.id.tv_nianji:
                filter_Popup.resetForSingleFilter(false, true, false);
                tv_nianji.setVisibility(View.GONE);
                tv_nianji.setText(null);
                nianJi = null;
                nianJiStr = "全部";
                resetUi();
                onRefresh();
                break;

            case R.id.ll_filter:
                filterType = FilterType.SHAIXUAN;
                currentPositon = 3;
                changeTextColorAndImge(false, false, false, true);
                showPopup();
                lastPosition = 3;
                break;
            case R.id.ll_price:
                filterType = FilterType.JIAGE;
                currentPositon = 1;
                changeTextColorAndImge(false, true, false, false);
                showPopup();
                lastPosition = 1;
                break;

            case R.id.ll_type:
                filterType = FilterType.LEIXING;
                currentPositon = 2;
                changeTextColorAndImge(false, false, true, false);
                showPopup();
                lastPosition = 2;
                break;

            case R.id.ll_sort_:
                filterType = FilterType.PAIXU;
                currentPositon = 0;
                changeTextColorAndImge(true, false, false, false);
                showPopup();
                lastPosition = 0;
                break;
        }

    }

    /**
     * Hides the rl_filter bar once no xueDuan, nianJi or xueKe is left; it never shows the bar.
     */
    private void resetUi() {
        if (xueDuan == null && nianJi == null && xueKe == null) {
            rl_filter.setVisibility(View.GONE);
        }
    }

    /**
     * isFirstClick and lastPosition let showPopup tell apart a first open, a repeat tap on the
     * same tab and a switch to another tab; currentPositon holds the tab just tapped.
     */
    boolean isFirstClick = true;
    int currentPositon = -1;
    int lastPosition = -1;


    /**
     * 改变四个标签的颜色和箭头
     *
     * @param paixuSelected
     * @param jiageSelected
     * @param typeSelected
     * @param filterSelected
     */
    public void changeTextColorAndImge(boolean paixuSelected, boolean jiageSelected, boolean typeSelected, boolean filterSelected) {
        tv_paixu.setSelected(paixuSelected);
        tv_jiage.setSelected(jiageSelected);
        tv_type.setSelected(typeSelected);
        tv_filter.setSelected(filterSelected);
        if (paixuSelected) {
            iv_paixu_arrow.setImageDrawable(up_arrow);
        } else {
            iv_paixu_arrow.setImageDrawable(down_arrow);
        }
        if (jiageSelected) {
            iv_jiage_arrow.setImageDrawable(up_arrow);
        } else {
            iv_jiage_arrow.setImageDrawable(down_arrow);
        }
        if (typeSelected) {
            iv_type_arrow.setImageDrawable(up_arrow);
        } else {
            iv_type_arrow.setImageDrawable(down_arrow);
        }
        if (filterSelected) {
            iv_filter_arrow.setImageDrawable(shaixuan_up_arrow);
        } else {
            iv_filter_arrow.setImageDrawable(shaixuan_down_arrow);
        }

    }

    /**
     * 显示筛选 popup
     */
    private void showPopup() {
        filter_Popup.changeList(currentPositon);
        if (isFirstClick) {
            isFirstClick = false;
            filter_Popup.showOrDisPop();
        } else {
            if (currentPositon == lastPosition) {
                if (filter_Popup.popupWindow.isShowing()) {
                    filter_Popup.showOrDisPop();
                    changeTextColorAndImge(false, false, false, false);
                } else {
                    filter_Popup.showOrDisPop();
                }
            } else {
                if (filter_Popup.popupWindow.isShowing()) {
                    filter_Popup.showList();
                } else {
                    filter_Popup.showOrDisPop();
                }
            }
        }
    }

    /**
     * Copies the bid count and average price returned by the detail screen into the clicked item
     * and its row. The count is cut to an int, so 3.0 shows as 3, and a missing extra reads as 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeForBidDetail && data != null) {
            float jingbiaorenshu = data.getFloatExtra("bidCount", 0);
            float pinjunjiage = data.getFloatExtra("pingjunjiage", 0);
            itemClickData.setPingJunJiaGe(pinjunjiage + "");
            itemClickData.setJingBiaoRenShuLiang(((int) jingbiaorenshu) + "");
            ((TextView) itemClickView.findViewById(R.id.tv_zanb)).setText(((int) jingbiaorenshu) + "");
        }
    }

    /**
     * These setters change a filter without reloading; onRefresh must be called afterwards for the
     * change to reach the list.
     */
    public Double getJiaGeZhi() {
        return jiaGeZhi;
    }

    public void setJiaGeZhi(Double jiaGeZhi) {
        this.jiaGeZhi = jiaGeZhi;
    }

    public Double getJiaGeQi() {
        return jiaGeQi;
    }

    public void setJiaGeQi(Double jiaGeQi) {
        this.jiaGeQi = jiaGeQi;
    }

    public Integer getXueKe() {
        return xueKe;
    }

    public void setXueKe(Integer xueKe) {
        this.xueKe = xueKe;
    }

    public Integer getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(Integer xueDuan) {
        this.xueDuan = xueDuan;
    }

    public Integer getNianJi() {
        return nianJi;
    }

    public void setNianJi(Integer nianJi) {
        this.nianJi = nianJi;
    }

    public Integer getZiYuanLeiXing() {
        return ziYuanLeiXing;
    }

    public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
        this.ziYuanLeiXing = ziYuanLeiXing;
    }

    public Integer getPaiXu() {
        return paiXu;
    }

    public void setPaiXu(Integer paiXu) {
        this.paiXu = paiXu;
    }

    /**
     * Created through Handler's no-argument constructor, so it uses the Looper of the thread that
     * constructs the fragment.
     */
    private class XHandler extends Handler {
        public float animatorValue;
        public LinearLayout ll_top;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TOTOP) {

                // The null check covers a TOTOP message handled after ButterKnife.reset has
                // cleared the list.
                if (lv_marketmsg != null) {
                    lv_marketmsg.setSelection(0);
                }
            } else if (msg.what == REFRESH_ANIMATION) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ll_top.getLayoutParams();
                marginLayoutParams.topMargin = (int) animatorValue;
                ll_top.setLayoutParams(marginLayoutParams);
            }
        }
    }

}
