/*
 * Shows a paged list of channels fetched through the presenter, ten per request, with
 * pull-to-refresh and load-more once the list is scrolled to its footer. Every request goes
 * through getDateInforNet, which sends currentPage. The presenter answers through
 * huoQuPinDaoLieBiaoSuccess or huoQuPinDaoLieBiaoFail, and both clear isLoading. Page 1 replaces
 * the contents of list and later pages append to it. A refresh asked for while a request is in
 * flight sets refreshPending, and either callback replays it. Tapping a row opens the detail
 * screen with the channel's id and name.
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
import android.widget.ProgressBar;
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

public class Activity_Channel_List extends BaseToolBarActivity implements IHuoQuPinDaoLieBiaoView {


    private ListView listview_channel;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Rows shown by myAdapter, which is built over this list; each change here is followed by
     * notifyDataSetChanged so the ListView redraws.
     */
    private List<HuoQuPinDaoLieBiaoEntity.ListBean> list = new ArrayList<HuoQuPinDaoLieBiaoEntity.ListBean>();
    private MyAdapter myAdapter;

    /**
     * Footer row below the items; rl_complete_loading and rl_loding inside it are shown one at a
     * time to mark the last page or that more may follow.
     */
    private View footerLayout;
    private RelativeLayout rl_complete_loading, rl_loding;

    private IHuoQuPinDaoLieBiaoPresenterImpl huoQuPinDaoLieBiaoPresenter;

    int meiYeShuLiang;
    /**
     * Page number sent as dangQianYeMa, starting at 1; onLoad1 raises it and a refresh resets it.
     */
    int currentPage = 1;
    private ProgressBar progressbar;
    /**
     * True from sending a request until one of the two callbacks runs, and while true new loads
     * are dropped; if neither callback arrives, every later load and refresh stays blocked.
     */
    boolean isLoading = false;
    /**
     * Set by a refresh that arrives while isLoading is true; the next callback clears it and
     * requests page 1.
     */
    boolean refreshPending = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);

        // initView looks up the views that initSwipeRefreshLayout and initCtrol use, so it must
        // run first; it also sends the first request.
        initView();
        initSwipeRefreshLayout();
        initCtrol();
    }


    private void initCtrol() {
        listview_channel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row's position is list.size(), one past the list's end, so list.get
                // throws there and the catch leaves the screen as it is.
                try {

                    Intent intent = new Intent(Activity_Channel_List.this, Activity_Channel_Detail.class);
                    intent.putExtra("pinDaoId", list.get(position).getPinDaoId());
                    intent.putExtra("pinDaoMingCheng", list.get(position).getPinDaoMingCheng());
                    Activity_Channel_List.this.startActivity(intent);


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

                                                    // getCount includes the footer, so the last visible
                                                    // position equals getCount() - 1 only once the
                                                    // footer is on screen; the load fires when scrolling
                                                    // stops there, not on every scroll frame.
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
                // A dropped request would leave currentPage reset with no reply to match it, so
                // the refresh is deferred and the page number stays tied to the request in flight.
                if (isLoading) {
                    refreshPending = true;
                    return;
                }
                // With the page at 1, the reply clears the list before adding the fresh page.
                currentPage = 1;
                getDateInforNet();
            }
        });

    }


    private void initView() {
        listview_channel = (ListView) findViewById(R.id.listview_channel);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        footerLayout = View.inflate(this, R.layout.listview_footer, null);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
        // The footer is added before setAdapter, which older ListView versions require for footer
        // views.
        listview_channel.addFooterView(footerLayout);

        myAdapter = new MyAdapter<HuoQuPinDaoLieBiaoEntity.ListBean>(this, list);
        listview_channel.setAdapter(myAdapter);


        huoQuPinDaoLieBiaoPresenter = new IHuoQuPinDaoLieBiaoPresenterImpl(this);
        // First request for page 1; isLoading is still false here, so it is sent.
        getDateInforNet();
        showProgress("",false);
    }

    /**
     * While a request is in flight, this call is dropped. onLoad1 and onRefresh check isLoading
     * first, so they do not change currentPage for a dropped call.
     */
    private void getDateInforNet() {
        if(!isLoading){
            isLoading = true;
            RequestParams params = new RequestParams();
            // The page size is fixed at 10, and huoQuPinDaoLieBiaoSuccess compares reply sizes
            // against the same 10.
            params.put("dangQianYeMa", currentPage);
            params.put("meiYeShuLiang", 10);
            huoQuPinDaoLieBiaoPresenter.huoQuPinDaoLieBiao(params);
        }

    }

    private void onLoad1() {
        if (isLoading) {
            return;
        }
        // Each idle stop at the footer advances the page, including after a short page; an empty
        // reply then adds nothing to the list.
        currentPage++;
        getDateInforNet();
    }

    @Override
    protected int getTitleText() {
        return R.string.channel;
    }


    @Override
    public void huoQuPinDaoLieBiaoSuccess(JSONObject response) {

        dismissProgress();
        // Cleared before the pending-refresh check below, so the replayed getDateInforNet call is
        // not dropped.
        isLoading = false;
        HuoQuPinDaoLieBiaoEntity huoQuPinDaoLieBiaoEntity = JSON.parseObject(response.toString(), HuoQuPinDaoLieBiaoEntity.class);

        // This checks the current page number. A refresh requested while a later page is loading
        // waits for that request to end, so the number matches this response.
        if (currentPage == 1) {
            // On a refresh reply, this drops all pages loaded earlier.
            list.clear();
        }


        boolean isLoadFinish = false;
        // An empty page adds nothing and leaves the footer rows as they were. The isEmpty test in the
        // next branch can never be true there.
        if (huoQuPinDaoLieBiaoEntity.getList().size() == 0) {
            isLoadFinish = true;
            myAdapter.notifyDataSetChanged();
        } else if (huoQuPinDaoLieBiaoEntity.getList().isEmpty() || huoQuPinDaoLieBiaoEntity.getList().size() < 10) {
            rl_complete_loading.setVisibility(View.VISIBLE);
            rl_loding.setVisibility(View.GONE);
        } else {
            rl_complete_loading.setVisibility(View.GONE);
            rl_loding.setVisibility(View.VISIBLE);
        }


        if (!isLoadFinish) {
            list.addAll(huoQuPinDaoLieBiaoEntity.getList());
            myAdapter.notifyDataSetChanged();
        }


        // The deferred refresh is sent now. The spinner is not stopped, so it keeps turning until
        // the page-1 reply arrives.
        if (refreshPending) {
            refreshPending = false;
            currentPage = 1;
            getDateInforNet();
        } else if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void huoQuPinDaoLieBiaoFail(JSONObject response) {
        dismissProgress();
        isLoading = false;

        try {

            // Shows the reply's message field in a short toast; any exception from building or
            // showing it is printed and ignored.
            SuperToastManager.makeText(Activity_Channel_List.this, response.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same replay of a deferred refresh as in the success path, so a failed request does not
        // lose it.
        if (refreshPending) {
            refreshPending = false;
            currentPage = 1;
            getDateInforNet();
        } else if (swipeRefreshLayout.isRefreshing()) {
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
