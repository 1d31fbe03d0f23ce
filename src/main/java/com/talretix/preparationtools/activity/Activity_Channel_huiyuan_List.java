/*
 * Shows a paged channel list that uses the same presenter, layouts and ten-per-page requests as
 * the plain channel list, with pull-to-refresh and load-more from the footer. Requests go through
 * getDateInforNet behind the isLoading flag, and the presenter answers through the success or fail
 * callback. If a refresh comes in while a request is pending, that request's reply is discarded
 * unread and page 1 is requested instead. A failed later page steps currentPage back, and
 * load-more stops once the complete row is showing. Tapping a row opens the detail screen with the
 * channel id only.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.CommonAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.HuoQuPinDaoLieBiaoEntity;
import com.talretix.preparationtools.mvp.presenters.IHuoQuPinDaoLieBiaoPresenterImpl;
import com.talretix.preparationtools.mvp.view.IHuoQuPinDaoLieBiaoView;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Activity_Channel_huiyuan_List extends BaseToolBarActivity implements IHuoQuPinDaoLieBiaoView {


    private ListView listview_channel;
    private SwipeRefreshLayout swipeRefreshLayout;

    private List<HuoQuPinDaoLieBiaoEntity.ListBean> list = new ArrayList<HuoQuPinDaoLieBiaoEntity.ListBean>();
    private MyAdapter myAdapter;

    private View footerLayout;
    private RelativeLayout rl_complete_loading, rl_loding;

    private IHuoQuPinDaoLieBiaoPresenterImpl huoQuPinDaoLieBiaoPresenter;

    int meiYeShuLiang;
    /**
     * Page sent as dangQianYeMa; onLoad1 raises it, a refresh sets it to 1 at once, and a failed
     * page above 1 lowers it again.
     */
    int currentPage = 1;
    /**
     * Set before each request and cleared first in both callbacks, so a request replayed from
     * those callbacks is not dropped.
     */
    boolean isLoading = false;
    /**
     * Set when a refresh is asked for while another request is pending; that reply is then dropped
     * and page 1 is requested.
     */
    boolean refreshPending = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);

        initView();
        initSwipeRefreshLayout();
        initCtrol();
    }


    private void initCtrol() {
        listview_channel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {

                    // Only pinDaoId is passed. A tap on the footer gives position list.size(), so
                    // list.get throws and the catch opens nothing.
                    Activity_Channel_huiyuan_List.this.startActivity(new Intent(Activity_Channel_huiyuan_List.this, Activity_Channel_Detail.class).putExtra("pinDaoId", list.get(position).getPinDaoId()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        listview_channel.setOnScrollListener(new AbsListView.OnScrollListener() {
                                                @Override
                                                public void onScrollStateChanged(AbsListView view, int scrollState) {
                                                    SysooLin.i("view getLastVisiblePosition = " + view.getLastVisiblePosition());
                                                    SysooLin.i("view getCount = " + view.getCount());

                                                    // getCount counts the footer too, so this is true
                                                    // only when scrolling has stopped with the footer as
                                                    // the last visible row.
                                                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                                                            && view.getLastVisiblePosition() == view.getCount() - 1) {
                                                        onLoad1();
                                                    }


                                                }

                                                @Override
                                                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                                }
                                            }

        );
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
// 设置刷新进度圈的大小
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
// 设置刷新显示的位置
        swipeRefreshLayout.setProgressViewEndTarget(true, 150);
// 刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is set to 1 before the pending check, so a request replayed from a
                // callback already asks for page 1. Example: page 3 is in flight and the user
                // pulls down; currentPage becomes 1, refreshPending becomes true, getDateInforNet
                // drops the call, the page-3 reply is discarded and page 1 is sent.
                currentPage = 1;
                refreshPending = isLoading;
                getDateInforNet();
            }
        });

    }


    private void initView() {
        listview_channel = (ListView) findViewById(R.id.listview_channel);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        footerLayout = View.inflate(this, R.layout.listview_footer, null);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
        // The footer is added before setAdapter, which older ListView versions require for footer
        // views.
        listview_channel.addFooterView(footerLayout);

        myAdapter = new MyAdapter<HuoQuPinDaoLieBiaoEntity.ListBean>(this, list);
        listview_channel.setAdapter(myAdapter);


        huoQuPinDaoLieBiaoPresenter = new IHuoQuPinDaoLieBiaoPresenterImpl(this);
        getDateInforNet();
    }

    private void getDateInforNet() {

        // At most one request is in flight at a time. onRefresh records refreshPending before
        // calling, so its dropped call is replayed later.
        if(!isLoading){
            isLoading = true;
            RequestParams params = new RequestParams();
            params.put("dangQianYeMa", currentPage);
            params.put("meiYeShuLiang", 10);
            huoQuPinDaoLieBiaoPresenter.huoQuPinDaoLieBiao(params);
        }
    }

    private void onLoad1() {
        // Skips while a request is pending or after the last page; a failed request steps the
        // counter back.
        if (isLoading || rl_complete_loading.getVisibility() == View.VISIBLE) {
            return;
        }
        // Example: after a full page 2, stopping at the footer sends page 3; if that fails, the
        // fail callback returns currentPage to 2.
        currentPage++;
        getDateInforNet();
    }

    @Override
    protected int getTitleText() {
        return R.string.channel;
    }

    @Override
    public void huoQuPinDaoLieBiaoSuccess(JSONObject response) {


        isLoading = false;
        // This reply answers the request that was pending when the refresh came, so it is not
        // parsed; currentPage is already 1 from onRefresh.
        if (refreshPending) {
            refreshPending = false;
            getDateInforNet();
            return;
        }
        HuoQuPinDaoLieBiaoEntity huoQuPinDaoLieBiaoEntity = JSON.parseObject(response.toString(), HuoQuPinDaoLieBiaoEntity.class);

        // Page 1 clears the list, so a refresh reply replaces all earlier pages.
        if (currentPage == 1) {
            list.clear();
        }


        boolean isLoadFinish = false;
        // An empty reply adds nothing and marks the end of the list. The isEmpty check on the next
        // branch never succeeds.
        if (huoQuPinDaoLieBiaoEntity.getList().size() == 0) {
            // Showing the complete row also makes onLoad1 stop asking for pages; currentPage stays
            // at the empty page's number.
            isLoadFinish = true;
            rl_complete_loading.setVisibility(View.VISIBLE);
            rl_loding.setVisibility(View.GONE);
            myAdapter.notifyDataSetChanged();
        } else if (huoQuPinDaoLieBiaoEntity.getList().isEmpty() || huoQuPinDaoLieBiaoEntity.getList().size() < 10) {
            rl_complete_loading.setVisibility(View.VISIBLE);
            rl_loding.setVisibility(View.GONE);
        } else {
            // A full page keeps the loading row visible so onLoad1 may ask for more; a full page-1
            // reply also hides the complete row again, so load-more resumes after a refresh.
            rl_complete_loading.setVisibility(View.GONE);
            rl_loding.setVisibility(View.VISIBLE);
        }


        if (!isLoadFinish) {
            list.addAll(huoQuPinDaoLieBiaoEntity.getList());
            myAdapter.notifyDataSetChanged();
        }


        // Stops the pull-to-refresh spinner after any parsed reply, whether a refresh or a
        // load-more asked for it.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void huoQuPinDaoLieBiaoFail(JSONObject response) {
        isLoading = false;
        if (refreshPending) {
            refreshPending = false;
            getDateInforNet();
            return;
        }
        // Undoes onLoad1's increment so the next load-more asks for the same page again; page 1 is
        // never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        try {

            // Shows the reply's message field in a short toast; any exception from building or
            // showing it is printed and ignored.
            SuperToastManager.makeText(Activity_Channel_huiyuan_List.this, response.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Holds the three child views of one row, so each is looked up once per inflated row and
     * reused through the row's tag.
     */
    static class ViewHolder {
        private ImageView img_channel;
        private TextView tv_channel_title;
        private TextView tv_channel_resource_count;

        public ViewHolder(View convertView) {
            img_channel = (ImageView) convertView.findViewById(R.id.img_channel);
            tv_channel_title = (TextView) convertView.findViewById(R.id.tv_channel_title);
            tv_channel_resource_count = (TextView) convertView.findViewById(R.id.tv_channel_resource_count);
        }

    }

    /**
     * Generic in T, but getView casts every item to ListBean, so it works only over a list of
     * those.
     */
    public class MyAdapter<T> extends CommonAdapter<T> {

        public MyAdapter(Context context, List<T> mDatas) {
            super(context, mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            // A recycled row already carries its ViewHolder as its tag; only new rows are inflated
            // and looked up.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_channel_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            HuoQuPinDaoLieBiaoEntity.ListBean lieBiaoEntity = (HuoQuPinDaoLieBiaoEntity.ListBean) getItem(position);

            viewHolder.tv_channel_title.setText(lieBiaoEntity.getPinDaoMingCheng());
            // Picasso shows default_avatar while the cover loads and also when loading fails.
            Picasso.with(mContext).load(lieBiaoEntity.getFengMianUrl()).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(viewHolder.img_channel);
            // howmany_resource is filled with the resource count, and the result is parsed as HTML
            // so markup in the string resource renders.
            viewHolder.tv_channel_resource_count.setText(Html.fromHtml(String.format(getResources().getString(R.string.howmany_resource), lieBiaoEntity.getPinDaoZiYuanCount())));

            return convertView;
        }
    }


}
