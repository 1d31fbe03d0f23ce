/*
 * Shows one channel's content as a paged list: either a list of child channels (server lastFlag
 * "0") or a list of resources (lastFlag "1"), each in its own RecyclerView, only one of which is
 * visible at a time. getDateInforNet() stores the filters, resets to page 1 and asks the presenter
 * for the first page, and loadMore() reuses those stored filters for the next page. The presenter
 * answers through the four IChannel_DetailView callbacks, which fill the lists, switch which list
 * is shown and reset the isLoading/isLoadMore guards. The host activity must implement
 * SetCoverChannelListener, captured in onAttach(), because every callback calls it.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.SubListAdapter;
import com.talretix.preparationtools.adapter.SubListAdapter_;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.LeiMuChildListEntity;
import com.talretix.preparationtools.entity.ParamsEntity;
import com.talretix.preparationtools.entity.PinDaoXingQingEntity;
import com.talretix.preparationtools.mvp.presenters.IChannel_DetailPresenterImpl;
import com.talretix.preparationtools.mvp.view.IChannel_DetailView;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_Channel_Two_Detail extends Fragment implements IChannel_DetailView {

    /**
     * Holds child channels and is shown only after a lastFlag "0" response.
     */
    RecyclerView scrollview_listview = null;
    /**
     * Holds resources and is shown only after a lastFlag "1" response.
     */
    RecyclerView sublistview = null;
    private SubListAdapter subListAdapter;
    private SubListAdapter_ subListAdapter_;
    /**
     * Backing list for scrollview_listview and subListAdapter_; a click reads its entries by
     * position.
     */
    private ArrayList<PinDaoXingQingEntity.ZiPinDaolist> list;
    /**
     * Backing list for sublistview and subListAdapter; a click reads its entries by position.
     */
    private List<LeiMuChildListEntity> listWuLeiMu;
    /**
     * True while a request is in flight; getDateInforNet() returns at once while it is set, and
     * each success or fail callback clears it.
     */
    private boolean isLoading = false;
    /**
     * Scroll guard shared by both lists, so reaching the end of either schedules a single
     * loadMore() until a load-more callback clears it.
     */
    private boolean isLoadMore = false;
    /**
     * Remembered from the last getDateInforNet() call so the first-page success callback knows
     * whether to empty both lists before filling them.
     */
    private boolean isRefresh = false;
    private LinearLayoutManager layoutManagerTwo;
    int currentParentPosition = -1;
    /**
     * Page number sent as dangQianYeMa: reset to 1 by each refresh, raised by loadMore() and
     * lowered again when a load-more fails.
     */
    int currentPage = 1;
    private Handler handler = new Handler();
    private LinearLayoutManager layoutManager;
    private IChannel_DetailPresenterImpl iChannel_DetailPresenterImpl;

    private SetCoverChannelListener setCoverChannelListener;
    private View footerLayout;
    private TextView tv_load_more;
    private View view;
    private ImageView iv_no_resource;

    /**
     * The filter fields are written only by getDateInforNet() and read again by loadMore(), so
     * every later page uses the filters of the last accepted refresh; null values are left out of
     * the request.
     */
    private Integer xueke;//学科编号
    private Integer xueduan;//学段编号
    private Integer nianji;//年级编号
    private Double jiaGeQi;
    private Double jiaGeZhi;
    private Integer leixing;//类型
    private Integer mianFeiBiaoZhi;//标志
    private String pingDaoId;//频道ID
    private View wuLeimuView;
    private LinearLayout ll_no_resource;
    /**
     * Filters set through initParams(); when present, initDate() uses them for the first request,
     * and a child-channel click forwards them to the next screen.
     */
    ParamsEntity entitys;
    /**
     * Stays -1 until the first successful refresh; reSetZanPingLun_Fragment() acts only when it is
     * 1.
     */
    private int isLastFlag =-1;//0代表 频道 1代表无类目

    public Fragment_Channel_Two_Detail() {

    }

    /**
     * Stores both strings as arguments; onCreate() reads them, but mParam1 is then replaced by the
     * activity's intent extra.
     */
    public static Fragment_Channel_Two_Detail newInstance(String param1, String param2) {
        Fragment_Channel_Two_Detail fragment = new Fragment_Channel_Two_Detail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        //目的在于获取当前频道的pinDaoID
        mParam1 = getActivity().getIntent().getStringExtra("pinDaoId");
        // The channel id comes from the host activity's "pinDaoId" intent extra and is sent as
        // pinDaoId by both request builders.
        pingDaoId = mParam1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_channel_detail_, container, false);
        // initView() looks everything up in view, so the layout has to be inflated and assigned
        // first.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initDate() creates the adapters and the presenter; initCrol() registers listeners on
        // those adapters, so it must run after it.
        initDate();
        initCrol();

    }

    private void initView() {
        sublistview = (RecyclerView) view.findViewById(R.id.sublistview);
        scrollview_listview = (RecyclerView) view.findViewById(R.id.scrollview_listview);

        footerLayout = View.inflate(getActivity(), R.layout.foot_channel_layout, null);
        // The load-more label is looked up in the fragment's own layout.
        tv_load_more = (TextView) view.findViewById(R.id.tv_load_more);
        iv_no_resource = (ImageView) view.findViewById(R.id.iv_no_resource);
        ll_no_resource = (LinearLayout) view.findViewById(R.id.ll_no_resource);
        tv_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While the label still shows the load-more prompt a tap loads the next page; once
                // a short page has replaced it with the completion text, a tap only shows a toast.
                if ("点击加载更多".equals(tv_load_more.getText().toString().trim())) {

                    loadMore();
                } else {
                    Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Writes the counts into the resource row last opened, which the resource click listener
     * stores in wuLeimuView.
     */
    public void reSetZanShuAndPingLun(int zanshu, int pinglun) {
        ((TextView) wuLeimuView.findViewById(R.id.tv_zan)).setText(zanshu + "");
        ((TextView) wuLeimuView.findViewById(R.id.tv_pinglun)).setText(pinglun + "");
    }

    /**
     * Sets up both lists and then sends the first-page request, so the presenter must exist before
     * getDateInforNet() is called.
     */
    private void initDate() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManagerTwo = new LinearLayoutManager(getActivity());
        list = new ArrayList<>();

        listWuLeiMu = new ArrayList<>();

        // Each adapter is handed the list that the callbacks later fill, and the callbacks pass
        // the same list back through refresh().
        subListAdapter = new SubListAdapter(getActivity(), listWuLeiMu);
        subListAdapter_ = new SubListAdapter_(getActivity(), list);

        sublistview.setLayoutManager(layoutManagerTwo);
        sublistview.setAdapter(subListAdapter);

        scrollview_listview.setLayoutManager(layoutManager);
        scrollview_listview.setAdapter(subListAdapter_);

        iChannel_DetailPresenterImpl = new IChannel_DetailPresenterImpl(this);
        // Filters given through initParams() take precedence over the fields, whose own refresh
        // flag is then used; without them the fields (null unless set) are sent, always with a
        // refresh.
        if (entitys != null) {
            getDateInforNet(entitys.getXueke(), entitys.getXueduan(), entitys.getNianji(), entitys.getJiaGeQi(), entitys.getJiaGeZhi(), entitys.getLeixing(), entitys.getMianFeiBiaoZhi(), entitys.isRefresh());

        } else {
            getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi, leixing, mianFeiBiaoZhi, true);

        }
    }


    /**
     * Wires end-of-list loading for both lists and the item clicks that open detail screens.
     */
    private void initCrol() {
        sublistview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loading starts when the last item is visible. isLoadMore stops repeated triggers
                // while scrolling, and the load-more success or fail callback sets it back to
                // false.
                int lastVisibleItem = layoutManagerTwo.findLastVisibleItemPosition();
                if (lastVisibleItem + 1 == subListAdapter.getItemCount()) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                        // The page load runs one second later on the handler; isLoadMore keeps
                        // further scroll events from queuing another one in the meantime.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMore();
                                isLoading = false;
                            }
                        }, 1000);
                    }
                }
            }
        });
        // Same end-of-list trigger for the child-channel list. For example, with 10 items the load
        // starts once the item at index 9 becomes visible.
        scrollview_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem + 1 == subListAdapter_.getItemCount()) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMore();
                                isLoading = false;
                            }
                        }, 1000);
                    }
                }
            }
        });
        subListAdapter_.setOnItemClickListener(new SubListAdapter_.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions at or beyond the list size open nothing.
                if (list.size() > position) {
                    Intent intent = new Intent(getActivity(), Activity_Second_Channel_Detail.class);
                    intent.putExtra("pinDaoId", list.get(position).getPinDaoId());
                    intent.putExtra("pinDaoMingCheng", list.get(position).getPinDaoMingCheng());
                    // Passes on the filters from initParams(), which may be null.
                    intent.putExtra("params", entitys);
                    startActivity(intent);
                }

            }
        });
        subListAdapter.setOnItemClickListener(new SubListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listWuLeiMu.size() > position) {
                    // Kept so reSetZanShuAndPingLun() can update this row's like and comment
                    // counts later.
                    wuLeimuView = view;
                    Intent intent = new Intent(getActivity(), Activity_ResourceDetail_New_Two.class);
                    intent.putExtra("rid", listWuLeiMu.get(position).getShiChangZiYuanId());
                    // The detail screen is started for a result with request code 113.
                    startActivityForResult(intent, 113);

                }

            }
        });
    }
    /**
     * Stores the filters after the in-flight check, so a call that is ignored because a request
     * is already running leaves the filters later used by loadMore() as the ones shown.
     */
    public void getDateInforNet(Integer xueke, Integer xueduan, Integer nianji, Double jiaGeQi, Double jiaGeZhi, Integer leixing, Integer mianFeiBiaoZhi, boolean isRefresh) {
        // Marks the request as in flight before anything else, so a second call made before the
        // callback arrives is dropped.
        if (!isLoading) {
            isLoading = true;
        } else {
            return;
        }
        this.xueke = xueke;
        this.xueduan = xueduan;
        this.nianji = nianji;
        this.jiaGeQi = jiaGeQi;
        this.jiaGeZhi = jiaGeZhi;
        this.leixing = leixing;
        this.mianFeiBiaoZhi = mianFeiBiaoZhi;
        this.isRefresh = isRefresh;
        RequestParams params = new RequestParams();
        // Each filter is added only when it is non-null, so a missing value means no restriction
        // is sent for it.
        if (xueke != null) {
            params.put("xueKe", xueke);
        }
        if (leixing != null) {
            params.put("ziYuanLeiXing", leixing);
        }
        if (xueduan != null) {
            params.put("xueDuan", xueduan);
        }
        if (nianji != null) {
            params.put("nianJi", nianji);
        }
        if (jiaGeQi != null) {
            params.put("jiaGeQi", jiaGeQi);
        }
        if (jiaGeZhi != null) {
            params.put("jiaGeZhi", jiaGeZhi);
        }
        if (mianFeiBiaoZhi != null) {
            params.put("mianFeiBiaoZhi", mianFeiBiaoZhi);
        }
        // The user id is sent only when there is a current user object.
        if (MyApplication.getInstance().getUser_2() != null) {
            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        }
        params.put("pinDaoId", pingDaoId);
        // Page 1 is always asked for here; the next loadMore() then asks for page 2.
        currentPage = 1;
        params.put("dangQianYeMa", currentPage);
        // Page size 10; the callbacks treat a page with fewer than 10 items as the last one.
        params.put("meiYeShuLiang", 10);
        iChannel_DetailPresenterImpl.huoQuPinDaoZiYuanLieBiaoYouLeiMu(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SetCoverChannelListener) {
            setCoverChannelListener = (SetCoverChannelListener) context;
        }
    }
    /**
     * Copies the seven filters and the refresh flag into a new object, so later changes to the
     * caller's entity have no effect here; it must be called before onActivityCreated() for the
     * first request to use it.
     */
    public void initParams(ParamsEntity entity) {
        entitys = new ParamsEntity();
        this.entitys.setJiaGeQi(entity.getJiaGeQi());
        this.entitys.setJiaGeZhi(entity.getJiaGeZhi());
        this.entitys.setMianFeiBiaoZhi(entity.getMianFeiBiaoZhi());
        this.entitys.setXueduan(entity.getXueduan());
        this.entitys.setXueke(entity.getXueke());
        this.entitys.setLeixing(entity.getLeixing());
        this.entitys.setNianji(entity.getNianji());
        entitys.setRefresh(entity.isRefresh());
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void huoQuPinDaoZiYuanLieBiaoSuccess(JSONObject response) {
        // The host's refresh indicator is stopped and isLoading cleared before the response is
        // read.
        setCoverChannelListener.stopRefresh();
        isLoading = false;
        // For a refresh both lists are emptied, whichever kind of content the response turns out
        // to hold.
        if (isRefresh) {
            isRefresh = false;
            list.clear();
            listWuLeiMu.clear();
        }
        PinDaoXingQingEntity pinDaoXingQingEntity = JSON.parseObject(response.toString(), PinDaoXingQingEntity.class);
        //设置封面Url
        if (!TextUtil.isEmpty(pinDaoXingQingEntity.getPinDaoFengMianUrl())) {
            setCoverChannelListener.setCoverUrl(pinDaoXingQingEntity.getPinDaoFengMianUrl());
             setCoverChannelListener.showOrHintPrice(pinDaoXingQingEntity);
        }
        if (pinDaoXingQingEntity != null) {
            // A lastFlag other than "0" or "1" leaves both lists and their visibility unchanged.
            if ("0".equals(pinDaoXingQingEntity.getLastFlag())) {
                if (pinDaoXingQingEntity.getCode().equals("1")) {
                    if (pinDaoXingQingEntity.getZiPinDaolist().isEmpty()) {
                        ll_no_resource.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_resource.setVisibility(View.GONE);
                    }
                    isLastFlag = 0;
                    sublistview.setVisibility(View.GONE);
                    scrollview_listview.setVisibility(View.VISIBLE);
                    // The child-channel list is cleared again here, so a first page always
                    // replaces it whatever isRefresh was.
                    list.clear();
                    list.addAll(pinDaoXingQingEntity.getZiPinDaolist());
                    subListAdapter_.refresh(list);
                    // A short page is the last one, for example 7 items: the footer is hidden and
                    // the label shows the completion text, so further taps only show a toast.
                    if (pinDaoXingQingEntity.getZiPinDaolist().size() < 10) {
                        subListAdapter_.hideFooter(true);
                    } else {
                        subListAdapter_.hideFooter(false);
                    }

                    if (pinDaoXingQingEntity.getZiPinDaolist().size() < 10) {
                        tv_load_more.setText("加载完成");
                    }
                } else {
                    ll_no_resource.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), pinDaoXingQingEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if ("1".equals(pinDaoXingQingEntity.getLastFlag())) {
                if (pinDaoXingQingEntity.getCode().equals("1")) {

                    if (pinDaoXingQingEntity.getPinDaoZiYuanList().isEmpty()) {
                        ll_no_resource.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_resource.setVisibility(View.GONE);
                    }
                    isLastFlag = 1;
                    scrollview_listview.setVisibility(View.GONE);
                    sublistview.setVisibility(View.VISIBLE);
                    // The resource list is not cleared in this branch; only the isRefresh step
                    // above empties it, so without a refresh the first page is added after the
                    // items it already holds.
                    listWuLeiMu.addAll(pinDaoXingQingEntity.getPinDaoZiYuanList());
                    subListAdapter.refresh(listWuLeiMu);
                    if (pinDaoXingQingEntity.getPinDaoZiYuanList().size() < 10) {
                        subListAdapter.hideFooter(true);
                    } else {
                        subListAdapter.hideFooter(false);
                    }
                    if (pinDaoXingQingEntity.getPinDaoZiYuanList().size() < 10) {
                        tv_load_more.setText("加载完成");
                    }
                } else {
                    ll_no_resource.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), pinDaoXingQingEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void huoQuPinDaoZiYuanLieBiaoFail(JSONObject response) {

       // A failed refresh clears the in-flight flag, passes null to the host's price display and
       // shows the no-resource view.
       isLoading = false;
        setCoverChannelListener.stopRefresh();
        setCoverChannelListener. showOrHintPrice(null);
        ll_no_resource.setVisibility(View.VISIBLE);
    }


    /**
     * Only when the resource list is showing (isLastFlag 1) are the counts written into the last
     * opened resource row.
     */
    public void reSetZanPingLun_Fragment(int zanShu, int pinglunShu) {
        if (isLastFlag != -1&&isLastFlag!=0) {
            reSetZanShuAndPingLun(zanShu,  pinglunShu);
        }
    }

    /**
     * Adds the next page to whichever list the server's lastFlag names.
     */
    @Override
    public void loadMorePinDaoZiYuanLieBiaoSuccess(JSONObject response) {
        isLoading = false;
        setCoverChannelListener.stopRefresh();
        PinDaoXingQingEntity pinDaoXingQingEntity = JSON.parseObject(response.toString(), PinDaoXingQingEntity.class);
        // isLoadMore is reset on both paths so scrolling can trigger another page after a server
        // error; on an error the page is put back, so the next load asks for it again.
        if (pinDaoXingQingEntity.getCode().equals("1")) {
            isLoadMore = false;
            isLoading = false;
            // Child-channel pages are appended and the adapter notified, without the clearing that
            // the first-page callback does.
            if ("0".equals(pinDaoXingQingEntity.getLastFlag())) {
                list.addAll(pinDaoXingQingEntity.getZiPinDaolist());
                subListAdapter_.notifyDataSetChanged();
                if (pinDaoXingQingEntity.getZiPinDaolist().size() < 10) {
                    subListAdapter_.hideFooter(true);
                } else {
                    subListAdapter_.hideFooter(false);
                }
            } else if ("1".equals(pinDaoXingQingEntity.getLastFlag())) {
                listWuLeiMu.addAll(pinDaoXingQingEntity.getPinDaoZiYuanList());
                subListAdapter.refresh(listWuLeiMu);
                // As with the first page, fewer than 10 new items hides the footer.
                if (pinDaoXingQingEntity.getPinDaoZiYuanList().size() < 10) {
                    subListAdapter.hideFooter(true);
                } else {
                    subListAdapter.hideFooter(false);
                }
            }

        } else {

            isLoadMore = false;
            isLoading = false;
            currentPage--;
            Toast.makeText(getActivity(), pinDaoXingQingEntity.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void loadMorePinDaoZiYuanLieBiaoFail(JSONObject response) {
        isLoading = false;
        isLoadMore = false;
        // The page was not loaded: put it back so the next load asks for it again.
        currentPage--;
        setCoverChannelListener.stopRefresh();
    }


    /**
     * Sets isLoading before the request goes out, which makes getDateInforNet() return early until
     * a load-more callback clears it.
     */
    private void loadMore() {
        isLoading = true;
        // The page number is raised before the request is built; for example, after a refresh it
        // becomes 2, and if that load fails the fail callback brings it back to 1 so the next try
        // asks for page 2 again.
        currentPage++;
        RequestParams params = new RequestParams();
        if (xueke != null) {
            params.put("xueKe", xueke);
        }
        if (leixing != null) {
            params.put("ziYuanLeiXing", leixing);
        }
        if (xueduan != null) {
            params.put("xueDuan", xueduan);
        }
        if (nianji != null) {
            params.put("nianJi", nianji);
        }
        // Each price bound and mianFeiBiaoZhi are sent on their own, as in the refresh request.
        if (jiaGeQi != null) {
            params.put("jiaGeQi", jiaGeQi);
        }
        if (jiaGeZhi != null) {
            params.put("jiaGeZhi", jiaGeZhi);
        }
        if (mianFeiBiaoZhi != null) {
            params.put("mianFeiBiaoZhi", mianFeiBiaoZhi);
        }

        if (MyApplication.getInstance().getUser_2() != null) {
            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        }
        // Uses the same channel id, page size and user id as the refresh request, so only
        // dangQianYeMa differs from it.
        params.put("pinDaoId", pingDaoId);
        params.put("dangQianYeMa", currentPage);
        params.put("meiYeShuLiang", 10);
        iChannel_DetailPresenterImpl.loadMorePinDaoZiYuanLieBiaoYouLeiMu(params);
    }

    /**
     * Implemented by the host activity and captured in onAttach(); every callback uses it, so a
     * host that does not implement it leaves setCoverChannelListener null.
     */
    public interface SetCoverChannelListener {
        /**
         * Called only with a non-empty cover url from a successful first page.
         */
        void setCoverUrl(String coverUrl);

        /**
         * Receives the parsed response on a successful first page with a cover url, and null when
         * the first-page request fails.
         */
        void showOrHintPrice(PinDaoXingQingEntity data);

        /**
         * Called by all four presenter callbacks, whether the request worked or not.
         */
        void stopRefresh();

    }


}
