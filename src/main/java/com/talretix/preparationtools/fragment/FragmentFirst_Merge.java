/*
 * Builds a home screen for one school stage, kept in xueDuanLeiXing, with a looping banner, a
 * channel grid, a quality-resources list and a grid of at most four subjects. onAttach registers a
 * touch listener with MainActivity and hands it mHandler, through which the activity can switch
 * the stage. onCreateView injects the views, and onActivityCreated sets up the banner, creates the
 * presenter, sends the first request and wires the click listeners. The response arrives through
 * the IFragmentFirst_Merge_View callbacks. souSuoZiyuanSuccess parses it and fills each section,
 * and getXueKeList narrows the subjects to those that Dictionary.result lists for the current
 * stage.
 */
package com.talretix.preparationtools.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.CBPageItemUpdateListener;
import com.bumptech.glide.Glide;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.ActivityRankingList;
import com.talretix.preparationtools.activity.ActivityXueKe;
import com.talretix.preparationtools.activity.Activity_Channel_List;
import com.talretix.preparationtools.activity.Activity_ShowAdvertis;
import com.talretix.preparationtools.activity.Activity_ZhuTi_Search;
import com.talretix.preparationtools.activity.Activity_ZiYuan_ShiChang;
import com.talretix.preparationtools.activity.MainActivity;
import com.talretix.preparationtools.adapter.PinDaoGridAdapter;
import com.talretix.preparationtools.adapter.QualityResourcesAdapter;
import com.talretix.preparationtools.adapter.XueDuanTypeAdapter;
import com.talretix.preparationtools.adapter.util.XuekeTypeRCLAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseDataResult;
import com.talretix.preparationtools.entity.HuoQuSouSuoZiYuanEntity;
import com.talretix.preparationtools.entity.XueDuanDianJIDuiYing;
import com.talretix.preparationtools.image.RoundAngleImageViewAll;
import com.talretix.preparationtools.mvp.presenters.IFragmentFirst_Merge_PresenterImp;
import com.talretix.preparationtools.mvp.view.IFragmentFirst_Merge_View;
import com.talretix.preparationtools.swipemenulistview.ListViewLin;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.ZoomOutPageTransformer;
import com.talretix.preparationtools.view.FullyGridLayoutManager;
import com.talretix.preparationtools.view.ScrollViewWithGridView;
import com.squareup.picasso.Picasso;
import com.tmall.ultraviewpager.UltraViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FragmentFirst_Merge extends BaseFragment implements CBPageItemUpdateListener, IFragmentFirst_Merge_View, View.OnClickListener, AdapterView.OnItemClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.scroll_refresh)
    ScrollView scroll_refresh;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.rl_more_chennal)
    RelativeLayout rl_more_chennal;
    @InjectView(R.id.rl_quality_resources)
    RelativeLayout rl_quality_resources;
    @InjectView(R.id.recycler_xuekeleibie)
    RecyclerView recycler_xuekeleibie;
    /**
     * The TextView field is named iv_more and the ImageView field tv_more; getXueKeList shows and
     * hides both together.
     */
    @InjectView(R.id.tv_more)
    TextView iv_more;
    @InjectView(R.id.iv_more)
    ImageView tv_more;
    @InjectView(R.id.gd_pindao)
    ScrollViewWithGridView gd_pindao;
    @InjectView(R.id.gd_quality_resources)
    ScrollViewWithGridView gd_quality_resources;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.ll_shichang_layout)
    RelativeLayout ll_shichang_layout;
    @InjectView(R.id.rc_quanlity_resources)
    ListViewLin rc_quanlity_resources;
    @InjectView(R.id.qulity_line)
    View mqulity_line;
    /**
     * The banner pager is looked up by id in onActivityCreated rather than injected, so
     * ButterKnife.reset leaves this reference in place.
     */
    UltraViewPager vpBanner;
    /**
     * Coordinates of the last ACTION_DOWN, kept so that ACTION_MOVE in onTouchListenerResource can
     * measure drag distance.
     */
    int donwX;
    int donwY;
    /**
     * A non-empty value is parsed in onCreate as the starting stage.
     */
    private String mParam1;
    private String mParam2;
    private IFragmentFirst_Merge_PresenterImp IFragmentFirst_Merge_PresenterImp;
    private TuiJianLoopAdapter mBannerAdapter;
    /**
     * The banner data. It is replaced by reference on each successful response and stays null
     * until the first one, so TuiJianLoopAdapter.getCount reports 0 before then.
     */
    private List<HuoQuSouSuoZiYuanEntity.BannerlistBean> adds;
    /**
     * The same list instance is handed to PinDaoGridAdapter, so it is refilled in place and never
     * reassigned.
     */
    private List<HuoQuSouSuoZiYuanEntity.PinDaoListBean> adds_pindao = new ArrayList<>();
    /**
     * Shared with QualityResourcesAdapter in the same way and cleared and refilled on each
     * response.
     */
    private List<HuoQuSouSuoZiYuanEntity.YouZhiZiYuanList> adds_quality_res = new ArrayList<>();
    private HuoQuSouSuoZiYuanEntity huoQuSouSuoZiYuanEntity;
    private XueDuanTypeAdapter xueDuanTypeAdapter;
    private PinDaoGridAdapter pinDaoGridAdapter;
    private QualityResourcesAdapter qualityResourcesAdapter;
    private ArrayList<XueDuanDianJIDuiYing> xueDuanList = new ArrayList<>();
    /**
     * Starts at 1. It can be replaced by param1 in onCreate, by a handler message, or by the
     * user's stage when it is 0.
     */
    private int xueDuanLeiXing = 1;
    private XuekeTypeRCLAdapter xuekeTypeRCLAdapter;
    /**
     * Subjects shown in the grid, at most the first four that match the stage.
     */
    private ArrayList<HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean> xueKeList;
    /**
     * Every subject bean from the latest response; getXueKeList matches dictionary values against
     * it.
     */
    private ArrayList<HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean> tempXueKeList;
    /**
     * All matching subjects, filled only when the stage has more than four; the "more" entries
     * pass it to ActivityXueKe.
     */
    private ArrayList<HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean> allXueKeList;
    /**
     * Subject value strings split from the dictionary entry for the current stage.
     */
    private ArrayList<String> xueKeLeiXingList;
    private View view;
    MainActivity mActivity;
    /**
     * Given to MainActivity in onAttach. A message with what 1 carries the new stage in arg1.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    xueDuanLeiXing = msg.arg1;
                    // The presenter is null until onActivityCreated. An earlier message still
                    // stores the stage, and initData's first request then uses it.
                    if (IFragmentFirst_Merge_PresenterImp != null) {
                        if (progressbar != null) {
                            progressbar.setVisibility(View.VISIBLE);
                        }
                        IFragmentFirst_Merge_PresenterImp.huoQuSouSuoZiYuanIndex(xueDuanLeiXing);
                    }
                    break;

            }
        }
    };
    private List<ChannelBannerFragment> pinDaoListBanner = new ArrayList<>();

    public FragmentFirst_Merge() {
        // Required empty public constructor
    }

    /**
     * param1 must be empty, null or an integer string, because onCreate feeds any non-empty value
     * to Integer.parseInt, which throws NumberFormatException otherwise.
     */
    public static FragmentFirst_Merge newInstance(String param1, String param2) {
        FragmentFirst_Merge fragment = new FragmentFirst_Merge();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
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
        // With no param1, the stage keeps its default of 1.
        if (!TextUtil.isEmpty(mParam1)) {
            xueDuanLeiXing = Integer.parseInt(mParam1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_first_merge, container, false);
        // Injection must run before any injected field is used; the next lines already rely on it.
        ButterKnife.inject(this, view);
        gd_pindao.setFocusable(false);
        initSwipeRefreshLayout();
        // Pull-to-refresh starts disabled. The touch listener enables it on the first ACTION_UP it
        // sees.
        swipeRefreshLayout.setEnabled(false);
        return view;
    }

    /**
     * Rebuilds the three subject lists for xueDuanLeiXing from the first entry of
     * Dictionary.result and the beans in tempXueKeList. For example, if the stage's values are
     * "1,2,3,4,5,6" and all six match beans, allXueKeList gets all six, xueKeList gets those for 1
     * to 4, and the more controls appear. With "1,2,3", xueKeList gets three beans, allXueKeList
     * stays empty and the more controls are hidden. Output follows dictionary order, and duplicate
     * beans with the same value are each added.
     */
    private void getXueKeList() {
        if (Dictionary.result == null || Dictionary.result.getList() == null)
            return;

        // Only index 0 is consulted; an empty list would throw IndexOutOfBoundsException here.
        BaseDataResult.ZiYuanLeiXingInfo ziYuanLeiXingInfo = Dictionary.result.getList().get(0);
        // The lists are cleared even when no stage entry matches, which leaves the grid empty.
        xueKeLeiXingList.clear();
        xueKeList.clear();
        allXueKeList.clear();
        for (BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity xueDuanLeiXingListEntity : ziYuanLeiXingInfo.getXueDuanLeiXingList()) {
            if (xueDuanLeiXingListEntity.getXueDuanLeiXingValue() == xueDuanLeiXing) {
                // Several entries with the same stage value concatenate their subject values.
                xueKeLeiXingList.addAll(Arrays.asList(xueDuanLeiXingListEntity.getXueKeValues().split(",")));
            }
        }

        if (xueKeLeiXingList.size() > 0) {
            if (xueKeLeiXingList.size() > 4) {
                for (int i = 0; i < xueKeLeiXingList.size(); i++) {
                    for (HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean xueKeLeiXingListBean : tempXueKeList) {
                        // Each dictionary value is a string, so the bean's numeric value is turned
                        // into a string for the comparison.
                        if (xueKeLeiXingList.get(i).equals("" + xueKeLeiXingListBean.getXueKeLeiXingValue())) {
                            allXueKeList.add(xueKeLeiXingListBean);
                        }
                    }
                }

                if (ll_shichang_layout != null) {
                    ll_shichang_layout.setVisibility(View.VISIBLE);
                }
                if (tv_more != null && iv_more != null) {
                    tv_more.setVisibility(View.VISIBLE);
                    iv_more.setVisibility(View.VISIBLE);
                }
                // subList is a view backed by xueKeLeiXingList. It is only read here, before the
                // next call clears the backing list.
                List<String> tempXueKeLeiXingList = xueKeLeiXingList.subList(0, 4);
                for (int i = 0; i < tempXueKeLeiXingList.size(); i++) {
                    for (HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean xueKeLeiXingListBean : tempXueKeList) {
                        if (tempXueKeLeiXingList.get(i).equals("" + xueKeLeiXingListBean.getXueKeLeiXingValue())) {
                            xueKeList.add(xueKeLeiXingListBean);
                        }
                    }
                }
            } else {
                if (ll_shichang_layout != null) {
                    ll_shichang_layout.setVisibility(View.VISIBLE);
                }
                if (tv_more != null && iv_more != null) {
                    tv_more.setVisibility(View.GONE);
                    iv_more.setVisibility(View.GONE);
                }
                for (int i = 0; i < xueKeLeiXingList.size(); i++) {
                    for (HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean xueKeLeiXingListBean : tempXueKeList) {
                        if (xueKeLeiXingList.get(i).equals("" + xueKeLeiXingListBean.getXueKeLeiXingValue())) {
                            xueKeList.add(xueKeLeiXingListBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * The host must be a MainActivity, or these casts throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) getActivity()).registerMyTouchListener(onTouchListenerResource);
        mActivity = (MainActivity) context;
        // The handler lets the activity post stage changes to this fragment.
        mActivity.setHandler(mHandler);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the root view saved in onCreateView, so onCreateView must have returned a view
        // before this runs.
        vpBanner = (UltraViewPager) view.findViewById(R.id.vp);

        // The banner adapter must exist before initData sends the request, because a success calls
        // notifyDataSetChanged on it.
        initLoopViewpager();
        initData();
        initCtrol();

    }

    /**
     * Sets up the carousel: 5 dp indicator dots, placed bottom right with margins of 40 dp on the
     * right and 16 dp at the bottom. Each dp value is converted to pixels with the display
     * density; at density 2.0, 5 dp becomes 10 px. Auto-scroll moves every 3000 ms.
     */
    private void initLoopViewpager() {
        vpBanner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        mBannerAdapter = new TuiJianLoopAdapter();
        vpBanner.setAdapter(mBannerAdapter);
        vpBanner.initIndicator();
        vpBanner.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setNormalResId(R.drawable.pointy_grey_3x)
                .setFocusResId(R.drawable.pointy_white_3x)
                .setNormalColor(Color.WHITE)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        vpBanner.getIndicator().setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        vpBanner.getIndicator().setMargin(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        vpBanner.getIndicator().build();
        //设置无限循环
        vpBanner.setInfiniteLoop(true);
        //设置自动滚动
        vpBanner.setAutoScroll(3000);
        //多屏幕滚动显示
        vpBanner.setMultiScreen(0.9f);
        //item缩放比例
        vpBanner.setItemRatio(1.0d);
        vpBanner.setPageTransformer(true, new ZoomOutPageTransformer());

    }

    /**
     * Must run after injection; all three targets are handled by onClick.
     */
    private void initCtrol() {
        rl_more_chennal.setOnClickListener(this);
        rl_quality_resources.setOnClickListener(this);
        ll_shichang_layout.setOnClickListener(this);


    }


    /**
     * Sets the spinner colours and an end offset of 150 for the indicator. On refresh with stage
     * 0, the stage is only taken from the logged-in user and no request is sent here. Any other
     * stage reloads the index data.
     */
    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red,
                R.color.google_yellow);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setProgressViewEndTarget(true, 150);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (xueDuanLeiXing == 0) {
                    if (MyApplication.getInstance().getUser_2() != null && MyApplication.getInstance().getUser_2().getXueDuan() != null) {
                        xueDuanLeiXing = MyApplication.getInstance().getUser_2().getXueDuan();
                    }
                } else {
                    IFragmentFirst_Merge_PresenterImp.huoQuSouSuoZiYuanIndex(xueDuanLeiXing);
                }


            }
        });
    }

    /**
     * The subject lists are allocated before the request goes out, because the success path clears
     * and fills them.
     */
    private void initData() {
        xueKeList = new ArrayList<>();
        tempXueKeList = new ArrayList<>();
        allXueKeList = new ArrayList<>();
        xueKeLeiXingList = new ArrayList<>();

        IFragmentFirst_Merge_PresenterImp = new IFragmentFirst_Merge_PresenterImp(this);
        IFragmentFirst_Merge_PresenterImp.huoQuSouSuoZiYuanIndex(xueDuanLeiXing);
        initAllXueDuan();
        xueDuanTypeAdapter = new XueDuanTypeAdapter(getActivity(), xueDuanList);

    }

    /**
     * Builds one stage-to-grade entry per Dictionary.XUE_DUAN element, skipping index 0, and
     * appends them to xueDuanList.
     */
    private void initAllXueDuan() {
        for (int i = 0; i < Dictionary.XUE_DUAN.length; i++) {
            if (i != 0) {
                XueDuanDianJIDuiYing xueDuanDianJIDuiYing = new XueDuanDianJIDuiYing();
                xueDuanDianJIDuiYing.setXueDuan(Dictionary.XUE_DUAN[i]);
                xueDuanDianJIDuiYing.setNianJiList(Dictionary.getNianjiByXueDuan(Dictionary.XUE_DUAN[i]));
                xueDuanList.add(xueDuanDianJIDuiYing);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page timing, ended here and started again in onResume under the same class name.
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        // A stage of 0 means none is chosen yet. If the user profile has a stage, it is adopted
        // and the data is requested.
        if (xueDuanLeiXing == 0) {
            if (MyApplication.getInstance().getUser_2() != null && MyApplication.getInstance().getUser_2().getXueDuan() != null) {
                xueDuanLeiXing = MyApplication.getInstance().getUser_2().getXueDuan();
                IFragmentFirst_Merge_PresenterImp.huoQuSouSuoZiYuanIndex(xueDuanLeiXing);
            }
        }
    }

    /**
     * Swaps in the new banner list, then notifies the pager so that getCount and instantiateItem
     * read it.
     */
    private void initAnimCircleIndicator(List<HuoQuSouSuoZiYuanEntity.BannerlistBean> adds) {
        this.adds = adds;
        vpBanner.getViewPager().getAdapter().notifyDataSetChanged();
    }

    /**
     * Copies into the list the adapter already holds. The adapter is created on the first call and
     * only notified afterwards.
     */
    private void initAnimCircleIndicator_PinDao(List<HuoQuSouSuoZiYuanEntity.PinDaoListBean> adds_pindao) {
        this.adds_pindao.clear();
        this.adds_pindao.addAll(adds_pindao);
        if (pinDaoGridAdapter == null) {

            pinDaoGridAdapter = new PinDaoGridAdapter(getActivity(), this.adds_pindao);
            if (pinDaoGridAdapter != null && gd_pindao != null) {
                gd_pindao.setAdapter(pinDaoGridAdapter);
            }

        } else {
            pinDaoGridAdapter.notifyDataSetChanged();
        }


    }

    /**
     * An empty list hides the header, divider and list together, and a non-empty one shows them.
     * The null check on rl_quality_resources stands in for all three views, since they are
     * injected and reset together.
     */
    private void initAnimCircleIndicator_Quality_Rescorces(List<HuoQuSouSuoZiYuanEntity.YouZhiZiYuanList> adds_quality_res) {

        this.adds_quality_res.clear();
        if (!adds_quality_res.isEmpty()) {
            this.adds_quality_res.addAll(adds_quality_res);
        }
        if (adds_quality_res.size() == 0) {
            if (rl_quality_resources != null) {
                rl_quality_resources.setVisibility(View.GONE);
                mqulity_line.setVisibility(View.GONE);
                rc_quanlity_resources.setVisibility(View.GONE);
            }

        } else {

            if (rl_quality_resources != null) {
                rl_quality_resources.setVisibility(View.VISIBLE);
                mqulity_line.setVisibility(View.VISIBLE);
                rc_quanlity_resources.setVisibility(View.VISIBLE);
                if (qualityResourcesAdapter == null) {
                    qualityResourcesAdapter = new QualityResourcesAdapter(getActivity(), this.adds_quality_res);
                    rc_quanlity_resources.setAdapter(qualityResourcesAdapter);
                } else {
                    qualityResourcesAdapter.notifyDataSetChanged();
                }

            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields. Callbacks that arrive after this must check for null, as most
        // of the methods here do.
        ButterKnife.reset(this);
    }

    @Override
    public ImageView pageItemUpdate(ViewGroup container, int position) {
        return null;
    }

    /**
     * Returns a FIT_XY image for banner position, loaded with Picasso from the encoded picture
     * URL. A click is routed by jump type. With null, Activity_ShowAdvertis opens if the URL is
     * non-empty. With 0, nothing happens. With 1, Activity_ShowAdvertis opens. Any other type
     * opens Activity_ZhuTi_Search, where the "url" extra holds the title, "biaoTiGuanJianZi" holds
     * the URL and "type" holds the jump type.
     */
    private ImageView adJump(final int position) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.holder);
        // With no banner data, the holder drawable stays and no click listener is set.
        if (!ListUtil.isEmpty(adds)) {
            Picasso.with(getActivity().getApplication()).load(URLHelper.encodedURL(adds.get(position).getPictureUrl())).placeholder(R.drawable.holder).error(R.drawable.holder).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adds.get(position).getTiaoZhuanLeiXing() == null) {
                        if (TextUtil.isEmpty(adds.get(position).getURL())) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), Activity_ShowAdvertis.class).putExtra("url", adds.get(position).getURL()).putExtra("title", adds.get(position).getBiaoTi() + ""));
                    } else if (adds.get(position).getTiaoZhuanLeiXing() == 0) {
                        // type 0 has no jump target
                    } else if (adds.get(position).getTiaoZhuanLeiXing() == 1) {
                        startActivity(new Intent(getActivity(), Activity_ShowAdvertis.class).putExtra("url", adds.get(position).getURL()).putExtra("title", adds.get(position).getBiaoTi() + ""));
                    } else {
                        startActivity(new Intent(getActivity(), Activity_ZhuTi_Search.class).putExtra("url", adds.get(position).getBiaoTi()).putExtra("title", adds.get(position).getBiaoTi() + "").putExtra("biaoTiGuanJianZi", adds.get(position).getURL() + "").putExtra("type", adds.get(position).getTiaoZhuanLeiXing()));
                    }
                }
            });
        }

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }


    /**
     * Hides the progress bar and parses the response with fastjson. Only code "1" updates the
     * screen. Any other code leaves the sections and the refresh spinner unchanged.
     */
    @Override
    public void souSuoZiyuanSuccess(JSONObject response) {
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
        }


        huoQuSouSuoZiYuanEntity = JSON.parseObject(response.toString(), HuoQuSouSuoZiYuanEntity.class);
        // A missing code field makes getCode return null, and equals then throws
        // NullPointerException.
        if (huoQuSouSuoZiYuanEntity.getCode().equals("1")) {
            initAnimCircleIndicator(huoQuSouSuoZiYuanEntity.getBannerlist());
            initAnimCircleIndicator_PinDao(huoQuSouSuoZiYuanEntity.getPinDaoList());
            if (huoQuSouSuoZiYuanEntity.getYouZhiZiYuanList() != null) {
                initAnimCircleIndicator_Quality_Rescorces(huoQuSouSuoZiYuanEntity.getYouZhiZiYuanList());
            } else {
                rl_quality_resources.setVisibility(View.GONE);
            }

            // tempXueKeList must be refilled before getXueKeList, which matches against it.
            // initXueke then runs, so the grid sees the new xueKeList.
            tempXueKeList.clear();
            tempXueKeList.addAll(huoQuSouSuoZiYuanEntity.getXueKeLeiXingList());
            getXueKeList();
            initXueke();
            closeSwipeRefreshLayout();

        }

    }

    /**
     * Creates the four-column grid on the first call; four columns match the cap that getXueKeList
     * puts on xueKeList. Nested scrolling is off so the outer ScrollView handles scrolling. An
     * item named "更多" opens ActivityXueKe with the full list. Any other item opens
     * Activity_ZiYuan_ShiChang with that subject and the stage.
     */
    private void initXueke() {
        if (xuekeTypeRCLAdapter == null) {
            FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getActivity(), 4);
            if (recycler_xuekeleibie != null) {
                recycler_xuekeleibie.setNestedScrollingEnabled(false);
                recycler_xuekeleibie.setLayoutManager(gridLayoutManager);
                xuekeTypeRCLAdapter = new XuekeTypeRCLAdapter(getActivity(), xueKeList);
                recycler_xuekeleibie.setAdapter(xuekeTypeRCLAdapter);
                xuekeTypeRCLAdapter.setOnItemClickListener(new XuekeTypeRCLAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean xueKeLeiXingListBean = (HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean) data;
                        if (xueKeLeiXingListBean.getXueKeLeiXingMingCheng().equals("更多")) {
                            startActivity(new Intent(getActivity(), ActivityXueKe.class).putExtra("xueDuanLeiXing", xueDuanLeiXing).putExtra("allXueKeList", allXueKeList));
                        } else {
                            startActivity(new Intent(getActivity(), Activity_ZiYuan_ShiChang.class).putExtra("xueke", xueKeLeiXingListBean.getXueKeLeiXingMingCheng()).putExtra("xueDuanLeiXing", xueDuanLeiXing));
                        }
                    }
                });
            }

        }
        if (xuekeTypeRCLAdapter != null) {

        }
        // xueKeList is refilled in place, so notifying the existing adapter is enough on later
        // responses.
        xuekeTypeRCLAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the server's "message" field. The try block catches failures such as a null activity
     * once the fragment has detached.
     */
    @Override
    public void souSuoZiyuanfaile(JSONObject response) {
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
        }
        try {
            Toast.makeText(getActivity(), response.optString("message"), Toast.LENGTH_SHORT).show();
            closeSwipeRefreshLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void guangGaoSuccessResult(JSONObject response) {

    }

    @Override
    public void guangGaoFailResult(JSONObject response) {
        // Shows the app's network-error text and stops the refresh spinner.
        SuperToastManager.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        closeSwipeRefreshLayout();

    }

    /**
     * Stops the spinner only if it is running; after onDestroyView the field is null and the call
     * does nothing.
     */
    public void closeSwipeRefreshLayout() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void pinDaoSuccessResult(JSONObject response) {

    }

    @Override
    public void pinDaoFailResult(JSONObject response) {

    }

    /**
     * Routes by view id. The subject header opens ActivityXueKe with the stage and all subjects,
     * quality resources opens the ranking list for the stage, and the channel header opens the
     * channel list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shichang_layout:
                startActivity(new Intent(getActivity(), ActivityXueKe.class).putExtra("xueDuanLeiXing", xueDuanLeiXing).putExtra("allXueKeList", allXueKeList));

                break;
            case R.id.rl_quality_resources:
                startActivity(new Intent(getActivity(), ActivityRankingList.class).putExtra("xueDuan", xueDuanLeiXing));
                break;
            case R.id.rl_more_chennal:

                startActivity(new Intent(getActivity(), Activity_Channel_List.class));

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes xueKeList, so it must come from a view backed by that list.
        startActivity(new Intent(getActivity(), Activity_ZiYuan_ShiChang.class).putExtra("xueke", xueKeList.get(position).getXueKeLeiXingMingCheng()));
    }

    /**
     * Receives touches forwarded by MainActivity and always returns false, so it never consumes
     * them. For example, a down at (100,200) then a move to (130,202) gives moveX 30 and moveY 2,
     * which disables pull-to-refresh so the horizontal swipe is not taken as a refresh. A move to
     * (130,210) has moveY 10 and leaves it enabled. ACTION_UP turns it back on.
     */
    MainActivity.OnTouchListenerResource onTouchListenerResource = new MainActivity.OnTouchListenerResource() {
        @Override
        public boolean myToucherEvent(MotionEvent event) {

            int mode = event.getAction();
            switch (mode) {
                case MotionEvent.ACTION_DOWN:
                    donwX = (int) event.getX();
                    donwY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (swipeRefreshLayout != null && !swipeRefreshLayout.isEnabled())
                        swipeRefreshLayout.setEnabled(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentX = event.getX();
                    float currentY = event.getY();
                    int moveX = (int) Math.abs(currentX - donwX);
                    int moveY = (int) Math.abs(currentY - donwY);
                    if (moveX > 10 && moveY < 5 && swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(false);
                    }

                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Banner pages backed by adds. Each page is a layout_tj_banner view that is added to the
     * container and returned as its own key.
     */
    private class TuiJianLoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reports 0 when adds is null or empty, so no page is built before data arrives.
            return adds == null || adds.size() <= 0 ? 0 : adds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_tj_banner, null);
            RoundAngleImageViewAll iv = (RoundAngleImageViewAll) linearLayout.findViewById(R.id.iv_banner);

            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The condition reduces to adds being non-null and non-empty.
            if (adds != null && (adds == null || adds.size() != 0)) {
                HuoQuSouSuoZiYuanEntity.BannerlistBean bean = adds.get(position);
                // Loads with Glide using CENTER_CROP and no animation. The click routing below
                // follows the same jump-type rules as adJump.
                Glide.with(getContext()).load(URLHelper.encodedURL(adds.get(position).getPictureUrl())).placeholder(R.drawable.holder).dontAnimate().error(R.drawable.holder).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adds.get(position).getTiaoZhuanLeiXing() == null) {
                            if (TextUtil.isEmpty(adds.get(position).getURL())) {
                                return;
                            }
                            startActivity(new Intent(getActivity(), Activity_ShowAdvertis.class).putExtra("url", adds.get(position).getURL()).putExtra("title", adds.get(position).getBiaoTi() + ""));
                        } else if (adds.get(position).getTiaoZhuanLeiXing() == 0) {
                            // type 0 has no jump target
                        } else if (adds.get(position).getTiaoZhuanLeiXing() == 1) {
                            startActivity(new Intent(getActivity(), Activity_ShowAdvertis.class).putExtra("url", adds.get(position).getURL()).putExtra("title", adds.get(position).getBiaoTi() + ""));
                        } else {
                            startActivity(new Intent(getActivity(), Activity_ZhuTi_Search.class).putExtra("url", adds.get(position).getBiaoTi()).putExtra("title", adds.get(position).getBiaoTi() + "").putExtra("biaoTiGuanJianZi", adds.get(position).getURL() + "").putExtra("type", adds.get(position).getTiaoZhuanLeiXing()));
                        }

                    }
                });
            } else {
                iv.setImageResource(R.drawable.holder);
            }
            container.addView(linearLayout);
            // Returning the page view itself is what lets isViewFromObject compare by identity.
            return linearLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view returned by instantiateItem for this position.
            container.removeView((View) object);
        }

    }
}
