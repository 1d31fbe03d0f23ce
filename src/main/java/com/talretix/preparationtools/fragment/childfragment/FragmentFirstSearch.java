/*
 * Shows paged market-resource search results in a list with pull-to-refresh and load-more on
 * scroll, and reports each outcome to a parent fragment. A new keyword, a refresh or reaching the
 * list bottom each rewrites the shared requestData map through init and sends it through
 * PreparationModel2, with the one SearchMCacheRequest as the callback. The isloading flag lets
 * only one request run at a time; a search that arrives meanwhile sets searchPending, and the next
 * response is then dropped and the request sent again. Page 1 responses replace searchResult and
 * later pages append to it. setParentFragment has to run before the fragment attaches, since
 * onAttach and onCreateView read the listener from that parent.
 */
package com.talretix.preparationtools.fragment.childfragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.adapter.ResourceAdapter1;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.MarketResourceResult;
import com.talretix.preparationtools.entity.MarketResours;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.view.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源搜索界面
 * <p>
 * The parent fragment set via {@link #setParentFragment} must implement
 * {@link OnFragmentInteractionListener} to receive search result events.
 */
public class FragmentFirstSearch extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
        android.widget.AdapterView.OnItemClickListener {

    private static final String TAG = "SearchFragment";

    /**
     * Keys for the optional argument Bundle read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    @InjectView(R.id.lv_markeresource)
    ListView lv_markeresource;
    /** SwipeRefreshLayout */
    @InjectView(R.id.swipe_container)
    RefreshLayout mRefreshLayout;

    /**
     * Taken from parent by a cast; stays null when no parent was set, and onButtonPressed then
     * reports nothing.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * This list object is handed to ResourceAdapter1 and is only ever changed in place, never
     * replaced.
     */
    private List<MarketResours> searchResult = new ArrayList<MarketResours>();// 搜索结果
    /**
     * Reused for every request, so a key stays in place until init overwrites or removes it.
     */
    private Map<String, Object> requestData = new HashMap<String, Object>();
    private ResourceAdapter1 searchAdapter;
    private  PreparationModel2 model=new PreparationModel2(1);

    /**
     * A 1-based page number sent as dangQianYeMa. onSearch and onRefresh reset it to 1, and
     * onLoad1 increments it.
     */
    private int currentPage = 1;// 当前页

    private int priceFlag = -1;// -1表示不分免费收费
    private int xueKe = -1;// -1表示不分学科
    private int xueDuan = -1;// -1表示不分学段
    private int nianJi = -1;//-1表示不分年级
    private int ziYuanLeiXing = -1;//-1表示不分类型

    private double jiaGeQi = -1;// 价格起
    private double jiaGeZhi = -1;// 价格止

    private String keyWord = null;// 搜索关键字
    private View footerLayout;
    private RelativeLayout rl_complete_loading;
    private RelativeLayout rl_loding;
    private boolean isLastPage;

    /**
     * 1 searches titles only through biaoTiGuanJianZhi, and any other value uses souSuo; it is
     * stored so that refresh and load-more repeat the last search mode.
     */
    int type=0;
    /**
     * True from sending a request until its response is handled; onSearch, onRefresh and onLoad1
     * all check it.
     */
    boolean isloading=false;
    /**
     * Set only by onRefresh, so only refresh-started requests stop the refresh spinner; onLoad1
     * clears it.
     */
    boolean isPullDown=false;
    /**
     * Marks that requestData changed while a request was running, so the next response must be
     * discarded.
     */
    boolean searchPending=false;
    private String mParam1;
    private String mParam2;

    Fragment parent;
    public enum SearchResultCode {
        EMPTY, NOTEMPTY, ERROR,FAILED
    }

    private Activity mActivity;

    /**
     * Paired with onPause to mark analytics page start and end under the class name.
     */
    public void onResume() {
        super.onResume();
        CLog.i(TAG, "onResume");
        MobclickAgent.onPageStart(getClass().getName());
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    public FragmentFirstSearch() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLog.i(TAG, "onCreate");
        // Without a Bundle, both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private View mRootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        CLog.i(TAG, "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_search, container,
                false);
        // Must come before findViews and initCtrol, which use the injected list and refresh
        // layout.
        ButterKnife.inject(this, mRootView);
        // onDestroyView nulls mListener, so a view created again for the same fragment restores
        // the listener here.
        mListener = (OnFragmentInteractionListener) parent;
        findViews();
        initCtrol();
        return mRootView;
    }

    private void findViews() {
        footerLayout = View.inflate(getActivity(), R.layout.listview_footer,
                null);

        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);

        // The footer is added before setAdapter because older platform versions reject footers
        // added after an adapter is set.
        lv_markeresource.addFooterView(footerLayout);

        mRefreshLayout.setChildView(lv_markeresource);

        mRefreshLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);

        // The adapter gets searchResult, which onRequestSuccess fills.
        searchAdapter= new ResourceAdapter1(
                getActivity(), searchResult);

        lv_markeresource.setAdapter(searchAdapter);
    }

    private void initCtrol() {
        mRefreshLayout.setOnRefreshListener(this);
        lv_markeresource.setOnItemClickListener(this);
        lv_markeresource
                .setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view,
                                                     int scrollState) {
                        // 判断是否滚动到底部

                        if (view.getCount() >= 5) {
                            // 0 is SCROLL_STATE_IDLE; a last visible position of getCount()-1
                            // means the footer row is on screen.
                            if (scrollState == 0
                                    && view.getLastVisiblePosition() == view
                                    .getCount() - 1) {// 滚动到底部
                                onLoad1();
                            }
                        }

                    }

                    @Override
                    public void onScroll(AbsListView view,
                                         int firstVisibleItem, int visibleItemCount,
                                         int totalItemCount) {

                    }

                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CLog.i(TAG, "onActivityResult");
    }

    /**
     * Forwards a result code to the parent; SearchMCacheRequest calls this after each handled
     * response.
     */
    public void onButtonPressed(SearchResultCode resultCode) {
        if (mListener != null) {
            mListener.onFragmentInteraction(resultCode);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        CLog.i(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // Newer platforms load the drawables through Context.getDrawable, and older ones through
        // Resources.getDrawable.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP){
            market_bg_yellow_money = getActivity().getDrawable(
                    R.drawable.market_bg_yellow_money);
            bg_resource_red = getActivity().getDrawable(R.drawable.bg_resource_red);
        }else{
            market_bg_yellow_money =getActivity(). getResources().getDrawable(
                    R.drawable.market_bg_yellow_money);
            bg_resource_red = getActivity().getResources().getDrawable(R.drawable.bg_resource_red);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        CLog.i(TAG, "onAttach");
        super.onAttach(activity);
        mActivity=activity;
        try {
            // Casting a null parent does not throw, so an unset parent just leaves mListener null.
            mListener = (OnFragmentInteractionListener) parent;
        } catch (ClassCastException e) {
            throw new ClassCastException(parent.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        CLog.i(TAG, "onDetach");
        super.onDetach();
        // All cleanup sits in one try block, so an exception at any step skips the steps after it,
        // but ButterKnife.reset still runs.
        try {
            market_bg_yellow_money.setCallback(null);
            market_bg_yellow_money=null;

            bg_resource_red.setCallback(null);
            bg_resource_red=null;

            // If a response arrives after this, onRequestSuccess builds a new adapter over the
            // same searchResult.
            searchAdapter=null;
            searchResult.clear();
            requestData.clear();

            mListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.reset(this);
    }


    /**
     * Starts a new search from page 1. If a request is already in flight, the new keyword and type
     * go into requestData and are sent once that response arrives; that response is discarded.
     */
    public void onSearch(String keyword,int type) {// 第一次搜索
        this.type=type;
        keyWord = keyword;
        // 初始化查询
        currentPage = 1;// 切换关键字搜索, 清空
        init(type);
        // When no request is running, this one starts at once with page 1.
        if(isloading==false){
            isloading=true;
            huoQuShiChangZiYuanLieBiao();
        } else {
            searchPending=true;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh made while loading is ignored, and no request is queued for it.
        if(!isloading){
            isPullDown=true;
            isloading=true;
            currentPage=1;
            init(type);
            huoQuShiChangZiYuanLieBiao();
        }

    }

    private void onLoad1() {// 上拉加载
        if(isloading==false){
            isPullDown=false;
            isloading=true;
            // Incremented before init so that dangQianYeMa carries the next page: after page 1
            // loads, this sends 2.
            currentPage++;
            init(type);
            huoQuShiChangZiYuanLieBiao();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        try {
            // position indexes searchResult directly; a footer click gives position ==
            // searchResult.size(), so get throws and the catch absorbs it.
            startActivity(new Intent(getActivity(),Activity_ResourceDetail_New_Two.class).
                    putExtra("rid",searchResult.get(position).getShiChangZiYuanId())
                    .putExtra("ziYuanLeiXing",searchResult.get(position).getZiYuanLeiXing()+0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Drawable market_bg_yellow_money;
    private Drawable bg_resource_red;

    /**
     * Filter keys are only ever added and never removed here, so a filter key from an earlier
     * call stays in requestData. Only the keyword key for the current type is kept, either
     * biaoTiGuanJianZhi or souSuo.
     */
    private void init(int type) { // 初始化数据
        requestData.put("dangQianYeMa", currentPage);
        // The page size of 20 must match the < 20 check in onRequestSuccess that detects the last
        // page.
        requestData.put("meiYeShuLiang", 20);
        if (type == 1) { // 完全搜索时搜索标题
            requestData.remove("souSuo");
            requestData.put("biaoTiGuanJianZhi", keyWord);
        } else { // 客戶端搜索时搜索所有相关资源含标题
            requestData.remove("biaoTiGuanJianZhi");
            requestData.put("souSuo", keyWord);
        }

        // -1 is the no-filter value for each filter, so a filter is sent only once it is set.
        if (priceFlag != -1) {
            requestData.put("mianFeiBiaoZhi", priceFlag);
        }

        if (jiaGeQi != -1) {
            requestData.put("jiaGeQi", jiaGeQi);
        }
        if (jiaGeZhi != -1) {
            requestData.put("jiaGeZhi", jiaGeZhi);
        }
        if (xueKe != -1) {
            requestData.put("xueKe", xueKe);
        }
        if (xueDuan != -1) {
            requestData.put("xueDuan", xueDuan);
        }
        if (nianJi != -1) {
            requestData.put("nianJi", nianJi);
        }
        if (ziYuanLeiXing != -1) {
            requestData.put("ziYuanLeiXing", ziYuanLeiXing);
        }
    }


    /**
     * One callback instance serves every request, and it reads and writes the fragment's fields
     * through main.
     */
    MCacheRequest<BaseEntity<MarketResours>>searchHandler=new SearchMCacheRequest(this);
    private class SearchMCacheRequest extends MCacheRequest<BaseEntity<MarketResours>> {
        FragmentFirstSearch main;
        public SearchMCacheRequest(FragmentFirstSearch main){
            this.main=main;
        }

        @Override
        public BaseEntity<MarketResours> processOriginDataFromServer(
                JsonData rawData) {
            // The raw JSON is parsed as MarketResourceResult, which is returned as the
            // BaseEntity<MarketResours> that onRequestSuccess receives.
            return JSON.parseObject(rawData.toString(), MarketResourceResult.class);
        }

        /**
         * Resets isloading before checking the code so that scrolling or refreshing can start
         * another request even when the code is not "1".
         */
        @Override
        public void onRequestSuccess(BaseEntity<MarketResours> data) {
            if(main!=null){
                // The response belongs to the superseded search: isloading stays true and the
                // request is sent again with the current requestData, which onSearch has set to
                // page 1 and the new keyword.
                if(main.searchPending){
                    main.searchPending=false;
                    main.huoQuShiChangZiYuanLieBiao();
                    return;
                }
                main.isloading=false;
                // The spinner is stopped only for pull-down requests.
                if(main.isPullDown && main.mRefreshLayout!=null){
                    main.mRefreshLayout.setRefreshing(false);
                }
                // "1" is the only code treated as success; any other code shows the server message
                // and reports FAILED.
                if (data.getCode().equals("1")) {

                    // Page 1 replaces the list and later pages append to it.
                    if (main.currentPage == 1) {
                        main.searchResult.clear();
                    }
                    if (main.searchAdapter == null) {
                        main.searchAdapter = new ResourceAdapter1(main.mActivity,
                                main.searchResult);
                    }
                    main.searchResult.addAll(data.getList());

                    // The check is on the whole list, so an empty page 3 after 40 items still
                    // reports NOTEMPTY; its size 0 < 20 then shows the finished footer.
                    if (!main.searchResult.isEmpty()) {

                        main.searchAdapter.notifyDataSetChanged();
                        main.onButtonPressed(SearchResultCode.NOTEMPTY);
                        // For example, 47 results come as 20, 20 and 7, and only the third page
                        // switches the footer to rl_complete_loading.
                        if (data.getList().size() < 20) {
                            main.rl_complete_loading.setVisibility(View.VISIBLE);
                            main.rl_loding.setVisibility(View.GONE);
                        } else {
                            main.rl_complete_loading.setVisibility(View.GONE);
                            main.rl_loding.setVisibility(View.VISIBLE);
                        }


                    } else {
                        main.onButtonPressed(SearchResultCode.EMPTY);
                        SuperToastManager.makeText(main.getActivity(), "没有找到相关资源", Toast.LENGTH_LONG).show();
                    }
                } else {
                    SuperToastManager.makeText(main.getActivity(), data.getMessage(), Toast.LENGTH_LONG).show();
                    main.onButtonPressed(SearchResultCode.FAILED);
                }

            }
        }


        @Override
        public void onRequestFail(FailData failData) {
            // The pending-search rule here matches onRequestSuccess, and a failed, superseded
            // request is retried with the current requestData.
            super.onRequestFail(failData);

            if(main!=null) {
                if(main.searchPending){
                    main.searchPending=false;
                    main.huoQuShiChangZiYuanLieBiao();
                    return;
                }
                main.isloading=false;
                if(main.isPullDown && main.mRefreshLayout!=null) {
                    main.mRefreshLayout.setRefreshing(false);
                }
                // ERROR marks a request that failed outright, unlike FAILED, which marks a
                // response whose code is not "1".
                main.onButtonPressed(SearchResultCode.ERROR);
            }
        }
    }

    private void huoQuShiChangZiYuanLieBiao(){
        // All triggers send through this one call, with the shared requestData and searchHandler.
        model.huoQuShiChangZiYuanLieBiao(requestData,searchHandler);
    }


    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(SearchResultCode resultCode);
    }

    /**
     * Must be called before the fragment attaches; onAttach and onCreateView cast this parent to
     * OnFragmentInteractionListener.
     */
    public void setParentFragment(Fragment parent){
        this.parent = parent;
    }


}
