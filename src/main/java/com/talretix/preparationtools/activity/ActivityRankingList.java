/*
 * Shows a paged ranking list of resources from a server that can be switched between free and
 * best-selling. All requests go through requestRankingData, which posts the filter, xueDuan, the
 * page number and the page size. The shared RankingListHandler puts each response into mData,
 * refreshes the adapter and sets the footer to "more" or "complete". isLoading allows only one
 * request at a time; a page-1 request made while one is in flight sets reloadPending, so the
 * handler drops that response and sends again. A tapped row opens a detail screen for result, and
 * the counts it returns are written into the tapped row.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.RankingResourceAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.RankingListEntity;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityRankingList extends BaseToolBarActivity implements View.OnClickListener{

    /**
     * 0 selects the free ranking and 1 the best-selling one, as set by the two tab labels in
     * onClick.
     */
    private Integer mianFeiBiaoZhi=0;
    private Integer xueDuan = 1;
    /**
     * 1-based page number. Refresh and tab switches set it to 1, and scrolling to the end adds
     * one.
     */
    private Integer dangQianYeMa=1;
    /**
     * Sent as MeiYeShuLiang; the handler treats a page of fewer than 10 rows as the last one.
     */
    private Integer meiYeShuLiang=10;


    /**
     * Backing list of the adapter. A page-1 response replaces its contents and later pages are
     * appended.
     */
    private List<RankingListEntity.RankingEntity> mData = new ArrayList<RankingListEntity.RankingEntity>();
    private View footerLayout;
    /**
     * True from sending a request until its response or failure is handled; while it is set no new
     * request is posted.
     */
    private boolean isLoading;
    /**
     * Marks that a page-1 request arrived during loading, so the in-flight response is dropped and
     * the request is sent again.
     */
    private boolean reloadPending;
    private static int REFRESH_CODE=11;
    /**
     * Footer parts: rl_complete_loading shows when no more pages follow, and rl_loding shows while
     * more may follow.
     */
    private RelativeLayout rl_complete_loading;
    private RelativeLayout rl_loding;
    private RankingResourceAdapter adapter;
    private RankingListHandler rankingListHandler;

    @InjectView(R.id.tv_free_ranking)
    TextView tv_free_ranking;
    @InjectView(R.id.tv_best_selling_ranking)
    TextView tv_best_selling_ranking;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.list_ranking)
    ListView list_ranking;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject must run before initData, which uses list_ranking and already sends
        // the first request.
        setContentView(R.layout.activity_ranking_list);
        ButterKnife.inject(this);
        initData();
        initCtrol();

    }

    private void initCtrol() {
        tv_free_ranking.setOnClickListener(this);
        tv_best_selling_ranking.setOnClickListener(this);
        initSwipeRefreshLayout();

        // getCount includes the footer row, so with 10 rows the count is 11 and the next page
        // loads once scrolling stops with position 10, the footer, visible.
        list_ranking.setOnScrollListener(new AbsListView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //         判断滚动到底部
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE&&view.getLastVisiblePosition()==view.getCount()-1) {
                    onLoad1();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        list_ranking.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the footer row has no data entry
                if (position >= mData.size()) {
                    return;
                }
                // The row's own entity and its fields are passed to the detail screen, which may
                // send back updated counts.
                Intent intent = new Intent(ActivityRankingList.this, Activity_ResourceDetail_New_Two.class);
                intent.putExtra("rid",mData.get(position).getShiChangZiYuanId());
                intent.putExtra("ziYuanLeiXing",mData.get(position).getZiYuanLeiXing()+ 0);
                intent.putExtra("jiage",mData.get(position).getJiaGe());
                intent.putExtra("resourceInfo", mData.get(position));
                intent.putExtra("xiaZaiShu",mData.get(position).getXiaZaiShu());
                startActivityForResult(intent,REFRESH_CODE);
                // The tapped row's view is kept so onActivityResult can change its counts in place
                // without reloading the list.
                itemClickView = view;
            }});
    }
    private View itemClickView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code is accepted as long as data is present. Missing extras read as 0, and
        // only positive counts overwrite the text, so zanShu 3 sets tv_zan to "3" while 0 leaves
        // it as it was.
        if (requestCode==REFRESH_CODE&&data!=null){
            int pingLunShu= data.getIntExtra("pingLunShu",0);
            int zanShu= data.getIntExtra("zanShu",0);
            int xiaZaiShu= data.getIntExtra("xiaZaiShu",0);
            KeyBoardUtils.closeKeybord(this);
            if (itemClickView!=null){
                if (pingLunShu>0) {
                    ((TextView) itemClickView.findViewById(R.id.tv_pinglun)).setText(pingLunShu+"");
                }
                if (zanShu>0) {
                    ((TextView) itemClickView.findViewById(R.id.tv_zan)).setText(zanShu+"");
                }
                if (xiaZaiShu>0) {
                    ((TextView) itemClickView.findViewById(R.id.tv_xiazai)).setText(xiaZaiShu+"");
                }
            }
        }
    }


    private void initData() {
        // A caller that sends no xueDuan extra gets level 1.
        xueDuan=getIntent().getIntExtra("xueDuan",1);
        rankingListHandler = new RankingListHandler(this);
        // The footer's parts are looked up once here and toggled by the handler after each page.
        footerLayout = View.inflate(this, R.layout.listview_footer_v2, null);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);

        // The footer is added before setAdapter, which older ListView versions require for header
        // and footer views.
        list_ranking.addFooterView(footerLayout);
        adapter = new RankingResourceAdapter(this, mData);
        list_ranking.setAdapter(adapter);
        // The first request goes out with page 1 and the free filter, the starting field values.
        requestRankingData();
    }

    private void initSwipeRefreshLayout() {
        // Colours of the refresh progress indicator.
         swipeLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green,
                R.color.google_red, R.color.google_yellow);
        swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // 下拉刷新动作
        swipeLayout.setProgressViewEndTarget(true,150);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Resets to the first page so the response clears the old rows; if a request is
                // already in flight the refresh is sent once that one returns.
                dangQianYeMa=1;
                requestRankingData();
            }
        });
    }

    private void onLoad1() {
        // Does nothing while a request is in flight, so one scroll during loading can't skip a
        // page.
        if (!isLoading) {
            dangQianYeMa++;
            requestRankingData();
        }
    }

    private void requestRankingData() {
        // A first-page request made while loading (refresh or tab switch) is sent once the
        // pending request returns, and that pending response is discarded.
        if (isLoading) {
            // A later-page request that arrives during loading is dropped; onLoad1 already checks
            // isLoading before adding to the page.
            if (dangQianYeMa == 1) {
                reloadPending = true;
            }
        } else {
            // The flag is set before posting, so a second call made before the response sees that
            // loading is under way.
            isLoading = true;
            RequestParams requestParams = new RequestParams();
            requestParams.put("mianFeiBiaoZhi", mianFeiBiaoZhi);
            requestParams.put("xueDuan", xueDuan);
            requestParams.put("dangQianYeMa", dangQianYeMa);
            requestParams.put("MeiYeShuLiang", meiYeShuLiang);
            CLog.v("url", " " + APPFINAL.appHuoQuPaiHangBangXiangQing + "?" + requestParams.toString());
            // The same handler instance serves every request, and its callbacks read the page
            // number at the time the response arrives.
            MyApplication.ahc.post(APPFINAL.appHuoQuPaiHangBangXiangQing, requestParams, rankingListHandler);
        }
    }

    @Override
    public void onClick(View v) {
        // Both tabs recolour the labels, set the filter, show the progress bar and go back to page
        // 1. If a request is in flight, the new one waits through reloadPending.
        switch (v.getId()) {
            case R.id.tv_free_ranking:// 免费
                tv_free_ranking.setTextColor(getResources().getColor(R.color.green_39C66E));
                tv_best_selling_ranking.setTextColor(getResources().getColor(R.color.black_666666));
                mianFeiBiaoZhi=0;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                dangQianYeMa = 1;
                requestRankingData();
                break;
            case R.id.tv_best_selling_ranking:// 畅销
                tv_free_ranking.setTextColor(getResources().getColor(R.color.black_666666));
                tv_best_selling_ranking.setTextColor(getResources().getColor(R.color.green_39C66E));
                mianFeiBiaoZhi=1;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                dangQianYeMa = 1;
                requestRankingData();
                break;

        }
    }


    /**
     * A non-static inner class, so its callbacks read and write the activity's fields such as
     * isLoading, mData and the footer views directly.
     */
    private class RankingListHandler extends JsonHttpResponseHandler {
        SoftReference<ActivityRankingList> main;

        public RankingListHandler(ActivityRankingList main) {
            this.main = new SoftReference<ActivityRankingList>(main);
        }

        /**
         * Clears both flags and sends the current page again, leaving the progress bar and refresh
         * spinner in place for the new response. It returns true so the caller drops the stale
         * response.
         */
        private boolean restartIfReloadPending() {
            if (!reloadPending) {
                return false;
            }
            reloadPending = false;
            isLoading = false;
            requestRankingData();
            return true;
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if (restartIfReloadPending()) {
                return;
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            // Cleared before parsing, so a server code other than "1" still allows later requests.
            isLoading = false;
            RankingListEntity rankingList = JSON.parseObject(response.toString(),RankingListEntity.class);
            // Only code "1" counts as success; any other code shows the server's message and
            // leaves the list unchanged.
            if (rankingList.getCode().equals("1")) {
                // An empty page marks the end; on page 1 the previous rows are cleared.
                if (rankingList.getList() == null || rankingList.getList().isEmpty()) {
                    if (dangQianYeMa == 1) {
                        mData.clear();
                        adapter.notifyDataSetChanged();
                    }
                    rl_complete_loading.setVisibility(View.VISIBLE);
                    rl_loding.setVisibility(View.GONE);
                    return;
                }
                // Rows are cleared only once the new page 1 has arrived, so the old rows stay
                // visible during a refresh or tab switch.
                if (dangQianYeMa == 1) {
                    mData.clear();
                }
                // For example, 7 rows show the complete footer and 10 rows keep the loading footer
                // for the next scroll.
                if (rankingList.getList().size() < 10) {
                    rl_complete_loading.setVisibility(View.VISIBLE);
                    rl_loding.setVisibility(View.GONE);
                } else {
                    rl_complete_loading.setVisibility(View.GONE);
                    rl_loding.setVisibility(View.VISIBLE);
                }

                mData.addAll(rankingList.getList());
                adapter.notifyDataSetChanged();
            } else {
                showToast(rankingList.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // Failure does the same cleanup as success, so isLoading is cleared and a later scroll
            // or refresh can request again.
            if (restartIfReloadPending()) {
                return;
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            isLoading = false;
            showToast("请求失败");
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // Sends this failure to the JSONArray overload so every failure path runs the same
            // cleanup.
            onFailure(statusCode, headers, throwable, (JSONArray) null);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Text responses that fail are also sent to the shared failure handling.
            onFailure(statusCode, headers, throwable, (JSONArray) null);
        }

    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    @Override
    protected int getTitleText() {
        return R.string.ranking_list;
    }

    @Override
    protected int getRightIcon() {
        return 0;
    }

    @Override
    protected int getRightText() {
        return 0;
    }
}
