/*
 * Shows a channel's content in one of two lists, picked by the server reply: a list of
 * sub-channels or a list of resources. getDateInforNet builds a first-page request of 10 items
 * from the filter values and the channel id, then hands it to the presenter. The presenter answers
 * through the IChannel_DetailView callbacks, which fill one list and show it while hiding the
 * other. Scrolling either list to its last item calls loadMore after a delay, and loadMore asks
 * for the next page with the stored filters. isLoading, isLoadMore and currentPage are shared by
 * both paths, and the callbacks reset them.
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

public class Fragment_Channel_Two_Detail_ extends Fragment implements IChannel_DetailView {

    /**
     * Shows sub-channels (reply lastFlag "0") through subListAdapter_ and list, and is hidden
     * while resources are shown.
     */
    RecyclerView scrollview_listview = null;
    /**
     * Shows resources (reply lastFlag "1") through subListAdapter and listWuLeiMu.
     */
    RecyclerView sublistview = null;
    //更新标志
    private boolean isLoading = false;
    //刷新标志
    private boolean isRefresh = false;

    private SubListAdapter subListAdapter;
    /**
     * Filter set given by initParams. When it is set before onActivityCreated it drives the first
     * request, and it is also passed on when a sub-channel is opened.
     */
    ParamsEntity entitys;
    int currentParentPosition = -1;
    /**
     * Set by either scroll listener when it schedules loadMore, and cleared only by the load-more
     * callbacks, so at most one scheduled load is pending for both lists together.
     */
    private boolean isLoadMore = false;
    /**
     * Page last requested: getDateInforNet resets it to 1, loadMore raises it, and a failed or
     * refused load lowers it again.
     */
    int currentPage = 1;
    private Handler handler = new Handler();


    private View footerLayout;
    private TextView tv_load_more;
    private SubListAdapter_ subListAdapter_;
    private ArrayList<PinDaoXingQingEntity.ZiPinDaolist> list;
    private List<LeiMuChildListEntity> listWuLeiMu;
    private IChannel_DetailPresenterImpl iChannel_DetailPresenterImpl;
    private LinearLayoutManager layoutManager, layoutManagerTwo;
    private ImageView iv_no_resource;
    private LinearLayout ll_no_resource;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private View view;
    private Integer xueke;
    private Integer xueduan;
    private Integer nianji;
    private Integer leixing;
    private Integer mianFeiBiaoZhi;
    private Double jiaGeQi;
    private Double jiaGeZhi;
    private String pingDaoId;
    private SetCoverChannelListener setCoverChannelListener;
    /**
     * Row view of the resource last tapped; reSetZanShuAndPingLun writes counts into it.
     */
    private View wuLeimuView;
    /**
     * Which list the last successful first-page reply filled: -1 before any reply, 0 for
     * sub-channels, 1 for resources.
     */
    private int isLastFlag = -1;


    /**
     * Implemented by the host activity. onAttach picks it up, and the network callbacks call it
     * without checking for null.
     */
    public interface SetCoverChannelListener {
        void setCoverUrl(String coverUrl);

        void showOrHintPrice(PinDaoXingQingEntity pinDaoXingQingEntity);

        void stopRefresh();
    }

    /**
     * Stores both strings as arguments, and onCreate reads them back. The channel id used for
     * requests comes from the host intent instead.
     */
    public static Fragment_Channel_Two_Detail_ newInstance(String param1, String param2) {
        Fragment_Channel_Two_Detail_ fragment = new Fragment_Channel_Two_Detail_();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_Channel_Two_Detail_() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The host activity's pinDaoId extra replaces the argument value and becomes the channel
        // id sent with every request.
        mParam1 = getActivity().getIntent().getStringExtra("pinDaoId");
        pingDaoId = mParam1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_channel_detail_, container, false);
        initView();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initDate needs the views found in initView. It must run before initCrol, which adds
        // listeners to the adapters that initDate creates.
        initDate();
        initCrol();

    }

    private void initView() {
        sublistview = (RecyclerView) view.findViewById(R.id.sublistview);
        scrollview_listview = (RecyclerView) view.findViewById(R.id.scrollview_listview);
        footerLayout = View.inflate(getActivity(), R.layout.foot_channel_layout, null);
        tv_load_more = (TextView) view.findViewById(R.id.tv_load_more);
        iv_no_resource = (ImageView) view.findViewById(R.id.iv_no_resource);
        ll_no_resource = (LinearLayout) view.findViewById(R.id.ll_no_resource);
    }

    /**
     * Writes the counts into the tv_zan and tv_pinglun views of the last tapped resource row. A
     * row must have been tapped first, since wuLeimuView is only set in the resource click
     * handler.
     */
    public void reSetZanShuAndPingLun(int zanShu, int pingLunShu) {
        ((TextView) wuLeimuView.findViewById(R.id.tv_zan)).setText(zanShu + "");
        ((TextView) wuLeimuView.findViewById(R.id.tv_pinglun)).setText(pingLunShu + "");
    }


    private void initDate() {
        list = new ArrayList<>();
        listWuLeiMu = new ArrayList<>();
        // Each adapter is given the fragment's own list object, which the callbacks fill before
        // calling refresh or notifyDataSetChanged.
        subListAdapter = new SubListAdapter(getActivity(), listWuLeiMu);
        subListAdapter_ = new SubListAdapter_(getActivity(), list);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManagerTwo = new LinearLayoutManager(getActivity());
        sublistview.setLayoutManager(layoutManagerTwo);
        sublistview.setAdapter(subListAdapter);
        scrollview_listview.setLayoutManager(layoutManager);
        scrollview_listview.setAdapter(subListAdapter_);
        //实例化Presenter
        iChannel_DetailPresenterImpl = new IChannel_DetailPresenterImpl(this);
        //请求接口获取数据
        if (entitys != null) {
            // If initParams was called beforehand, its stored filters and refresh flag are used.
            // Otherwise the filter fields, null unless set earlier, are sent and the load is
            // treated as a refresh.
            getDateInforNet(entitys.getXueke(), entitys.getXueduan(), entitys.getNianji(), entitys.getJiaGeQi(),
                    entitys.getJiaGeZhi(), entitys.getLeixing(), entitys.getMianFeiBiaoZhi(), entitys.isRefresh());
        } else {
            getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi, leixing, mianFeiBiaoZhi, true);
        }

    }

    private void initCrol() {
        //上拉加载
        sublistview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManagerTwo.findLastVisibleItemPosition();
                // Triggers when the last adapter position is visible. isLoadMore stays true until
                // the load-more success or fail callback clears it, so further scrolling does not
                // queue more requests while one is pending.
                if (lastVisibleItem + 1 == subListAdapter.getItemCount() && !isLoadMore) {
                    isLoadMore = true;
                    // The one-second delay postpones the request. isLoadMore is already true, so
                    // scroll events during the wait schedule nothing more.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            loadMore();
                            isLoading = false;
                        }
                    }, 1000);
                }

            }
        });
        scrollview_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Same rule as the resource list, but on the sub-channel adapter. For example, if
                // the adapter reports 10 items, position 9 coming into view makes 9 + 1 equal 10
                // and schedules the load. Because isLoadMore is shared, a load pending on either
                // list blocks the other.
                if (lastVisibleItem + 1 == subListAdapter_.getItemCount() && !isLoadMore) {
                    isLoadMore = true;
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            loadMore();
                            isLoading = false;
                        }
                    }, 1000);
                }
            }
        });
        subListAdapter_.setOnItemClickListener(new SubListAdapter_.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check keeps a tap on a position with no entry in list from reading past
                // its end.
                if (list.size() > position) {
                    Intent intent = new Intent(getActivity(), Activity_Second_Channel_Detail.class);
                    intent.putExtra("pinDaoId", list.get(position).getPinDaoId());
                    intent.putExtra("pinDaoMingCheng", list.get(position).getPinDaoMingCheng());
                    // The current filter set goes along, and it is null if initParams was never
                    // called.
                    intent.putExtra("params", entitys);
                    startActivity(intent);
                }
            }
        });

        subListAdapter.setOnItemClickListener(new SubListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                if (listWuLeiMu.size() > position) {
                    // Kept so that reSetZanShuAndPingLun can later update the like and comment
                    // counts in this row.
                    wuLeimuView = view;
                    Intent intentDetail = new Intent(getActivity(), Activity_ResourceDetail_New_Two.class);
                    intentDetail.putExtra("rid", listWuLeiMu.get(position).getShiChangZiYuanId());
                    // Opened for a result with request code 113, with the item's shiChangZiYuanId
                    // as the resource id.
                    startActivityForResult(intentDetail, 113);
                }
            }
        });

    }


    /**
     * 获取数据
     */
    public void getDateInforNet(Integer xueke,
                                Integer xueduan,
                                Integer nianji,
                                Double jiaGeQi,
                                Double jiaGeZhi,
                                Integer leixing,
                                Integer mianFeiBiaoZhi, boolean isRefresh) {

        // Returns while any first-page or load-more request is pending, so the new filters are not
        // sent. Each success and failure callback clears isLoading.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The filters are stored after the isLoading check, so a call that returns early leaves
        // a later loadMore with the filters of the list shown.
        this.xueke = xueke;
        this.xueduan = xueduan;
        this.nianji = nianji;
        this.jiaGeQi = jiaGeQi;
        this.jiaGeZhi = jiaGeZhi;
        this.leixing = leixing;
        this.mianFeiBiaoZhi = mianFeiBiaoZhi;
        this.isRefresh = isRefresh;

        // Only non-null filters become parameters, so a null value leaves that filter out of the
        // request.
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
        // Each price bound is sent on its own here, as loadMore also does.
        if (jiaGeQi != null) {
            params.put("jiaGeQi", jiaGeQi);
        }
        if (jiaGeZhi != null) {
            params.put("jiaGeZhi", jiaGeZhi);
        }
        if (mianFeiBiaoZhi != null) {
            params.put("mianFeiBiaoZhi", mianFeiBiaoZhi);
        }
        // The user id is added only when getUser_2 returns a user.
        if (MyApplication.getInstance().getUser_2() != null) {
            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        }
        params.put("pinDaoId", pingDaoId);
        // A first-page request always starts again from page 1 with 10 items per page, and
        // loadMore continues from there.
        currentPage = 1;
        params.put("dangQianYeMa", currentPage);
        params.put("meiYeShuLiang", 10);
        iChannel_DetailPresenterImpl.huoQuPinDaoZiYuanLieBiaoYouLeiMu(params);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a host that implements the interface is kept; any other host leaves the listener
        // null.
        if (context instanceof SetCoverChannelListener) {

            setCoverChannelListener = (SetCoverChannelListener) context;
        }
    }

    /**
     * Copies the eight values into a new ParamsEntity, so later changes to the caller's object do
     * not reach this fragment.
     */
    public void initParams(ParamsEntity entity) {
        entitys = new ParamsEntity();
        entitys.setJiaGeQi(entity.getJiaGeQi());
        entitys.setJiaGeZhi(entity.getJiaGeZhi());
        entitys.setMianFeiBiaoZhi(entity.getMianFeiBiaoZhi());
        entitys.setXueduan(entity.getXueduan());
        entitys.setXueke(entity.getXueke());
        entitys.setLeixing(entity.getLeixing());
        entitys.setNianji(entity.getNianji());
        entitys.setRefresh(entity.isRefresh());
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void huoQuPinDaoZiYuanLieBiaoSuccess(JSONObject response) {
        // The host's refresh indicator is stopped before the reply is parsed.
        setCoverChannelListener.stopRefresh();
        isLoading = false;
        // isRefresh empties both lists once, so the reply below replaces rather than extends the
        // resource list.
        if (isRefresh) {
            isRefresh = false;
            list.clear();
            listWuLeiMu.clear();
        }
        PinDaoXingQingEntity pinDaoXingQingEntity = JSON.parseObject(response.toString(), PinDaoXingQingEntity.class);
        // Cover URL and price data go to the host only when the reply carries a non-empty cover
        // URL.
        if (!TextUtil.isEmpty(pinDaoXingQingEntity.getPinDaoFengMianUrl())) {
            setCoverChannelListener.setCoverUrl(pinDaoXingQingEntity.getPinDaoFengMianUrl());
            setCoverChannelListener.showOrHintPrice(pinDaoXingQingEntity);
        }

        if (pinDaoXingQingEntity != null) {
            // lastFlag picks the view: "0" shows sub-channels and "1" shows resources. Any other
            // value leaves both lists as the refresh step left them.
            if ("0".equals(pinDaoXingQingEntity.getLastFlag())) {
                // code "1" marks a usable reply; anything else shows the empty view and the server
                // message.
                if (pinDaoXingQingEntity.getCode().equals("1")) {
                    if (pinDaoXingQingEntity.getZiPinDaolist().isEmpty()) {
                        ll_no_resource.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_resource.setVisibility(View.GONE);
                    }

                    isLastFlag = 0;
                    sublistview.setVisibility(View.GONE);
                    scrollview_listview.setVisibility(View.VISIBLE);
                    // The sub-channel list is cleared here whatever isRefresh was, so a first page
                    // always replaces it.
                    list.clear();
                    list.addAll(pinDaoXingQingEntity.getZiPinDaolist());
                    subListAdapter_.refresh(list);
                    // Page size is 10, so fewer than 10 items means there is no further page: the
                    // footer is hidden and the label shows the finished text. A full page of
                    // exactly 10 keeps the footer, even if nothing more exists.
                    if (pinDaoXingQingEntity.getZiPinDaolist().size() < 10) {
                        subListAdapter_.hideFooter(true);
                    } else {
                        subListAdapter_.hideFooter(false);
                    }

                    if (pinDaoXingQingEntity.getZiPinDaolist().size() < 10) {
                        tv_load_more.setText("加载完成");
                    } else {
                        tv_load_more.setText("点击加载更多");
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
                    // Unlike the sub-channel branch, this appends: the resource list was emptied
                    // only if isRefresh was set.
                    listWuLeiMu.addAll(pinDaoXingQingEntity.getPinDaoZiYuanList());
                    subListAdapter.refresh(listWuLeiMu);
                    if (pinDaoXingQingEntity.getPinDaoZiYuanList().size() < 10) {
                        subListAdapter.hideFooter(true);
                    } else {
                        subListAdapter.hideFooter(false);
                    }

                    if (pinDaoXingQingEntity.getPinDaoZiYuanList().size() < 10) {
                        tv_load_more.setText("加载完成");
                    } else {
                        tv_load_more.setText("点击加载更多");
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
        // The empty view is shown and the host gets null price data, while the lists keep their
        // old contents.
        isLoading = false;
        setCoverChannelListener.stopRefresh();
        setCoverChannelListener.showOrHintPrice(null);
        ll_no_resource.setVisibility(View.VISIBLE);

    }

    /**
     * Counts are applied only when the resource list is the one shown (isLastFlag 1). Before any
     * reply, or while sub-channels are shown, the call does nothing.
     */
    public void reSetZanPingLun_Fragment(int zanShu, int pingLunShu) {
        if (isLastFlag == -1 || isLastFlag == 0) {

        } else {
            reSetZanShuAndPingLun(zanShu, pingLunShu);
        }
    }

    @Override
    public void loadMorePinDaoZiYuanLieBiaoSuccess(JSONObject response) {
        isLoading = false;
        setCoverChannelListener.stopRefresh();
        PinDaoXingQingEntity pinDaoXingQingEntity = JSON.parseObject(response.toString(), PinDaoXingQingEntity.class);
        // isLoadMore is cleared in both branches, which lets the scroll listeners schedule the
        // next page.
        if (pinDaoXingQingEntity.getCode().equals("1")) {
            isLoadMore = false;
            isLoading = false;
            if ("0".equals(pinDaoXingQingEntity.getLastFlag())) {
                // Appends the page to the sub-channel list; fewer than 10 items hides the footer
                // to mark the end.
                list.addAll(pinDaoXingQingEntity.getZiPinDaolist());
                if (pinDaoXingQingEntity.getZiPinDaolist().size() < 10) {
                    subListAdapter_.hideFooter(true);
                } else {
                    subListAdapter_.hideFooter(false);
                }
                subListAdapter_.notifyDataSetChanged();
            } else if ("1".equals(pinDaoXingQingEntity.getLastFlag())) {
                listWuLeiMu.addAll(pinDaoXingQingEntity.getPinDaoZiYuanList());
                subListAdapter.refresh(listWuLeiMu);
                if (pinDaoXingQingEntity.getPinDaoZiYuanList().size() < 10) {
                    subListAdapter.hideFooter(true);
                } else {
                    subListAdapter.hideFooter(false);
                }
            }
        } else {
            isLoadMore = false;
            isLoading = false;
            // A refused page lowers currentPage so that the next loadMore asks for the same page
            // again. For example, if page 3 is refused, currentPage drops to 2 and the next
            // attempt requests 3.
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
     * 上拉加载更多
     */
    private void loadMore() {
        // The page number is raised before the request is sent, and put back if it fails or is
        // refused. Each call asks for the next page of 10 using the filters stored by the last
        // getDateInforNet call that sent its request.
        isLoading = true;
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
        // Each price bound and mianFeiBiaoZhi are sent on their own, as on the first page.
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
        // pinDaoId and the page size match the first-page request so the pages line up. With
        // currentPage at 1 after getDateInforNet, this call sends page 2.
        params.put("pinDaoId", pingDaoId);
        params.put("dangQianYeMa", currentPage);
        params.put("meiYeShuLiang", 10);
        // The reply arrives in loadMorePinDaoZiYuanLieBiaoSuccess or
        // loadMorePinDaoZiYuanLieBiaoFail, and both clear isLoading and isLoadMore.
        iChannel_DetailPresenterImpl.loadMorePinDaoZiYuanLieBiaoYouLeiMu(params);
    }
}
