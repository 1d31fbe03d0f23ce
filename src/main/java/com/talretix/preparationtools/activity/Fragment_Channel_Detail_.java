/*
 * Shows one channel's contents as a paged list. Depending on the server's lastFlag, that list
 * holds either sub-channels or resources. onCreate reads the channel id from the host activity's
 * intent. onActivityCreated then builds both RecyclerViews and their adapters, asks the presenter
 * for page 1, and wires the scroll and click listeners. The presenter calls back one of four view
 * methods. A first-page response fills one list and hides the other; a load-more response appends
 * to it. The host is told through SetCoverChannelListener when to stop refreshing and what cover
 * and price to show. The request methods and callbacks share isLoading, isLoadMore, isRefresh,
 * currentPage and the filter fields.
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

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link Fragment_Channel_Detail_.SetCoverChannelListener} interface
 * to handle interaction events.
 */
public class Fragment_Channel_Detail_ extends Fragment implements IChannel_DetailView {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Sub-channel list, backed by list through subListAdapter_; it is made visible when lastFlag
     * is "0".
     */
    RecyclerView scrollview_listview = null;
    /**
     * Resource list, backed by listWuLeiMu through subListAdapter; it is made visible when
     * lastFlag is "1".
     */
    RecyclerView sublistview = null;
    private String mParam1;
    private String mParam2;

    private IChannel_DetailPresenterImpl iChannel_DetailPresenterImpl;
    private ImageView iv_no_resource;
    private LinearLayoutManager layoutManager;
    private SubListAdapter_ subListAdapter_;
    private SubListAdapter subListAdapter;
    private LinearLayoutManager layoutManagerTwo;
    /**
     * isLoading gates getDateInforNet: it is set when a request goes out and cleared by all four
     * response callbacks. isLoadMore blocks scroll-triggered paging until a load-more response
     * arrives. isRefresh tells the first-page success handler to clear both lists.
     */
    private boolean isLoading = false;
    private boolean isLoadMore = false;
    private boolean isRefresh = false;
    private SetCoverChannelListener setCoverChannelListener;

    int currentParentPosition = -1;
    /**
     * Page number last requested. Each first-page request resets it to 1, loadMore increments it,
     * and a failed or refused load-more decrements it.
     */
    int currentPage = 1;
    private Handler handler = new Handler();
    /**
     * Created once in initDate and never reassigned, so the adapters built on them see every
     * in-place addAll and clear.
     */
    private ArrayList<PinDaoXingQingEntity.ZiPinDaolist> list;
    private List<LeiMuChildListEntity> listWuLeiMu;
    private LinearLayout ll_no_resource;
    private View footerLayout;
    private TextView tv_load_more;
    private View view;
    /**
     * Row view of the resource last tapped. reSetZanShuAndPingLun writes counts into it, so it
     * stays null until a resource row is clicked.
     */
    private View wuLeimuView;
    /**
     * Request filters, where null means the key is omitted. getDateInforNet stores them and
     * loadMore reuses them. They are all null for the load started by initDate.
     */
    private Double jiaGeQi;
    private Double jiaGeZhi;
    private Integer mianFeiBiaoZhi;
    private Integer xueduan;
    private Integer xueke;
    private Integer leixing;
    private Integer nianji;

    /**
     * -1 until a successful first-page response, then 0 (sub-channels shown) or 1 (resources
     * shown), following lastFlag.
     */
    private int isLastFlag = -1;


    /**
     * Sent as pinDaoId in every first-page and load-more request.
     */
    private String pingDaoId;
    /**
     * Copy made by initParams and forwarded when a sub-channel is tapped; null until initParams
     * has been called.
     */
    private ParamsEntity entitys;

    public Fragment_Channel_Detail_() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Fragment_Channel_Detail_.
     */
    public static Fragment_Channel_Detail_ newInstance(String param1, String param2) {
        // Stores both strings as arguments. onCreate later replaces them with the host intent's
        // extras.
        Fragment_Channel_Detail_ fragment = new Fragment_Channel_Detail_();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The intent extras are read after the arguments and overwrite them, so mParam1 and mParam2
     * end up as the host's pinDaoId and pinDaoMingCheng extras, or null if those are absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        mParam1 = getActivity().getIntent().getStringExtra("pinDaoId");
        mParam2 = getActivity().getIntent().getStringExtra("pinDaoMingCheng");
        pingDaoId = mParam1;
    }

    /**
     * The inflated view is kept in the view field because initView looks up every child through
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_channel_detail_, container, false);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initDate must run before initCrol, because initCrol attaches listeners to the layout
        // managers and adapters that initDate creates.
        initDate();
        initCrol();
    }


    /**
     * Copies each field into a fresh ParamsEntity instead of keeping entity, so later changes to
     * the caller's object do not reach the intent extra. The request filter fields are not touched
     * here.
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

    private void initCrol() {
        sublistview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Triggers a next-page load once the last adapter position is visible. isLoadMore
                // stays true until a load-more response, so further scrolling does not
                // queue more requests until then.
                int lastVisibleItemPosition = layoutManagerTwo.findLastVisibleItemPosition();
                if (lastVisibleItemPosition + 1 == subListAdapter.getItemCount() && !isLoadMore) {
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
        });
        scrollview_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Same end-of-list trigger as the resource list, measured with layoutManager and
                // subListAdapter_. Both listeners share isLoadMore, so a scroll on either list
                // starts nothing new while a scroll-started load is pending.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition + 1 == subListAdapter_.getItemCount() && !isLoadMore) {
                    isLoadMore = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 加载更多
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
                // Positions at or past list.size() are ignored, such as a footer row when one is
                // shown.
                if (list.size() > position) {
                    Intent intent = new Intent(getActivity(), Activity_Second_Channel_Detail.class);
                    // Uses the same extra keys that onCreate reads, so the next screen loads the
                    // tapped sub-channel, and passes the current filter copy as params.
                    intent.putExtra("pinDaoId", list.get(position).getPinDaoId());
                    intent.putExtra("pinDaoMingCheng", list.get(position).getPinDaoMingCheng());
                    intent.putExtra("params", entitys);
                    startActivity(intent);
                }
            }
        });

        subListAdapter.setOnItemClickListener(new SubListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listWuLeiMu.size() > position) {
                    // The tapped row is remembered so reSetZanShuAndPingLun can update its counts
                    // later; request code 113 tags this launch.
                    wuLeimuView = view;
                    Intent intent = new Intent(getActivity(), Activity_ResourceDetail_New_Two.class);
                    intent.putExtra("rid", listWuLeiMu.get(position).getShiChangZiYuanId());
                    startActivityForResult(intent, 113);
                }
            }
        });

    }

    private void initView() {
        sublistview = (RecyclerView) view.findViewById(R.id.sublistview);
        scrollview_listview = (RecyclerView) view.findViewById(R.id.scrollview_listview);
        ll_no_resource = (LinearLayout) view.findViewById(R.id.ll_no_resource);
        footerLayout = View.inflate(getActivity(), R.layout.foot_channel_layout, null);
        tv_load_more = (TextView) view.findViewById(R.id.tv_load_more);
        iv_no_resource = (ImageView) view.findViewById(R.id.iv_no_resource);
        tv_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the next page only while the label still shows the load-more prompt. Once
                // a short first page of sub-channels sets the completion text, a click shows a
                // toast instead.
                if ("点击加载更多".equals(tv_load_more.getText().toString().trim())) {
                    loadMore();
                } else {
                    Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Looks up tv_zan and tv_pinglun inside the last tapped resource row and writes the numbers as
     * text, e.g. 12 and 3 become "12" and "3".
     */
    public void reSetZanShuAndPingLun(int zanshu, int pinglunshu) {
        TextView tv_zan = (TextView) wuLeimuView.findViewById(R.id.tv_zan);
        TextView tv_pinglun = (TextView) wuLeimuView.findViewById(R.id.tv_pinglun);

        tv_zan.setText(zanshu + "");
        tv_pinglun.setText(pinglunshu + "");
    }

    /**
     * The adapters receive the list objects themselves, which later handlers mutate before
     * refreshing or notifying. The page-1 request uses refresh true and the still-null filter
     * fields.
     */
    private void initDate() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManagerTwo = new LinearLayoutManager(getActivity());
        list = new ArrayList<>();
        listWuLeiMu = new ArrayList<>();
        subListAdapter = new SubListAdapter(getActivity(), listWuLeiMu);
        subListAdapter_ = new SubListAdapter_(getActivity(), list);
        sublistview.setLayoutManager(layoutManagerTwo);
        sublistview.setAdapter(subListAdapter);
        scrollview_listview.setLayoutManager(layoutManager);
        scrollview_listview.setAdapter(subListAdapter_);
        iChannel_DetailPresenterImpl = new IChannel_DetailPresenterImpl(Fragment_Channel_Detail_.this);
        getDateInforNet(xueke, xueduan, nianji, jiaGeQi, jiaGeZhi, leixing, mianFeiBiaoZhi, true);
    }

    /**
     * Loads page 1 with the given filters. They are stored only when the request is sent, so a
     * call skipped while a request is running leaves loadMore with the filters of the list shown.
     */
    public void getDateInforNet(Integer xueke, Integer xueduan, Integer nianji,
                                Double jiaGeQi, Double jiaGeZhi, Integer leixing,
                                Integer mianFeiBiaoZhi, boolean isRefresh) {
        // A call made while any request is running is skipped entirely, including storing its
        // filters.
        if (!isLoading) {
            isLoading = true;
            this.xueke = xueke;
            this.xueduan = xueduan;
            this.nianji = nianji;
            this.jiaGeQi = jiaGeQi;
            this.jiaGeZhi = jiaGeZhi;
            this.leixing = leixing;
            this.mianFeiBiaoZhi = mianFeiBiaoZhi;
            this.isRefresh = isRefresh;
            // Each filter is added only when non-null, so a cleared filter is left out of the
            // request rather than sent empty.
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
            params.put("pinDaoId", pingDaoId);
            // Every first-page request restarts paging at page 1 with 10 rows per page. The
            // handlers' "fewer than 10" checks rely on that page size.
            currentPage = 1;
            params.put("dangQianYeMa", currentPage);
            params.put("meiYeShuLiang", 10);
            iChannel_DetailPresenterImpl.huoQuPinDaoZiYuanLieBiaoYouLeiMu(params);
        }

    }

    /**
     * The host is kept as the listener only when it implements SetCoverChannelListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SetCoverChannelListener) {
            setCoverChannelListener = (SetCoverChannelListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Parses the response with fastjson into PinDaoXingQingEntity. lastFlag "0" selects the
     * sub-channel list and "1" the resource list. Within each, code "1" fills the list; any other
     * code shows the server message and the empty view.
     */
    @Override
    public void huoQuPinDaoZiYuanLieBiaoSuccess(JSONObject response) {
        setCoverChannelListener.stopRefresh();
        isLoading = false;
        // On a refresh both lists are emptied, so the new page replaces old rows. isRefresh is
        // cleared so only this response consumes it.
        if (isRefresh) {
            isRefresh = false;
            list.clear();
            listWuLeiMu.clear();
        }
        PinDaoXingQingEntity pinDaoXingQingEntity = JSON.parseObject(response.toString(), PinDaoXingQingEntity.class);
        // Cover and price reach the host only when the cover URL is non-empty.
        if (!TextUtil.isEmpty(pinDaoXingQingEntity.getPinDaoFengMianUrl())) {
            setCoverChannelListener.setCoverUrl(pinDaoXingQingEntity.getPinDaoFengMianUrl());
            setCoverChannelListener.showOrHintPrice(pinDaoXingQingEntity);
        }
        if (pinDaoXingQingEntity != null) {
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
                    //添加数据
                    list.clear();
                    list.addAll(pinDaoXingQingEntity.getZiPinDaolist());
                    subListAdapter_.refresh(list);
                    // Fewer than 10 rows marks the last page. For example, 7 rows hides the
                    // footer, while exactly 10 keeps it because more may follow.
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
                    // The resource branch appends, so without isRefresh the new page is added
                    // after the rows already shown.
                    listWuLeiMu.addAll(pinDaoXingQingEntity.getPinDaoZiYuanList());

                    if (pinDaoXingQingEntity.getPinDaoZiYuanList().size() < 10) {
                        subListAdapter.hideFooter(true);
                    } else {
                        subListAdapter.hideFooter(false);
                    }
                    //添加数据
                    subListAdapter.refresh(listWuLeiMu);
                } else {
                    ll_no_resource.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), pinDaoXingQingEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Clears isLoading so the next getDateInforNet can run. The host stops refreshing and hides
     * the price (null entity), and the empty view is shown; both lists keep their contents.
     */
    @Override
    public void huoQuPinDaoZiYuanLieBiaoFail(JSONObject response) {
        isLoading = false;
        setCoverChannelListener.stopRefresh();
        setCoverChannelListener.showOrHintPrice(null);
        ll_no_resource.setVisibility(View.VISIBLE);
    }

    /**
     * Only 0 and 1 are ever assigned to isLastFlag, so this forwards only when the resource list
     * was last loaded, where wuLeimuView is a resource row.
     */
    public void reSetZanPingLun_Fragment(int zanshu, int pinglunshu) {
        if (isLastFlag != -1 && isLastFlag != 0) {
            reSetZanShuAndPingLun(zanshu, pinglunshu);
        }
    }

    /**
     * Appends the next page to whichever list lastFlag names. isLoadMore is cleared on both
     * outcomes, so scrolling can trigger paging again.
     */
    @Override
    public void loadMorePinDaoZiYuanLieBiaoSuccess(JSONObject response) {
        isLoading = false;
        setCoverChannelListener.stopRefresh();
        PinDaoXingQingEntity pinDaoXingQingEntity = JSON.parseObject(response.toString(), PinDaoXingQingEntity.class);
        if (pinDaoXingQingEntity.getCode().equals("1")) {
            isLoadMore = false;
            isLoading = false;
            if ("0".equals(pinDaoXingQingEntity.getLastFlag())) {
                // The page is appended to the same list instance the adapter holds, so
                // notifyDataSetChanged is enough. For example, a third page of 4 rows hides the
                // footer.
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
                if (pinDaoXingQingEntity.getPinDaoZiYuanList().size() < 10) {
                    subListAdapter.hideFooter(true);
                } else {
                    subListAdapter.hideFooter(false);
                }
            }

        } else {
            isLoadMore = false;
            isLoading = false;
            // A refused page is put back. For example, a refused page 2 sets currentPage to 1, so
            // the next loadMore asks for page 2 again.
            currentPage--;
            Toast.makeText(getActivity(), pinDaoXingQingEntity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadMorePinDaoZiYuanLieBiaoFail(JSONObject response) {

        isLoadMore = false;
        isLoading = false;
        // The page was not loaded: put it back so the next load asks for it again.
        currentPage--;
        setCoverChannelListener.stopRefresh();
    }

    /**
     * Requests the page after currentPage; currentPage goes up before the request and is put
     * back if the request fails or is refused.
     */
    private void loadMore() {
        // Setting isLoading makes a getDateInforNet call during paging be skipped until a response
        // arrives.
        isLoading = true;
        // Advanced before the request so dangQianYeMa carries the new page; the load-more
        // callbacks undo it when the page is not delivered.
        currentPage += 1;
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
        // Each price bound and mianFeiBiaoZhi are sent whenever set, as on the first page.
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
        params.put("pinDaoId", pingDaoId);
        // Uses the same page size of 10 as the first page, which the load-more handler's "fewer
        // than 10" footer check depends on.
        params.put("dangQianYeMa", currentPage);
        params.put("meiYeShuLiang", 10);
        iChannel_DetailPresenterImpl.loadMorePinDaoZiYuanLieBiaoYouLeiMu(params);
    }

    /**
     * Implemented by the host activity. It receives the cover URL, a stop-refresh signal after
     * every response, and the parsed entity for showing or hiding the price (null after a failed
     * first page).
     */
    public interface SetCoverChannelListener {
        void setCoverUrl(String url);

        void stopRefresh();

        void showOrHintPrice(PinDaoXingQingEntity pinDaoXingQingEntity);
    }
}
